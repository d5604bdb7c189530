/*
 * Drives the shop list screens under Robolectric, from the home entries through paging, pull-down
 * reload, room booking by time, sorting, city and district choice and keyword search. Most tests
 * open a screen, wait for its oneList to fill, then assert on shop names, row texts and the
 * Intents the screen starts. The static helpers are also used from other test classes. pullUp and
 * pullDown work the list by touch and scroll events. failing and answering add a context to the
 * StubServer's HttpServer, so one API path returns 503 or fixed JSON until the returned handle is
 * closed.
 */
package com.dravofen.entermove;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravofen.common.model.Shop;
import com.dravofen.em.dateselectutil.WheelView;
import com.dravofen.em.pulltorefresh.PullToRefreshListView;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Shop lists: packages and rooms by time, sorting, city and district, search. A tall screen shows whole pages. */
@Config(qualifiers = "h2000dp")
public class ShopListTest extends AppTestBase {
	/**
	 * Twelve names in the order the package list returns them: the first page holds indexes 0 to 9
	 * and the second the last two.
	 */
	static final List<String> GUANGZHOU = Arrays.asList("星光KTV(天河店)", "欢唱派对KTV", "麦霸量贩KTV", "糖果音乐会所", "好声音KTV",
			"Music Box KTV", "荔湾唱响", "南沙海风KTV", "花都好时光", "增城麦克风", "从化温泉歌厅", "黄埔港湾KTV");

	/** Builds the activity that the last one started, from its Intent. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity pops the Intent from the shadow's queue, so calling this twice
		// walks through successive starts. If nothing was started, the Intent is null and
		// getComponent throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Building from the same Intent lets the new activity read the extras its caller put.
		// setup() takes it through create, start and resume.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Keeps the list's order, so a whole page compares in one assertEquals.
	 */
	static List<String> names(List<Shop> shops) {
		List<String> out = new ArrayList<String>();
		for (Shop s : shops) out.add(s.name);
		return out;
	}

	/** The list settles at its end, which asks for the next page; waits until that page is in. */
	static void pullUp(PullToRefreshListView pull) {
		// Calls the scroll listener directly with the idle state, as the end of a fling would.
		pull.onScrollStateChanged(pull.getRefreshableView(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		View bar = pull.findViewById(R.id.pull_to_load_footer_progressbar);
		// The footer bar is visible while a page loads, so its leaving VISIBLE marks the end of
		// the load, whether it succeeded or failed. If the bar was never shown, as when there are
		// no more pages, the wait returns at once.
		waitFor(() -> bar.getVisibility() != View.VISIBLE);
	}

	static boolean noMore(PullToRefreshListView pull) {
		TextView hint = (TextView) pull.findViewById(R.id.pull_to_load_footer_hint_textview);
		// Returns true only if the hint is visible and its text matches. A hidden hint with the
		// same text counts as false.
		return hint.getVisibility() == View.VISIBLE && "没有更多数据了".equals(hint.getText().toString());
	}

	/** Drags the list down past its header and lets go. */
	static void pullDown(PullToRefreshListView pull) {
		long t = SystemClock.uptimeMillis();
		// The down and first move are both at y=100, then 140 and 900: 900 − 100 = 800 px of drag
		// in all, released at the last y.
		int[] ys = {100, 140, 900};
		// The arguments are downTime, eventTime, action, x, y and metaState. Every event shares
		// the one timestamp t.
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
		for (int y : ys) pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, ys[2], 0));
	}

	/** Until closed, the server stand-in answers 503 on this path, as when the network is down. */
	static AutoCloseable failing(String path) throws Exception {
		// A null body selects the 503 branch of answering.
		return answering(path, null);
	}

	/** Until closed, the server stand-in answers this path with the given JSON (503 when null). */
	static AutoCloseable answering(String path, String json) throws Exception {
		// Reads the shared server's field named http by reflection. setAccessible(true) lifts the
		// access check.
		Field f = StubServer.class.getDeclaredField("http");
		f.setAccessible(true);
		HttpServer http = (HttpServer) f.get(server);
		// HttpServer routes a request to the longest matching context prefix, so this one wins
		// over any shorter registered prefix while it exists. Creating a context for a path that
		// already has one throws IllegalArgumentException, so a handle must be closed before the
		// same path is answered again.
		HttpContext context = http.createContext("/api/v1/" + path, ex -> {
			// A length of -1 means no body is sent.
			if (json == null) ex.sendResponseHeaders(503, -1);
			else {
				// The content length counts UTF-8 bytes, not characters, and Chinese text takes
				// more than one byte per character.
				byte[] body = json.getBytes("UTF-8");
				ex.sendResponseHeaders(200, body.length);
				ex.getResponseBody().write(body);
			}
			// Closing the exchange ends the response. Without it the client would wait for more.
			ex.close();
		});
		// Removing the context gives the path back to the server's own handling. Used with
		// try-with-resources, this happens even when an assertion inside the block fails.
		return () -> http.removeContext(context);
	}

	/**
	 * Opens the package list the way the home entry does and returns once the first page is in.
	 */
	static Fragment1_1Activity packageShops() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.em2_setmeal).performClick();
		Fragment1_1Activity list = next(main, Fragment1_1Activity.class);
		waitFor(() -> list.oneList.size() > 0);
		return list;
	}

	@Test
	public void packageShopsPageByPageAndRowOpensDetail() {
		Fragment1_1Activity list = packageShops();
		// The package entry passes schemeType 1, as homeEntriesOpenTheBookingScreens also checks.
		assertEquals(1, list.schemeType);
		assertEquals(GUANGZHOU.subList(0, 10), names(list.oneList));
		ListView rows = list.mPullListView.getRefreshableView();
		assertEquals("￥88", ((TextView) rows.getChildAt(1).findViewById(R.id.ktv_price)).getText().toString());

		pullUp(list.mPullListView);
		// The second page appends the last two names after the first ten, with none repeated.
		assertEquals(GUANGZHOU, names(list.oneList));
		pullUp(list.mPullListView);
		// A further pull-up after the last page adds nothing: the count stays 12 and the footer
		// switches to the no-more hint.
		assertEquals(12, list.oneList.size());
		assertTrue(noMore(list.mPullListView));

		rows.performItemClick(rows.getChildAt(2), 2, 2);
		// The detail Intent carries the clicked Shop as a Serializable extra named "shop".
		// Position 2 maps to id 2.
		assertEquals(2, ((Shop) shadowOf(list).getNextStartedActivity().getSerializableExtra("shop")).id);
	}

	@Test
	public void listErrorShowsNetworkHintAndPullDownReloads() throws Exception {
		Fragment1_1Activity list;
		// While the list path answers 503, the activity's first load fails.
		try (AutoCloseable down = failing("shop/list/get")) {
			list = Robolectric.buildActivity(Fragment1_1Activity.class).setup().get();
			// The wait happens inside the try, so the path is still failing until the error hint
			// is shown. Leaving the block earlier could let the first request reach the normal
			// handler.
			waitFor(() -> list.nullAreaText.getVisibility() == View.VISIBLE);
		}
		assertEquals("请重新设置网络，或下拉刷新", list.nullAreaText.getText().toString());
		assertTrue(list.oneList.isEmpty());
		// Pulling down reloads page one from the restored path, which also hides the hint.
		pullDown(list.mPullListView);
		waitFor(() -> list.oneList.size() == 10);
		assertEquals(View.GONE, list.nullAreaText.getVisibility());
		// A failed next page ends the loading, and the next pull-up asks for that page again.
		try (AutoCloseable down = failing("shop/list/get")) {
			pullUp(list.mPullListView);
		}
		assertEquals(10, list.oneList.size());
		pullUp(list.mPullListView);
		// The retried page brings exactly the two remaining names, with none twice.
		assertEquals(GUANGZHOU, names(list.oneList));
	}

	@Test
	public void roomsByTimeFromPickersToRoomBooking() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.em2_roombooking).performClick();
		// The room booking entry opens RoomTimeSelectActivity, not the list.
		RoomTimeSelectActivity times = next(main, RoomTimeSelectActivity.class);
		TextView begin = (TextView) times.findViewById(R.id.em2_timeSelect_begin_shi);
		TextView end = (TextView) times.findViewById(R.id.em2_timeSelect_end_shi);

		// Begin: tomorrow 20:00 (wheels: day 1, half-hour slot 40); the end moves to 21:00.
		begin.performClick();
		DialogDateAndTimeActivity picker = next(times, DialogDateAndTimeActivity.class);
		((WheelView) picker.findViewById(R.id.wv1)).setCurrentItem(1);
		((WheelView) picker.findViewById(R.id.wv2)).setCurrentItem(40);
		picker.findViewById(R.id.time_ok_btn).performClick();
		// Robolectric does not deliver a finished activity's result by itself. receiveResult hands
		// the picker's result Intent back to times, matched to the request Intent it started.
		shadowOf(times).receiveResult(shadowOf(times).getNextStartedActivityForResult().intent, 50, shadowOf(picker).getResultIntent());
		assertEquals("20:00", begin.getText().toString());
		// Setting the begin moves the end to one hour later: 20:00 becomes 21:00.
		assertEquals("21:00", end.getText().toString());

		// End: 23:00 on the same day (whole-hour slots, since the begin is on the hour).
		end.performClick();
		picker = next(times, DialogDateAndTimeActivity.class);
		((WheelView) picker.findViewById(R.id.wv2)).setCurrentItem(23);
		picker.findViewById(R.id.time_ok_btn).performClick();
		shadowOf(times).receiveResult(shadowOf(times).getNextStartedActivityForResult().intent, 51, shadowOf(picker).getResultIntent());
		assertEquals("23:00", end.getText().toString());

		// The booking button passes the chosen begin and end on to the list activity.
		times.findViewById(R.id.em2_begin_to_booking).performClick();
		Fragment1_1Activity list = next(times, Fragment1_1Activity.class);
		waitFor(() -> list.oneList.size() > 0);
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, 1);
		// Tomorrow's date, since the day wheel was set to item 1.
		String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
		assertEquals(date + " 20:00:00", list.startIntent.getStringExtra("BeginTimeString"));
		// The duration is whole hours: 23:00 − 20:00 = 3.
		assertEquals(3, list.startIntent.getIntExtra("Duration", 0));

		ListView rows = list.mPullListView.getRefreshableView();
		rows.performItemClick(rows.getChildAt(1), 1, 1);
		KtvDetail_Room_Activity detail = next(list, KtvDetail_Room_Activity.class);
		ListView rooms = (ListView) detail.findViewById(R.id.msg_list);
		// Waits until the adapter is set and holds four rooms, since rows arrive after the detail
		// activity starts.
		waitFor(() -> rooms.getAdapter() != null && rooms.getAdapter().getCount() == 4);
		// getView builds a fresh row for position 1 straight from the adapter, so it does not
		// depend on what is laid out.
		View row = rooms.getAdapter().getView(1, null, rooms);
		assertEquals("2-4人", ((TextView) row.findViewById(R.id.item_detail_room_num)).getText().toString());
		row.findViewById(R.id.item_detail_room_mianfei_btn).performClick();
		// The mianfei button goes straight to ConfirmOrder_Room_Activity. Its begin time is
		// tomorrow 20:00, and its hours are the String "3", not an int.
		Intent confirm = shadowOf(detail).getNextStartedActivity();
		assertEquals(ConfirmOrder_Room_Activity.class.getName(), confirm.getComponent().getClassName());
		assertEquals(date + " 20:00:00", confirm.getStringExtra("beginTime"));
		assertEquals("3", confirm.getStringExtra("hours"));
		// The scheme travels under the key "RomScheme" as spelled. A delta of 0 demands an exact
		// total.
		assertEquals(117.0, ((com.dravofen.common.model.RoomScheme) confirm.getSerializableExtra("RomScheme")).totalPrice, 0);
	}

	/**
	 * Opens the popup from em2_top_shuaixuan and clicks one of its radio buttons.
	 */
	static void sortBy(Fragment1_1Activity list, int radio) {
		list.findViewById(R.id.em2_top_shuaixuan).performClick();
		// The shadow of the application tracks the popup shown most recently.
		PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(radio).performClick();
		// The map and login entries start another screen instead of reloading, so the closed popup
		// and the reload are checked only for the sort choices.
		if (radio == R.id.radio_map || radio == R.id.radio_login) return;
		assertFalse(popup.isShowing());
		waitFor(() -> list.oneList.size() > 0);
	}

	@Test
	public void sortsByPriceCommentsLikesAndDistanceThroughFilterPopup() {
		Fragment1_1Activity list = packageShops();
		sortBy(list, R.id.radio_sort_price);
		List<String> byPrice = Arrays.asList("好声音KTV", "欢唱派对KTV", "星光KTV(天河店)", "麦霸量贩KTV", "糖果音乐会所");
		// The price sort returns five shops, not the twelve of the default order.
		assertEquals(byPrice, names(list.oneList));
		// Scrolled to the end, the next page is of the same sort: none more, none twice.
		pullUp(list.mPullListView);
		assertEquals(byPrice, names(list.oneList));
		assertTrue(noMore(list.mPullListView));
		sortBy(list, R.id.radio_sort_comment);
		assertEquals(5, list.oneList.size());
		// The check runs over adjacent pairs 0–1 through 3–4, so comment levels never rise down
		// the list.
		for (int i = 1; i < 5; i++) assertTrue(list.oneList.get(i - 1).avgCommentLevel >= list.oneList.get(i).avgCommentLevel);
		sortBy(list, R.id.radio_sort_likelevel);
		assertEquals("欢唱派对KTV", list.oneList.get(0).name);

		// The map entry hands the listed shops on; the map's location fix is what a distance sort uses.
		sortBy(list, R.id.radio_map);
		Intent map = shadowOf(list).getNextStartedActivity();
		assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
		// The map Intent carries the five listed shops as the Serializable extra "list".
		assertEquals(5, ((List<?>) map.getSerializableExtra("list")).size());
		// The coordinates are set only around the MapActivity setup and cleared in finally, so no
		// other test sees them.
		System.setProperty("amap.latitude", "23.129");
		System.setProperty("amap.longitude", "113.268");
		try {
			Robolectric.buildActivity(MapActivity.class, map).setup();
			// Idling the main looper runs the work that setup posted to the main thread.
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			System.clearProperty("amap.latitude");
			System.clearProperty("amap.longitude");
		}
		sortBy(list, R.id.radio_sort_distance);
		assertEquals(Arrays.asList("麦霸量贩KTV", "欢唱派对KTV", "星光KTV(天河店)", "糖果音乐会所", "好声音KTV"), names(list.oneList));
		TextView distance = (TextView) list.mPullListView.getRefreshableView().getChildAt(1).findViewById(R.id.ktv_distance);
		// Row child 1 is the nearest shop, shown as "102m".
		assertEquals("102m", distance.getText().toString());

		sortBy(list, R.id.radio_login);
		// The login entry starts LoginActivity and leaves the list as it was.
		assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void shaiXuanHandsBackItsChoice() {
		ShaiXuanActivity shaiXuan = Robolectric.buildActivity(ShaiXuanActivity.class).setup().get();
		// One click both finishes the activity and sets its result, with no confirm step.
		shaiXuan.findViewById(R.id.radio_sort_comment).performClick();
		assertTrue(shaiXuan.isFinishing());
		// The result code is 2, and the extras give category 2, method 1 and the display name,
		// which the list's popup choice also uses.
		assertEquals(2, shadowOf(shaiXuan).getResultCode());
		Intent choice = shadowOf(shaiXuan).getResultIntent();
		assertEquals(2, choice.getIntExtra("category", 0));
		assertEquals(1, choice.getIntExtra("method", 0));
		assertEquals("评价最高", choice.getStringExtra("name"));

	}

	/** Picks 深圳 (the second city) and then one of its districts. */
	static Intent shenzhen(int area) {
		DialogAddressActivity dialog = Robolectric.buildActivity(DialogAddressActivity.class).setup().get();
		GridView cities = dialog.address_listview_city;
		// Clicks index 1 of the city grid.
		cities.performItemClick(cities.getChildAt(1), 1, 1);
		GridView areas = dialog.address_listview_area;
		// Both counts must reach seven. The adapter then has every district, and the grid has laid
		// them out, so getChildAt(area) is not null.
		waitFor(() -> areas.getCount() == 7 && areas.getChildCount() == 7);
		areas.performItemClick(areas.getChildAt(area), area, area);
		assertTrue(dialog.isFinishing());
		// Result code 102 is the one passed to the list's onActivityResult in
		// cityAndDistrictReloadTheList.
		assertEquals(102, shadowOf(dialog).getResultCode());
		return shadowOf(dialog).getResultIntent();
	}

	@Test
	public void cityAndDistrictReloadTheList() {
		Fragment1_1Activity list = packageShops();
		Intent shenzhen = shenzhen(1);
		assertEquals("福田区", shenzhen.getStringExtra("area"));
		// The dialog was built on its own rather than started from the list, so the result is
		// handed over by calling onActivityResult directly, with request code 10.
		list.onActivityResult(10, 102, shenzhen);
		waitFor(() -> list.oneList.size() > 0);
		assertEquals(Arrays.asList("纯K(福田店)"), names(list.oneList));

		// District index 0 returns two shops, the 福田区 one among them.
		list.onActivityResult(10, 102, shenzhen(0));
		waitFor(() -> list.oneList.size() > 0);
		assertEquals(Arrays.asList("纯K(福田店)", "K歌之王"), names(list.oneList));

		list.onActivityResult(10, 102, shenzhen(2));
		waitFor(() -> list.nullAreaText.getVisibility() == View.VISIBLE);
		// A district without shops empties the list and names both the city and the district in
		// the hint.
		assertEquals("没有 深圳 罗湖区 的数据", list.nullAreaText.getText().toString());
		assertTrue(list.oneList.isEmpty());
	}

	@Test
	public void searchPerKeywordWithPagingAndItsTexts() throws Exception {
		Fragment1_1Activity list = packageShops();
		// The search box on the list screen opens SearchActivity.
		list.findViewById(R.id.shouye_search).performClick();
		SearchActivity search = next(list, SearchActivity.class);
		TextView keyword = (TextView) search.findViewById(R.id.search_edt);
		TextView empty = (TextView) search.findViewById(R.id.nullAreaText);

		// Setting the text alone starts a search. No button press is needed.
		keyword.setText("广州");
		waitFor(() -> search.oneList.size() == 10);
		pullUp(search.mPullListView);
		// Paging works in search as in the list: 10 shops, then 12 after the next page.
		assertEquals(12, search.oneList.size());
		pullUp(search.mPullListView);
		assertTrue(noMore(search.mPullListView));

		// A new keyword starts again from the first page.
		keyword.setText("KTV");
		// Waits for either outcome, so a no-result answer fails the assert below instead of timing
		// out.
		waitFor(() -> search.oneList.size() > 0 || empty.getVisibility() == View.VISIBLE);
		// The new keyword replaces the earlier results rather than adding to them.
		assertEquals(10, search.oneList.size());

		// Typed fast, only the answer for the box's keyword shows; the button searches it again, once.
		PausedExecutorService background = new PausedExecutorService();
		// AsyncTask background work now queues on the paused executor until runAll. Both
		// keystrokes' requests are therefore sent before either answer is handled.
		ShadowPausedAsyncTask.overrideExecutor(background);
		try {
			keyword.setText("Music");
			keyword.setText("Music Box");
			// runAll runs the queued background work, and idling the main looper then delivers the
			// results to the UI.
			background.runAll();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(Arrays.asList("Music Box KTV"), names(search.oneList));
			search.findViewById(R.id.search_btn).performClick();
			// The button's search goes through the same executor, so it is run and delivered the
			// same way.
			background.runAll();
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			// A null argument clears the override, so later tests get the normal executor even if
			// an assertion above fails.
			ShadowPausedAsyncTask.overrideExecutor(null);
		}
		assertEquals(Arrays.asList("Music Box KTV"), names(search.oneList));
		// Position 0 with no view is enough for the item listener. It opens the package detail of
		// the shop with id 11.
		search.mPullListView.getRefreshableView().performItemClick(null, 0, 0);
		Intent detail = shadowOf(search).getNextStartedActivity();
		assertEquals(KtvDetail_TaoCan_Activity.class.getName(), detail.getComponent().getClassName());
		assertEquals(11, ((Shop) detail.getSerializableExtra("shop")).id);

		keyword.setText("没有这家");
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		// A keyword with no match shows a hint that quotes the keyword.
		assertEquals("没有“没有这家”关键字的内容", empty.getText().toString());
		keyword.setText("  ");
		// A blank keyword only toasts. The list is cleared and the empty hint hidden, with no
		// request made.
		assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, empty.getVisibility());
		assertTrue(search.oneList.isEmpty());

		try (AutoCloseable down = failing("shop/search")) {
			keyword.setText("广州");
			// A failed search shows a toast instead of the empty-area hint.
			waitFor(() -> "通用错误".equals(ShadowToast.getTextOfLatestToast()));
		}
		assertTrue(search.oneList.isEmpty());
	}
}
