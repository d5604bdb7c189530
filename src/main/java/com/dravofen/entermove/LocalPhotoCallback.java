/*
 * Opens the gallery picker for the avatar and sends the chosen picture back to the account screen
 * under PHOTO_ZOOM.
 */
package com.dravofen.entermove;

import android.content.Intent;
import android.provider.MediaStore;

import com.dravofen.em.dialog.PhotoPickerDialog;

/**
 * Picks the avatar from the gallery; onActivityResult crops the returned picture.
 */
class LocalPhotoCallback implements PhotoPickerDialog.OnLocalPhotoListener {
	final MyAccountActivity activity;

	LocalPhotoCallback(MyAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLocalPhoto() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		// ACTION_PICK needs data to choose from; the external images URI supplies it.
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MyAccountActivity.IMAGE_UNSPECIFIED);
		activity.startActivityForResult(intent, MyAccountActivity.PHOTO_ZOOM);
	}
}
