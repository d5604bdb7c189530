package com.dravofen.common.model.vo;

import java.io.Serializable;

/**
 * One page visit: the page code and the time in milliseconds.
 */
public class ClickVo implements Serializable {
	public int pos;
	/**
	 * This is a long because millisecond counts pass the int maximum after about 24.8 days.
	 */
	public long time;
	private static final long serialVersionUID = -7313449856563776155L;

	public ClickVo() {
		super();
	}
}
