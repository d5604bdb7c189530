/*
 * Tests favourites end to end against the stub server: the toggle on a shop's detail screen, the
 * my-favourites list with its row click and swipe-to-delete, and the logged-out case. tapFavourite
 * waits until the icon shows the server's state before tapping, then waits for one more toast, and
 * icon reads which drawable the button background was made from. myFavourites reaches the list
 * through the main screen's tab, as a user would.
 */
package com.dravofen.entermove;

import static com.dravofen.entermove.ShopDetailTest.packageDetail;
import static com.dravofen.entermove.ShopDetailTest.text;
import static com.dravofen.entermove.ShopListTest.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dravofen.common.model.Shop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Favourites: add and remove on the detail screen, and the list of my favourites. */
public class CollectionTest extends AppTestBase {
	static int icon(KtvDetail_TaoCan_Activity detail) {
		// Compares by the resource id the drawable came from, not by pixels.
		return shadowOf(detail.findViewById(R.id.collect2).getBackground()).getCreatedFromResId();
	}

	/** Once the detail screen of the n-th listed shop shows the icon the server's state gives, taps favourite and waits for the answer. */
	static KtvDetail_TaoCan_Activity tapFavourite(int n, int shown) {
		KtvDetail_TaoCan_Activity detail = packageDetail(n);
		// The tap waits until the screen shows the expected state, so it toggles from a known
		// state.
		waitFor(() -> icon(detail) == shown);
		// Counting toasts makes the wait end on a new toast, not an old one with the same text.
		int before = ShadowToast.shownToastCount();
		detail.findViewById(R.id.collect).performClick();
		waitFor(() -> ShadowToast.shownToastCount() > before);
		return detail;
	}

	static MyCollectionActivity myFavourites() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.RadioButton2).performClick();
		// Idling lets the tab's content appear before its row is tapped.
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.my_collection).performClick();
		return next(main, MyCollectionActivity.class);
	}

	/** Drags a row to the left, which uncovers its delete menu; returns how far the row moved. */
	static float swipeLeft(View row) {
		long t = SystemClock.uptimeMillis();
		// Down at x 300, then moves to 250 and 100: 200 px to the left in all, at a fixed y of 20.
		row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 20, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 250, 20, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 20, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 20, 0));
		// Child 1's shift; the test expects it to stop at minus the menu width.
		return ((ViewGroup) row).getChildAt(1).getTranslationX();
	}

	@Test
	public void favouriteOnDetailNeedsLoginThenTogglesWithTheServer() {
		KtvDetail_TaoCan_Activity detail = tapFavourite(1, R.drawable.btn_collect);
		assertEquals("嗨~去[我的]页面登录吧", ShadowToast.getTextOfLatestToast());
		// Logged out, the tap only asks for login and the icon stays.
		assertEquals(R.drawable.btn_collect, icon(detail));

		login("13912340001");
		detail = tapFavourite(1, R.drawable.btn_collect);
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.btn_collect_2, icon(detail));

		// A new detail screen reads the state from the server; the next tap removes it.
		detail = tapFavourite(1, R.drawable.btn_collect_2);
		assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.btn_collect, icon(detail));
	}

	@Test
	public void myFavouritesListOpensDetailAndSwipeDeletes() throws Exception {
		login("13912340002");
		// Shops 1 and 2 become the account's two favourites.
		tapFavourite(1, R.drawable.btn_collect);
		tapFavourite(2, R.drawable.btn_collect);
		MyCollectionActivity mine = myFavourites();
		waitFor(() -> mine.oneList.size() == 2);
		// A failed next page ends the loading state.
		try (AutoCloseable down = ShopListTest.failing("favorite/shop/list/get")) {
			ShopListTest.pullUp(mine.mPullListView);
		}
		ListView rows = mine.mPullListView.getRefreshableView();
		View first = rows.getChildAt(0);
		assertEquals("星光KTV(天河店)", text(first, R.id.collection_ktv_name));
		assertEquals("88", text(first, R.id.collection_ktv_price));
		assertEquals("广州市天河区天河路385号", text(first, R.id.collection_ktv_address));
		rows.performItemClick(first, 0, 0);
		Intent detail = shadowOf(mine).getNextStartedActivity();
		assertEquals(KtvDetail_TaoCan_Activity.class.getName(), detail.getComponent().getClassName());
		// The opened detail carries shop 1 as a serialized extra.
		assertEquals(1, ((Shop) detail.getSerializableExtra("shop")).id);

		View menu = first.findViewById(R.id.ll_menu);
		// A zero width would let the swipe check below pass with no movement.
		assertTrue(menu.getWidth() > 0);
		assertEquals(-menu.getWidth(), swipeLeft(first), 0);
		menu.performClick();
		// Deleting slides the row back to 0 and leaves only the second shop, on the server too, as
		// the reopened list shows.
		assertEquals(0, ((ViewGroup) first).getChildAt(1).getTranslationX(), 0);
		assertEquals(1, mine.oneList.size());
		assertEquals("欢唱派对KTV", mine.oneList.get(0).name);
		MyCollectionActivity reopened = myFavourites();
		waitFor(() -> reopened.oneList.size() == 1);
		assertEquals(2, reopened.oneList.get(0).id);

		// Lets the reopened list lay out its row before child 0 is read.
		shadowOf(Looper.getMainLooper()).idle();
		reopened.mPullListView.getRefreshableView().getChildAt(0).findViewById(R.id.ll_menu).performClick();
		View empty = reopened.findViewById(R.id.zanshiNoMessage);
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals("您还没有收藏,点击此去浏览商家", text(reopened, R.id.zanshiNoMessage));
		// The empty message links back to the main screen.
		empty.performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(reopened).getNextStartedActivity().getComponent().getClassName());
		MyCollectionActivity none = myFavourites();
		waitFor(() -> none.findViewById(R.id.zanshiNoMessage).getVisibility() == View.VISIBLE);
		assertTrue(none.oneList.isEmpty());
	}

	@Test
	public void myFavouritesLoggedOutAsksForLogin() {
		// Built with no login, so the server rejects the list.
		MyCollectionActivity mine = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
		waitFor(() -> mine.findViewById(R.id.zanshiNoMessage).getVisibility() == View.VISIBLE);
		assertEquals("网络不给力，请检查网络", text(mine, R.id.zanshiNoMessage));
		assertEquals("无效会话，请重新登录", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
	}
}
