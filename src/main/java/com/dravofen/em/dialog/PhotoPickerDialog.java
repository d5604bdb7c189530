/*
 * Holds one content layout at a time, whichever builder method ran last, and sends every button
 * tap through the single onClick. setMessage and create share the two-button layout: create calls
 * setMessage, then relabels its buttons and raises the chooser flag. setContent swaps in the
 * three-button share layout instead. The listener setters only store callbacks, so they may be
 * called before or after a builder method. onClick dismisses first, then calls at most one stored
 * listener, chosen by the view id and, for the two-button layout, by the chooser flag.
 */
package com.dravofen.em.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dravofen.entermove.R;

/**
 * The app's small dialog in three forms: a yes/no prompt (setMessage), a chooser of two options
 * (create) and the invite-code share panel (setContent). Any button closes it.
 */
public class PhotoPickerDialog extends Dialog implements View.OnClickListener {

	public interface OnConfirmListener {
		void onConfirm();
	}

	public interface OnLocalPhotoListener {
		void onLocalPhoto();
	}

	public interface OnCameraListener {
		void onCamera();
	}

	private OnConfirmListener confirmListener;
	private OnLocalPhotoListener localPhotoListener;
	private OnCameraListener cameraListener;
	private View.OnClickListener weixinListener, circleListener, weiboListener;
	private boolean chooser;

	public PhotoPickerDialog(Context context) {
		super(context);
		// Must come before setContentView, which every builder method calls; a window feature has
		// to be requested before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public void setOnConfirmListener(OnConfirmListener listener) {
		confirmListener = listener;
	}

	/**
	 * Despite sharing a name with the overload above, this stores the handler for btn_weixin in
	 * the share layout, not the confirm callback.
	 */
	public void setOnConfirmListener(View.OnClickListener listener) {
		weixinListener = listener;
	}

	/**
	 * Handler for btn_friendCircle in the share layout.
	 */
	public void setOnShareActionListener(View.OnClickListener listener) {
		circleListener = listener;
	}

	/**
	 * Handler for btn_weibo in the share layout.
	 */
	public void setOnCopyClickListener(View.OnClickListener listener) {
		weiboListener = listener;
	}

	public void setListener(OnLocalPhotoListener listener) {
		localPhotoListener = listener;
	}

	public void setListener(OnCameraListener listener) {
		cameraListener = listener;
	}

	public PhotoPickerDialog setMessage(String message) {
		setContentView(R.layout.layout_common_dialog);
		((TextView) findViewById(R.id.tvPromptMsg)).setText(message);
		findViewById(R.id.btnSure).setOnClickListener(this);
		findViewById(R.id.btnCancle).setOnClickListener(this);
		return this;
	}

	/** A chooser: the first option picks a local photo, the second takes one with the camera. */
	public PhotoPickerDialog create(String title, String first, String second) {
		// Builds the two-button layout and hooks both buttons to onClick; the labels set next
		// overwrite those from the layout.
		setMessage(title);
		((Button) findViewById(R.id.btnSure)).setText(first);
		((Button) findViewById(R.id.btnCancle)).setText(second);
		// From here on btnSure goes to the local-photo listener and btnCancle to the camera
		// listener, instead of to the confirm callback.
		chooser = true;
		return this;
	}

	public PhotoPickerDialog setContent(String first, String second, String third) {
		setContentView(R.layout.layout_common2_dialog);
		((TextView) findViewById(R.id.text_yaoqingma)).setText(first + second + third);
		findViewById(R.id.btn_weixin).setOnClickListener(this);
		findViewById(R.id.btn_friendCircle).setOnClickListener(this);
		findViewById(R.id.btn_weibo).setOnClickListener(this);
		return this;
	}

	@Override
	public void onClick(View v) {
		dismiss();
		int id = v.getId();
		if (id == R.id.btnSure) {
			// In chooser mode a missing local-photo listener makes the tap only close the dialog,
			// and the confirm callback is not used.
			if (chooser && localPhotoListener != null) {
				localPhotoListener.onLocalPhoto();
			} else if (!chooser && confirmListener != null) {
				confirmListener.onConfirm();
			}
		} else if (id == R.id.btnCancle) {
			// btnCancle notifies only in chooser mode; in the yes/no prompt it just closes the
			// dialog.
			if (chooser && cameraListener != null) {
				cameraListener.onCamera();
			}
		} else if (id == R.id.btn_weixin && weixinListener != null) {
			weixinListener.onClick(v);
		} else if (id == R.id.btn_friendCircle && circleListener != null) {
			circleListener.onClick(v);
		} else if (id == R.id.btn_weibo && weiboListener != null) {
			weiboListener.onClick(v);
		}
	}
}
