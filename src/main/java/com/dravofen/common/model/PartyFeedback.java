/*
 * Serializable reply with a name and a message, which PartyFeedbackListAdapter shows as
 * "name：message".
 */
package com.dravofen.common.model;

import java.io.Serializable;

/**
 * One reply to a party.
 */
public class PartyFeedback implements Serializable {
	public String name;
	public String message;
	private static final long serialVersionUID = 118597599741615092L;

	public PartyFeedback() {
		super();
	}
}
