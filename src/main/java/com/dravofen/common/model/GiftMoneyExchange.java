package com.dravofen.common.model;

import java.io.Serializable;

/**
 * The result of exchanging a code for a coupon; result 0 is success.
 */
public class GiftMoneyExchange implements Serializable {
	public int result;
	/**
	 * price is a boxed Double and may be null.
	 */
	public Double price;
	private static final long serialVersionUID = -2429709410136176638L;

	public GiftMoneyExchange() {
		super();
	}
}
