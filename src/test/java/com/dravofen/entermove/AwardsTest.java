/*
 * Checks the coupon, points and message screens for logged-in users against the stub server, and
 * the error path once the session cookie is gone. order places a real order through JsonHttpClient
 * so the server can lock a coupon or award points, and row and rows read list entries straight
 * from the adapter. Two tests also make a next-page load fail and check that the page number stays
 * at 0.
 */
package com.dravofen.entermove;

import static com.dravofen.entermove.AccountTest.open;
import static com.dravofen.entermove.LoginTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dravofen.common.Resp;
import com.dravofen.common.model.vo.PayVo;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.pulltorefresh.PullToRefreshListView;
import com.dravofen.em.task.OrderStatusTask;
import com.dravofen.em.util.JsonHttpClient;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Jobs 20-22: coupons, points and messages of the logged-in user. */
public class AwardsTest extends AppTestBase {
	/** Places an order of the package 101 (98 yuan) at the server, with a coupon id or "0". */
	static PayVo order(String coupon) {
		// The order must carry the logged-in session, so the client takes the current cookie
		// first.
		JsonHttpClient.setCookie(AppState.cookie);
		return new JsonHttpClient<PayVo>().get(new TypeToken<Resp<PayVo>>() {}.getType(),
				ApiUrls.prepayUrl(1, "", "2", "1", "98", 1, 101, 1, "", "", coupon));
	}

	static View row(View screen, int i) {
		ListView list = ((PullToRefreshListView) screen.findViewById(R.id.listview)).getRefreshableView();
		// A fresh view from the adapter for position i, so entries not on screen or not yet laid
		// out can still be read.
		return list.getAdapter().getView(i, null, list);
	}

	static int rows(View screen) {
		ListView list = ((PullToRefreshListView) screen.findViewById(R.id.listview)).getRefreshableView();
		// Footers are left out: an adapter count of 2 with one footer gives 1 row.
		return list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	@Test
	public void cashCoupons() throws Exception {
		// The seed gives this account coupons of 50 and 20.
		login("13911002001");
		CashCouponActivity coupons = open(R.id.my_luckydraw, CashCouponActivity.class).get();
		waitFor(() -> coupons.oneList.size() == 2);
		try (AutoCloseable down = ShopListTest.failing("award/giftMoney/list/get")) {
			ShopListTest.pullUp(coupons.mPullListView); // a failed next page ends its spinner, to be asked again
		}
		// The failed page must not advance the page number.
		assertEquals(0, coupons.pageNo);
		// Ordering with the first coupon's id locks it on the server.
		order("" + coupons.oneList.get(0).id);
		View screen = coupons.getWindow().getDecorView();
		assertEquals("代金券", text(screen, R.id.add_title));
		assertEquals("50", text(row(screen, 0), R.id.redpocket_price));
		View usable = row(screen, 1);
		assertEquals("20", text(usable, R.id.redpocket_price));
		assertTrue(text(usable, R.id.redpocket_deadline).startsWith("有效期至"));
		// A coupon still usable shows no status.
		assertEquals(View.INVISIBLE, usable.findViewById(R.id.em2_status).getVisibility());
		CashCouponActivity again = open(R.id.my_luckydraw, CashCouponActivity.class).get();
		waitFor(() -> again.oneList.size() == 2);
		// Only a freshly loaded screen shows the lock on the coupon used above.
		assertEquals("已锁定", text(row(again.getWindow().getDecorView(), 0), R.id.em2_status));

		login("13911002002");
		CashCouponActivity none = open(R.id.my_luckydraw, CashCouponActivity.class).get();
		// A second account with no coupons gets the empty message.
		waitFor(() -> "没有代金券呢".equals(text(none.getWindow().getDecorView(), R.id.zanshiNoMessage)));

		AppState.cookie = null;
		CashCouponActivity out = Robolectric.buildActivity(CashCouponActivity.class).setup().get();
		// With no cookie the load fails, showing the network message and the invalid session
		// toast.
		waitFor(() -> "网络不给力，请检查网络".equals(text(out.getWindow().getDecorView(), R.id.zanshiNoMessage)));
		assertEquals("无效会话，请重新登录", toast());
	}

	@Test
	public void points() throws Exception {
		String phone = "13911002101";
		login(phone);
		// get() blocks until the task ends, so the points are in place before logging in again.
		new OrderStatusTask(order("0")).execute().get();
		// The 98 yuan order with no coupon ("0") earns 98 points.
		assertEquals(98, login(phone).jifen);
		NowJiFenActivity mine = open(R.id.my_nowjifen, NowJiFenActivity.class).get();
		assertEquals("98", text(mine.getWindow().getDecorView(), R.id.jifen_number));
		mine.findViewById(R.id.jifen_shuoming).performClick();
		assertEquals(3, shadowOf(mine).getNextStartedActivity().getIntExtra("xieyi", 0));
		mine.findViewById(R.id.jifen_mingxi).performClick();
		Intent next = shadowOf(mine).getNextStartedActivity();
		JifenDetailActivity detail = Robolectric.buildActivity(JifenDetailActivity.class, next).setup().get();
		TableLayout table = (TableLayout) detail.findViewById(R.id.tablelayout);
		// Two table rows: the one record sits at index 1, after row 0.
		waitFor(() -> table.getChildCount() == 2);
		TableRow record = (TableRow) table.getChildAt(1);
		assertTrue(((TextView) record.getChildAt(0)).getText().toString().endsWith("消费"));
		assertEquals("+98", ((TextView) record.getChildAt(1)).getText().toString());

		login("13911002102");
		JifenDetailActivity none = Robolectric.buildActivity(JifenDetailActivity.class).setup().get();
		// An account with no records shows the empty text.
		waitFor(() -> "没有数据".equals(text(none.getWindow().getDecorView(), R.id.nullAreaText)));

		AppState.cookie = null;
		JifenDetailActivity out = Robolectric.buildActivity(JifenDetailActivity.class).setup().get();
		waitFor(() -> "网络不给力，请检查网络".equals(text(out.getWindow().getDecorView(), R.id.nullAreaText)));
		assertEquals("无效会话，请重新登录", toast());
	}

	@Test
	public void messages() throws Exception {
		login("13911002201");
		ActivityController<MessageListActivity> list = open(R.id.my_message, MessageListActivity.class);
		View screen = list.get().getWindow().getDecorView();
		assertEquals("消息中心", text(screen, R.id.add_title));
		waitFor(() -> rows(screen) == 1);
		View welcome = row(screen, 0);
		assertEquals("欢迎加入", text(welcome, R.id.em_msg_title));
		// Unread before the detail is opened.
		assertEquals("新消息", text(welcome, R.id.em_msg_statu));
		welcome.performClick();
		Intent next = shadowOf(list.get()).getNextStartedActivity();
		MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, next).setup().get();
		View page = detail.getWindow().getDecorView();
		waitFor(() -> "欢迎加入".equals(text(page, R.id.add_title)));
		// The welcome text includes the user's own invite code.
		assertTrue(text(page, R.id.msg_detail_context).contains(AppState.currentUser.inviteCode));
		// Without extras the lookup fails with the generic error toast.
		Robolectric.buildActivity(MessageDetailActivity.class).setup(); // no such message
		waitFor(() -> "通用错误".equals(toast()));
		try (AutoCloseable down = ShopListTest.failing("user/message/list/get")) {
			ShopListTest.pullUp((PullToRefreshListView) screen.findViewById(R.id.listview));
		}
		assertEquals(0, list.get().pageNo);

		// Stopping and starting reloads the list, which now marks the message read.
		list.stop().start();
		waitFor(() -> rows(screen) == 1 && "已读".equals(text(row(screen, 0), R.id.em_msg_statu)));

		AppState.cookie = null;
		MessageListActivity out = Robolectric.buildActivity(MessageListActivity.class).setup().get();
		waitFor(() -> "网络不给力，请检查网络".equals(text(out.getWindow().getDecorView(), R.id.zanshiNoMessage)));
		assertEquals("无效会话，请重新登录", toast());
	}
}
