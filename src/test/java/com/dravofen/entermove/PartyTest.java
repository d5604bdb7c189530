/*
 * Drives the party screens that open from the main screen's party tab, using Robolectric against a
 * server session. The tests cover a new party's time pickers, its form checks and its social
 * shares, the list of one's own parties with swipe delete, and a party's replies with paging.
 * fromPartyTab clicks through the main screen, and follow turns the last started intent into a
 * built activity of the expected class. pick runs the date dialog and feeds its result back to the
 * start screen. Tests that need a session call login first, while the logged-out tests build
 * screens directly and expect the session-expired toast and the login screen.
 */
package com.dravofen.entermove;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dravofen.em.constant.ResultCodes;
import com.dravofen.em.dateselectutil.WheelView;
import com.dravofen.em.pulltorefresh.PullToRefreshListView;
import com.dravofen.em.util.DateUtil;
import com.umeng.socialize.bean.h;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Jobs 23-25: start a party and share it, check and delete my parties, a party's replies. */
public class PartyTest extends AppTestBase {
	/** The server's seed gives this account two parties; the first has twelve replies. */
	private static final String SEEDED = "13912120025";

	/**
	 * Builds the main screen and selects the first radio button. It then drains the main looper so
	 * that work posted by the tab switch has run before the tab's button is clicked, and the
	 * intent that click starts is handed to follow.
	 */
	private static <T extends Activity> T fromPartyTab(int button, Class<T> screen) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.RadioButton1).performClick();
		shadowOf(getMainLooper()).idle();
		main.findViewById(button).performClick();
		return follow(main, screen);
	}

	/**
	 * Reads the next intent the given activity started and fails unless it targets the expected
	 * class. It then builds that class from the same intent so that the extras reach the new
	 * screen. getNextStartedActivity removes the intent from the queue, so each started screen can
	 * be followed once.
	 */
	private static <T extends Activity> T follow(Activity from, Class<T> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	/**
	 * Casts the found view to TextView, so an id that names another kind of view fails with a
	 * ClassCastException rather than returning text.
	 */
	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Taps a time row, turns one wheel of the picker, confirms, and hands the answer back. */
	private static Date pick(HuodongStartActivity start, int row, int wheel, int item) {
		start.findViewById(row).performClick();
		// The row starts the picker for a result, and the request intent is kept so that
		// receiveResult can be matched to it below.
		ShadowActivity.IntentForResult asked = shadowOf(start).getNextStartedActivityForResult();
		DialogDateAndTimeActivity picker = Robolectric.buildActivity(DialogDateAndTimeActivity.class, asked.intent).setup().get();
		((WheelView) picker.findViewById(wheel)).setCurrentItem(item);
		picker.findViewById(R.id.time_ok_btn).performClick();
		// A confirm that left the picker open fails here, before any result is read.
		assertTrue(picker.isFinishing());
		Intent answer = shadowOf(picker).getResultIntent();
		// Delivers the picker's own result code and intent to the start screen, as a returning
		// activity would, which is what updates the row's date and time fields.
		shadowOf(start).receiveResult(asked.intent, shadowOf(picker).getResultCode(), answer);
		// The returned Date lets callers compare the row text with the value that was actually
		// chosen.
		return (Date) answer.getSerializableExtra("选择的时间");
	}

	private static ListView rows(Activity screen) {
		// The inner ListView of the PullToRefreshListView is the one that holds the adapter and
		// the footer views.
		return ((PullToRefreshListView) screen.findViewById(R.id.listview)).getRefreshableView();
	}

	/** Rows of a loaded list, its footer left out. */
	private static int loaded(ListView list) {
		// The adapter count includes footer views, so they are subtracted. For example, ten
		// replies plus one footer give 11 - 1 = 10.
		return list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	@Test
	public void startPartyWithPickedTimesAndShareItsLink() throws Exception {
		login("13912120023");
		HuodongStartActivity start = fromPartyTab(R.id.em2_btn_toStartHoudong, HuodongStartActivity.class);
		start.findViewById(R.id.em2_include_start_time).performClick(); // start picker cancelled, then an end picked
		// A dismissed picker returns RESULT_CANCELED with a null intent, and the start screen has
		// to take that without reading extras from it.
		shadowOf(start).receiveResult(shadowOf(start).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		// An end is picked before any start, and then both are picked in order. The second end
		// pick is the one the end row is expected to show.
		pick(start, R.id.em2_include_end_time, R.id.wv2, 23);
		Date begin = pick(start, R.id.em2_include_start_time, R.id.wv1, 2);
		Date end = pick(start, R.id.em2_include_end_time, R.id.wv2, 23);
		View beginRow = start.findViewById(R.id.em2_include_start_time), endRow = start.findViewById(R.id.em2_include_end_time);
		DateUtil dates = new DateUtil();
		// Each row splits the time into a date field and a time field. Joined with a space, they
		// have to match the returned Date in the yyyy-MM-dd HH:mm pattern.
		assertEquals(dates.formatDate(begin, "yyyy-MM-dd HH:mm"), text(beginRow, R.id.detail_time_date) + " " + text(beginRow, R.id.detail_time_begin_time));
		assertEquals(dates.formatDate(end, "yyyy-MM-dd HH:mm"), text(endRow, R.id.detail_time_date) + " " + text(endRow, R.id.detail_time_begin_time));

		((EditText) start.findViewById(R.id.em2_zhuti_edit)).setText("周六聚会");
		((EditText) start.findViewById(R.id.em2_content_edit)).setText("一起唱歌");
		View weixin = start.findViewById(R.id.em2_share_weixin);
		// The post list is static, so its size before the click marks where this test's posts
		// begin.
		int shared = UMSocialService.posts.size();
		// While the party submit path is made to fail, the share tap has to end in the general
		// error toast instead of a post.
		try (AutoCloseable down = ShopListTest.failing("social/party/set")) {
			weixin.performClick();
			waitFor(() -> ResultCodes.GENERAL_ERROR_MESSAGE.equals(ShadowToast.getTextOfLatestToast()));
		}
		weixin.performClick(); // a failed submission is sent again
		// The retry tap gets a please-wait toast instead of a post, which is why the loop below
		// keeps tapping.
		assertEquals("稍等一下，请再点一次n(*≧▽≦*)n", ShadowToast.getTextOfLatestToast());
		// Each pass taps again, and the condition turns true only once a share has reached the
		// social service.
		waitFor(() -> {
			weixin.performClick();
			return UMSocialService.posts.size() > shared;
		});
		// The first post after the saved count is the WeiXin share. Its media carries the topic as
		// the title and the content as the text.
		UMSocialService.Post post = UMSocialService.posts.get(shared);
		assertEquals(h.WEIXIN, post.platform);
		WeiXinShareContent sent = (WeiXinShareContent) post.media;
		assertEquals("周六聚会", sent.title);
		assertEquals("一起唱歌", sent.text);
		// Fetching the shared link has to return a page that holds the topic, which shows the
		// party reached the server. The \A delimiter makes Scanner return the whole stream as one
		// token.
		try (InputStream in = new URL(sent.targetUrl).openStream()) {
			assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("周六聚会"));
		}
		// The weibo share reuses the same link and joins the topic, the content and the link into
		// one text.
		start.findViewById(R.id.em2_share_weibo).performClick();
		assertEquals("周六聚会---一起唱歌，" + sent.targetUrl, UMSocialService.posts.get(shared + 1).text);
	}

	@Test
	public void startPartyNeedsTopicContentAndSession() {
		// Built without login, so there is no session for the submit request.
		HuodongStartActivity start = Robolectric.buildActivity(HuodongStartActivity.class).setup().get();
		View moment = start.findViewById(R.id.em2_share_moment);
		moment.performClick();
		assertEquals("请填写主题和内容", ShadowToast.getTextOfLatestToast());
		((EditText) start.findViewById(R.id.em2_zhuti_edit)).setText("  ");
		((EditText) start.findViewById(R.id.em2_content_edit)).setText("内容");
		// A topic made only of blanks gets the same refusal as an empty one, so the topic is
		// checked after trimming.
		moment.performClick();
		assertEquals("请填写主题和内容", ShadowToast.getTextOfLatestToast());
		((EditText) start.findViewById(R.id.em2_zhuti_edit)).setText("主题");
		// Logged out, the server answers 1006: a toast, the login screen, and the next tap submits again.
		for (int i = 0; i < 2; i++) {
			// Runs twice: after the first refusal, the next tap still has to submit again instead
			// of leaving the screen blocked.
			moment.performClick();
			waitFor(() -> ResultCodes.SESSION_EXPIRED_MESSAGE.equals(ShadowToast.getTextOfLatestToast()));
			assertEquals(LoginActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
			// Clearing the toasts makes the second pass wait for a fresh session-expired toast
			// instead of matching the first one.
			ShadowToast.reset();
		}
	}

	@Test
	public void checkMyPartiesAndSwipeDeleteOne() {
		login(SEEDED);
		HuodongCheckActivity check = fromPartyTab(R.id.em2_btn_toCheckHoudong, HuodongCheckActivity.class);
		ListView list = rows(check);
		// The list fills asynchronously, and waiting for exactly two rows matches the two seeded
		// parties.
		waitFor(() -> loaded(list) == 2);
		// Row 1 is the second party, and getView builds a fresh row so its fields can be read.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("周末生日会", text(row, R.id.em2_huodong_topic));
		assertEquals("06月09号", text(row, R.id.em2_time));
		assertEquals("1", text(row, R.id.em2_join_number));
		// The row leaves the adapter straight after the menu tap, with no wait for a server reply.
		row.findViewById(R.id.ll_menu).performClick();
		assertEquals(1, loaded(list));
		// The delete request runs before the next list load, which shows what the server kept.
		ListView again = rows(fromPartyTab(R.id.em2_btn_toCheckHoudong, HuodongCheckActivity.class));
		// The test waits for any rows and then asserts exactly one, so the reload shows the
		// server's list after the delete and not the earlier two.
		waitFor(() -> loaded(again) > 0);
		assertEquals(1, loaded(again));
		assertEquals("周五K歌局", text(again.getAdapter().getView(0, null, again), R.id.em2_huodong_topic));
	}

	@Test
	public void checkListNeedsSession() {
		// With no login, the list request meets an expired session. The screen then toasts and
		// starts the login screen.
		HuodongCheckActivity check = Robolectric.buildActivity(HuodongCheckActivity.class).setup().get();
		waitFor(() -> ResultCodes.SESSION_EXPIRED_MESSAGE.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(LoginActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());
	}

	/** A party with twelve replies shows three and the more link; a tall screen shows a whole page. */
	@Test
	@Config(qualifiers = "h2000dp")
	public void partyDetailShowsRepliesAndMoreListsThemAll() throws Exception {
		login(SEEDED);
		HuodongCheckActivity check = fromPartyTab(R.id.em2_btn_toCheckHoudong, HuodongCheckActivity.class);
		ListView list = rows(check);
		waitFor(() -> loaded(list) > 0);
		// Clicks row 0, the first seeded party, which is the one with twelve replies.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		HuodongDetailActivity detail = follow(check, HuodongDetailActivity.class);
		View d = detail.getWindow().getDecorView();
		assertEquals("周五K歌局", text(d, R.id.em2_topic));
		assertEquals("下班后一起唱到十点", text(d, R.id.em2_content));
		assertEquals("06月07号", text(d, R.id.em2_time));
		assertEquals("5", text(d, R.id.em2_count));
		// Replies arrive after the party fields, so the first reply line is waited for. The other
		// two lines come from the same load.
		waitFor(() -> text(d, R.id.em2_dialogue_1).equals("小王：我来！"));
		assertEquals("阿丽：带上我", text(d, R.id.em2_dialogue_2));
		assertEquals("老周：晚点到", text(d, R.id.em2_dialogue_3));
		assertEquals("查看更多>>", text(d, R.id.em2_more));
		// The more link is visible because the twelve replies exceed the three lines the detail
		// shows.
		assertEquals(View.VISIBLE, d.findViewById(R.id.em2_more).getVisibility());

		d.findViewById(R.id.em2_more).performClick();
		HoudongDialogListActivity replies = follow(detail, HoudongDialogListActivity.class);
		ListView all = rows(replies);
		waitFor(() -> loaded(all) == 10);
		// Scrolled to the end, the list asks for the next page; an empty one ends the paging.
		PullToRefreshListView pull = (PullToRefreshListView) replies.findViewById(R.id.listview);
		try (AutoCloseable down = ShopListTest.failing("social/party/feedback/list/get")) {
			ShopListTest.pullUp(pull); // a failed page ends its spinner and is asked for again
		}
		// The retried pull brings the last two replies: 10 + 2 = 12.
		ShopListTest.pullUp(pull);
		assertEquals(12, loaded(all));
		// Row 11 is the last reply. The name field keeps its trailing colon, separate from the
		// message field.
		View last = all.getAdapter().getView(11, null, all);
		assertEquals("小芳：", text(last, R.id.em2_userName));
		assertEquals("不见不散", text(last, R.id.em2_userMessage));
		// Calling onScrollStateChanged with idle triggers the end-of-list request that a finished
		// scroll would. The footer hint then turns to the no-more string from resources, and the
		// count stays at 12.
		pull.onScrollStateChanged(all, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		TextView hint = (TextView) replies.findViewById(R.id.pull_to_load_footer_hint_textview);
		waitFor(() -> hint.getText().toString().equals(replies.getString(R.string.pushmsg_center_no_more_msg)));
		assertEquals(12, loaded(all));
	}
}
