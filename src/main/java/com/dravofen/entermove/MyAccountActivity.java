/*
 * Shows the current user's name, phone number and avatar, and lets the user rename the account or
 * replace the avatar. Tapping the name row opens AlterNameActivity with the shown name, and
 * onResume then re-reads AppState.currentUser.nickName so that a change shows on return. Replacing
 * the avatar goes through activity results: a picked or captured image is sent to the system crop
 * screen. The 250x250 bitmap that the crop returns is written to filepath, shown, and then
 * uploaded from that file by a background task.
 */
package com.dravofen.entermove;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.dialog.PhotoPickerDialog;
import com.dravofen.em.util.FileUtil;
import com.dravofen.em.util.ImageLoader;
import com.dravofen.em.util.JsonHttpClient;
import com.dravofen.em.widget.CircularImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class MyAccountActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout myaccount_alter_photo, myaccount_alter_name;
	private TextView myaccount_name;
	private TextView textPhoneNum;
	// 调用照相机返回照片文件
	public static final int TAKE_PHOTO = 1;
	/**
	 * Request code whose result carries the chosen image's URI in the intent data; the three codes
	 * are matched in onActivityResult.
	 */
	public static final int PHOTO_ZOOM = 0;
	// 用来标识请求裁剪图片后的activity
	public static final int PHOTO_RESULT = 2;
	public static final String IMAGE_UNSPECIFIED = "image/*";
	CircularImageView myaccout_photo;
	/**
	 * Name of the avatar file, used both under the app storage path and, for camera results, under
	 * the external storage root.
	 */
	String imageFileName = "100001.png";
	private Bitmap.CompressFormat pic_style = Bitmap.CompressFormat.PNG;
	/**
	 * Target file for the cropped avatar; the upload task reads the image back from this path, so
	 * the write has to finish first.
	 */
	private String filepath = FileUtil.getStoragePath() + imageFileName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_account);
		TextView topbar_title = (TextView) findViewById(R.id.add_title);
		topbar_title.setText(R.string.title_myaccount);
		LinearLayout topbar_left = (LinearLayout) findViewById(R.id.back);
		topbar_left.setOnClickListener(this);

		myaccount_alter_photo = (LinearLayout) findViewById(R.id.myaccount_alter_photo);
		myaccount_alter_name = (LinearLayout) findViewById(R.id.myaccount_alter_name);
		textPhoneNum = (TextView) findViewById(R.id.textPhoneNum);
		myaccount_name = (TextView) findViewById(R.id.myaccount_name);
		myaccount_name.setText(AppState.currentUser.name);
		myaccount_alter_name.setOnClickListener(this);
		myaccount_alter_photo.setOnClickListener(this);
		myaccout_photo = (CircularImageView) findViewById(R.id.myaccout_photo);
		// 头像加载
		this.loadingUserPhoto();

		textPhoneNum.setText(AppState.currentUser.phonenum);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		// Runs after onCreate and on every return to this screen, so the label ends up showing
		// nickName and picks up an edit made in AlterNameActivity.
		myaccount_name.setText(AppState.currentUser.nickName);
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.myaccount_alter_name:
			Intent it = new Intent(this, AlterNameActivity.class);
			// The trimmed current label is passed as the starting value for the edit screen.
			it.putExtra("name", myaccount_name.getText().toString()
					.trim());
			this.startActivity(it);
			this.overridePendingTransition(R.anim.push_up_in,
					R.anim.push_up_out);
			break;
		case R.id.myaccount_alter_photo:
			// Offers local picking or the camera as the avatar source.
			PhotoPickerDialog photoPickerDialog = new PhotoPickerDialog(this);
			photoPickerDialog.setListener(new CameraCallback(this));
			photoPickerDialog.setListener(new LocalPhotoCallback(this));
			photoPickerDialog
					.create("选择头像来源", "本地选择", "拍照").show();
			break;
		case R.id.back:
			finish();
			break;
		default:

			break;
		}

	}

	public void photoZoom(Uri uri) {
		// Asks the system crop activity for a square crop scaled to 250 by 250 pixels; return-data
		// makes it hand back the bitmap in the result extras under "data", which the PHOTO_RESULT
		// branch reads.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1); // outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 250);
		intent.putExtra("outputY", 250);
		intent.putExtra("return-data", true);

		startActivityForResult(intent, PHOTO_RESULT);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored; the three checks are independent ifs, so each
		// request code is handled by its own branch.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == PHOTO_ZOOM) {
				photoZoom(data.getData());
			}
			if (requestCode == TAKE_PHOTO) {
				// A camera result carries no image in its intent, so the photo is read from the
				// known file under the external storage root and sent to cropping.
				photoZoom(Uri.fromFile(new File(Environment
						.getExternalStorageDirectory() + "/" + imageFileName)));
			}
			if (requestCode == PHOTO_RESULT) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					// The crop returns its bitmap as a parcelable extra rather than as a file.
					Bitmap photo = bundle.getParcelable("data");
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					photo.compress(pic_style, 75, stream);
					try (FileOutputStream fos = new FileOutputStream(filepath)) {
						// PNG is lossless, so the quality value 75 has no effect on the saved
						// file.
						photo.compress(pic_style, 75, fos);
						fos.flush();
						// Shown and uploaded only once the file is written.
						myaccout_photo.setImageBitmap(photo);
						// 上传头像
						new AvatarUploadTask().execute();
					} catch (Exception e) {
						// A write failure is only logged, and in that case the avatar is neither
						// shown nor uploaded.
						e.printStackTrace();
					}
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private class AvatarUploadTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super. onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Runs off the UI thread because uploadFile makes a blocking network request;
			// pic_style.toString() gives the enum name, PNG, as the style parameter.
			uploadFile(pic_style.toString(), filepath);
			return null;
		}
	}

	private void loadingUserPhoto() {
		ImageLoader imageLoader = new ImageLoader();
		// Loads the avatar from the user's stored icon path into the circular view, with a
		// listener that reacts to the load.
		imageLoader.displayOnImageView(myaccout_photo,
				AppState.currentUser.iconPath, 5 * 1024L,
				new MyAccountPhotoLoadListener(this));
	}

	private void uploadFile(String style, String filepath) {
		JsonHttpClient.setCookie(AppState.cookie);
		JsonHttpClient<Boolean> uploadClient = new JsonHttpClient<Boolean>();
		// The file is sent as raw bytes to the URL built for the image style.
		uploadClient.setContentType("application/octet-stream");
		String url = ApiUrls.uploadIconUrl(style);
		uploadClient.postFile(new MyAccountCallback(this).getType(), url,
				new File(filepath));
		// Result code 0 is success; either way the outcome is only logged and the user is not
		// told.
		if (uploadClient.getResultCode() == 0) {
			Log.d("Fragment3", "头像上传成功");
		} else {
			Log.d("Fragment3", "头像上传失败");
		}

	}
}
