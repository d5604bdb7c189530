package com.dravofen.common.model;

import java.io.Serializable;

/**
 * Whether a shop is collected: status 0 no, 1 yes.
 */
public class FavoriteShop implements Serializable {
	public int status;
	/**
	 * Keep this value fixed so older serialized instances still read.
	 */
	private static final long serialVersionUID = -5067971868457251267L;

	public FavoriteShop() {
		super();
	}
}
