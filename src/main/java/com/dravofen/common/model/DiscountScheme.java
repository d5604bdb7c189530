/*
 * Serializable discount scheme of one shop, the discountScheme half of a DiscountVo. Prices are
 * boxed Double values and may be null.
 */
package com.dravofen.common.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A discount (daily special) scheme of a shop.
 */
public class DiscountScheme implements Serializable {
	public int id;
	public int shopId;
	public String name;
	public String description;
	public Date beginTime;
	public Date endTime;
	public Double discountPrice;
	public Double originPrice;
	public int leftCount;
	public int leftHours;
	private static final long serialVersionUID = -4680975150848649706L;

	public DiscountScheme() {
		super();
	}
}
