/*
 * Serializable signed-in user profile as plain public fields, including contact details, icon
 * path, invite code and the jifen and gameScore counters.
 */
package com.dravofen.common.model;

import java.io.Serializable;

/**
 * The signed-in user.
 */
public class User implements Serializable {
	public int id;
	public String name;
	public String nickName;
	public String password;
	public String phonenum;
	public String email;
	public String iconPath;
	public String inviteCode;
	public int jifen;
	public int gameScore;
	private static final long serialVersionUID = 1235628052576084442L;

	public User() {
		super();
	}
}
