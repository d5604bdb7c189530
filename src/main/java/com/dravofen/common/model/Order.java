/*
 * Serializable order fields, held as an OrderVo's order. OrderListAdapter reads totalPrice,
 * consumeBeginTime and payStatus, and treats payStatus 1 as paid.
 */
package com.dravofen.common.model;

import java.io.Serializable;
import java.util.Date;

/**
 * An order; consumeSchemeType 1 package, 2 room, 3 discount.
 */
public class Order implements Serializable {
	public int consumeSchemeType;
	public String constomer;
	public Double totalPrice;
	public String orderNo;
	public Date consumeBeginTime;
	public int hours;
	public int consumeCount;
	public String payNo;
	public int payStatus;
	public int payType;
	public String phonenum;
	private static final long serialVersionUID = 1156441651948481470L;

	public Order() {
		super();
	}
}
