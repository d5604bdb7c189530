/*
 * Books a room through the room detail and order confirmation screens, then checks the result
 * screen, the stored order, the user's points and the order list. It also checks the form's local
 * checks and a refusal from the server. bookRoom builds the detail screen from an intent that
 * carries the shop and a formatted time window. It then taps a room row's booking button and
 * follows the started intent to the confirmation screen.
 */
package com.dravofen.entermove;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableLayout;

import com.dravofen.common.model.Shop;
import com.dravofen.common.model.vo.OrderVo;
import com.dravofen.em.util.SessionStore;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RoomBookingTest extends OrderTestBase {
	/**
	 * Seconds-level pattern, used both for the intent's time extras and to compare the stored
	 * begin time with the requested one.
	 */
	private static final SimpleDateFormat FULL = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/** Tomorrow at the given hour, as RoomTimeSelectActivity hands the window on. */
	static Date tomorrowAt(int hour) {
		Calendar c = Calendar.getInstance();
		// The day is added before the hour is set, so the window lies on the next calendar day
		// whatever the current time. Milliseconds are left as they are, and the seconds-level
		// format drops them.
		c.add(Calendar.DAY_OF_MONTH, 1);
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		return c.getTime();
	}

	/** Opens the room detail of a shop for a window of the given hours, as the room list does, and taps a room's booking button. */
	static ConfirmOrder_Room_Activity bookRoom(Shop shop, Date begin, int hours, int room) {
		// The end is begin plus the hours in milliseconds, worked in long arithmetic. For example,
		// 3 hours adds 10,800,000 ms.
		Intent intent = new Intent().putExtra("shop", shop).putExtra("BeginTimeString", FULL.format(begin))
				.putExtra("EndTimeString", FULL.format(new Date(begin.getTime() + hours * 3600000L))).putExtra("Duration", hours);
		KtvDetail_Room_Activity detail = Robolectric.buildActivity(KtvDetail_Room_Activity.class, intent).setup().get();
		ListView list = (ListView) detail.findViewById(R.id.msg_list);
		// Waits until the room list has an adapter with more rows than the index, so that getView
		// below has that row.
		waitFor(() -> list.getAdapter() != null && rows(list).getCount() > room);
		View row = rows(list).getView(room, null, list);
		row.findViewById(R.id.item_detail_room_mianfei_btn).performClick();
		return follow(detail, ConfirmOrder_Room_Activity.class);
	}

	@Test
	public void bookedRoomIsConfirmedAndListedInMyOrders() {
		login("13800000101");
		Date begin = tomorrowAt(20);
		ConfirmOrder_Room_Activity order = bookRoom(shop(1), begin, 3, 0);
		assertEquals("星光KTV(天河店) 小包", text(order, R.id.order_room_msg_name));
		assertEquals("3", text(order, R.id.order_num));
		// The points asserted below equal this price of 117.
		assertEquals("117.0", text(order, R.id.order_price));
		assertEquals("用户0101", text(order, R.id.order_user_msg_name));
		assertEquals("13800000101", text(order, R.id.order_user_msg_tel));
		((EditText) order.findViewById(R.id.order_user_msg_name)).setText("Li Lei");
		order.findViewById(R.id.order_comfirm_btn).performClick();

		// Made again (turned), the result screen counts the order's points once.
		ConfirmReturnActivity result = Robolectric.buildActivity(ConfirmReturnActivity.class, next(order)).setup().recreate().get();
		// Counted once gives 117; a recreate that counted the order again would give 234.
		assertEquals(117, new SessionStore(result).getUser().jifen);
		assertTrue(order.isFinishing());
		OrderVo vo = orders().get(0);
		assertEquals(117.0, vo.order.totalPrice, 0);
		assertEquals(3, vo.order.hours);
		assertEquals("Li Lei", vo.order.constomer);
		assertEquals(FULL.format(begin), FULL.format(vo.order.consumeBeginTime));
		assertEquals("预定成功!", text(result, R.id.confirm_return_top_text));
		assertEquals("星光KTV(天河店)", text(result, R.id.em2_ktv_name));
		assertEquals("117", text(result, R.id.confirm_return_jifen));
		TableLayout table = (TableLayout) result.findViewById(R.id.tablelayout);
		// The lookahead leaves no space after the last group. For example, 123456789 becomes 1234
		// 5678 9.
		assertEquals(vo.order.payNo.replaceAll("(\\d{4})(?=\\d)", "$1 "), cell(table, 1)); // in fours from the first digit
		// The cell starts with the date. Only the hour range, from 20:00 for three hours, is
		// fixed.
		assertTrue(cell(table, 2).endsWith("20:00-23:00"));
		assertEquals("小包", cell(table, 3));
		assertEquals("3 小时", cell(table, 4));

		MyOrderListActivity mine = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
		ListView list = list(mine);
		waitFor(() -> rows(list).getCount() > 0);
		View row = rows(list).getView(0, null, list);
		assertEquals("房间：", text(row, R.id.orderlist_taocan_or_room));
		assertEquals("小包", text(row, R.id.orderlist_taocan_or_room_name));
		assertEquals("￥117.0", text(row, R.id.orderlist_price));
	}

	@Test
	public void formChecksAndRefusals() {
		// Opened without logging in: the name field starts empty, while the price is still shown,
		// 256.0 for two hours at shop 2.
		ConfirmOrder_Room_Activity order = bookRoom(shop(2), tomorrowAt(13), 2, 0);
		assertEquals("256.0", text(order, R.id.order_price));
		EditText name = (EditText) order.findViewById(R.id.order_user_msg_name), tel = (EditText) order.findViewById(R.id.order_user_msg_tel);
		View confirm = order.findViewById(R.id.order_comfirm_btn);
		assertEquals("", name.getText().toString());
		tel.setText("13800000102");
		// The name is empty here, so the required-fields toast comes before any phone check.
		confirm.performClick();
		waitForToast("用户名和电话号码必填");
		name.setText("李四");
		// A comma in the number fails the phone check.
		tel.setText("1,800000102");
		confirm.performClick();
		waitForToast("电话号码不正确");
		// A well-formed number with no session sends the user to login and leaves the order screen
		// open.
		tel.setText("17900000102");
		confirm.performClick();
		assertEquals(LoginActivity.class.getName(), next(order).getComponent().getClassName());
		assertFalse(order.isFinishing());

		// Logged in, a window of no whole hour, as the time screen may hand on, is refused by the server.
		login("13800000102");
		// Zero hours makes the end time equal the begin time.
		order = bookRoom(shop(2), tomorrowAt(13), 0, 0);
		order.findViewById(R.id.order_comfirm_btn).performClick();
		waitForToast("订单提交失败");
		assertTrue(orders().isEmpty());
	}
}
