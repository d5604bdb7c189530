/*
 * Confirms a room booking before payment. onCreate reads the room scheme, shop, begin and end
 * times and hours from the launching intent, then inflates a RoomConfirmOrderView into the scroll
 * view and fills it. The plus and minus handlers change the hour count, which recomputes both the
 * price and the end time. Confirm copies the form into fields that SubmitOrderTask reads on a
 * background thread; submitOrder stores the response in payVo, and handleResult routes the user by
 * result code and pay type.
 */
package com.dravofen.entermove;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravofen.common.model.RoomScheme;
import com.dravofen.common.model.Shop;
import com.dravofen.common.model.vo.PayVo;
import com.dravofen.em.adapter.RoomConfirmOrderView;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.constant.ResultCodes;
import com.dravofen.em.util.DateUtil;
import com.dravofen.em.util.JsonHttpClient;
import com.dravofen.em.util.ToastUtil;
import com.dravofen.em.wxapi.WeChatPaySender;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

@SuppressLint("ResourceAsColor")
public class ConfirmOrder_Room_Activity extends BaseActivity implements View.OnClickListener {
	/**
	 * A single static DateUtil, used for parsing, formatting, amount display and phone validation.
	 */
	private static final DateUtil DATA_UTIL = new DateUtil();
	private RoomConfirmOrderView mView;
	private LinearLayout back;
	private String TAG = "ConfirmOrder_Room_Activity";
	private Context context = this;
	private RoomScheme mRoomScheme;
	private Shop shop;

	private Date beginDate;
	private Date endDate;

	private ScrollView sc;

	int startInt = 0;
	int endInt = 0;
	int duration = 0;

	private String beginTime = "";
	private String hours = "";
	private String consumeCount;
	private String totalPrice;// 总价
	private int payType;
	private int shopId;

	private int schemeId;
	private int schemeType;

	/**
	 * Raw strings from the intent; beginTime_Init is also the start time sent to the server,
	 * unchanged by the plus and minus buttons.
	 */
	private String beginTime_Init = null;
	private String endTime_Init = null;
	private String hours_Init = null;

	private String constomer;
	private String phonenum;
	private String giftMoneys;

	private PayVo payVo;

	private double sum = 0;
	private int num;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_order_room);
		Intent intent = getIntent();
		mRoomScheme = (RoomScheme) intent.getSerializableExtra("RomScheme");
		shop = (Shop) intent.getSerializableExtra("shop");
		beginTime_Init = intent.getStringExtra("beginTime");
		// Both dates are parsed with the same pattern the intent strings use; endDate is later
		// recomputed from beginDate whenever the hour count changes.
		beginDate = DATA_UTIL.parseDate(beginTime_Init, "yyyy-MM-dd HH:mm:ss");

		endTime_Init = intent.getStringExtra("EndTime");
		endDate = DATA_UTIL.parseDate(endTime_Init, "yyyy-MM-dd HH:mm:ss");

		hours_Init = intent.getStringExtra("hours");

		initUI();
		initUIValue(mRoomScheme, DATA_UTIL);
	}

	/**
	 * 初始化UI
	 */
	private void initUI() {
		mView = new RoomConfirmOrderView();
		TextView title = (TextView) findViewById(R.id.add_title);
		title.setText(R.string.title_confirmorder);
		back = (LinearLayout) findViewById(R.id.back);
		back.setOnClickListener(this);

		sc = (ScrollView) findViewById(R.id.sc);
		// The order view is created and attached here, so initUI must run before initUIValue
		// writes into its text fields.
		sc.addView(mView.createView(context));

	}

	private void initUIValue(RoomScheme scheme, DateUtil dateUtil) {
		initTimeValue(dateUtil);
		mView.roomNameText.setText(shop.name + " " + scheme.name);
		mView.roomPeopleText.setText(scheme.minCount + "-" + scheme.maxCount + "人");
		int[] daysInt = { scheme.mon, scheme.tue, scheme.wed, scheme.thu, scheme.fri, scheme.sat, scheme.sun };
		String time = "时间段：" + dateUtil.formatDate(scheme.beginTime, "HH:mm") + " -"
				+ dateUtil.formatDate(scheme.endTime, "HH:mm") + "  " + dateUtil.describeDays(daysInt);
		mView.roomTimeText.setText(time);
		mView.roomDescText.setText(scheme.description);

		mView.yudingOrTimeText.setText("预订时长");
		mView.numberEdit.setText("" + hours_Init);
		// The first price shown is scheme.totalPrice; it becomes unit price times hours only after
		// a plus or minus click.
		mView.priceText.setText("" + scheme.totalPrice);
	}

	private void initTimeValue(DateUtil dateUtil) {
		mView.beginHourText.setText(dateUtil.formatDate(beginDate, "HH:mm"));
		mView.beginDateText.setText(dateUtil.formatDate(beginDate, "MM月dd日"));
		mView.endHourText.setText(dateUtil.formatDate(endDate, "HH:mm"));
		mView.endDateText.setText(dateUtil.formatDate(endDate, "MM月dd日"));
	}

	/**
	 * 整理提交订单的参数
	 */
	private void tidyParameters(RoomScheme scheme) {
		shopId = scheme.shopId;
		beginTime = beginTime_Init;
		// The hours and total price are read back from the visible fields, so whatever the screen
		// shows is what gets submitted.
		hours = mView.numberEdit.getText().toString().trim();
		consumeCount = "1";
		totalPrice = mView.priceText.getText().toString().trim();
		payType = 0;
		schemeId = scheme.id;
		// schemeType is always set to 2 here, so the confirm handler always takes the branch that
		// requires a name and phone number.
		schemeType = 2;
		constomer = mView.nameEdit.getText().toString();
		// 姓名电话号码
		phonenum = mView.telEdit.getText().toString().trim();

		giftMoneys = "";
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_subtract_num:
			try {
				// A count of 1 or less leaves the value unchanged and disables minus; otherwise it
				// drops by one. A non-numeric field throws, and the exception is only logged.
				num = Integer.parseInt(mView.numberEdit.getText().toString());
				if (num <= 1) {
					mView.subtractButton.setEnabled(false);
					mView.subtractButton.setPressed(true);
					ToastUtil.showToast(context, "欢唱时长不能小于1");
				} else {
					num--;
					mView.numberEdit.setText("" + num);
					sum = orderTotalPrice();
					mView.priceText.setText(DATA_UTIL.formatAmount(sum));
				}
				mView.addButton.setEnabled(true);
				// The end time is recomputed even when the count did not change. For example, a
				// begin time of 20:00 with 4 hours gives an end time of 00:00 on the next date.
				endDate = DateUtil.addHours(beginDate, num);
				initTimeValue(DATA_UTIL);
			} catch (Exception e) {
				Log.d(TAG, e.toString());
			}
			break;
		case R.id.order_add_num:
			try {
				num = Integer.parseInt(mView.numberEdit.getText().toString());
				// The count goes up only while it is below 10. At 10 or above, the plus button is
				// disabled and a toast is shown.
				if (num != 10 && num <= 10) {
					num++;
					mView.numberEdit.setText("" + num);
					sum = orderTotalPrice();
					mView.priceText.setText(DATA_UTIL.formatAmount(sum));
				} else {
					mView.addButton.setEnabled(false);
					mView.addButton.setPressed(true);
					ToastUtil.showToast(context, "已到了最长欢唱时长");
				}
				mView.subtractButton.setEnabled(true);
				endDate = DateUtil.addHours(beginDate, num);
				initTimeValue(DATA_UTIL);
			} catch (Exception e) {
				Log.d(TAG, e.toString());
			}
			break;
		case R.id.order_comfirm_btn:
			tidyParameters(mRoomScheme);
			if (schemeType == 2) {
				// Both name and phone must be non-empty and pass isPhoneNumber before a request is
				// sent.
				if (constomer.length() > 0 && phonenum.length() > 0) {
					if (DATA_UTIL.isPhoneNumber(phonenum)) {
						new SubmitOrderTask().execute();
					} else {
						ToastUtil.showToast(context, "电话号码不正确");
					}
				} else {
					ToastUtil.showToast(context, "用户名和电话号码必填");
				}
			} else {
				new SubmitOrderTask().execute();
			}
			break;
		case R.id.back:
			finish();
			break;
		default:
			break;
		}

	}

	/**
	 * Writes the unit price into priceText, then returns the unit price times the hour count. For
	 * a price of 50 and 3 hours, it returns 150. Callers overwrite priceText with the formatted
	 * total afterward.
	 */
	public double orderTotalPrice() {
		double total = 0.0;
		mView.priceText.setText("" + mRoomScheme.price);
		total = mRoomScheme.price * Double.parseDouble(mView.numberEdit.getText().toString());
		return total;

	}

	/**
	 * 提交订单
	 */
	private int submitOrder(String url) {
		// The shared cookie is set on JsonHttpClient before each request, so the server sees the
		// current session.
		JsonHttpClient.setCookie(AppState.cookie);
		JsonHttpClient<PayVo> client = new JsonHttpClient<PayVo>();
		// Runs on the background thread and stores the parsed response in payVo for onPostExecute
		// to read.
		payVo = client.get(new ConfirmRoomPayCallback(this).getType(), url);
		return client.getResultCode();
	}

	/**
	 * 提交订单异步请求
	 */
	private class SubmitOrderTask extends AsyncTask<Void, Void, Integer> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(Void... params) {
			return submitInBackground(params);
		}

		/**
		 * The begin time, customer name and phone are URL-encoded as UTF-8 before going into the
		 * prepay URL. The code stays 0 unless submitOrder returns one.
		 */
		protected Integer submitInBackground(Void... params) {
			int code = 0;
			try {
				String url = ApiUrls.prepayUrl(shopId, URLEncoder.encode(beginTime, "utf-8"), hours,
						consumeCount,
						totalPrice, // 总价
						payType, schemeId, schemeType, URLEncoder.encode(constomer, "utf-8"), URLEncoder.encode(phonenum, "utf-8"), giftMoneys);
				Log.d("提交订单url==", url);
				code = submitOrder(url);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			return code;
		}

		@Override
		protected void onPostExecute(Integer code) {
			handleResult(code);
			super.onPostExecute(code);
		}

		protected void handleResult(Integer code) {
			// A code of 0 means success. A payType of 2 hands payVo to WeChat pay and leaves this
			// screen open; any other pay type opens ConfirmReturnActivity with successOrfail set
			// to 1 and finishes this screen.
			if (code == 0) {
				Log.d("ConfirmOrderActivity", "订单提交成功");
				if (payVo.orderVo.order.payType == 2) {
					WeChatPaySender weChatPaySender = new WeChatPaySender(context, payVo.wxPay.appId);
					weChatPaySender.sendPayRequest(payVo);
				} else {
					Intent intent = new Intent(context, ConfirmReturnActivity.class);
					intent.putExtra("payVo", payVo);
					intent.putExtra("successOrfail", 1);
					context.startActivity(intent);
					((Activity) context).overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
					ConfirmOrder_Room_Activity.this.finish();
				}
			} else if (code == ResultCodes.SESSION_EXPIRED) {
				Intent intent = new Intent(context, LoginActivity.class);
				context.startActivity(intent);
				((Activity) context).overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			} else {
				Log.d("ConfirmOrderActivity", "订单提交失败");
				ToastUtil.showToast(context, "订单提交失败");
			}
		}
	}
}
