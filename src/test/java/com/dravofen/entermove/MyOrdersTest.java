/*
 * Checks MyOrderListActivity's paging, its empty and logged-out states, the order detail screen,
 * and commenting on a paid order. order places orders straight through JsonHttpClient with the
 * current cookie and marks them paid when asked, so each test seeds the server before the list
 * screen is built. scrollToEnd imitates a user reaching the end of the list to load the next page.
 * Rows are read through OrderTestBase.rows, which leaves out the header and footer views.
 */
package com.dravofen.entermove;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.dravofen.common.Resp;
import com.dravofen.common.model.Comment;
import com.dravofen.common.model.vo.OrderVo;
import com.dravofen.common.model.vo.PayVo;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.pulltorefresh.PullToRefreshListView;
import com.dravofen.em.util.DateUtil;
import com.dravofen.em.util.JsonHttpClient;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyOrdersTest extends OrderTestBase {
	/**
	 * Room orders need a start time; a fixed 20:00 tomorrow makes the detail screen's time range
	 * predictable.
	 */
	private static final String TOMORROW_20 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(RoomBookingTest.tomorrowAt(20));

	/** An order placed straight with the server, as the confirm screens place theirs, at their total; paid when asked. */
	static void order(int shopId, int schemeType, int schemeId, int hoursOrCount, String total, boolean paid) {
		JsonHttpClient.setCookie(AppState.cookie);
		// Only scheme type 2 is a room: it sends the start time and hoursOrCount as hours with a
		// count of "1". Other types send no time or hours and put hoursOrCount in the count field,
		// and the 0 or 1 argument follows the same split.
		boolean room = schemeType == 2;
		PayVo pay = new JsonHttpClient<PayVo>().get(new TypeToken<Resp<PayVo>>() {}.getType(),
				ApiUrls.prepayUrl(shopId, room ? URLEncoder.encode(TOMORROW_20) : "", room ? "" + hoursOrCount : "",
						room ? "1" : "" + hoursOrCount, total, room ? 0 : 1, schemeId, schemeType, "王五", "13900000000", "0"));
		// The status request for the orderNo the prepay answer returned is what turns the new
		// order paid.
		if (paid) new JsonHttpClient<Integer>().get(new TypeToken<Resp<Integer>>() {}.getType(), ApiUrls.orderStatusUrl(1, pay.orderVo.order.orderNo));
	}

	static MyOrderListActivity myOrders() {
		return Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
	}

	/** Scrolls to the list's end and lets it go, as a user does to load the next page. */
	static void scrollToEnd(MyOrderListActivity mine) {
		ListView list = list(mine);
		// Twenty full-height scrolls pass the end of any list these tests build; the idle
		// scroll-state call then triggers loading the next page.
		for (int i = 0; i < 20; i++) list.scrollListBy(list.getHeight());
		((PullToRefreshListView) mine.findViewById(R.id.listview)).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	@Test
	public void ordersArePagedAndOpenTheirDetail() {
		login("13800000401");
		order(2, 1, 103, 3, "864", true);
		order(2, 3, 302, 1, "64", true);
		// Thirteen orders are placed in this order: paid package 103, paid 302, nine unpaid 206
		// rooms, unpaid 202 room, unpaid package 101. Listed newest first, page one is 101, 202
		// and eight 206 rooms, and the unpaid package is left out, which gives 9 rows.
		for (int i = 0; i < 9; i++) order(5, 2, 206, 2, "38", false);
		order(1, 2, 202, 4, "276", false);
		order(1, 1, 101, 1, "98", false);
		MyOrderListActivity mine = myOrders();
		ListView list = list(mine);
		// The newest page of ten holds the unpaid package, which is left out.
		waitFor(() -> rows(list).getCount() == 9);
		scrollToEnd(mine);
		// Page two holds the last 206 room and the two paid orders, oldest last, giving 12 rows:
		// row 10 is the 302 order and row 11 the 103 package.
		waitFor(() -> rows(list).getCount() == 12);
		assertEquals("夜场半价", text(rows(list).getView(10, null, list), R.id.orderlist_taocan_or_room_name));
		assertEquals("生日派对套餐", text(rows(list).getView(11, null, list), R.id.orderlist_taocan_or_room_name));
		scrollToEnd(mine);
		// A third scroll finds nothing more: pageNo stays 2, the footer's progress bar hides, and
		// the count stays 12.
		waitFor(() -> mine.pageNo == 2 && mine.findViewById(R.id.pull_to_load_footer_progressbar).getVisibility() == View.GONE);
		assertEquals(12, rows(list).getCount());

		View first = rows(list).getView(0, null, list);
		assertEquals("中包", text(first, R.id.orderlist_taocan_or_room_name));
		assertEquals("￥276.0", text(first, R.id.orderlist_price));
		// Row 0 is the unpaid 202 room, so it has no comment button.
		assertEquals(View.GONE, first.findViewById(R.id.orderlist_gotoComment).getVisibility());
		list.performItemClick(first, 0, 0);
		MyOrderDetailActivity detail = follow(mine, MyOrderDetailActivity.class);
		// orders() is newest first as well, so index 1 skips the unpaid package and is the room
		// shown in row 0.
		OrderVo room = orders().get(1);
		assertEquals(new DateUtil().groupByFour(room.order.payNo), text(detail, R.id.order_detial_yinmuNum));
		assertEquals("13900000000", text(detail, R.id.order_detial_yudingPhone));
		assertEquals("房间：", text(detail, R.id.order_detial_yudingf_or_t));
		assertEquals("4", text(detail, R.id.order_detial_Number));
		assertEquals("￥276.0", text(detail, R.id.order_detial_totalPrice));
		// Four hours from 20:00 end at 00:00.
		assertTrue(text(detail, R.id.order_detial_yudingTime).endsWith("20:00-00:00"));
		detail.findViewById(R.id.to_detial).performClick();
		assertEquals(1, ((com.dravofen.common.model.Shop) next(detail).getSerializableExtra("shop")).id);

		list.performItemClick(rows(list).getView(10, null, list), 10, 10);
		detail = follow(mine, MyOrderDetailActivity.class);
		assertEquals("夜场半价", text(detail, R.id.order_detial_yudingname));
		assertEquals("￥64.0", text(detail, R.id.order_detial_totalPrice));

		View party = rows(list).getView(11, null, list);
		list.performItemClick(party, 11, 11);
		detail = follow(mine, MyOrderDetailActivity.class);
		assertEquals("套餐：", text(detail, R.id.order_detial_yudingf_or_t));
		assertEquals("预订人数：", text(detail, R.id.order_detial_Number_text));
		assertEquals("3", text(detail, R.id.order_detial_Number));
		assertEquals("13800000401", text(detail, R.id.order_detial_yudingPhone));
		assertEquals("￥864.0", text(detail, R.id.order_detial_totalPrice));
	}

	@Test
	public void noOrdersAndLoggedOut() {
		MyOrderListActivity mine = myOrders();
		// Without login the list request gets the invalid-session toast, starts LoginActivity and
		// leaves the network-problem text in the empty area.
		waitForToast("无效会话，请重新登录");
		assertEquals(LoginActivity.class.getName(), next(mine).getComponent().getClassName());
		assertEquals(mine.getString(R.string.em_network_problem), text(mine, R.id.zanshiNoMessage));

		login("13800000402");
		MyOrderListActivity none = myOrders();
		waitFor(() -> none.findViewById(R.id.zanshiNoMessage).getVisibility() == View.VISIBLE);
		assertEquals("您还没有订单呢，快去预定吧", text(none, R.id.zanshiNoMessage));
	}

	@Test
	public void paidOrderIsCommentedFromTheList() {
		login("13800000403");
		order(8, 1, 109, 1, "168", true);
		MyOrderListActivity mine = myOrders();
		ListView list = list(mine);
		waitFor(() -> rows(list).getCount() == 1);
		View row = rows(list).getView(0, null, list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.orderlist_yipay_2).getVisibility());
		row.findViewById(R.id.orderlist_gotoComment).performClick();
		OrderWillCommentActivity comment = follow(mine, OrderWillCommentActivity.class);
		View send = comment.findViewById(R.id.tijiao_btn);
		EditText content = (EditText) comment.findViewById(R.id.comment_content);
		send.performClick();
		waitForToast("请写下你的评论");
		content.setText("  ");
		// Text of only spaces disables the send button; an empty field keeps it enabled and is
		// answered by the toast above.
		assertFalse(send.isEnabled());
		content.setText("歌很全 音响好");
		assertTrue(send.isEnabled());
		send.performClick();
		// With no star rating given, the comment gets the general error and the screen stays open.
		waitForToast("通用错误");
		assertFalse(comment.isFinishing());

		((RatingBar) comment.findViewById(R.id.comment_star)).setRating(4);
		send.performClick();
		waitForToast("评论成功");
		assertTrue(comment.isFinishing());
		// The comment is read back from shop 8's list, where the order above was placed; userName
		// is the prefix plus the last four digits of the phone.
		ArrayList<Comment> comments = new JsonHttpClient<ArrayList<Comment>>().get(new TypeToken<Resp<ArrayList<Comment>>>() {}.getType(),
				ApiUrls.commentListUrl(8, 0, 3));
		assertEquals("歌很全 音响好", comments.get(0).content);
		assertEquals(4, comments.get(0).level);
		assertEquals("用户0403", comments.get(0).userName);
	}
}
