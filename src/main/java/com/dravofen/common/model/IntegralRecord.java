/*
 * Serializable entry pairing a text with a count and the time it was created.
 */
package com.dravofen.common.model;

import java.io.Serializable;
import java.util.Date;

/**
 * One change of the user's points.
 */
public class IntegralRecord implements Serializable {
	public String content;
	public int count;
	public Date createTime;
	private static final long serialVersionUID = -2864668537061224266L;

	public IntegralRecord() {
		super();
	}
}
