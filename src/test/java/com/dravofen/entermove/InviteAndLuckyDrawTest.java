/*
 * Drives the "my" tab's invite-code sharing and the lucky-draw screen under Robolectric. share
 * opens the invite dialog, taps one platform button and returns the one post that tap added to
 * UMSocialService.posts, so each share in shareMyInviteCode is checked on its own. The lucky-draw
 * test reads the main looper's schedule to tell a spinning wheel from a stopped one.
 */
package com.dravofen.entermove;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravofen.em.constant.ShareTexts;
import com.umeng.socialize.bean.h;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.SimpleShareContent;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Job 31, share my invite code from the "my" tab, and job 39, the lucky draw. */
public class InviteAndLuckyDrawTest extends AppTestBase {

	private static UMSocialService.Post share(MainActivity main, int button) {
		// Counting the posts first lets share find its own post by index, even when earlier calls
		// left posts in the list.
		int before = UMSocialService.posts.size();
		main.findViewById(R.id.yaoqingma).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(button).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(before + 1, UMSocialService.posts.size());
		return UMSocialService.posts.get(before);
	}

	@Test
	public void shareMyInviteCode() {
		String code = login("13912120031").inviteCode;
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.RadioButton2).performClick();
		// Idling runs the work the tab switch posted, so the fragment's views exist and are filled
		// before the invite code is read.
		shadowOf(getMainLooper()).idle();
		assertEquals(code, ((TextView) main.findViewById(R.id.tv_yaoqingma)).getText().toString());
		String url = ShareTexts.INVITE_URL_PREFIX + code;

		UMSocialService.Post friend = share(main, R.id.btn_weixin);
		// The dialog shows the code in square brackets, for example code AB12 shown as "[AB12]".
		assertEquals("[" + code + "]", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_yaoqingma)).getText().toString());
		SimpleShareContent sent = (SimpleShareContent) friend.media;
		assertEquals(h.WEIXIN, friend.platform);
		assertEquals(url, sent.targetUrl);
		assertTrue((sent.title + sent.text).contains("【" + code + "】"));

		UMSocialService.Post moments = share(main, R.id.btn_friendCircle);
		assertEquals(h.WEIXIN_CIRCLE, moments.platform);
		assertEquals(url, ((SimpleShareContent) moments.media).targetUrl);

		UMSocialService.Post weibo = share(main, R.id.btn_weibo);
		assertEquals(h.SINA, weibo.platform);
		// The Weibo post carries plain text rather than a SimpleShareContent with a target URL, so
		// the URL is joined to the invite text after a full-width comma.
		assertEquals(ShareTexts.buildInviteText(code) + "，" + url, weibo.text);
	}

	@Test
	public void luckyDrawSpinsAndStops() {
		MyLuckyDrawActivity draw = Robolectric.buildActivity(MyLuckyDrawActivity.class).setup().get();
		assertEquals(1, ((FrameLayout) draw.findViewById(R.id.Lottery)).getChildCount());
		shadowOf(getMainLooper()).idle();
		// A next scheduled time of zero means nothing is pending on the main looper, so the
		// freshly built screen is not spinning.
		assertEquals(Duration.ZERO, shadowOf(getMainLooper()).getNextScheduledTaskTime());
		for (int spin = 0; spin < 2; spin++) {
			draw.findViewById(R.id.luckydraw_btn).performClick();
			assertNotEquals(Duration.ZERO, shadowOf(getMainLooper()).getNextScheduledTaskTime());
			// After one second the spin still has work queued, and sixty more seconds are enough
			// for it to stop; the loop repeats this to show that a second spin starts from the
			// stopped state.
			shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertNotEquals("still turning after 1 s", Duration.ZERO, shadowOf(getMainLooper()).getNextScheduledTaskTime());
			shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
			assertEquals("stopped", Duration.ZERO, shadowOf(getMainLooper()).getNextScheduledTaskTime());
		}
	}
}
