/*
 * Covers the "more" tab of MainActivity: feedback, help and agreement pages, about, update check
 * and install, push toggle and cache clearing. moreTab builds MainActivity on that tab. follow
 * takes the intent the last screen started, checks its target class and builds that activity from
 * it, so each screen is opened just as it was launched. Server-backed steps wait for a toast, a
 * dialog or a finish. shownUrl fetches the WebView's URL itself to prove the page there carries
 * the title shown.
 */
package com.dravofen.entermove;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.util.FileUtil;
import com.dravofen.em.util.SessionStore;
import com.tencent.android.tpush.XGPushManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 32-37 from the "more" tab: feedback, help pages, about, update, push, cache. */
public class MoreTest extends AppTestBase {

	private static MainActivity moreTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.RadioButton3).performClick();
		shadowOf(getMainLooper()).idle();
		return main;
	}

	private static <T extends Activity> T follow(Activity from, Class<T> screen) {
		// getNextStartedActivity removes the intent it returns, so each started screen can be
		// followed once; when nothing was started, getComponent on the null intent fails the test.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	private static String title(Activity screen) {
		return ((TextView) screen.findViewById(R.id.add_title)).getText().toString();
	}

	/** The URL the page's WebView loaded, which must answer with the page of this title. */
	private static String shownUrl(HelpActivity help) throws IOException {
		// Robolectric's WebView renders nothing, so the URL it was asked to load is opened
		// directly to check what it serves.
		String url = shadowOf((WebView) help.findViewById(R.id.add_webview)).getLastLoadedUrl();
		try (InputStream in = new URL(url).openStream()) {
			// The \A delimiter makes Scanner return the whole stream as a single token.
			String page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
			// The page is passed as the assertion message, so a mismatch shows what was actually
			// served.
			assertTrue(page, page.startsWith("<html><body><h1>" + title(help) + "</h1><p>"));
		}
		return url;
	}

	@Test
	public void feedbackReachesServer() {
		MainActivity main = moreTab();
		main.findViewById(R.id.more_feedback).performClick();
		FeedbackActivity feedback = follow(main, FeedbackActivity.class);
		feedback.findViewById(R.id.tijiao_btn).performClick();
		assertEquals("请输入反馈意见", ShadowToast.getTextOfLatestToast());
		((EditText) feedback.findViewById(R.id.more_feedback_content)).setText("希望多些 KTV");
		feedback.findViewById(R.id.tijiao_btn).performClick();
		waitFor(feedback::isFinishing);
		assertEquals("意见反馈成功", ShadowToast.getTextOfLatestToast());
		List<String> got = server.received("feedback");
		// Only the last received feedback is compared, since earlier tests may have sent feedback
		// to the same server.
		assertEquals("|1111|希望多些 KTV", got.get(got.size() - 1));
	}

	@Test
	public void helpAgreementAndPointsPages() throws IOException {
		MainActivity main = moreTab();
		main.findViewById(R.id.more_help).performClick();
		HelpActivity help = follow(main, HelpActivity.class);
		assertEquals("新手帮助", title(help));
		// HelpActivity serves three entry points, each with its own title and URL: help from this
		// tab, the agreement from LoginActivity and the points rules from NowJiFenActivity.
		assertEquals(ApiUrls.helpUrl(), shownUrl(help));

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.yinmuAgreement).performClick();
		HelpActivity agreement = follow(login, HelpActivity.class);
		assertEquals("音幕用户协议", title(agreement));
		assertEquals(ApiUrls.userProtocolUrl(), shownUrl(agreement));

		login("13912120033");
		NowJiFenActivity points = Robolectric.buildActivity(NowJiFenActivity.class).setup().get();
		points.findViewById(R.id.jifen_shuoming).performClick();
		HelpActivity rules = follow(points, HelpActivity.class);
		assertEquals("积分说明", title(rules));
		assertEquals(ApiUrls.integralUrl(), shownUrl(rules));
	}

	@Test
	public void aboutShowsVersionAndOpensSite() {
		MainActivity main = moreTab();
		main.findViewById(R.id.more_about_entermove).performClick();
		AboutEnterMoveActivity about = follow(main, AboutEnterMoveActivity.class);
		assertEquals("关于音幕", title(about));
		assertEquals("版本号：" + BuildConfig.VERSION_NAME, ((TextView) about.findViewById(R.id.em_more_aboutus_version)).getText().toString());
		about.findViewById(R.id.official_website).performClick();
		Intent site = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://www.company-site.example", site.getDataString());
	}

	@Test
	public void checkForUpdateAndDownloadIt() throws IOException {
		MainActivity main = moreTab();
		main.findViewById(R.id.more_check_update).performClick();
		// The update check is a server round trip, and the offer appears as an AlertDialog because
		// the installed version is older than the server's.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("有最新的软件包，亲快下载吧~", shadowOf(offer).getMessage().toString());
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// peekNextStartedActivity leaves the intent in place, so the next line can still take and
		// check it.
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent install = shadowOf(main).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The install intent points at the downloaded file in the cache directory; a first zip
		// entry named version.txt shows that a real archive was written.
		File apk = new File(install.getData().getPath());
		assertEquals(new File(FileUtil.getCacheDir(), "entermove.apk"), apk);
		try (ZipInputStream zip = new ZipInputStream(new FileInputStream(apk))) {
			assertEquals("version.txt", zip.getNextEntry().getName());
		}

		// At the server's version there is nothing to offer.
		shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionCode = 241;
		// With the installed versionCode raised above, the same button now takes the up-to-date
		// branch and shows only a toast.
		main.findViewById(R.id.more_check_update).performClick();
		waitFor(() -> "当前版本是最新版本".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void pushOffAndOn() {
		// Setting IS_ENABLED to true starts the toggle in the on state, so the first tap turns
		// push off.
		AppState.IS_ENABLED = true;
		MainActivity main = moreTab();
		SessionStore store = new SessionStore(main);
		main.findViewById(R.id.tuisong_btn).performClick();
		assertEquals("关闭", ShadowToast.getTextOfLatestToast());
		// Turning off is recorded as registerPush with account "*", and turning on while logged
		// out as registerPush with no account; SessionStore keeps the state.
		assertEquals("registerPush:*", XGPushManager.calls.get(XGPushManager.calls.size() - 1));
		assertFalse(store.isPushEnabled());
		main.findViewById(R.id.tuisong_btn).performClick();
		assertEquals("开启", ShadowToast.getTextOfLatestToast());
		assertEquals("registerPush", XGPushManager.calls.get(XGPushManager.calls.size() - 1));
		assertTrue(store.isPushEnabled());

		// The tab made again shows push on; logged in, turning it on again registers the account.
		String id = String.valueOf(login("13912120036").id);
		MainActivity again = moreTab();
		again.findViewById(R.id.tuisong_btn).performClick();
		assertEquals("关闭", ShadowToast.getTextOfLatestToast());
		again.findViewById(R.id.tuisong_btn).performClick();
		assertEquals("开启", ShadowToast.getTextOfLatestToast());
		// Logged in, turning push on records two calls, the second from last carrying the user's
		// id, which XGPushManager.account then holds.
		assertEquals("registerPush:" + id, XGPushManager.calls.get(XGPushManager.calls.size() - 2));
		assertEquals(id, XGPushManager.account);
	}

	@Test
	public void clearCache() throws IOException {
		File cache = FileUtil.getCacheDirectory();
		new File(cache, "pics").mkdirs();
		// One file in a subfolder and one at the top show that clearing removes nested content
		// while keeping the cache directory itself.
		assertTrue(new File(cache, "pics/a.png").createNewFile());
		assertTrue(new File(cache, "b.png").createNewFile());
		MainActivity main = moreTab();
		main.findViewById(R.id.more_msg_clear).performClick();
		waitFor(() -> "清除缓存成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(cache.isDirectory());
		assertEquals(0, cache.list().length);
	}
}
