package com.dravofen.common.model.vo;

import com.dravofen.common.model.ConsumeScheme;
import com.dravofen.common.model.Shop;

import java.io.Serializable;

/**
 * A custom-booking item: a shop with its package scheme.
 */
public class ShopCustomVo implements Serializable {
	public Shop shop;
	public ConsumeScheme consumeScheme;
	/**
	 * Shop and ConsumeScheme are both Serializable, so the pair serializes as one object.
	 */
	private static final long serialVersionUID = -4682358620419264842L;

	public ShopCustomVo() {
		super();
	}
}
