/*
 * Drives the nickname, avatar and invite-code screens through Robolectric against the StubServer
 * that AppTestBase starts, logging in first. open starts from the my tab and builds whichever
 * screen the tapped row launched. The avatar test answers the picker, camera and crop requests
 * itself and uses cropped to run the upload on a paused executor, then checks the bytes the server
 * serves back; MediaScanner is registered only for the reload and camera half.
 */
package com.dravofen.entermove;

import static com.dravofen.entermove.LoginTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dravofen.em.constant.AppState;
import com.dravofen.em.util.FileUtil;
import com.dravofen.em.util.JsonHttpClient;
import com.dravofen.em.util.SessionStore;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Jobs 17-19: nickname, avatar and a friend's invite code, from the "my" tab. */
public class AccountTest extends AppTestBase {
	/** Opens the "my" tab and follows the row with the given id to its screen. */
	static <T extends Activity> ActivityController<T> open(int row, Class<T> screen) {
		MainActivity main = myTab();
		main.findViewById(row).performClick();
		// The row must have started exactly the screen asked for; the class name check fails early
		// otherwise.
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		// Building from the started intent keeps its extras, and setup runs the screen to resumed.
		return Robolectric.buildActivity(screen, next).setup();
	}

	@Test
	public void editNickname() {
		String phone = "13911001701";
		login(phone);
		ActivityController<MyAccountActivity> account = open(R.id.user_name, MyAccountActivity.class);
		View screen = account.get().getWindow().getDecorView();
		// The default nickname carries the phone's last four digits, 1701.
		assertEquals("用户1701", text(screen, R.id.myaccount_name));
		assertEquals(phone, text(screen, R.id.textPhoneNum));
		screen.findViewById(R.id.myaccount_alter_name).performClick();
		Intent next = shadowOf(account.get()).getNextStartedActivity();
		AlterNameActivity alter = Robolectric.buildActivity(AlterNameActivity.class, next).setup().get();
		View form = alter.getWindow().getDecorView();
		assertEquals("修改昵称", text(form, R.id.add_title));
		assertEquals("用户1701", text(form, R.id.new_username));

		// Each case pairs input with the toast it must raise: blank, one character and seventeen
		// characters, just past the 2 to 16 rule.
		for (String[] c : new String[][] {{"  ", "请把所有信息填写完整"}, {"a", "用户名只能2到16个字符"},
				{"12345678901234567", "用户名只能2到16个字符"}}) {
			type(form, R.id.new_username, c[0]);
			form.findViewById(R.id.tijiao_btn).performClick();
			// The input serves as the failure message, naming the case that broke.
			assertEquals(c[0], c[1], toast());
		}
		// Outer spaces are trimmed but the inner one is kept, leaving four characters.
		type(form, R.id.new_username, " 夜猫 子 ");
		form.findViewById(R.id.tijiao_btn).performClick();
		// The save goes to the server in the background, so the looper runs until the form closes.
		waitFor(alter::isFinishing);
		assertEquals("修改用户名成功", toast());
		assertEquals("夜猫 子", AppState.currentUser.nickName);
		assertEquals("夜猫 子", new SessionStore(alter).getUser().nickName);
		// Pausing and resuming makes the account screen show the name again.
		account.pause().resume();
		assertEquals("夜猫 子", text(screen, R.id.myaccount_name));
		// A fresh login proves the server stored the new name, not just the app.
		assertEquals("夜猫 子", login(phone).nickName);
	}

	/** The device's media provider: it gives the camera's file:// target a content Uri (apps below SDK 30). */
	public static class MediaScanner extends ContentProvider {
		/**
		 * Whatever method is called, answers with one fixed media Uri under EXTRA_STREAM; the
		 * other provider methods return null or 0.
		 */
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
			return null;
		}

		public String getType(Uri u) {
			return null;
		}

		public Uri insert(Uri u, ContentValues v) {
			return null;
		}

		public int delete(Uri u, String s, String[] a) {
			return 0;
		}

		public int update(Uri u, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	/** Hands the crop's result to the screen and lets the upload that it starts run to its end. */
	static void cropped(MyAccountActivity account, Intent crop, Bitmap photo) {
		// AsyncTasks started by the result queue here instead of running at once.
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		shadowOf(account).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		// runAll runs the queued upload on this thread, so it has finished before the asserts.
		background.runAll();
		// Restoring the default executor keeps later tasks off this paused one.
		ShadowPausedAsyncTask.overrideExecutor(null);
	}

	@Test
	public void changeAvatarFromGalleryAndCamera() throws Exception {
		String phone = "13911001801";
		// The icon path before the change, compared with the one after the upload.
		String before = login(phone).iconPath;
		MyAccountActivity account = open(R.id.user_name, MyAccountActivity.class).get();

		account.findViewById(R.id.myaccount_alter_photo).performClick();
		Dialog chooser = ShadowDialog.getLatestDialog();
		assertEquals("选择头像来源", text(chooser.getWindow().getDecorView(), R.id.tvPromptMsg));
		chooser.findViewById(R.id.btnSure).performClick(); // 本地选择
		IntentForResult pick = shadowOf(account).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		Uri picked = Uri.parse("content://media/external/images/media/7");
		// Returning a gallery Uri must make the screen start a crop of that same Uri.
		shadowOf(account).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
		IntentForResult crop = shadowOf(account).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		assertEquals(picked, crop.intent.getData());
		assertEquals(250, crop.intent.getIntExtra("outputX", 0));
		Bitmap photo = Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888);
		// A solid colour gives the upload real pixel bytes to carry.
		photo.eraseColor(0xFF3366CC);
		cropped(account, crop.intent, photo);
		// The screen shows the very bitmap the crop returned.
		assertSame(photo, ((BitmapDrawable) ((ImageView) account.findViewById(R.id.myaccout_photo)).getDrawable()).getBitmap());
		byte[] saved = Files.readAllBytes(Paths.get(FileUtil.getStoragePath() + "100001.png"));
		String after = login(phone).iconPath;
		assertNotEquals(before, after);
		// Fetching the new icon path must give back the exact bytes written locally, so the upload
		// sent that file.
		try (InputStream in = new URL(after).openStream()) {
			assertTrue(Arrays.equals(saved, in.readAllBytes()));
		}

		// From here media calls under MediaStore.AUTHORITY reach MediaScanner.
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		account = open(R.id.user_name, MyAccountActivity.class).get();
		// the uploaded picture comes back in place of the 32 x 32 placeholder, within the loader's 5 * 1024 pixels
		ImageView shown = (ImageView) account.findViewById(R.id.myaccout_photo);
		waitFor(() -> ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() != 32);
		Bitmap back = ((BitmapDrawable) shown.getDrawable()).getBitmap();
		// The area bound is 5 * 1024 = 5120 pixels: 71 x 71 = 5041 passes, 72 x 72 = 5184 fails;
		// width and height form the message.
		assertTrue(back.getWidth() + "x" + back.getHeight(), back.getWidth() * back.getHeight() <= 5 * 1024);
		account.findViewById(R.id.myaccount_alter_photo).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnCancle).performClick(); // 拍照
		IntentForResult camera = shadowOf(account).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The camera returns no data; the picture is in the file passed as EXTRA_OUTPUT.
		shadowOf(account).receiveResult(camera.intent, Activity.RESULT_OK, null);
		crop = shadowOf(account).getNextStartedActivityForResult();
		// The crop must read the camera's file in external storage, not a Uri from the result.
		assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "100001.png")), crop.intent.getData());
		cropped(account, crop.intent, photo);
		// A second upload changes the icon path again.
		assertNotEquals(after, login(phone).iconPath);
	}

	@Test
	public void friendInviteCode() {
		login("13911001901");
		AlterNameActivity invite = open(R.id.my_friend_yaoqingma, AlterNameActivity.class).get();
		View form = invite.getWindow().getDecorView();
		assertEquals("好友邀请码", text(form, R.id.add_title));
		assertEquals("输入好友邀请码，享受更多优惠哦", ((EditText) form.findViewById(R.id.new_username)).getHint().toString());
		// In invite mode the nickname rule text is hidden.
		assertEquals(View.GONE, form.findViewById(R.id.em2_alterName_rule).getVisibility());
		form.findViewById(R.id.tijiao_btn).performClick();
		assertEquals("请把所有信息填写完整", toast());
		type(form, R.id.new_username, "NOPE1");
		form.findViewById(R.id.tijiao_btn).performClick();
		// The server judges the code, so the looper runs until its toast appears.
		waitFor(() -> "邀请码不正确".equals(toast()));
		type(form, R.id.new_username, "FRIEND88");
		form.findViewById(R.id.tijiao_btn).performClick();
		waitFor(invite::isFinishing);
		assertEquals("邀请码提交成功", toast());

		AppState.cookie = null; // session gone
		JsonHttpClient.setCookie(null);
		// Built straight from an intent with the yaoqingma extra set to 1, not through the my tab,
		// now that the session is cleared.
		invite = Robolectric.buildActivity(AlterNameActivity.class, new Intent().putExtra("yaoqingma", 1)).setup().get();
		type(invite.getWindow().getDecorView(), R.id.new_username, "FRIEND88");
		invite.findViewById(R.id.tijiao_btn).performClick();
		waitFor(() -> "无效会话，请重新登录".equals(toast()));
		// After the invalid session toast the screen sends the user to LoginActivity.
		assertEquals(LoginActivity.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());
	}
}
