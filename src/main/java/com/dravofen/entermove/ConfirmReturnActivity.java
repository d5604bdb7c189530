/*
 * Shows the result screen after an order payment and picks a success view or a failure view from
 * the "successOrfail" intent extra. On success it unpacks the PayVo's order and shop, plus the
 * scheme that matches the order's scheme type. It then adds the order total to the locally cached
 * user points, fills the header fields and builds a five-row order table. initUI must run before
 * the intent is read, because every later step writes into the views it looks up. Buttons start
 * MainActivity or the activity screen, and a separate listener sends fixed share texts.
 */
package com.dravofen.entermove;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;

import com.dravofen.common.model.ConsumeScheme;
import com.dravofen.common.model.DiscountScheme;
import com.dravofen.common.model.Order;
import com.dravofen.common.model.RoomScheme;
import com.dravofen.common.model.Shop;
import com.dravofen.common.model.User;
import com.dravofen.common.model.vo.PayVo;
import com.dravofen.em.constant.ShareTexts;
import com.dravofen.em.util.DateUtil;
import com.dravofen.em.util.SessionStore;
import com.dravofen.em.util.ShareHelper;

import java.util.Date;

/**
 * 确认订单
 */
public class ConfirmReturnActivity extends BaseActivity implements
		OnClickListener {

	/**
	 * Refers to this activity itself; it is passed as the Context for ShareHelper, SessionStore,
	 * the table rows and the text cells.
	 */
	private Context context=this;
	private LinearLayout back;
	
	/**
	 * A single static DateUtil is shared by every instance of this screen; here it is only used to
	 * format values and holds no order data.
	 */
	private static final DateUtil DATA_UTIL = new DateUtil();
	/**下单成功|失败标识*/
	private int successOrfail;
	/**分享按钮组**/
	private LinearLayout em2_share_group;
	/**分享到微信*/
	public Button em2_share_weixin;
	/**分享到朋友圈*/
	public Button em2_share_moment;
	/**分享到微博*/
	public Button em2_share_weibo;
	private ShareHelper shareHelper;
	private TextView add_title;
	private PayVo mPayVo;
	private TextView confirm_return_jifen;//这次所获得的积分
	private TextView confirm_return_begin_time;
	private TextView confirm_return_top_text;
	private TextView em2_ktv_name;//KTV NAME
	private Button confirm_return_bookingpage_btn;
	private Button confirm_return_bookingpage_btn2;
	private LinearLayout confirmorder_fail;
	private LinearLayout confirmorder_success;
	private TableLayout tablelayout;
	//去活动按钮
	private Button em2_to_StartHoudong;
	
	/**
	 * mOrder, mShop and the three scheme fields are set only on the success path, and the table
	 * and header methods read them without null checks.
	 */
	private Order mOrder;
	private Shop mShop;
	
	private ConsumeScheme mConsumeScheme;
	/**
	 * Scheme type from the order. Type 1 reads mConsumeScheme, type 2 reads mRoomScheme and the
	 * booked hours, and type 3 reads mDiscountScheme. Any other value leaves the header time,
	 * table time and scheme rows empty.
	 */
	private int mSchemeType;
	private RoomScheme mRoomScheme;
	private DiscountScheme mDiscountScheme;
	private Date consumeBeginTime;
	/**
	 * End of a type 2 booking, derived in onCreate by DateUtil.addHours from consumeBeginTime and
	 * mOrder.hours; only the type 2 table row reads it.
	 */
	private Date consumeEndTime;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_return);
		//分享工具类
		shareHelper=new ShareHelper(context);
		
		tablelayout = (TableLayout) findViewById(R.id.tablelayout);
		//初始化UI
		initUI();
		
		//接收下单返回信息(成功DTO)
		Intent intent=getIntent();
		// A missing extra reads as 0, so only the exact value 1 takes the success path and every
		// other value shows the failure layout.
		successOrfail = intent.getIntExtra("successOrfail", 0);
		if (successOrfail==1) {
			mPayVo = (PayVo)intent.getSerializableExtra("payVo");
			
			// Every field below must be assigned before initUIValue_success and
			// setTableLayoutValue run, since both read them directly.
			mOrder = mPayVo.orderVo.order;
			mSchemeType = mOrder.consumeSchemeType;
			consumeBeginTime = mOrder.consumeBeginTime;
			consumeEndTime = DateUtil.addHours(consumeBeginTime, mOrder.hours);
			mShop = mPayVo.orderVo.shop;
			mConsumeScheme = mPayVo.orderVo.consumeScheme;
			mRoomScheme = mPayVo.orderVo.roomScheme;
			mDiscountScheme = mPayVo.orderVo.discountScheme;
			
			// Types 1 and 3 are titled as purchases; all other types, including 2, are titled as
			// bookings.
			if(mSchemeType==1||mSchemeType==3)
			{
				add_title.setText(R.string.title_confirmreturn_pay);
				confirm_return_top_text.setText("购买成功!");
			}
			else
			{
				add_title.setText(R.string.title_confirmreturn_book);
				confirm_return_top_text.setText("预定成功!");
			}
			
			// Runs before the success UI is filled, so the points cached locally already include
			// this order even if a later step throws; only on the first creation, not when the
			// screen is made again (e.g. turned), so the order counts once.
			if (savedInstanceState == null) saveJifenInLocal();
			
			initUIValue_success();

			//订单信息表
			setTableLayoutValue();
		} else {
			// The failure path fills no order data and leaves the back view as laid out; only the
			// success path hides it.
			add_title.setText("支付失败");
			confirmorder_fail.setVisibility(View.VISIBLE);
			
		}
	}
	/**
	 * Appends five new rows on each call, so it must run once per screen. Row 0 gets no cells, and
	 * rows 1 to 4 hold the pay code, time, scheme name, and count or hours. For example, a type 2
	 * order of 3 hours gets "预定时长：" and "3 小时" in row 4.
	 */
	private void setTableLayoutValue() {
		tablelayout.setStretchAllColumns(true);//自动延伸各列
		for (int i = 0; i < 5; i++) {
			TableRow tableRow = new TableRow(context);
			tableRow.setBackgroundResource(R.color.text_color_black);
			
			if(i==0)
			{
				
			}
			else if (i==1) {
				setTableValue(1,tableRow,"接头暗号:",DATA_UTIL.groupByFour(mOrder.payNo));
			}
			else if(i==2)
			{
				if(mSchemeType==1)
				{
					// Weekday flags go to describeDays in Monday to Sunday order. Unlike the
					// header line in initUIValue_success, this row also appends the scheme's end
					// time.
					int[] days = new int[]{mConsumeScheme.mon,mConsumeScheme.tue,mConsumeScheme.wed,mConsumeScheme.thu,
							mConsumeScheme.fri,mConsumeScheme.sat,mConsumeScheme.sun};
					String timestr = DATA_UTIL.describeDays(days)+"的任一天"
							+DATA_UTIL.formatDate(mConsumeScheme.beginTime, "HH:mm")
							+"-"+DATA_UTIL.formatDate(mConsumeScheme.endTime, "HH:mm");
					setTableValue(2,tableRow,"时间：",timestr);
				}
				else if(mSchemeType==2)
				{
					// Type 2 shows the booked date from consumeBeginTime, followed by only the
					// clock time of the derived end.
					String timestr = DATA_UTIL.formatChineseDate(consumeBeginTime)
							+"-"+DATA_UTIL.formatDate(consumeEndTime, "HH:mm");
					setTableValue(2,tableRow,"时间：",timestr);
				}
				else if(mSchemeType==3)
				{
					String timestr = DATA_UTIL.formatDate(mDiscountScheme.beginTime, "HH:mm");
					setTableValue(2,tableRow,"时间：",timestr);
				}
			}
			else if(i==3)
			{
				if(mSchemeType==1)
				{
					setTableValue(3,tableRow,"套餐：",mConsumeScheme.name);
				}
				else if(mSchemeType==2)
				{
					setTableValue(3,tableRow,"房间：",mRoomScheme.name);
				}
				else if(mSchemeType==3)
				{
					setTableValue(3,tableRow,"折扣套餐：",mDiscountScheme.name);
				}
			}
			else if(i==4)
			{
				// Bookings show hours; every other type, including unknown ones, shows the
				// purchase count.
				if(mSchemeType==2){
					setTableValue(4,tableRow,"预定时长：",mOrder.hours+" 小时");
				}
				else{
					System.out.println("mOrder.consumeCount="+mOrder.consumeCount);
					setTableValue(4,tableRow,"购买数：",mOrder.consumeCount+"");
				}
			}
			
			// Each row is added even when it got no cells, so the table always receives five rows.
			tablelayout.addView(tableRow);
		}
	}
	/**
	 * Builds one label and value cell pair. Only row 1, the pay code row, gets the accent colour
	 * on its value cell.
	 */
	private void setTableValue(int row,TableRow tableRow,String leftTxt, String rightTxt) {
		
		for (int j = 0; j < 2; j++) {
			TextView textView = null;
			if (j == 0) {
				textView = new TextView(context);
				textView.setText(leftTxt);
				textView.setGravity(Gravity.RIGHT);
				// The max width is in pixels, so label cells are capped at 180 px and long labels
				// wrap.
				textView.setMaxWidth(180);
			} else if (j == 1) {
				textView = new TextView(context);
				textView.setText(rightTxt);
				textView.setGravity(Gravity.LEFT);
				if(row==1){
					//接头暗号一行使用强调字体颜色
					textView.setTextColor(getResources().getColor(R.color.em2_confirm_return_text_color));
				}
			}
		
			
			
			// TableRow.LayoutParams fills the parent so both cells fill the columns stretched by
			// setStretchAllColumns.
			textView.setLayoutParams(new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			textView.setTextSize(16);
			textView.setBackgroundResource(R.drawable.em_jifendetial_col_bg);
			tableRow.addView(textView);
		}
	}
	/**
	 * Reads the cached user, adds the order total as points and saves the sum back through a new
	 * SessionStore. For the standard number types, intValue drops any fraction, so a cached 100
	 * plus a total of 88.5 saves 188. initUIValue_success shows the same truncated total as the
	 * points earned.
	 */
	private void saveJifenInLocal() {
		//刷新本地缓存中用户数据
		User user = new SessionStore(context).getUser();
		int score = user.jifen+mOrder.totalPrice.intValue();
		new SessionStore(context).saveUserWithScore(user,score);
	}
	/**
	 * 下单成功时填充界面
	 */
	private void initUIValue_success() {
		// Repeats the caller's success check and relies on every order and scheme field that
		// onCreate set.
		if (successOrfail==1) {
			//KTV NAME
			em2_ktv_name.setText(mShop.name);

			//这次所获得的积分
			confirm_return_jifen.setText(mOrder.totalPrice.intValue()+"");
			
			DATA_UTIL.groupByFour(mOrder.orderNo);
			
			// The header shows less than the table: type 1 shows the days plus begin time, type 2
			// the full date and time, type 3 only the discount begin time.
			if(mSchemeType==1)
			{
				int[] days = new int[]{
						mConsumeScheme.mon,mConsumeScheme.tue,mConsumeScheme.wed,mConsumeScheme.thu,
					mConsumeScheme.fri,mConsumeScheme.sat,mConsumeScheme.sun};
				String timestr = DATA_UTIL.describeDays(days)+"的任一天"+
						DATA_UTIL.formatDate(mConsumeScheme.beginTime, "HH:mm");
				confirm_return_begin_time.setText(timestr);
			}
			else if(mSchemeType==2)
			{
				confirm_return_begin_time.setText(DATA_UTIL.formatDate(consumeBeginTime,"yyyy-MM-dd HH:mm"));
			}
			else if(mSchemeType==3)
			{
				confirm_return_begin_time.setText(DATA_UTIL.formatDate(mDiscountScheme.beginTime, "HH:mm"));
			}
			
			confirmorder_success.setVisibility(View.VISIBLE);
			// With back hidden, the way forward from the success view is the finish buttons, which
			// start MainActivity without finishing this activity.
			back.setVisibility(View.GONE);
			
			
		}
	}

	@Override
	public void onClick(View v) {
		// Handles back, both finish buttons and the activity button; the share buttons use
		// ShareClickListener instead.
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
		// Both finish buttons start MainActivity with the same extras, "main" 0 and "main2", and
		// neither one finishes this screen.
		case R.id.confirm_return_bookingpage_btn://完成支付 点击
			
			Intent intent = new Intent(ConfirmReturnActivity.this,MainActivity.class);
			intent.putExtra("main", 0);
			intent.putExtra("main2", "main2");
			startActivity(intent);
			
			break;
		case R.id.confirm_return_bookingpage_btn2://完成支付 点击
			
			Intent mainIntent = new Intent(ConfirmReturnActivity.this,MainActivity.class);
			mainIntent.putExtra("main", 0);
			mainIntent.putExtra("main2", "main2");
			startActivity(mainIntent);
			
			break;
		case R.id.em2_to_StartHoudong://去活动
			Intent huodongIntent = new Intent(ConfirmReturnActivity.this,HuodongStartActivity.class);
			startActivity(huodongIntent);
			break;
		default:
			break;
		}
	}

	/**
	 * 初始化UI
	 */
	private void initUI() {
		// Every lookup is used unchecked, so activity_confirm_return must contain each of these
		// ids.
		add_title = (TextView) findViewById(R.id.add_title);
		//back按钮
		back=(LinearLayout) findViewById(R.id.back);
		back.setOnClickListener(this);
		//分享按钮组
		em2_share_group = (LinearLayout) findViewById(R.id.em2_share_group);
		//分享到微信
		em2_share_weixin = (Button) findViewById(R.id.em2_share_weixin);
		//分享到朋友圈
		em2_share_moment = (Button) findViewById(R.id.em2_share_moment);
		//分享到微博
		em2_share_weibo = (Button) findViewById(R.id.em2_share_weibo);
		//分享点击事件
		em2_share_weixin.setOnClickListener(new ShareClickListener());
		// Each share button gets its own ShareClickListener; they share only the activity's
		// shareHelper.
		em2_share_moment.setOnClickListener(new ShareClickListener());
		em2_share_weibo.setOnClickListener(new ShareClickListener());
		
		
		//TextView List 列用
		confirm_return_jifen = ((TextView) findViewById(R.id.confirm_return_jifen));//积分获得
		confirm_return_begin_time = ((TextView) findViewById(R.id.confirm_return_begin_time));//使用时间开始
		
		
		confirm_return_top_text = ((TextView) findViewById(R.id.confirm_return_top_text));//支付成功|购买成功
		
		//下单结果公共 终端
		confirmorder_fail = ((LinearLayout) findViewById(R.id.confirmorder_fail));//下单失败公共 终端layout
		confirmorder_success = ((LinearLayout) findViewById(R.id.confirmorder_success));//下单成功公共 终端layout
		//完成按钮
		confirm_return_bookingpage_btn = ((Button) findViewById(R.id.confirm_return_bookingpage_btn));
		confirm_return_bookingpage_btn.setOnClickListener(this);//完成支付 点击

		confirm_return_bookingpage_btn2 = ((Button) findViewById(R.id.confirm_return_bookingpage_btn2));
		confirm_return_bookingpage_btn2.setOnClickListener(this);//完成支付 点击
		
		//去活动按钮
		em2_to_StartHoudong = ((Button) findViewById(R.id.em2_to_StartHoudong));
		em2_to_StartHoudong.setOnClickListener(this);
		
		//KTV NAME
		em2_ktv_name = ((TextView) findViewById(R.id.em2_ktv_name));
	}

	/**
	 * Sends fixed ShareTexts constants whatever order is shown. shareToSina receives the room text
	 * and site link, while shareToWeixin and shareToCircle also receive the report text.
	 */
	class ShareClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.em2_share_weixin:// 分享到微信
				shareHelper.shareToWeixin(ShareTexts.REPORT_TEXT,
						ShareTexts.ROOM_SHARE_TEXT,
						ShareTexts.SITE_URL);
				break;
			case R.id.em2_share_moment:// 分享到朋友圈
				shareHelper.shareToCircle(ShareTexts.REPORT_TEXT,
						ShareTexts.ROOM_SHARE_TEXT,
						ShareTexts.SITE_URL);
				break;
			case R.id.em2_share_weibo:// 分享到微博
				shareHelper.shareToSina(ShareTexts.ROOM_SHARE_TEXT,
						ShareTexts.SITE_URL);
				break;
			}
		}
	}
}
