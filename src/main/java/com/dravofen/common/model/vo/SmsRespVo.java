/*
 * Serializable wrapper around one int value, kept in the field named string, with a getter and a
 * setter.
 */
package com.dravofen.common.model.vo;

import java.io.Serializable;

public class SmsRespVo implements Serializable {

	private static final long serialVersionUID = 8193107006705418473L;
	public int string;

	public SmsRespVo() {
		super();
	}

	public int getString() {
		return string;
	}

	public void setString(int string) {
		this.string = string;
	}
	
	
}
