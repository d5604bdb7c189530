package com.dravofen.common.model;

import java.io.Serializable;

/**
 * A shop (venue) as the server lists it; picturePath holds ";"-separated image URLs.
 */
public class Shop implements Serializable {
	public int id;
	public String name;
	public String address;
	public float avgCommentLevel;
	/**
	 * ShopAdapter shows the no-price label when avgPrice is null or truncates to zero.
	 */
	public Double avgPrice;
	public double lat;
	public double lng;
	public String picturePath;
	public String description;
	public int collectType;
	private static final long serialVersionUID = -3320126030974835291L;

	public Shop() {
		super();
	}
}
