/*
 * Starts the camera for the avatar so the shot is written to a file on external storage, and the
 * result comes back to the account screen under TAKE_PHOTO.
 */
package com.dravofen.entermove;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.dravofen.em.dialog.PhotoPickerDialog;

import java.io.File;

/**
 * Takes the avatar with the camera into the file that onActivityResult crops from.
 */
class CameraCallback implements PhotoPickerDialog.OnCameraListener {
	final MyAccountActivity activity;

	CameraCallback(MyAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The file name comes from the activity, so its onActivityResult can open the same file.
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(Environment.getExternalStorageDirectory(), activity.imageFileName)));
		activity.startActivityForResult(intent, MyAccountActivity.TAKE_PHOTO);
	}
}
