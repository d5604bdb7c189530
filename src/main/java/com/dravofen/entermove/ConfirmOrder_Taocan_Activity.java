/*
 * Shows an order confirmation screen for either a timed package (ConsumeScheme) or a discount
 * scheme (DiscountVo), chosen by the intent extra fromWhere, where 3 means the discount path.
 * onCreate fills the view from the scheme and starts a background load of the user's gift money
 * list. The plus and minus buttons, a coupon picked in CashCouponActivity, or a 6–8 character code
 * typed into youhuiEdit each recompute the shown price as unit price × count − giftMoney.
 * Confirming copies the view and scheme values into the order fields through tidyParameters, then
 * SubmitOrderTask requests a PayVo in the background and starts payment according to payType. The
 * UI thread writes those order fields and the coupon fields, and the AsyncTasks read them.
 */
package com.dravofen.entermove;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravofen.common.model.ConsumeScheme;
import com.dravofen.common.model.DiscountScheme;
import com.dravofen.common.model.GiftMoney;
import com.dravofen.common.model.GiftMoneyExchange;
import com.dravofen.common.model.vo.DiscountVo;
import com.dravofen.common.model.vo.PayVo;
import com.dravofen.em.adapter.TaocanConfirmOrderView;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.constant.ResultCodes;
import com.dravofen.em.constant.ResultDispatcher;
import com.dravofen.em.util.DateUtil;
import com.dravofen.em.util.JsonHttpClient;
import com.dravofen.em.util.ToastUtil;
import com.dravofen.em.wxapi.WeChatPaySender;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Screen for confirming and paying a package or discount order; it registers itself as the click
 * listener for the back button.
 */
@SuppressLint({"ResourceAsColor", "HandlerLeak" })
public class ConfirmOrder_Taocan_Activity extends BaseActivity implements View.OnClickListener {
	private String TAG = "ConfirmOrder_Taocan_Activity";
	private Context context = this;
	// Set to the newest instance in onCreate.
	public static ConfirmOrder_Taocan_Activity instance = null;

	private TaocanConfirmOrderView mView;
	private LinearLayout back;
	private ScrollView sc;


	private ConsumeScheme mConsumeScheme;

	// 折扣购买开始
	private DiscountVo disCountVo;

	// 折扣购买结束
	private int fromWhere;
	private int num;
	private double giftMoney = 0;
	private double afterPrivilegeSum = 0;
	private int shopId;
	private String beginTime = "";
	private String hours = "";
	private String consumeCount;
	private String totalPrice;
	private int payType;
	private int chosenGiftMoneyId;
	private String constomer;
	private String phonenum;
	private int schemeId;
	private int schemeType;// 1时长,3折扣(必填参数)
	private String giftMoneys;// 红包id

	private GiftMoneyExchange giftMoneyExchange;// 兑换红包

	private double sum = 0;// 实付总价格;

	private int chosenPayType = 1;// 微信支付-2；支付宝-1;

	private static final DateUtil DATA_UTIL = new DateUtil();
	private static final int SDK_PAY_FLAG = 0x0001;
	private static final int SDK_CHECK_FLAG = 0x0002;

	PayVo payVo;// 支付需要的参数

	// Replaced as a whole by getGiftMoney with the server's list; only its size is used on this
	// screen.
	ArrayList<GiftMoney> giftMoneyList = new ArrayList<GiftMoney>();// 返回的代金券列表;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_order);
		instance = this;
		mView = new TaocanConfirmOrderView();
		initUI();
		Intent intent = getIntent();
		fromWhere = intent.getIntExtra("fromWhere", 1);
		if (fromWhere == 3) {// 折扣购买;
			disCountVo = (DiscountVo) intent
					.getSerializableExtra("disCountVo");
			// On the discount path the scheme comes from the DiscountVo, and the coupon code row
			// is hidden.
			initValue(disCountVo.discountScheme,new DateUtil());
			// 没有优惠码;
			mView.youhuiLayout.setVisibility(View.GONE);
		} else {// 服务套餐
			mConsumeScheme = (ConsumeScheme) intent
					.getSerializableExtra("ConsumeScheme");
			initValue(mConsumeScheme,new DateUtil());
		}
		// Runs once per creation; the coupon count label stays unset until the task reports a
		// result of 0.
		new GiftMoneyListTask().execute();
	}

	private void initUI() {
		((TextView) findViewById(R.id.add_title)).setText(R.string.title_confirmorder);
		back = (LinearLayout) findViewById(R.id.back);
		back.setOnClickListener(this);
		sc = (ScrollView) findViewById(R.id.sc);
		// The view must be created and added before its widgets are used, so the watcher below is
		// attached only after this call.
		sc.addView(mView.createView(context));
		mView.youhuiEdit.addTextChangedListener(new YouHuiMaWatcher());
	}

	/**
	 * 初始化的数据项;
	 */
	private void initValue(ConsumeScheme mConsumeScheme,
			DateUtil dateUtil) {
		mView.nameText.setText(mConsumeScheme.name);
		// The order must be Monday to Sunday, matching what describeDays receives.
		int[] weeks=new int[]{mConsumeScheme.mon,mConsumeScheme.tue,mConsumeScheme.wed,mConsumeScheme.thu,mConsumeScheme.fri,mConsumeScheme.sat,mConsumeScheme.sun};
		mView.timeText.setText(
				"时间段："+
				dateUtil.formatDate(mConsumeScheme.beginTime,
						"HH:mm") + " -"
						+ dateUtil.formatDate(mConsumeScheme.endTime,
								"HH:mm") +dateUtil.describeHours(mConsumeScheme)
						+ "  " + dateUtil.describeDays(weeks));
		mView.descText.setText(mConsumeScheme.description);
		// Starts as the unit price; the buttons and coupons later overwrite it with the computed
		// total.
		mView.priceText.setText("" + mConsumeScheme.price);

		// Until the user picks a radio button, chosenPayType keeps its default of 1.
		mView.payGroup.setOnCheckedChangeListener(new PayTypeChangeListener());
	}

	/**
	 * 优惠折扣;
	 */
	private void initValue(DiscountScheme discountScheme, DateUtil dateUtil) {
		mView.nameText.setText(discountScheme.name);
		mView.timeText
				.setText("时间段："
						+ dateUtil.formatDate(discountScheme.beginTime,
								"HH:mm") + " -"
						+ dateUtil.formatDate(discountScheme.endTime,
								"HH:mm"));
		mView.descText.setText(discountScheme.description);
		mView.priceText.setText("" + discountScheme.discountPrice);

		mView.payGroup.setOnCheckedChangeListener(new PayTypeChangeListener());
	}

	/**
	 * 提交订单参数值整理;
	 */
	private void tidyParameters(ConsumeScheme mConsumeScheme) {
		shopId = mConsumeScheme.shopId;
		beginTime = "";
		hours = Integer.valueOf(mConsumeScheme.hours).toString();
		consumeCount = mView.numberEdit.getText().toString().trim();
		// Whatever priceText shows is sent as the total, so a coupon that has already been applied
		// is included, e.g. "50.00" rather than 60.
		totalPrice = mView.priceText.getText().toString().trim();
		payType = chosenPayType;
		schemeId = mConsumeScheme.id;
		schemeType = 1;
		constomer = "";
		phonenum = "";
		// Sends "0" when no coupon was picked or after a code exchange reset the id.
		giftMoneys = "" + chosenGiftMoneyId;// 现在一次仅可使用一个;
	}

	/**
	 * 提交订单参数值整理 折扣购买;
	 */
	private void tidyParameters(DiscountScheme discountScheme) {
		shopId = discountScheme.shopId;
		beginTime = "";
		hours = "";
		consumeCount = mView.numberEdit.getText().toString().trim();
		totalPrice = mView.priceText.getText().toString().trim();
		payType = chosenPayType;
		schemeId = discountScheme.id;
		schemeType = 3;
		constomer = "";
		phonenum = "";
		giftMoneys = "" + chosenGiftMoneyId;// 现在一次仅可使用一个;
	}

	private String getYouHuiMa() {
		return mView.youhuiEdit.getText().toString().trim();
	}

	/**
	 * 使用优惠码
	 */
	private int submitYouHuiMa(String url) {
		JsonHttpClient<Object> jsonHttpClient = new JsonHttpClient<Object>();
		// The exchange goes out as a form POST; the parsed GiftMoneyExchange is kept in a field
		// for SubmitYouHuiMaTask.onPostExecute to read.
		jsonHttpClient.setContentType("application/x-www-form-urlencoded");
		giftMoneyExchange = (GiftMoneyExchange) jsonHttpClient.post(
				new ConfirmTaocanExchangeCallback(this).getType(), url);
		return jsonHttpClient.getResultCode();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.order_subtract_num:
			try {
				// Text that is not a number throws here; the catch below only logs it, and nothing
				// changes.
				num = Integer.valueOf(mView.numberEdit.getText().toString());
				// The count cannot go below 1, so the minus button is disabled at 1, and the plus
				// button is re-enabled in either case.
				if (num <= 1) {
					mView.subtractButton.setEnabled(false);
					mView.subtractButton.setPressed(true);
					ToastUtil.showToast(context, "欢唱时长不能小于1");
				} else {
					num = num - 1;
					mView.numberEdit.setText("" + num);
					sum = orderTotalPrice();
					// Example: unit price 30, count raised to 2, giftMoney 10 → sum 60, and
					// formatAmount(50) is shown.
					mView.priceText.setText(DATA_UTIL.formatAmount(sum - giftMoney));
				}
				mView.addButton.setEnabled(true);
			} catch (Exception e) {
				Log.d(TAG, e.toString());
			}

			break;
		case R.id.order_add_num:
			try {
				num = Integer.valueOf(mView.numberEdit.getText().toString());
				// 10 is the upper bound; reaching it disables the plus button and re-enables the
				// minus button.
				if (num == 10 || num > 10) {
					mView.addButton.setEnabled(false);
					mView.addButton.setPressed(true);
					ToastUtil.showToast(context, "已到了最长欢唱时长");
				} else {
					num = num + 1;
					mView.numberEdit.setText("" + num);
					sum = orderTotalPrice();
					mView.priceText.setText(DATA_UTIL.formatAmount(sum - giftMoney));
				}
				mView.subtractButton.setEnabled(true);
			} catch (Exception e) {
				Log.d(TAG, e.toString());
			}
			break;

		case R.id.order_comfirm_btn:
			if (fromWhere == 3) {// 折扣购买;
				tidyParameters(disCountVo.discountScheme);
			} else {
				tidyParameters(mConsumeScheme);
			}
			// The order fields must be filled before the task starts, because doInBackground reads
			// them.
			new SubmitOrderTask().execute();
			break;
		case R.id.pay_redpocket:// 点击选择折扣券
			Intent i = new Intent(this, CashCouponActivity.class);
			// Only the result code is checked on return; this request code is not.
			startActivityForResult(i, 1001);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 选择代金劵界面返回;
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 1000 counts as a coupon choice; any other result leaves the price
		// alone.
		if (resultCode == 1000) {// 查看是否选择了代金券;
			GiftMoney gMoney = (GiftMoney) data
					.getSerializableExtra("GiftMoney");
			// The amount is stored before the id check, so choosing the same coupon again keeps
			// its amount but only shows a toast.
			giftMoney = gMoney.price.doubleValue();// 金额;
			
			// One coupon at a time: a new id replaces the previous coupon's id and amount rather
			// than adding to them.
			if (gMoney.id != chosenGiftMoneyId) {
				chosenGiftMoneyId = gMoney.id;// 代金券id;
				sum = orderTotalPrice();
				afterPrivilegeSum = sum - giftMoney;
				mView.priceText.setText(DATA_UTIL.formatAmount(afterPrivilegeSum));
				mView.redPocketCountText.setText(giftMoney + "元");
			}else{
				ToastUtil.showToast(context,"该代金券已使用");
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}
	
	public class YouHuiMaWatcher implements TextWatcher{

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Only a length of 6 to 8 characters submits, once per edit, so typing an 8-character
			// code sends requests at 6, 7 and 8 characters.
			if(getYouHuiMa().length()>5&&getYouHuiMa().length()<9){
				new SubmitYouHuiMaTask().execute();
			}
		}
		
	}

	/**
	 * 计算总价(未计算红包)
	 */
	public double orderTotalPrice() {
		// Multiplies the scheme's unit price by the count in numberEdit; non-numeric text throws
		// NumberFormatException.
		double result = 0;

		if (fromWhere == 3) {// 折扣购买;
			result = disCountVo.discountScheme.discountPrice.doubleValue()
					* Double.parseDouble(mView.numberEdit.getText().toString());
		} else {
			result = mConsumeScheme.price.doubleValue()
					* Double.parseDouble(mView.numberEdit.getText().toString());
		}
		return result;
	}

	private int submitOrder(String url) {
		// The static cookie from AppState is set again before each request.
		JsonHttpClient.setCookie(AppState.cookie);
		JsonHttpClient<Object> jsonHttpClient = new JsonHttpClient<Object>();
		// The parsed PayVo is kept in a field for onPostExecute to use.
		payVo = (PayVo) jsonHttpClient.get(
				new ConfirmTaocanPayCallback(this).getType(), url);
		return jsonHttpClient.getResultCode();
	}
	
	@SuppressWarnings("unchecked")
	private int getGiftMoney(String url) {
		JsonHttpClient.setCookie(AppState.cookie);
		JsonHttpClient<Object> jsonHttpClient = new JsonHttpClient<Object>();
		// The unchecked cast relies on the callback's type describing a list of GiftMoney.
		giftMoneyList = (ArrayList<GiftMoney>) jsonHttpClient.get(
				new ConfirmTaocanGiftCallback(this).getType(), url);
		return jsonHttpClient.getResultCode();
	}

	class PayTypeChangeListener implements
			RadioGroup.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
			case R.id.radioBtn_zhifubao:
				// The radioBtn_zhifubao button maps to 1 and radioBtn_weixin maps to 2; other ids
				// leave the choice unchanged.
				chosenPayType = 1;
				break;
			case R.id.radioBtn_weixin:
				chosenPayType = 2;
				break;
			default:
				break;
			}
		}
	}

	Handler mHandler = new ConfirmTaocanPayHandler(this);

	class SubmitOrderTask extends AsyncTask<Void , Void, Integer>{
		/**
		 * The enclosing activity is reachable through this field on the task passed to
		 * ConfirmTaocanPayRunnable.
		 */
		final ConfirmOrder_Taocan_Activity activity = ConfirmOrder_Taocan_Activity.this;
		private SubmitOrderTask() {}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected Integer doInBackground(Void... params) {
			// beginTime is always "" at this point, but it is still URL-encoded.
			String submitUrl = ApiUrls.prepayUrl(shopId, 
					URLEncoder.encode(beginTime), hours, consumeCount, totalPrice,
					payType, schemeId, schemeType, constomer, phonenum, giftMoneys);	

			Log.d("提交订单url==",submitUrl);
			return submitOrder(submitUrl);
		};
		
		@Override
		protected void onPostExecute(Integer result) {
			// 0 is success, SESSION_EXPIRED sends the user to login, and any other code shows a
			// failure toast.
			if (result == 0) {
				Log.d("提交订单", "订单提交成功");
				if (payType == 2) {
					// The WeChat request uses the appId carried inside the returned PayVo.
					WeChatPaySender ws = new WeChatPaySender(context,payVo.wxPay.appId);
					ws.sendPayRequest(payVo);
				} else  if(payType == 1){
					// This payment path runs on a new thread so it stays off the UI thread.
					Runnable payRunnable = new ConfirmTaocanPayRunnable(this);
					Thread pay = new Thread(payRunnable);
					pay.start();
				}else{//线下支付
					Intent intent = new Intent(context,
							ConfirmReturnActivity.class);
					intent.putExtra("payVo", payVo);
					intent.putExtra("successOrfail", 1);
					startActivity(intent);
					((Activity)context).overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
					finish();
				}
			} else if (result == ResultCodes.SESSION_EXPIRED){
				// The login screen opens on top, and this screen stays on the back stack.
				Intent intent = new Intent(ConfirmOrder_Taocan_Activity.this,
						LoginActivity.class);
				startActivity(intent);
				((Activity) context).overridePendingTransition(
						R.anim.push_up_in, R.anim.push_up_out);
			} else {
				Log.d("提交订单", "订单提交失败");
				ToastUtil.showToast(context, "订单提交失败");
			}
			super.onPostExecute(result);
		}
	}
	
	class SubmitYouHuiMaTask extends AsyncTask<Void, Void, Integer>{
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected Integer doInBackground(Void... params) {
         	// The code is read on the background thread directly from the edit text.
         	String submitYouHuiMaUrl = ApiUrls.giftMoneyExchangeUrl(getYouHuiMa(), 2);
         	Log.d("优惠码提交Url=", submitYouHuiMaUrl);
			return submitYouHuiMa(submitYouHuiMaUrl);
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			if(result == 0){
				// Success requires both a transport result of 0 and a result of 0 inside the
				// exchange body.
				if(giftMoneyExchange!=null&&giftMoneyExchange.result==0){
					giftMoney = giftMoneyExchange.price.doubleValue();
					chosenGiftMoneyId = 0;// the code replaces a picked coupon: one discount at a time
					// Writing the amount back into the edit fires the watcher again, and it
					// resubmits only if that text is 6–8 characters long.
					mView.youhuiEdit.setText(giftMoneyExchange.price+"");//显示兑换的金额
					sum = orderTotalPrice();
					mView.priceText.setText(DATA_UTIL.formatAmount(sum - giftMoney));
				}
			}else{
				// Non-zero codes are handed to ResultDispatcher with the label "优惠码提交".
				ResultDispatcher.showResult(context, result, "优惠码提交");
			}
			super.onPostExecute(result);
		}
	}
	
	private class GiftMoneyListTask extends AsyncTask<Void, Void, Integer>{
		
		@Override
		protected Integer doInBackground(Void... params) {
			// Calls ApiUrls.giftMoneyListUrl with the fixed arguments 1, 0 and 10.
			String giftMoneyListUrl = ApiUrls.giftMoneyListUrl(1, 0, 10);
			Log.d("可使用代金券列表", giftMoneyListUrl);
			return getGiftMoney(giftMoneyListUrl);
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			// A non-zero result leaves the coupon label and arrow as they were.
			if(result==0){
				if(giftMoneyList.size()>0){//有优惠券
					// Example: three usable coupons → "3张"; an empty list also hides the arrow.
					mView.redPocketCountText.setText(giftMoneyList.size() + "张");
				}else{
					mView.redPocketCountText.setText("没代金券");
					mView.redPocketArrow.setVisibility(View.GONE);
				}
			}
		}
		
	}
}
