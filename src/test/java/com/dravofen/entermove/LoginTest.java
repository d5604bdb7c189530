/*
 * Tests SMS-code login in LoginActivity, login inline in MainActivity's "my" tab, and logout from
 * that tab, against the test server reached through AppTestBase. Each step types into views found
 * on the decor view and taps. It then checks the latest toast at once when the check is local, or
 * waits for the server round trip. Success is judged by AppState.cookie, AppState.currentUser and
 * what a new SessionStore reads back. myTab builds MainActivity on its "my" tab for the inline
 * tests.
 */
package com.dravofen.entermove;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravofen.em.constant.AppState;
import com.dravofen.em.util.SessionStore;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 15: logging in by SMS code in LoginActivity. */
public class LoginTest extends AppTestBase {
	/**
	 * Robolectric reports only the latest toast, so each check must follow the action whose toast
	 * it expects, before any other toast replaces it.
	 */
	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static void type(View root, int id, String text) {
		((EditText) root.findViewById(id)).setText(text);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void loginActivityChecksCountdownAndInviteCode() {
		String phone = "13911001501";
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		View root = login.getWindow().getDecorView();
		// The login button starts disabled while phone and code are empty; it turns enabled once
		// both are typed.
		assertFalse(root.findViewById(R.id.login_btn).isEnabled());

		// Ten digits is one short of an eleven-digit phone, and the toast is asserted with no
		// wait, so this check is answered on the device without the server.
		type(root, R.id.user_name_login, "1391100150");
		root.findViewById(R.id.user_getyanzhengma).performClick();
		assertEquals("请正确输入电话号码", toast());

		type(root, R.id.user_name_login, phone);
		root.findViewById(R.id.login_btn).performClick();
		assertEquals("请填写手机号码和密码", toast());
		root.findViewById(R.id.yinmuAgreement).performClick();
		// The agreement link starts a screen with the extra "xieyi" set to 2; the default 0 passed
		// to getIntExtra would show that the extra was absent.
		assertEquals(2, shadowOf(login).getNextStartedActivity().getIntExtra("xieyi", 0));

		root.findViewById(R.id.user_getyanzhengma).performClick();
		// The countdown label is read only once the server holds a code for this phone, which
		// shows that the SMS request went through.
		waitFor(() -> server.smsCode(phone) != null);
		assertEquals("60秒", text(root, R.id.user_getyanzhengma));
		assertFalse(root.findViewById(R.id.user_getyanzhengma).isClickable());
		// Idling 61 seconds runs every tick of the 60-second countdown, after which the button is
		// restored and clickable again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals("重新验证", text(root, R.id.user_getyanzhengma));
		assertTrue(root.findViewById(R.id.user_getyanzhengma).isClickable());
		// This eleven-digit number is refused by the server, not locally, so the test waits for
		// the toast instead of asserting it at once.
		type(root, R.id.user_name_login, "23800001501");
		root.findViewById(R.id.user_getyanzhengma).performClick();
		waitFor(() -> "无效电话号码".equals(toast()));
		type(root, R.id.input_yazhengma, "123456");
		root.findViewById(R.id.user_name_login).performClick(); // a tap on the phone clears phone and code
		assertEquals("", text(root, R.id.user_name_login) + text(root, R.id.input_yazhengma));
		type(root, R.id.user_name_login, phone);

		String code = server.smsCode(phone);
		// Picks a code that cannot match the real one: if the server sent 000000, then 111111 is
		// typed, otherwise 000000.
		type(root, R.id.input_yazhengma, code.equals("000000") ? "111111" : "000000");
		assertTrue(root.findViewById(R.id.login_btn).isEnabled());
		root.findViewById(R.id.login_btn).performClick();
		waitFor(() -> "无效验证码".equals(toast()));
		assertFalse(login.isFinishing());

		type(root, R.id.input_yazhengma, code);
		type(root, R.id.input_yaoqingma, "FRIEND88");
		root.findViewById(R.id.login_btn).performClick();
		// LoginActivity finishes only on success, so waiting for isFinishing waits out the whole
		// login round trip.
		waitFor(login::isFinishing);
		assertEquals("登录成功", toast());
		assertEquals(phone, AppState.currentUser.phonenum);
		assertTrue(AppState.cookie.startsWith("SESSION="));
		SessionStore store = new SessionStore(login);
		assertEquals(AppState.cookie, store.getCookie());
		assertEquals(phone, store.getUser().phonenum);
		assertFalse(login.getSharedPreferences("user", 0).contains("password")); // no password kept in clear text

		// the friend's invite code sent with the first login brought a coupon
		CashCouponActivity coupons = Robolectric.buildActivity(CashCouponActivity.class).setup().get();
		// The coupon list loads from the server, so its size is waited on before the coupon's
		// price is read.
		waitFor(() -> coupons.oneList.size() == 1);
		assertEquals(10.0, coupons.oneList.get(0).price, 0.001);
	}

	static MainActivity myTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.RadioButton2).performClick();
		// Idling lets the tab switch's fragment work run before callers look up the fragment's
		// views.
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	@Test
	public void fragment3InlineLogin() {
		String phone = "13911001502";
		MainActivity main = myTab();
		View root = main.getWindow().getDecorView();
		assertEquals(View.VISIBLE, root.findViewById(R.id.login_pager).getVisibility());
		assertEquals(View.GONE, root.findViewById(R.id.already_login).getVisibility());
		assertEquals(View.GONE, root.findViewById(R.id.my_message).getVisibility());

		type(root, R.id.user_name_login, "138");
		root.findViewById(R.id.user_getyanzhengma).performClick();
		assertEquals("请正确输入电话号码", toast());
		type(root, R.id.user_name_login, phone);
		root.findViewById(R.id.login_btn).performClick(); // no view holds focus
		assertEquals("请填写手机号码和密码", toast());

		root.findViewById(R.id.user_getyanzhengma).performClick();
		waitFor(() -> server.smsCode(phone) != null);
		assertEquals("60秒", text(root, R.id.user_getyanzhengma));
		type(root, R.id.input_yazhengma, server.smsCode(phone));
		root.findViewById(R.id.login_btn).performClick();
		// Waiting for both the cookie and the swapped views makes sure the fragment has handled
		// the reply, not just that the request returned.
		waitFor(() -> AppState.cookie != null && root.findViewById(R.id.already_login).getVisibility() == View.VISIBLE);
		assertEquals("登录成功", toast());
		assertEquals(View.GONE, root.findViewById(R.id.login_pager).getVisibility());
		assertEquals(View.VISIBLE, root.findViewById(R.id.my_message).getVisibility());
		// The shown name is the prefix plus the phone from its eighth character on; 13911001502
		// gives 用户1502.
		assertEquals("用户" + phone.substring(7), text(root, R.id.user_name));
		assertEquals(AppState.currentUser.inviteCode, text(root, R.id.tv_yaoqingma));
		assertEquals(AppState.cookie, new SessionStore(main).getCookie());
	}

	@Test
	public void fragment3Logout() {
		login("13911001601");
		String session = AppState.cookie;
		MainActivity main = myTab();
		View root = main.getWindow().getDecorView();
		assertEquals(View.VISIBLE, root.findViewById(R.id.already_login).getVisibility());
		// Logout first shows a confirmation dialog, and only its btnSure button goes on to log
		// out.
		root.findViewById(R.id.outlogin).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("是否退出", text(confirm.getWindow().getDecorView(), R.id.tvPromptMsg));
		confirm.findViewById(R.id.btnSure).performClick();
		waitFor(() -> "注销成功".equals(toast()));
		assertNull(AppState.cookie);
		assertNull(new SessionStore(main).getCookie());
		assertEquals(View.VISIBLE, root.findViewById(R.id.login_pager).getVisibility());
		assertEquals(View.GONE, root.findViewById(R.id.already_login).getVisibility());
		assertEquals("13911001601", text(root, R.id.user_name_login)); // the stored user's phone stays
		// the server ended the session: the old cookie no longer opens the coupons
		AppState.cookie = session;
		CashCouponActivity coupons = Robolectric.buildActivity(CashCouponActivity.class).setup().get();
		waitFor(() -> "无效会话，请重新登录".equals(toast()));
	}
}
