/*
 * Serializable result that groups a WxPay object, a TbPay object and the OrderVo they relate to,
 * each public and with its own getter and setter. Any of the three stays null until it is set.
 */
package com.dravofen.common.model.vo;

import com.dravofen.common.model.TbPay;
import com.dravofen.common.model.WxPay;

import java.io.Serializable;

public class PayVo implements Serializable {

	private static final long serialVersionUID = 1650841169857379136L;
	public WxPay wxPay;
	public TbPay tbPay;
	public OrderVo orderVo;

	public PayVo() {
		super();
	}

	public WxPay getWxPay() {
		return wxPay;
	}

	public void setWxPay(WxPay wxPay) {
		this.wxPay = wxPay;
	}

	public OrderVo getOrderVo() {
		return orderVo;
	}

	public void setOrderVo(OrderVo orderVo) {
		this.orderVo = orderVo;
	}

	public TbPay getTbPay() {
		return tbPay;
	}

	public void setTbPay(TbPay tbPay) {
		this.tbPay = tbPay;
	}

}
