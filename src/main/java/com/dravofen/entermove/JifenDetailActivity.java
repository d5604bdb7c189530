/*
 * Loads point records once and shows them as a three-column table of detail, points and time.
 * onCreate starts LoadJifenDetailTask. Its background step fetches the list into recordList
 * through getJiFenDetail. Its UI step hides the spinner and builds one header row plus one row per
 * record. An empty list or a failed request shows a message in nullAreaText instead of the table.
 */
package com.dravofen.entermove;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dravofen.common.model.IntegralRecord;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.ResultDispatcher;
import com.dravofen.em.util.DateUtil;
import com.dravofen.em.util.JsonHttpClient;

import java.util.ArrayList;

/**
 * 积分明细页
 */
public class JifenDetailActivity extends Activity {

	private TableLayout tablelayout;
	private LinearLayout progressbar_linearlayout;
	private TextView nullAreaText;

	private Context context = this;
	/**
	 * Rows are built from this list; records are appended to it, never replaced.
	 */
	private ArrayList<IntegralRecord> oneList = new ArrayList<IntegralRecord>();
	ArrayList<IntegralRecord> recordList = null;
  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jifen_detail);

		tablelayout = (TableLayout) findViewById(R.id.tablelayout);
		progressbar_linearlayout = (LinearLayout) findViewById(R.id.progressbar_linearlayout);
		nullAreaText = (TextView) findViewById(R.id.nullAreaText);

		// 标题
		((TextView) findViewById(R.id.add_title))
				.setText(R.string.title_jifenDetail);

		((LinearLayout) findViewById(R.id.back))
				.setOnClickListener(new JifenDetailBackClickListener(this));

		new LoadJifenDetailTask().execute();

	}

	/**
	 * Called from the background thread. The parsed list is stored in recordList for the UI step,
	 * and the returned result code decides which branch showResult takes.
	 */
	private int getJiFenDetail(String url) {
		// The session cookie is set before the request is built.
		JsonHttpClient.setCookie(AppState.cookie);
		
		JsonHttpClient<ArrayList<IntegralRecord>> httpClient = new JsonHttpClient<ArrayList<IntegralRecord>>();

		recordList = httpClient.get(new JifenDetailRecordCallback(this).getType(),
				url);
		return httpClient.getResultCode();
	}

	/**
	 * 加载积分明细
	 */

	@SuppressLint("ResourceAsColor")
	private class LoadJifenDetailTask extends AsyncTask<Void, Void, Integer> {

		@Override
		protected Integer doInBackground(Void... v) {
			return loadInBackground(v);
		}

		@Override
		protected void onPostExecute(Integer resultCode) {
			showResult(resultCode);
		}

		@Override
		protected void onPreExecute() {
			progressbar_linearlayout.setVisibility(View.VISIBLE);

			super.onPreExecute();
		}

		protected Integer loadInBackground(Void... v) {

			// Asks for the list in one request with fixed arguments; this page has no paging or
			// refresh.
			String url = ApiUrls.integralListUrl(0,1000);
			Log.d("积分明细Url", url);
			return getJiFenDetail(url);

		}

		@SuppressWarnings("deprecation")
		protected void showResult(Integer resultCode) {

			progressbar_linearlayout.setVisibility(View.GONE);

			switch (resultCode) {
			case 0: {

				// Result code 0 with no records shows the empty message instead of a header with
				// no rows under it.
				if (recordList.size()<=0) {
					 nullAreaText.setText("没有数据");
					 nullAreaText.setVisibility(View.VISIBLE);
				} else {
					// 填充积分明细内容

					oneList.addAll(recordList);

					tablelayout.setStretchAllColumns(true);

					TableRow tableRowHead = new TableRow(context);
					tableRowHead.setBackgroundResource(R.color.text_color_black);

					// Header cells go in order: column 0 detail, 1 points, 2 time. Every cell ends
					// up centered because setGravity is applied again after the branch.
					for (int i = 0; i < 3; i++) {
						TextView tv = new TextView(context);
						tv.setTextSize(18);
						if (i == 0) {
							tv.setText("详情");
							tv.setGravity(Gravity.CENTER);
						} else if (i == 1) {
							tv.setText("积分");
							tv.setGravity(Gravity.CENTER);
						} else if (i == 2) {
							tv.setText("时间");
						}
						tv.setGravity(Gravity.CENTER);
						tv.setBackgroundResource(R.drawable.em_jifendetial_col_bg);
						tableRowHead.addView(tv);

					}
					tablelayout.addView(tableRowHead);
					
                    // Each record gives a row of three cells, in the same column order as the
                    // header.
                    for (int j = 0; j < oneList.size(); j++) {
						
                    	TableRow tableRow = new TableRow(context);
                    	tableRow.setBackgroundResource(R.color.text_color_black);
						
                    	for(int i=0;i<3;i++){
                    		TextView tv = null ;
                    		if(i==0){
                    			tv= new TextView(context);
                    			tv.setText(oneList.get(j).content);

                    			tv.setGravity(Gravity.CENTER);
                    			// Content cells are capped at 180 px wide, so long descriptions
                    			// wrap instead of widening the column.
                    			tv.setMaxWidth(180);
                    		}else if(i==1){
                    			tv= new TextView(context);
                    			// Points always carry a sign. A count of -5 shows as -5 in blue; 0
                    			// or 12 show as +0 or +12 in orange.
                    			if (oneList.get(j).count<0) {
                    				tv.setText("-"+Math.abs(oneList.get(j).count));
                    				tv.setTextColor(Color.rgb(0, 204, 255));
								}else{
                    			tv.setText("+"+oneList.get(j).count);
                    			tv.setTextColor(Color.rgb(250, 163, 0));
								}
                    			
                    			tv.setGravity(Gravity.CENTER);
                    		}else if(i==2){
                    			tv= new TextView(context);
                    			tv.setText(new DateUtil().formatDate(oneList.get(j).createTime,
                    			               "yyyy-MM-dd HH:mm:ss"));

                    			tv.setMaxWidth(60);
                    		}
                    	
                    		// FILL_PARENT in both directions makes each text view fill its cell,
                    		// so the background drawable covers the whole cell.
                    		TableRow.LayoutParams params = new TableRow.LayoutParams(
 									TableRow.LayoutParams.FILL_PARENT,
 									TableRow.LayoutParams.FILL_PARENT);
 							tv.setLayoutParams(params);

 							tv.setBackgroundResource(R.drawable.em_jifendetial_col_bg);

 							tableRow.addView(tv);

                    	}
                    	
						tablelayout.addView(tableRow);

					}
				}

				

				break;

			}

			// Any non-zero code is reported through ResultDispatcher, and the empty area shows a
			// network-problem message. No table is built.
			default: {
				ResultDispatcher.showResult(context, resultCode, "获取积分");

				nullAreaText.setText(R.string.em_network_problem);
				nullAreaText.setVisibility(View.VISIBLE);
				break;
			}
			}
			super.onPostExecute(resultCode);
		}
	}
}
