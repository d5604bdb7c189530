/*
 * Serializable bundle that groups one order with its shop and its consume, room and discount
 * schemes, so they can be passed around as a single object. Each of the five fields is public and
 * also has a getter and a setter. Nothing is validated, and the default constructor leaves every
 * field null until a setter or direct assignment fills it.
 */
package com.dravofen.common.model.vo;

import com.dravofen.common.model.ConsumeScheme;
import com.dravofen.common.model.DiscountScheme;
import com.dravofen.common.model.Order;
import com.dravofen.common.model.RoomScheme;
import com.dravofen.common.model.Shop;

import java.io.Serializable;

public class OrderVo implements Serializable {
	public Shop shop;
	public Order order;
	public ConsumeScheme consumeScheme;
	public RoomScheme roomScheme;
	public DiscountScheme discountScheme;
	private static final long serialVersionUID = 5771841196515790001L;

	public OrderVo() {
		super();
	}

	public Shop getShop() {
		return shop;
	}

	public void setShop(Shop shop) {
		this.shop = shop;
	}

	public Order getOrder() {
		return order;
	}

	public void setOrder(Order order) {
		this.order = order;
	}

	public ConsumeScheme getConsumeScheme() {
		return consumeScheme;
	}

	public void setConsumeScheme(ConsumeScheme consumeScheme) {
		this.consumeScheme = consumeScheme;
	}

	public RoomScheme getRoomScheme() {
		return roomScheme;
	}

	public void setRoomScheme(RoomScheme roomScheme) {
		this.roomScheme = roomScheme;
	}

	public DiscountScheme getDiscountScheme() {
		return discountScheme;
	}

	public void setDiscountScheme(DiscountScheme discountScheme) {
		this.discountScheme = discountScheme;
	}

}
