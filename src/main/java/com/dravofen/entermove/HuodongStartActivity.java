/*
 * Lets the user write an activity with a theme, content, start time and end time, submit it to the
 * server and share it to one of three channels. onCreate builds the edit view from HoudongEditView
 * and shows the default time. The date and time dialog sends picked times back through
 * onActivityResult, and setTime writes them into the view's four text fields. A share click calls
 * submitHuodong(int), which reads the texts back through collectParams, starts SubmitHuodongTask
 * and shares once that task has stored partyVo. isHuodongSubmit is the shared gate: it is cleared
 * when a task starts and set again only when the task returns a non-zero result code.
 */
package com.dravofen.entermove;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravofen.common.model.vo.PartyVo;
import com.dravofen.em.adapter.HoudongEditView;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.ResultCodes;
import com.dravofen.em.constant.ResultDispatcher;
import com.dravofen.em.util.DateUtil;
import com.dravofen.em.util.JsonHttpClient;
import com.dravofen.em.util.ShareHelper;
import com.dravofen.em.util.ToastUtil;

import java.net.URLEncoder;
import java.util.Date;

/**
 * 发起活动页
 */
public class HuodongStartActivity extends BaseActivity implements View.OnClickListener {

	
	
	private HoudongEditView huodongView;
	private ScrollView em2_startHuodong_sv;
	private Context context = this;
	private DateUtil dataUtil;

	/**
	 * Default start time, taken from nextHalfHour() at creation. A picked start time replaces it,
	 * and the end dialog starts from it while no start has been picked.
	 */
	private Date date_nowPager;
	private Date date_selectStartTime=null;

	private Date date_selectEndTime;
	/**
	 * True while a submit may be started. submitHuodong(int) clears it so that repeated share
	 * clicks do not post the activity again.
	 */
	private boolean isHuodongSubmit=true;
	
	private String beginTime;
	
	private String lastTime;
	
	private  String content;
	
	private String topic;
	
	private boolean isHalfHour=false;
	
	private boolean isClickStartTime=false;
	
	private PartyVo partyVo;
	
	private ShareHelper shareUtil;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_huodong);
		shareUtil=new ShareHelper(context);
		dataUtil=new DateUtil();
		huodongView=new HoudongEditView();
		date_nowPager=dataUtil.nextHalfHour();
		initView();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.back:
			finish();
			break;
			
			
		// The 来自 extra tells the dialog which field it edits: 1 for start, 2 for end. Both dialogs
		// use request code 100, so onActivityResult tells them apart by resultCode instead.
		case R.id.em2_include_start_time:
			Intent startTimeIntent = new Intent(HuodongStartActivity.this,
					DialogDateAndTimeActivity.class);
			startTimeIntent.putExtra("当前时间", date_nowPager);
			startTimeIntent.putExtra("来自", 1);
			startActivityForResult(startTimeIntent, 100);
			break;
		case R.id.em2_include_end_time:

			Intent endTimeIntent = new Intent(HuodongStartActivity.this,
					DialogDateAndTimeActivity.class);
			// The end dialog starts from the picked start time if there is one, otherwise from the
			// default. The isHalfHour flag is computed from that same date.
			if (date_selectStartTime != null) {
				endTimeIntent.putExtra("当前时间", date_selectStartTime);
				isHalfHour=dataUtil.isHalfHour(date_selectStartTime);
			} else {
				endTimeIntent.putExtra("当前时间", date_nowPager);
				isHalfHour=dataUtil.isHalfHour(date_nowPager);
			
			}
			endTimeIntent.putExtra("isHalfHour", isHalfHour);
			endTimeIntent.putExtra("来自", 2);
			startActivityForResult(endTimeIntent, 100);

			break;
		
		default:
			break;
		}

	}

	private void initView() {
		// 标题
		((TextView) findViewById(R.id.add_title)).setText(R.string.title_start_huodong);
		((LinearLayout) findViewById(R.id.back)).setOnClickListener(this);
		
		em2_startHuodong_sv = (ScrollView) findViewById(R.id.em2_startHuodong_sv);
		//初始化活动发起页
		em2_startHuodong_sv.addView(huodongView.createView(context));
		//三方分享按钮监听
		huodongView.weixinButton.setOnClickListener(new ShareClickListener());
		huodongView.momentButton.setOnClickListener(new ShareClickListener());
		huodongView.weiboButton.setOnClickListener(new ShareClickListener());
		
		setTime(date_nowPager, date_nowPager);
		
	}

	//设置开始和结束的日期、时间显示
	private void setTime(Date startTime, Date endTime) {

		huodongView.startDateText.setText(dataUtil.formatDate(startTime,
				"yyyy-MM-dd"));

		huodongView.startTimeText.setText(dataUtil.formatDate(startTime,
				"HH:mm"));

		huodongView.endDateText.setText(dataUtil.formatDate(endTime,
				"yyyy-MM-dd"));

		huodongView.endTimeText.setText(dataUtil.formatDate(endTime, "HH:mm"));

	}

	//搜集要上传的信息
	private void collectParams() {
      topic=huodongView.themeEdit.getText().toString().trim();
      content=huodongView.contentEdit.getText().toString().trim();
      
      // Rebuilds full timestamps from the displayed texts: the date text, a space, the HH:mm text
      // and ":00". This gives the yyyy-MM-dd HH:mm:ss shape.
      beginTime=huodongView.startDateText.getText().toString().trim()+" "+huodongView.startTimeText.getText().toString().trim()+":00";
      lastTime=huodongView.endDateText.getText().toString().trim()+" "+huodongView.endTimeText.getText().toString().trim()+":00";
      

	}


	private void submitHuodong(int id) {
		collectParams();

		// Both fields must be non-empty after trimming; otherwise nothing is submitted or shared.
		if (topic.length() > 0 && content.length() > 0) {
			//提交活动
			if(isHuodongSubmit){
				new SubmitHuodongTask().execute();
				isHuodongSubmit=false;

			}
			// partyVo is filled in by the background task. Until a task has stored it, a click
			// only shows the wait toast, so sharing needs another click after the submit returns.
			if (partyVo != null) {
			
			switch (id) {
			case R.id.em2_share_weixin:
				
				shareUtil.shareToWeixin(topic, content,
						partyVo.shareUrl);
				break;
			case R.id.em2_share_moment:
				
				shareUtil.shareToCircle(topic, content,
						partyVo.shareUrl);
				break;
			case R.id.em2_share_weibo:
				
					// Weibo takes a single text, so theme and content are joined with ---.
					shareUtil.shareToSina(topic + "---"
							+ content, partyVo.shareUrl );
				break;

			default:
				break;
				}

			} else {
				ToastUtil.showToast(context, "稍等一下，请再点一次n(*≧▽≦*)n");
			}
			
		} else {
			ToastUtil.showToast(context, "请填写主题和内容");
		}

	}

	
	/**
	 * Runs on the background thread. The parsed PartyVo is kept in the field for later share
	 * clicks, and the client's result code is returned to onPostExecute.
	 */
	private int submitHuodong(String url) {
		JsonHttpClient<PartyVo> httpClient = new JsonHttpClient<PartyVo>();
		
		httpClient.setContentType("application/x-www-form-urlencoded");

		partyVo = httpClient.get(new HuodongStartPartyCallback(this).getType(),
				url);
		return httpClient.getResultCode();
	}

	class SubmitHuodongTask extends AsyncTask<Void, Void, Integer> {

		@Override
		protected Integer doInBackground(Void... v) {
			return submitInBackground(v);
		}

		@Override
		protected void onPostExecute(Integer resultCode) {
			handleSubmitResult(resultCode);
		}

		protected Integer submitInBackground(Void... v) {
			
            // Each value is URL-encoded before it goes into the request URL, because topic and
            // content are free user text.
            String url = ApiUrls.partySetUrl(
            		URLEncoder.encode(topic), 
            		URLEncoder.encode(content),
            		URLEncoder.encode(beginTime),
            		URLEncoder.encode(lastTime));
            
			return submitHuodong(url);

		}

		protected void handleSubmitResult(Integer resultCode) {

			switch (resultCode.intValue()) {

			// On success isHuodongSubmit stays false, so later share clicks only share and never
			// submit again.
			case 0: {
				break;
			}
				// 跳转登录页
			case ResultCodes.SESSION_EXPIRED: {
				// The gate is reopened so that the user can submit again after logging in.
				isHuodongSubmit=true;
				ToastUtil.showToast(context,ResultCodes.SESSION_EXPIRED_MESSAGE);
				Intent toLogin = new Intent(context, LoginActivity.class);
				context.startActivity(toLogin);

				break;
			}

			default:
				isHuodongSubmit=true;
				ResultDispatcher.showResult(context, resultCode,"活动提交");
				break;
			}
			super.onPostExecute(resultCode);

		}

	}

	/**
	 * Each share button gets its own instance. All of them pass their view id to
	 * submitHuodong(int), which picks the channel.
	 */
	class ShareClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {

			case R.id.em2_share_weixin:

				submitHuodong(R.id.em2_share_weixin);

				break;
			case R.id.em2_share_moment:

				submitHuodong(R.id.em2_share_moment);
				break;
			case R.id.em2_share_weibo:

				submitHuodong(R.id.em2_share_weibo);
				break;

			default:
				break;

			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 50 means a start time was picked. It also becomes the new default, and the end display
		// is reset to the same time.
		if (resultCode == 50) {
			date_selectStartTime = (Date) data
					.getSerializableExtra("选择的时间");
			date_nowPager=date_selectStartTime;
			isClickStartTime=true;
			setTime(date_selectStartTime, date_selectStartTime);
		} else if (resultCode == 51) {
			// 51 means an end time was picked, and the start side shows the picked start or the
			// default. Any other resultCode leaves the display as it is.
			date_selectEndTime = (Date) data.getSerializableExtra("选择的时间");
			if (isClickStartTime) {
				setTime(date_selectStartTime, date_selectEndTime);
			}else{
				setTime(date_nowPager, date_selectEndTime);

			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
