/*
 * Exercises the shop detail screens through Robolectric on a tall screen. It covers a package
 * detail's packages, top comments and links, and the texts shown when a shop has no packages,
 * rooms or comments or is unknown to the server. It also covers picture rotation that has to stop
 * once a screen is destroyed, the paged comment list, the full-screen picture pager, the one-shop
 * and many-shop maps, and the daily special detail. packageDetail opens the package list through
 * ShopListTest and taps a row. loaded waits for a list's data adapter before the tests read rows.
 */
package com.dravofen.entermove;

import static com.dravofen.entermove.ShopListTest.next;
import static com.dravofen.entermove.ShopListTest.packageShops;
import static com.dravofen.entermove.ShopListTest.pullUp;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.dravofen.common.model.Shop;
import com.dravofen.common.model.vo.DiscountVo;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Shop detail screens, all comments, pictures and maps. A tall screen shows whole pages. */
@Config(qualifiers = "h2000dp")
public class ShopDetailTest extends AppTestBase {
	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Searches from the window's decor view, so an id anywhere in the activity's window is found.
	 */
	static String text(android.app.Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	/** The detail screen of the n-th shop of the package list (1 = first). */
	static KtvDetail_TaoCan_Activity packageDetail(int n) {
		Fragment1_1Activity list = packageShops();
		ListView rows = list.mPullListView.getRefreshableView();
		// Passes no view, only the position and id n, so the list's listener has to choose the
		// shop from the position.
		rows.performItemClick(null, n, n);
		return next(list, KtvDetail_TaoCan_Activity.class);
	}

	static ListAdapter loaded(ListView list) {
		// Waits until the list wraps a data adapter inside a HeaderViewListAdapter. The returned
		// adapter's count and positions include the header and footer views, which is why the
		// tests read index 1 for the first entry.
		waitFor(() -> list.getAdapter() instanceof android.widget.HeaderViewListAdapter
				&& ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() != null);
		return list.getAdapter();
	}

	@Test
	public void packageDetailShowsPackagesTopCommentsAndLinks() {
		KtvDetail_TaoCan_Activity detail = packageDetail(1);
		assertEquals("星光KTV(天河店)", text(detail, R.id.add_title));
		ListAdapter packages = loaded((ListView) detail.findViewById(R.id.msg_list));
		assertEquals(4, packages.getCount());
		View row = packages.getView(1, null, null);
		assertEquals("欢唱三小时套餐", text(row, R.id.item_detail_taocan_name));
		assertEquals("￥98", text(row, R.id.item_detail_taocan_price));
		assertEquals(View.GONE, row.findViewById(R.id.em2_buffet).getVisibility());
		row.findViewById(R.id.item_detail_taocan_buy_btn).performClick();
		assertEquals(ConfirmOrder_Taocan_Activity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

		// The comment slots fill after the screen opens. Waiting for the third nickname means all
		// three slots are filled before they are read.
		View bottom = detail.detailAdapter.bottomView;
		waitFor(() -> text(bottom, R.id.comment_nicheng_3).length() > 0);
		assertEquals("2015-06-01", text(bottom, R.id.comment_time_1));
		assertEquals("包厢有点小。", text(bottom, R.id.comment_content_3));

		bottom.findViewById(R.id.comment_lookmore).performClick();
		Intent comments = shadowOf(detail).getNextStartedActivity();
		assertEquals(KtvDetailCommentActivity.class.getName(), comments.getComponent().getClassName());
		// The comments screen receives the whole Shop, and id 1 is the first listed shop.
		assertEquals(1, ((Shop) comments.getSerializableExtra("shop")).id);
	}

	@Test
	public void emptyAndErrorTextsOfTheDetailScreens() {
		// Music Box KTV has comments but no packages and no rooms; 荔湾唱响 has no comments.
		KtvDetail_TaoCan_Activity noPackages = packageDetail(6);
		ListAdapter hint = loaded((ListView) noPackages.findViewById(R.id.msg_list));
		// With no packages, the first entry is a message row instead of a package.
		assertEquals("该商家没有套餐信息", text(hint.getView(1, null, null), R.id.msg_text));

		Intent rooms = new Intent(RuntimeEnvironment.getApplication(), KtvDetail_Room_Activity.class);
		rooms.putExtra("shop", noPackages.getIntent().getSerializableExtra("shop"));
		// An empty begin time opens the room screen with no time window.
		rooms.putExtra("BeginTimeString", "");
		KtvDetail_Room_Activity noRooms = Robolectric.buildActivity(KtvDetail_Room_Activity.class, rooms).setup().get();
		hint = loaded((ListView) noRooms.findViewById(R.id.msg_list));
		assertEquals("该商家没有房间信息", text(hint.getView(1, null, null), R.id.msg_text));

		KtvDetail_TaoCan_Activity noComments = packageDetail(7);
		// Comments load later, so the no-comment text is waited for. The first comment slot stays
		// hidden.
		waitFor(() -> noComments.detailAdapter.noCommentText.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, noComments.detailAdapter.comment1Layout.getVisibility());

		// A shop the server no longer knows.
		Shop gone = (Shop) noComments.getIntent().getSerializableExtra("shop");
		// The shop read from the extra gets id 99 before it is sent in a new intent, so the detail
		// screen requests a shop the server does not know.
		gone.id = 99;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), KtvDetail_TaoCan_Activity.class).putExtra("shop", gone);
		Robolectric.buildActivity(KtvDetail_TaoCan_Activity.class, intent).setup();
		waitFor(() -> ShadowToast.shownToastCount() >= 2);
		assertEquals("通用错误", ShadowToast.getTextOfLatestToast());
	}

	/** The room and package details turn their pictures while open, and stop once closed. */
	@Test
	public void galleriesStopWithTheirScreen() {
		// Both screens get the shop plus the extra whose key and value are the same string.
		Intent intent = new Intent().putExtra("shop", OrderTestBase.shop(1)).putExtra("来自套餐详情", "来自套餐详情");
		ActivityController<KtvDetail_Room_Activity> room = Robolectric.buildActivity(KtvDetail_Room_Activity.class, intent).setup();
		ActivityController<KtvDetail_TaoCan_Activity> packages = Robolectric.buildActivity(KtvDetail_TaoCan_Activity.class, intent).setup();
		// Message what 1 is the picture-turn message each screen's handler has queued by the end
		// of setup.
		assertTrue(room.get().mHandler.hasMessages(1) && packages.get().mHandler.hasMessages(1));
		// Runs the full pause, stop and destroy sequence, so the check covers removal by destroy
		// at the latest, not which step does it.
		room.pause().stop().destroy();
		packages.pause().stop().destroy();
		assertFalse(room.get().mHandler.hasMessages(1));
		assertFalse(packages.get().mHandler.hasMessages(1));
	}

	@Test
	public void allCommentsPageByPage() throws Exception {
		KtvDetail_TaoCan_Activity detail = packageDetail(6);
		// Waits for the third slot and its nickname, so the more link is tapped only after the top
		// comments have loaded.
		waitFor(() -> detail.detailAdapter.comment3Layout.getVisibility() == View.VISIBLE
				&& text(detail.detailAdapter.bottomView, R.id.comment_nicheng_3).length() > 0);
		detail.detailAdapter.lookMoreText.performClick();
		KtvDetailCommentActivity all = next(detail, KtvDetailCommentActivity.class);
		assertEquals("Music Box KTV", text(all, R.id.add_title));
		ListView rows = all.mPullListView.getRefreshableView();
		waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 12);
		// The first attached child holds the average score field.
		assertEquals("4.0", text(rows.getChildAt(0), R.id.comment_avg));
		ListAdapter shown = rows.getAdapter();
		// A failed page ends the loading and is asked for again; the next page joins the same list.
		try (AutoCloseable down = ShopListTest.failing("comment/list/get")) {
			pullUp(all.mPullListView);
		}
		// The failed page leaves the count at 12.
		assertEquals(12, rows.getAdapter().getCount());
		pullUp(all.mPullListView);
		// The next pull appends two comments: 12 + 2 = 14.
		assertEquals(14, rows.getAdapter().getCount());
		// assertSame shows the page was added to the existing adapter and no new adapter was set.
		assertSame(shown, rows.getAdapter());
		pullUp(all.mPullListView);
		// A third pull adds nothing, and the list reports that no more pages remain.
		assertEquals(14, rows.getAdapter().getCount());
		assertTrue(ShopListTest.noMore(all.mPullListView));

		// A success with no list ends the comments too; the page before is not added again.
		KtvDetailCommentActivity again = Robolectric.buildActivity(KtvDetailCommentActivity.class, all.getIntent()).setup().get();
		ListView rows2 = again.mPullListView.getRefreshableView();
		waitFor(() -> rows2.getAdapter() != null && rows2.getAdapter().getCount() == 12);
		// An answer with rc 0 and no list field counts as a success without data.
		try (AutoCloseable none = ShopListTest.answering("comment/list/get", "{\"rc\":0}")) {
			pullUp(again.mPullListView);
		}
		assertEquals(12, rows2.getAdapter().getCount());
		assertTrue(ShopListTest.noMore(again.mPullListView));
	}

	@Test
	public void picturesFullScreenAndTheShopOnTheMap() {
		KtvDetail_TaoCan_Activity detail = packageDetail(1);
		detail.detailAdapter.topView.findViewById(R.id.detail_pic).performClick();
		KtvDetialImagePagerActivity pictures = next(detail, KtvDetialImagePagerActivity.class);
		ViewPager pager = (ViewPager) pictures.findViewById(R.id.pager);
		// Three pictures, with a 1-based indicator, so item 2 shows 3/3.
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals("1/3", text(pictures, R.id.indicator));
		pager.setCurrentItem(2);
		assertEquals("3/3", text(pictures, R.id.indicator));

		detail.findViewById(R.id.detail_address_image_btn).performClick();
		com.dravofen.em.map.GeocoderActivity place = next(detail, com.dravofen.em.map.GeocoderActivity.class);
		// Drains the looper so the map screen's posted work has set the camera and markers before
		// they are read.
		shadowOf(Looper.getMainLooper()).idle();
		AMap map = ((MapView) place.findViewById(R.id.map)).getMap();
		LatLng shop = new LatLng(23.1352, 113.327);
		assertEquals(shop.latitude, map.getCameraTarget().latitude, 1e-9);
		assertEquals(shop.longitude, map.getMapScreenMarkers().get(1).getPosition().longitude, 1e-9);
		// The geo button starts a geocode query by the shop's address, and a search that finds
		// nothing ends in a toast.
		place.findViewById(R.id.geoButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("广州市天河区天河路385号", GeocodeSearch.lastNameQuery.getLocationName());
		assertEquals("", GeocodeSearch.lastNameQuery.getCity());
		assertEquals("对不起，没有搜索到相关数据！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mapOfListedShopsOpensTheOneTapped() {
		Fragment1_1Activity list = packageShops();
		ShopListTest.sortBy(list, R.id.radio_map);
		// The location that the map screen reports comes from these system properties.
		System.setProperty("amap.latitude", "23.129");
		System.setProperty("amap.longitude", "113.268");
		System.setProperty("amap.address", "广州市越秀区北京路");
		MapActivity mapScreen;
		// The properties are cleared in finally, so a failing start cannot carry the location into
		// later tests.
		try {
			mapScreen = next(list, MapActivity.class);
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			System.clearProperty("amap.latitude");
			System.clearProperty("amap.longitude");
			System.clearProperty("amap.address");
		}
		assertEquals("广州市越秀区北京路", text(mapScreen, R.id.em_nowplace));
		MapView view = (MapView) mapScreen.findViewById(R.id.map);
		AMap map = view.getMap();
		Set<String> titles = new HashSet<String>();
		Marker second = null;
		// Collects every marker title and keeps the one with this shop's name for the click below.
		for (Marker m : map.getMapScreenMarkers()) {
			titles.add(m.getTitle());
			if ("欢唱派对KTV".equals(m.getTitle())) second = m;
		}
		assertEquals(new HashSet<String>(ShopListTest.names(list.oneList)), titles);
		// The titles are compared as a set, so the marker count is checked too, to catch duplicate
		// or extra markers the set would hide.
		assertEquals(list.oneList.size(), map.getMapScreenMarkers().size());
		map.clickMarker(second);
		// After a marker click, the info window is the last child of the map view.
		View window = view.getChildAt(view.getChildCount() - 1);
		assertEquals("广州市海珠区江南大道中128号", text(window, R.id.snippet));
		window.performClick();
		Intent detail = shadowOf(mapScreen).getNextStartedActivity();
		assertEquals(KtvDetail_TaoCan_Activity.class.getName(), detail.getComponent().getClassName());
		// The tapped marker's shop, id 2, is the one passed to the package detail.
		assertEquals(2, ((Shop) detail.getSerializableExtra("shop")).id);
	}

	@Test
	public void dailySpecialDetailAndTheStubDetailScreen() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.em2_flashsale).performClick();
		EverydayTeJiaActivity specials = next(main, EverydayTeJiaActivity.class);
		waitFor(() -> specials.discountList.size() > 0);
		ListView rows = specials.mPullListView.getRefreshableView();
		rows.performItemClick(null, 1, 1);
		// The screen is built through its ActivityController so that it can be destroyed at the
		// end of the test.
		ActivityController<TuijianDetailActivity> open = Robolectric.buildActivity(TuijianDetailActivity.class, shadowOf(specials).getNextStartedActivity()).setup();
		TuijianDetailActivity detail = open.get();
		DiscountVo vo = (DiscountVo) detail.getIntent().getSerializableExtra("disCountVo");
		assertEquals(vo.discountScheme.name, text(detail, R.id.add_title));
		assertEquals("￥" + vo.discountScheme.discountPrice, text(detail, R.id.discountPrice_2));
		waitFor(() -> text(detail.detailAdapter.bottomView, R.id.comment_nicheng_1).length() > 0);
		detail.findViewById(R.id.detail_address_image_btn).performClick();
		Intent place = shadowOf(detail).getNextStartedActivity();
		assertEquals(com.dravofen.em.map.GeocoderActivity.class.getName(), place.getComponent().getClassName());
		// The geocoder screen receives the shop under its own extra key, matched by id.
		assertEquals(vo.shop.id, ((Shop) place.getSerializableExtra("shopDetail")).id);
		detail.findViewById(R.id.rightnow_buy_2).performClick();
		Intent buy = shadowOf(detail).getNextStartedActivity();
		assertEquals(ConfirmOrder_Taocan_Activity.class.getName(), buy.getComponent().getClassName());
		// fromWhere is 3 when the order screen opens from this detail.
		assertEquals(3, buy.getIntExtra("fromWhere", 0));
		// Closed, it stops turning its pictures.
		open.pause().stop().destroy();
		assertFalse(detail.mHandler.hasMessages(1));

		// Built with no intent at all, this screen still inflates a layout that contains msg_list.
		KtvDetailActivity stub = Robolectric.buildActivity(KtvDetailActivity.class).setup().get();
		assertNotNull(stub.findViewById(R.id.msg_list));
	}
}
