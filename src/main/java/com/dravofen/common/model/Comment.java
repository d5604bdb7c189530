package com.dravofen.common.model;

import java.io.Serializable;
import java.util.Date;

/**
 * One user comment on a shop, with its star level.
 */
public class Comment implements Serializable {
	public String userName;
	public Date createTime;
	public String content;
	public int level;
	/**
	 * Changing this value makes instances serialized with the old value unreadable.
	 */
	private static final long serialVersionUID = 8049057141575196813L;

	public Comment() {
		super();
	}
}
