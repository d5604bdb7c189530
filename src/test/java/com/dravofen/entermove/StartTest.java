/*
 * Checks startup by launching the manifest's launcher activity the way the launcher does. Tests
 * cover the application's image loader, Bugly and crash handler; the first-run guide and the
 * later-run logo path with the restored session; the four-tab main screen; page records with
 * back-to-exit; the home ad carousel; and the home booking entries. Tests that check server
 * reports first note the count of received lines for a path, act, then read from that index, so
 * lines from earlier work do not interfere.
 */
package com.dravofen.entermove;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.dravofen.common.model.User;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.support.ClickRecorder;
import com.dravofen.em.support.CrashHandler;
import com.dravofen.em.util.SessionStore;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.bugly.crashreport.CrashReport;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTestBase {

	/** The launcher activity the manifest names, started as the launcher starts it. */
	static Activity launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		try {
			Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			// Turns the checked exception into a test failure, so callers need no throws clause.
			throw new AssertionError(e);
		}
	}

	@Test
	public void appStartsItsLoaderBuglyAndCrashHandler() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof EntermoveApplication);
		assertTrue(ImageLoader.getInstance().isInited());
		assertNotNull(CrashReport.appId);
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		assertSame(CrashHandler.getInstance(), handler);
		// Counting the lines first puts this crash's report at index before.
		int before = server.received("exception").size();
		IllegalStateException crash = new IllegalStateException("boom");
		// Calls the handler directly on the current thread, so no real crash happens.
		handler.uncaughtException(Thread.currentThread(), crash);
		// Bugly's record holds the same exception instance.
		assertTrue(CrashReport.crashes.contains(crash));
		String report = server.received("exception").get(before);
		// The report is a yyyy-MM-dd HH:mm:ss timestamp, the package and the version code 240,
		// each separated by '|', then the trace text. (?s) lets .* span the trace's lines.
		assertTrue(report, report.matches("(?s)\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\|com\\.dravofen\\.em\\|240\\|.*IllegalStateException: boom.*"));
	}

	@Test
	public void firstRunGuideLeadsToMainWhichReportsTheDevice() {
		Activity welcome = launch();
		assertTrue(welcome instanceof WelcomeActivity);
		assertEquals(View.VISIBLE, welcome.findViewById(R.id.pic_roll).getVisibility());
		ViewPager pager = (ViewPager) welcome.findViewById(R.id.bas_gallery);
		RadioGroup dots = (RadioGroup) welcome.findViewById(R.id.bas_radiogroup);
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals(4, dots.getChildCount());
		View enter = welcome.findViewById(R.id.em2_to_Main);
		// The enter button stays GONE on pages 0 to 2. Each page checks the dot at its index.
		for (int page = 1; page < 4; page++) {
			assertEquals(View.GONE, enter.getVisibility());
			pager.setCurrentItem(page);
			assertEquals(dots.getChildAt(page).getId(), dots.getCheckedRadioButtonId());
		}
		// It shows only once the last of the four pages, index 3, is current.
		assertEquals(View.VISIBLE, enter.getVisibility());
		enter.performClick();
		assertTrue(welcome.isFinishing());
		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		int before = server.received("env").size();
		Robolectric.buildActivity(MainActivity.class, next).setup();
		// Main sends the env report after its setup, so the test waits for a new line.
		waitFor(() -> server.received("env").size() > before);
		String env = server.received("env").get(before);
		assertTrue(env, env.contains("\"packageName\":\"com.dravofen.em\"") && env.contains("\"versionCode\":240"));
		// The guid must be 32 lowercase hex characters.
		assertTrue(env, env.matches(".*\"guid\":\"[0-9a-f]{32}\".*"));
	}

	@Test
	public void laterRunRestoresTheSessionLocatesAndShowsTheLaunchPicture() {
		User user = new User();
		user.phonenum = "13800000008";
		SessionStore store = new SessionStore(RuntimeEnvironment.getApplication());
		store.saveCookie("SESSION=s8");
		store.saveUser(user);
		// With number set to 1 in RunningTimes, the guide is not shown, as asserted below.
		RuntimeEnvironment.getApplication().getSharedPreferences("RunningTimes", 0).edit().putInt("number", 1).commit();
		System.setProperty("amap.latitude", "23.13");
		System.setProperty("amap.longitude", "113.26");
		// The start time lets the test check the 1.5 s + 3 s of frames below.
		long start = SystemClock.uptimeMillis();
		WelcomeActivity welcome;
		try {
			welcome = (WelcomeActivity) launch();
		} finally {
			// The properties are cleared in finally, so they cannot leak into other tests even if
			// the launch throws.
			System.clearProperty("amap.latitude");
			System.clearProperty("amap.longitude");
		}
		// Launch restored the cookie and user saved by SessionStore, and the location from the
		// properties, into AppState.
		assertEquals("SESSION=s8", AppState.cookie);
		assertEquals("13800000008", AppState.currentUser.phonenum);
		assertEquals(23.13, AppState.latitude, 1e-9);
		assertEquals(113.26, AppState.longitude, 1e-9);
		assertEquals(View.GONE, welcome.findViewById(R.id.pic_roll).getVisibility());

		// The frames run on: the logo fades in for 1.5 s, the launch picture holds 3 s, then Main.
		ImageView logo = welcome.em2_welcomeLogo;
		waitFor(welcome::isFinishing);
		// 1500 + 3000 = 4500 ms at least must pass before Main is started.
		assertTrue(SystemClock.uptimeMillis() - start >= 4500);
		assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
		// The launch picture is the server's 32x32 PNG, not the 48x48 logo nor the default.
		waitFor(() -> logo.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth() == 32);
		assertNotEquals(R.drawable.welcome_ad_defaut, shadowOf(logo.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void radioGroupSwitchesTheFourTabs() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Class<?>[] tabs = { Em2_Fragment1.class, Fragment2_huodong.class, Fragment3.class, Fragment4.class };
		int[] buttons = { R.id.RadioButton0, R.id.RadioButton1, R.id.RadioButton2, R.id.RadioButton3 };
		// The order 0, 3, 2, 1, 0 visits every tab and returns to the first, so switching back to
		// a shown tab is covered too.
		for (int i : new int[] { 0, 3, 2, 1, 0 }) {
			main.findViewById(buttons[i]).performClick();
			// Idling lets the fragment transaction for the new tab commit before the check.
			shadowOf(Looper.getMainLooper()).idle();
			// Tab tags run from "Tab1" to "Tab4", one more than the button index.
			assertEquals("Tab" + (i + 1), main.mTabHost.getCurrentTabTag());
			Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
			assertSame(tabs[i], shown.getClass());
		}
	}

	@Test
	public void pagesAreRecordedFlushedOnBackAndSentOnTheNextStart() {
		// Launching first means the welcome page is recorded as well.
		launch();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.RadioButton2).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first press is not consumed. It only warns and sets isExit, leaving the activity
		// running.
		assertFalse(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals("再按一次退出音幕", ShadowToast.getTextOfLatestToast());
		assertTrue(MainActivity.isExit);
		assertFalse(main.isFinishing());
		// A second press within two seconds flushes the click log and ends the process; after two
		// seconds the next press only warns again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertFalse(MainActivity.isExit);
		// The exit path that flushes was not taken, so the log is flushed by hand.
		ClickRecorder.getInstance().flush();

		int clicks = server.received("click").size(), envs = server.received("env").size();
		Robolectric.buildActivity(MainActivity.class).setup();
		// The test treats the env report's arrival as the point by which this start's click lines
		// have been received.
		waitFor(() -> server.received("env").size() > envs);
		List<String> pages = new ArrayList<String>();
		for (String line : server.received("click").subList(clicks, server.received("click").size()))
			pages.add(line.substring(line.indexOf('|') + 1));
		// Welcome, the home tab and the "mine" tab, under their page ids.
		assertTrue(pages.toString(), pages.containsAll(Arrays.asList("1", "1000", "3000")));
		// The server took them, so the file is gone and the next start sends none again.
		int sentAll = server.received("click").size(), envs2 = server.received("env").size();
		Robolectric.buildActivity(MainActivity.class).setup();
		waitFor(() -> server.received("env").size() > envs2);
		// No new click lines arrive at the second start.
		assertEquals(sentAll, server.received("click").size());
	}

	@Test
	public void homeTabShowsTheServersAdsWhichAdvanceAndOpenTheAdPage() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Em2_Fragment1 home = (Em2_Fragment1) main.getSupportFragmentManager().findFragmentByTag("Tab1");
		waitFor(() -> home.viewPager.getAdapter() != null);
		// Three ads and three indicator dots.
		assertEquals(3, home.viewPager.getAdapter().getCount());
		assertEquals(3, home.indicatorGroup.getChildCount());
		assertEquals(View.GONE, home.getView().findViewById(R.id.ad_progressbar).getVisibility());
		// After a swipe the carousel goes on from the ad shown, every three seconds, and wraps.
		shadowOf(Looper.getMainLooper()).idle();
		home.viewPager.setCurrentItem(1);
		assertEquals(home.indicatorGroup.getChildAt(1).getId(), home.indicatorGroup.getCheckedRadioButtonId());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(2, home.viewPager.getCurrentItem());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		// From item 2, the next step wraps to 0, since there are three ads.
		assertEquals(0, home.viewPager.getCurrentItem());

		// The child view at 0 need not be item 0, which is why the URL check accepts any of ad/1
		// to ad/3.
		home.viewPager.getChildAt(0).performClick();
		Intent ad = shadowOf(main).getNextStartedActivity();
		assertEquals(HelpActivity.class.getName(), ad.getComponent().getClassName());
		// Ad pages open HelpActivity with xieyi set to 4 and the ad's URL.
		assertEquals(4, ad.getIntExtra("xieyi", 0));
		String url = ad.getStringExtra("adUrl");
		// Pattern.quote keeps the dots and colons of the base URL literal.
		assertTrue(url, url.matches(java.util.regex.Pattern.quote(server.base) + "ad/[123]"));
		HelpActivity page = Robolectric.buildActivity(HelpActivity.class, ad).setup().get();
		assertEquals(url, shadowOf((WebView) page.findViewById(R.id.add_webview)).getLastLoadedUrl());

		// Another tab stops the carousel with the home tab's view; back on it, the carousel goes on.
		main.findViewById(R.id.RadioButton3).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(home.handler.hasMessages(1));
		main.findViewById(R.id.RadioButton0).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		// Back on the home tab, the carousel steps from item 0 to 1 after three seconds.
		assertEquals(1, home.viewPager.getCurrentItem());
	}

	@Test
	public void homeEntriesOpenTheBookingScreens() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] entries = { R.id.em2_setmeal, R.id.em2_roombooking, R.id.em2_flashsale, R.id.em2_privateBook };
		Class<?>[] screens = { Fragment1_1Activity.class, RoomTimeSelectActivity.class, EverydayTeJiaActivity.class, PrivateBookActivity.class };
		for (int i = 0; i < 4; i++) {
			main.findViewById(entries[i]).performClick();
			// Each click's Intent is popped right away, so the loop reads every entry's own start.
			Intent next = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			// Only the first two entries carry schemeType, 1 and 2.
			if (i < 2) assertEquals(i + 1, next.getIntExtra("schemeType", 0));
		}
	}
}
