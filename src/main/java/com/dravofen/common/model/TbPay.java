/*
 * Serializable holder for one payment string, read and written through a plain getter and setter
 * pair.
 */
package com.dravofen.common.model;

import java.io.Serializable;

public class TbPay implements Serializable {
	public String payInfo;
	private static final long serialVersionUID = -7608301433732713137L;
	public TbPay() {
		super();
	}
	
	public String getPayInfo() {
		return payInfo;
	}
	public void setPayInfo(String payInfo) {
		this.payInfo = payInfo;
	}

}
