/*
 * On confirmation, deletes the current user's icon file first, then starts the fragment's
 * LogoutTask with the fragment's activity to log out.
 */
package com.dravofen.entermove;

import com.dravofen.em.constant.AppState;
import com.dravofen.em.dialog.PhotoPickerDialog;
import com.dravofen.em.util.FileUtil;

class LogoutConfirmListener implements PhotoPickerDialog.OnConfirmListener {
	final Fragment3 fragment;
	
	LogoutConfirmListener(Fragment3 fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onConfirm() {
		new FileUtil().deleteFile(AppState.currentUser.iconPath);
		// 登出操作
		fragment.new LogoutTask(fragment.getActivity()).execute();
	}
}
