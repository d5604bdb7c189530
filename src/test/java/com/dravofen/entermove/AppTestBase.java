package com.dravofen.entermove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.dravofen.common.model.User;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.util.JsonHttpClient;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** Base of the app's tests: the server stand-in runs in this JVM and ApiUrls points at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * Started once and shared by every test; distinct phone numbers keep their data apart.
	 */
	protected static final StubServer server = StubServer.start();

	/** The app keeps its session in static fields, which outlive one test in the sandbox. */
	@Before
	public void resetSession() {
		AppState.cookie = null;
		AppState.currentUser = null;
		AppState.FIRST_LOAD = false;
		AppState.latitude = -1;
		AppState.longitude = -1;
		AppState.address = null;
		// The client's own cookie copy would otherwise carry the last test's login.
		JsonHttpClient.setCookie(null);
	}

	/** Runs the main looper while background work goes on, until done holds; fails after 10 s. */
	protected static void waitFor(Callable<Boolean> done) {
		long end = System.currentTimeMillis() + 10000;
		try {
			while (true) {
				// Idling runs work posted to the main thread, such as task results.
				shadowOf(Looper.getMainLooper()).idle();
				if (done.call()) return;
				if (System.currentTimeMillis() > end) fail("timed out waiting");
				// The sleep lets background threads progress between polls.
				Thread.sleep(20);
			}
		} catch (Exception e) {
			// Only exceptions from done are wrapped; fail's AssertionError is an Error and passes
			// through unchanged.
			throw new AssertionError(e);
		}
	}

	/** Logs in through LoginActivity with the SMS code the server sends to the phone. */
	protected static User login(String phone) {
		ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
		LoginActivity login = c.get();
		((EditText) login.findViewById(R.id.user_name_login)).setText(phone);
		login.findViewById(R.id.user_getyanzhengma).performClick();
		// The code is read back from the server stub once it has been sent.
		waitFor(() -> server.smsCode(phone) != null);
		((EditText) login.findViewById(R.id.input_yazhengma)).setText(server.smsCode(phone));
		login.findViewById(R.id.login_btn).performClick();
		waitFor(login::isFinishing);
		assertEquals(phone, AppState.currentUser.phonenum);
		return AppState.currentUser;
	}
}
