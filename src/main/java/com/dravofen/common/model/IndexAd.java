package com.dravofen.common.model;

import java.io.Serializable;

/**
 * A home-page banner: the picture shown and the link it opens.
 */
public class IndexAd implements Serializable {
	public String picturePath;
	/**
	 * adUrl may be null; BasPagerAdapter then sets no click listener.
	 */
	public String adUrl;
	private static final long serialVersionUID = -5729878541347954262L;

	public IndexAd() {
		super();
	}
}
