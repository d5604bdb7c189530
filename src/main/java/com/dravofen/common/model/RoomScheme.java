/*
 * Serializable room scheme with validity dates, mon..sun day fields, a minCount–maxCount people
 * range and a per-hour price. RoomMessageAdapter passes the whole object to the room order screen.
 */
package com.dravofen.common.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A room booking scheme of a shop; price is per hour.
 */
public class RoomScheme implements Serializable {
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
	public int minCount;
	public int maxCount;
	public Double price;
	public Double totalPrice;
	private static final long serialVersionUID = -485779950461562155L;

	public RoomScheme() {
		super();
	}
}
