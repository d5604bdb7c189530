/*
 * Buys a daily special and a private-booking package through TuijianDetailActivity and
 * ConfirmOrder_Taocan_Activity, using the login, follow, list, rows, text, cell and orders helpers
 * of OrderTestBase. PayTask.setNextResultStatus sets the status the next pay call reports, and the
 * tests then wait for the order's payStatus at the server to reach 1. The private-booking test
 * borrows ShopListTest's static helpers to fail one path and page its list.
 */
package com.dravofen.entermove;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableLayout;

import com.alipay.sdk.app.PayTask;
import com.dravofen.common.model.vo.OrderVo;
import com.dravofen.em.dateselectutil.WheelView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Daily specials and private booking, both ending in TuijianDetailActivity and the package order. */
public class SpecialOfferTest extends OrderTestBase {
	@Test
	public void dailySpecialIsBoughtAtItsDiscountPrice() {
		login("13800000301");
		EverydayTeJiaActivity specials = Robolectric.buildActivity(EverydayTeJiaActivity.class).setup().get();
		ListView list = list(specials);
		waitFor(() -> rows(list).getCount() > 0);
		// Position 1 holds the first shop, and a click at position 0 starts nothing, as checked
		// just below.
		View first = list.getAdapter().getView(1, null, list);
		assertEquals("星光KTV(天河店)", text(first, R.id.tuijian_ktv_name));
		assertEquals("￥49.0", text(first, R.id.discountPrice));
		assertEquals("98.0", text(first, R.id.originPrice));
		list.performItemClick(null, 0, 0);
		assertNull(shadowOf(specials).getNextStartedActivity());
		list.performItemClick(first, 1, 1);
		TuijianDetailActivity detail = follow(specials, TuijianDetailActivity.class);
		assertEquals("午间特价", text(detail, R.id.add_title));
		assertEquals("剩余5", text(detail, R.id.leftCount_2));

		detail.findViewById(R.id.rightnow_buy_2).performClick();
		ConfirmOrder_Taocan_Activity order = follow(detail, ConfirmOrder_Taocan_Activity.class);
		assertEquals(View.GONE, order.findViewById(R.id.youhui_msg).getVisibility());
		// One press raises the count from 1 to 2, so the price is 2 × 49.0 = 98.00.
		order.findViewById(R.id.order_add_num).performClick();
		assertEquals("98.00", text(order, R.id.order_price));
		// The status must be set before the confirm click that starts payment.
		PayTask.setNextResultStatus("9000");
		order.findViewById(R.id.order_comfirm_btn).performClick();
		ConfirmReturnActivity result = follow(order, ConfirmReturnActivity.class);
		assertEquals("购买成功!", text(result, R.id.confirm_return_top_text));
		assertEquals("午间特价", cell((TableLayout) result.findViewById(R.id.tablelayout), 3));
		// The payment status changes at the server after the result screen shows, so the test
		// waits for it.
		waitFor(() -> orders().get(0).order.payStatus == 1);
		OrderVo vo = orders().get(0);
		assertEquals(3, vo.order.consumeSchemeType);
		assertEquals(2, vo.order.consumeCount);
		// The total is 2 × 49.0, the discount price, not 2 × 98.0, the origin price.
		assertEquals(98.0, vo.order.totalPrice, 0);

		// Three are left: four of them are refused.
		detail.findViewById(R.id.rightnow_buy_2).performClick();
		order = follow(detail, ConfirmOrder_Taocan_Activity.class);
		// The count starts at 1 here, so three presses make 4.
		for (int i = 0; i < 3; i++) order.findViewById(R.id.order_add_num).performClick();
		order.findViewById(R.id.order_comfirm_btn).performClick();
		waitForToast("订单提交失败");
		// The refused order adds nothing, so the first purchase is still the only one.
		assertEquals(1, orders().size());
	}

	@Test
	public void privateBookingFindsPackagesForTheChosenTime() throws Exception {
		login("13800000302");
		PrivateBookActivity book = Robolectric.buildActivity(PrivateBookActivity.class).setup().get();
		book.findViewById(R.id.order_subtract_num).performClick();
		// Subtracting from the starting count is refused with a toast. One press of add then gives
		// 2.
		waitForToast("人数小于1");
		book.findViewById(R.id.order_add_num).performClick();
		assertEquals("2", text(book, R.id.order_num));

		book.findViewById(R.id.em2_to_selectTime).performClick();
		// The request Intent is kept so that receiveResult can match the picker's result to it.
		Intent request = next(book);
		DialogDateAndTimeActivity picker = follow(request, DialogDateAndTimeActivity.class);
		((WheelView) picker.findViewById(R.id.wv1)).setCurrentItem(1);
		((WheelView) picker.findViewById(R.id.wv2)).setCurrentItem(40);
		((WheelView) picker.findViewById(R.id.wv3)).setCurrentItem(3);
		picker.findViewById(R.id.time_ok_btn).performClick();
		assertEquals(52, shadowOf(picker).getResultCode());
		shadowOf(book).receiveResult(request, 52, shadowOf(picker).getResultIntent());
		// 86,400,000 ms is 24 hours from now, which gives tomorrow's date.
		Date tomorrow = new Date(System.currentTimeMillis() + 86400000L);
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(tomorrow), text(book, R.id.detail_time_date));
		assertEquals("20:00", text(book, R.id.detail_time_begin_time));
		assertEquals("4", text(book, R.id.em2_privateBook_hours));

		// A budget that no package meets shows the no-match hint.
		((EditText) book.findViewById(R.id.em2_privateBook_price)).setText("1");
		book.findViewById(R.id.em2_begin_to_booking).performClick();
		PrivateBookListActivity none = follow(book, PrivateBookListActivity.class);
		waitFor(() -> none.nullAreaText.getVisibility() == View.VISIBLE);
		assertEquals("没有匹配到你要的商家￣へ￣", none.nullAreaText.getText().toString());

		// Two people at 130 each for four hours from 20:00: only one package of 广州 fits.
		((EditText) book.findViewById(R.id.em2_privateBook_price)).setText("130");
		book.findViewById(R.id.em2_begin_to_booking).performClick();
		PrivateBookListActivity found = follow(book, PrivateBookListActivity.class);
		ListView list = list(found);
		waitFor(() -> rows(list).getCount() > 0);
		assertEquals(1, rows(list).getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("糖果音乐会所", text(row, R.id.em2_privateBook_ktvName));
		assertEquals("￥258", text(row, R.id.em2_private_price));
		// A next page that fails ends the load; the next pull-up asks for that page again.
		try (AutoCloseable down = ShopListTest.failing("shop/custom")) {
			ShopListTest.pullUp(found.mPullListView);
		}
		// The failed load does not advance pageNo, so the next pull-up asks for the same page.
		assertEquals(0, found.pageNo);
		ShopListTest.pullUp(found.mPullListView);
		assertTrue(ShopListTest.noMore(found.mPullListView));
		list.performItemClick(row, 0, 0);
		TuijianDetailActivity detail = follow(found, TuijianDetailActivity.class);
		assertEquals("自助晚餐欢唱", text(detail, R.id.add_title));

		detail.findViewById(R.id.rightnow_buy_2).performClick();
		ConfirmOrder_Taocan_Activity order = follow(detail, ConfirmOrder_Taocan_Activity.class);
		PayTask.setNextResultStatus("9000");
		order.findViewById(R.id.order_comfirm_btn).performClick();
		follow(order, ConfirmReturnActivity.class);
		waitFor(() -> orders().get(0).order.payStatus == 1);
		assertEquals("自助晚餐欢唱", orders().get(0).consumeScheme.name);
		// No count was added, so the order total is the single package price.
		assertEquals(258.0, orders().get(0).order.totalPrice, 0);
	}
}
