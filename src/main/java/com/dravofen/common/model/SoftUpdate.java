/*
 * Serializable update notice that holds only the url of the published app update.
 */
package com.dravofen.common.model;

import java.io.Serializable;

/**
 * A published app update.
 */
public class SoftUpdate implements Serializable {
	public String url;
	private static final long serialVersionUID = 4688438465172409747L;

	public SoftUpdate() {
		super();
	}
}
