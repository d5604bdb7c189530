/*
 * Serializable pair of a SoftUpdate object and a boolean flag, both public and with accessors
 * named getIsUpdate and setIsUpdate for the flag. Until set, the flag is false and the object is
 * null.
 */
package com.dravofen.common.model.vo;

import com.dravofen.common.model.SoftUpdate;

import java.io.Serializable;

public class SoftUpdateVo implements Serializable {
	private static final long serialVersionUID = -4588319557940010142L;
	public SoftUpdate softUpdate;
	public boolean isUpdate;

	public SoftUpdateVo() {
		super();
	}

	public SoftUpdate getSoftUpdate() {
		return softUpdate;
	}

	public void setSoftUpdate(SoftUpdate softUpdate) {
		this.softUpdate = softUpdate;
	}

	public boolean getIsUpdate() {
		return isUpdate;
	}

	public void setIsUpdate(boolean isUpdate) {
		this.isUpdate = isUpdate;
	}

}
