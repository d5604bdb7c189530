/*
 * Serializable carrier of the WeChat pay request fields the server returns. Every value, timestamp
 * included, is held as a String.
 */
package com.dravofen.common.model;

import java.io.Serializable;

/**
 * WeChat pay request parameters from the server.
 */
public class WxPay implements Serializable {
	public String appId;
	public String partnerId;
	public String prepayId;
	public String nonceStr;
	public String timestamp;
	public String packageValue;
	public String sign;
	private static final long serialVersionUID = -7296879994482381605L;

	public WxPay() {
		super();
	}
}
