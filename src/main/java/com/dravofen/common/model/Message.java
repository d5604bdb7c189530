/*
 * Serializable in-app message with id, title, body and creation time. Status is a plain int: 1 is
 * new, 2 is read.
 */
package com.dravofen.common.model;

import java.io.Serializable;
import java.util.Date;

/**
 * An in-app message; status 1 new, 2 read.
 */
public class Message implements Serializable {
	public int id;
	public String title;
	public String content;
	public Date createTime;
	public int status;
	private static final long serialVersionUID = 3878310100526326972L;

	public Message() {
		super();
	}
}
