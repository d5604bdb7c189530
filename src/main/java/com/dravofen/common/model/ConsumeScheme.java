package com.dravofen.common.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A package scheme of a shop; mon..sun are 1 on the days it is valid.
 */
public class ConsumeScheme implements Serializable {
	public int id;
	public int shopId;
	public String name;
	public String description;
	public Date beginTime;
	public Date endTime;
	public int mon;
	public int tue;
	public int wed;
	public int thu;
	public int fri;
	public int sat;
	public int sun;
	public int haveWifi;
	public int haveDrink;
	public int haveFood;
	public int hours;
	/**
	 * price is a boxed Double and can be null, unlike the int day flags.
	 */
	public Double price;
	public int type;
	private static final long serialVersionUID = 4997752400868112186L;

	public ConsumeScheme() {
		super();
	}
}
