package com.dravofen.common.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A party (activity) that users start and join.
 */
public class Party implements Serializable {
	public int id;
	public String topic;
	public String content;
	public Date beginTime;
	public int memCounts;
	/**
	 * Keep this value fixed so older serialized instances still read.
	 */
	private static final long serialVersionUID = -6575222177913989695L;

	public Party() {
		super();
	}
}
