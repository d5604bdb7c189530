package com.dravofen.common.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A cash coupon; status 1 usable, 2 used, 3 locked, 4 expired.
 */
public class GiftMoney implements Serializable {
	public int id;
	/**
	 * price is a boxed Double and may be null.
	 */
	public Double price;
	public int status;
	public Date createTime;
	public int validDays;
	private static final long serialVersionUID = 2196435369670387054L;

	public GiftMoney() {
		super();
	}
}
