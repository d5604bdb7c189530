/*
 * Serializable pairing of a DiscountScheme with its Shop. Both are Serializable too, so the pair
 * serializes whole.
 */
package com.dravofen.common.model.vo;

import com.dravofen.common.model.DiscountScheme;
import com.dravofen.common.model.Shop;

import java.io.Serializable;

/**
 * A discount scheme with its shop.
 */
public class DiscountVo implements Serializable {
	public Shop shop;
	public DiscountScheme discountScheme;
	private static final long serialVersionUID = 3151773876469011198L;

	public DiscountVo() {
		super();
	}
}
