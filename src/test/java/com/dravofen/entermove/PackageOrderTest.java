/*
 * Buys packages through KtvDetail_TaoCan_Activity and ConfirmOrder_Taocan_Activity, paying with
 * PayTask or through WXPayEntryActivity. It covers count limits, login checks, coupons, promo
 * codes, and cancelled or failed payments. buyPackage opens a shop's package list and follows a
 * buy button. pickCoupon makes the round trip to CashCouponActivity and hands its result back.
 * PayTask.setNextResultStatus and WXAPIFactory.setNextPayErrCode set how the next payment answers,
 * and orders() reads the server to see which orders were placed and paid.
 */
package com.dravofen.entermove;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TableLayout;

import com.alipay.sdk.app.PayTask;
import com.dravofen.common.model.vo.OrderVo;
import com.dravofen.common.model.vo.PayVo;
import com.dravofen.em.util.SessionStore;
import com.dravofen.em.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.h;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PackageOrderTest extends OrderTestBase {
	/** Opens a shop's package detail, as the shop list does, and taps the buy button of a package. */
	static ConfirmOrder_Taocan_Activity buyPackage(int shopId, int row) {
		// The Shop is taken from the server's shop list, so the detail screen gets the same fields
		// as when a shop list opens it.
		Intent intent = new Intent().putExtra("shop", shop(shopId));
		KtvDetail_TaoCan_Activity detail = Robolectric.buildActivity(KtvDetail_TaoCan_Activity.class, intent).setup().get();
		ListView list = (ListView) detail.findViewById(R.id.msg_list);
		// The list is ready once its adapter is wrapped for headers or footers and holds the
		// wanted row.
		waitFor(() -> list.getAdapter() instanceof HeaderViewListAdapter && rows(list).getCount() > row);
		View item = rows(list).getView(row, null, list);
		item.findViewById(R.id.item_detail_taocan_buy_btn).performClick();
		return follow(detail, ConfirmOrder_Taocan_Activity.class);
	}

	/** Lets a pay answer that changes nothing arrive and be handled. */
	static void settle() {
		// An answer that changes nothing leaves no state to wait for, so settle waits a fixed 300
		// ms of wall time.
		long end = System.currentTimeMillis() + 300;
		waitFor(() -> System.currentTimeMillis() > end);
	}

	static void click(ConfirmOrder_Taocan_Activity order, int id, int times) {
		for (int i = 0; i < times; i++) order.findViewById(id).performClick();
	}

	@Test
	public void packageIsBoughtOnlyWhenAlipayAnswersPaid() {
		login("13800000201");
		ConfirmOrder_Taocan_Activity order = buyPackage(1, 0);
		assertEquals("欢唱三小时套餐", text(order, R.id.order_msg_name));
		assertEquals("98.0", text(order, R.id.order_price));
		waitFor(() -> "没代金券".equals(text(order, R.id.howmang_redpocket)));
		// The price is the unit price times the count, shown to two decimals: 98 × 2 gives 196.00.
		click(order, R.id.order_add_num, 1);
		assertEquals("2", text(order, R.id.order_num));
		assertEquals("196.00", text(order, R.id.order_price));

		// With no result status set, the payment does not succeed: the order is placed unpaid
		// (payStatus 0) and the screen stays open, starting nothing.
		order.findViewById(R.id.order_comfirm_btn).performClick();
		waitFor(() -> orders().size() == 1);
		settle();
		assertNull(shadowOf(order).getNextStartedActivity());
		assertFalse(order.isFinishing());
		assertEquals(0, orders().get(0).order.payStatus);

		// A second confirm places a second order; with status 9000 set it is paid, and the first
		// order stays unpaid at index 1 of the newest-first list.
		PayTask.setNextResultStatus("9000");
		order.findViewById(R.id.order_comfirm_btn).performClick();
		ConfirmReturnActivity result = follow(order, ConfirmReturnActivity.class);
		assertTrue(order.isFinishing());
		waitFor(() -> orders().get(0).order.payStatus == 1);
		OrderVo paid = orders().get(0);
		assertEquals(196.0, paid.order.totalPrice, 0);
		assertEquals(2, paid.order.consumeCount);
		assertEquals(0, orders().get(1).order.payStatus);
		assertEquals("购买成功!", text(result, R.id.confirm_return_top_text));
		// The points stored for the user equal the paid total here: 196 for 196.0.
		assertEquals(196, new SessionStore(result).getUser().jifen);
		TableLayout table = (TableLayout) result.findViewById(R.id.tablelayout);
		// Rows 3 and 4 of the result table hold the package name and the count.
		assertEquals("欢唱三小时套餐", cell(table, 3));
		assertEquals("2", cell(table, 4));
		// The result screen shares the purchase and leads on to a party or home.
		UMSocialService.posts.clear();
		for (int id : new int[] {R.id.em2_share_weixin, R.id.em2_share_moment, R.id.em2_share_weibo}) result.findViewById(id).performClick();
		assertEquals(h.WEIXIN, UMSocialService.posts.get(0).platform);
		assertEquals(h.WEIXIN_CIRCLE, UMSocialService.posts.get(1).platform);
		assertEquals("我在音幕APP订了一间房/一个套餐，物美价廉，谁用谁知道！，http://www.sample-host.example", UMSocialService.posts.get(2).text);
		result.findViewById(R.id.em2_to_StartHoudong).performClick();
		assertEquals(HuodongStartActivity.class.getName(), next(result).getComponent().getClassName());
		result.findViewById(R.id.confirm_return_bookingpage_btn).performClick();
		assertEquals(MainActivity.class.getName(), next(result).getComponent().getClassName());

		// My orders leaves the unpaid purchase out and shows the paid one.
		MyOrderListActivity mine = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
		ListView list = list(mine);
		waitFor(() -> rows(list).getCount() > 0);
		assertEquals(1, rows(list).getCount());
		View row = rows(list).getView(0, null, list);
		assertEquals("欢唱三小时套餐", text(row, R.id.orderlist_taocan_or_room_name));
		assertEquals("￥196.0", text(row, R.id.orderlist_price));
		assertEquals(View.VISIBLE, row.findViewById(R.id.orderlist_yipay_2).getVisibility());
	}

	@Test
	public void countLimitsAndLoginChecks() {
		ConfirmOrder_Taocan_Activity order = buyPackage(1, 0);
		// Nine of the ten taps raise the count from 1 to 10, giving 98 × 10 = 980.00; the tenth is
		// refused with a toast.
		click(order, R.id.order_add_num, 10);
		waitForToast("已到了最长欢唱时长");
		assertEquals("10", text(order, R.id.order_num));
		assertEquals("980.00", text(order, R.id.order_price));
		// Going down stops at 1 the same way, and the minus button is then disabled.
		click(order, R.id.order_subtract_num, 10);
		waitForToast("欢唱时长不能小于1");
		assertEquals("1", text(order, R.id.order_num));
		assertEquals("98.00", text(order, R.id.order_price));
		assertFalse(order.findViewById(R.id.order_subtract_num).isEnabled());

		// Logged out, the coupon code and the order are both answered 1006, which leads to login.
		((EditText) order.findViewById(R.id.em2_putin_youhuima)).setText("GIFT2015");
		// Typing the code alone sends it to the server; logged out, the answer opens LoginActivity
		// and the price stays at 98.00.
		waitForToast("无效会话，请重新登录");
		assertEquals(LoginActivity.class.getName(), next(order).getComponent().getClassName());
		order.findViewById(R.id.order_comfirm_btn).performClick();
		assertEquals(LoginActivity.class.getName(), next(order).getComponent().getClassName());
		assertEquals("98.00", text(order, R.id.order_price));
	}

	/** Picks the coupon of the given row in CashCouponActivity and hands it back to the order screen. */
	static void pickCoupon(ConfirmOrder_Taocan_Activity order, int row) {
		order.findViewById(R.id.pay_redpocket).performClick();
		// The request intent is kept so the coupon screen's result can be delivered against it
		// with receiveResult, as the system would on return.
		Intent request = next(order);
		CashCouponActivity coupons = follow(request, CashCouponActivity.class);
		ListView list = list(coupons);
		waitFor(() -> rows(list).getCount() > row);
		// Tapping a coupon row finishes the coupon screen with its result set.
		rows(list).getView(row, null, list).performClick();
		assertTrue(coupons.isFinishing());
		shadowOf(order).receiveResult(request, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
	}

	@Test
	public void oneCouponLowersTheTotalWhichIsChargedAlsoOnASecondTry() {
		// The seed gives this account coupons of 50 and 20.
		login("13800000203");
		ConfirmOrder_Taocan_Activity order = buyPackage(2, 0);
		// The two coupons are 50 and 20: row 0 takes 288 to 238, and row 1 in its place gives 268.
		waitFor(() -> "2张".equals(text(order, R.id.howmang_redpocket)));
		assertEquals("288.0", text(order, R.id.order_price));
		pickCoupon(order, 0);
		assertEquals("238.00", text(order, R.id.order_price));
		// A second pick replaces the first; the same one again is refused.
		pickCoupon(order, 1);
		assertEquals("268.00", text(order, R.id.order_price));
		pickCoupon(order, 1);
		// Picking the coupon already chosen is refused, so 20.0元 stays shown.
		waitForToast("该代金券已使用");
		assertEquals("20.0元", text(order, R.id.howmang_redpocket));
		click(order, R.id.order_add_num, 1);
		// The coupon comes off once per order, not per unit: 288 × 2 − 20 = 556.
		assertEquals("556.00", text(order, R.id.order_price));

		// Cancelled, the coupon stays locked to an unpaid order; the next try takes it again and pays.
		order.findViewById(R.id.radioBtn_weixin).performClick();
		order.findViewById(R.id.order_comfirm_btn).performClick();
		// With no error code set, the WeChat pay screen finishes at once and starts nothing, which
		// is how a cancellation shows.
		assertTrue(follow(order, WXPayEntryActivity.class).isFinishing());
		WXAPIFactory.setNextPayErrCode(0);
		order.findViewById(R.id.order_comfirm_btn).performClick();
		WXPayEntryActivity wx = follow(order, WXPayEntryActivity.class);
		// Error code 0 gives the success toast, then the result screen opens from the WeChat pay
		// screen.
		waitForToast("支付成功(0)");
		ConfirmReturnActivity result = follow(wx, ConfirmReturnActivity.class);
		assertTrue(order.isFinishing());
		waitFor(() -> orders().get(0).order.payStatus == 1);
		assertEquals(556.0, orders().get(0).order.totalPrice, 0);
		// Both orders are recorded at 556, so the cancelled try kept its discounted total on the
		// server.
		assertEquals(556.0, orders().get(1).order.totalPrice, 0);
		// Row 1 of the result table shows the paid order's payNo as formatted by
		// DateUtil.groupByFour.
		assertEquals(new com.dravofen.em.util.DateUtil().groupByFour(orders().get(0).order.payNo),
				cell((TableLayout) result.findViewById(R.id.tablelayout), 1));

		// A promo code lowers this order only, in place of a coupon or code before it and for any count:
		// it is charged, the coupon is kept, and no coupon is added.
		ConfirmOrder_Taocan_Activity promo = buyPackage(1, 0);
		// One coupon remains, the 50 one, because the 20 was used: 98 − 50 = 48.
		waitFor(() -> "1张".equals(text(promo, R.id.howmang_redpocket)));
		pickCoupon(promo, 0);
		assertEquals("48.00", text(promo, R.id.order_price));
		EditText code = (EditText) promo.findViewById(R.id.em2_putin_youhuima);
		code.setText("GIFT2015");
		// A valid code is replaced in the field by its value: GIFT2015 shows 20.0 and takes the
		// coupon's place, giving 98 − 20 = 78.
		waitFor(() -> "20.0".equals(code.getText().toString()));
		assertEquals("78.00", text(promo, R.id.order_price));
		code.setText("YM50OFF");
		waitFor(() -> "50.0".equals(code.getText().toString()));
		assertEquals("48.00", text(promo, R.id.order_price));
		click(promo, R.id.order_add_num, 1);
		// The code's 50 comes off once per order: 98 × 2 − 50 = 146.
		assertEquals("146.00", text(promo, R.id.order_price));
		PayTask.setNextResultStatus("9000");
		promo.findViewById(R.id.order_comfirm_btn).performClick();
		follow(promo, ConfirmReturnActivity.class);
		waitFor(() -> orders().get(0).order.payStatus == 1);
		assertEquals(146.0, orders().get(0).order.totalPrice, 0);
		ConfirmOrder_Taocan_Activity later = buyPackage(1, 0);
		// The coupon count is still one afterwards, since the promo code, not the coupon, lowered
		// this order.
		waitFor(() -> "1张".equals(text(later, R.id.howmang_redpocket)));
	}

	@Test
	public void weChatCancelledOrFailedBuysNothing() {
		login("13800000204");
		ConfirmOrder_Taocan_Activity order = buyPackage(1, 0);
		order.findViewById(R.id.radioBtn_weixin).performClick();
		order.findViewById(R.id.order_comfirm_btn).performClick();
		WXPayEntryActivity wx = follow(order, WXPayEntryActivity.class);
		// With no error code set, the WeChat pay screen finishes at once, starts nothing, and the
		// order screen stays open.
		assertTrue(wx.isFinishing());
		assertNull(shadowOf(wx).getNextStartedActivity());
		assertFalse(order.isFinishing());

		WXAPIFactory.setNextPayErrCode(-1);
		order.findViewById(R.id.order_comfirm_btn).performClick();
		wx = follow(order, WXPayEntryActivity.class);
		waitForToast("支付失败(-1)");
		ConfirmReturnActivity result = follow(wx, ConfirmReturnActivity.class);
		assertEquals("支付失败", text(result, R.id.add_title));
		assertEquals(View.VISIBLE, result.findViewById(R.id.confirmorder_fail).getVisibility());
		assertEquals("欢唱三小时套餐", ((PayVo) result.getIntent().getSerializableExtra("payVo")).orderVo.consumeScheme.name);
		// After settle the server holds both attempts, and neither is paid.
		settle();
		assertEquals(2, orders().size());
		for (OrderVo vo : orders()) assertEquals(0, vo.order.payStatus);
	}
}
