/*
 * Serializable wrapper around a single share URL string, reachable both as a public field and
 * through its getter and setter.
 */
package com.dravofen.common.model.vo;

import java.io.Serializable;

public class PartyVo implements Serializable {
	public String shareUrl;
	private static final long serialVersionUID = 7677083054728671319L;

	public PartyVo() {
		super();
	}
	
	
	public String getShareUrl() {
		return shareUrl;
	}


	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}


}
