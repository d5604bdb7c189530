package com.dravofen.entermove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dravofen.common.Resp;
import com.dravofen.common.model.Shop;
import com.dravofen.common.model.vo.OrderVo;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.pulltorefresh.PullToRefreshListView;
import com.dravofen.em.util.JsonHttpClient;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the booking, paying and order tests. */
public abstract class OrderTestBase extends AppTestBase {
	/** A shop of 广州 as the shop lists hand it on to the detail screens. */
	static Shop shop(int id) {
		// Only the first page of ten 广州 shops is fetched, so an id outside it ends in the
		// AssertionError below.
		ArrayList<Shop> all = new JsonHttpClient<ArrayList<Shop>>().get(new TypeToken<Resp<ArrayList<Shop>>>() {}.getType(),
				ApiUrls.shopListUrl(URLEncoder.encode("广州"), "", -1, -1, 0, 10));
		for (Shop s : all) {
			if (s.id == id) return s;
		}
		throw new AssertionError("no shop " + id);
	}

	/** The logged-in user's orders as the server holds them. */
	static ArrayList<OrderVo> orders() {
		// The cookie is set on every call, so the list belongs to whoever logged in last.
		JsonHttpClient.setCookie(AppState.cookie);
		// The tests read index 0 as the newest order.
		return new JsonHttpClient<ArrayList<OrderVo>>().get(new TypeToken<Resp<ArrayList<OrderVo>>>() {}.getType(),
				ApiUrls.orderListUrl(0, 100));
	}

	/** Waits until the screen starts the next one, checks which, and opens it as the system would. */
	static <T extends Activity> T follow(Activity from, Class<T> to) {
		return follow(next(from), to);
	}

	static <T extends Activity> T follow(Intent next, Class<T> to) {
		// The class is checked before anything is built, so going to the wrong screen fails with
		// both names.
		assertEquals(to.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(to, next).setup().get();
	}

	/** The list of a screen with a pull-to-refresh list. */
	static ListView list(Activity screen) {
		return ((PullToRefreshListView) screen.findViewById(R.id.listview)).getRefreshableView();
	}

	/** The rows of a list, without the headers and footers that the screens add. */
	static ListAdapter rows(ListView list) {
		ListAdapter a = list.getAdapter();
		// The adapter is wrapped only once the list has a header or footer; otherwise it is
		// returned as it is.
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	static Intent next(Activity from) {
		// A one-element array lets the lambda keep the intent. Each intent is taken once, so two
		// calls give two different started screens.
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		return next[0];
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	/** The value cell of a row of ConfirmReturnActivity's table. */
	static String cell(TableLayout table, int row) {
		// Child 1 of a row is its value cell; rows count from 0.
		return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(1)).getText().toString();
	}

	static void waitForToast(String text) {
		try {
			waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
		} catch (AssertionError e) {
			// Replaces the bare timeout with the expected text and the last toast shown.
			fail("expected toast " + text + ", last was " + ShadowToast.getTextOfLatestToast());
		}
	}
}
