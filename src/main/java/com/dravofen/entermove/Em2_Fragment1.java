/*
 * Home-tab fragment that shows an ad carousel above four booking tiles. On the fragment's first
 * view creation, LoadAdsTask fetches the ad list on a background thread through loadAds. Its
 * onPostExecute hands the ads to the MyViewPager and posts message 1 to the handler after
 * AD_INTERVAL_MS. If the view is rebuilt, onCreateView reuses the stored adList and reposts the
 * message, and onDestroyView removes every pending message. Each tile starts its activity with a
 * push-up transition.
 */
package com.dravofen.entermove;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import com.dravofen.common.model.IndexAd;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.constant.ResultCodes;
import com.dravofen.em.util.JsonHttpClient;
import com.dravofen.em.util.ToastUtil;
import com.dravofen.em.widget.MyViewPager;

import java.lang.reflect.Type;
import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class Em2_Fragment1 extends BaseFragment implements View.OnClickListener {
	/**
	 * Delay in milliseconds before message 1 is delivered to the handler.
	 */
	static final int AD_INTERVAL_MS = 3000;
	private View rootView;
	public RadioGroup indicatorGroup;
	ArrayList<IndexAd> adList = null;
	public MyViewPager viewPager;

	/**
	 * Set in onCreate and cleared once the task starts, so the ads are fetched once per fragment
	 * instance even if the view is recreated.
	 */
	private boolean firstLoad = false;
	private ProgressBar adProgressBar;
	private LinearLayout setMealLayout, roomBookingLayout, flashSaleLayout,
			privateBookLayout;

	// 预定类型
	private final int setMealType = 1;
	private final int roomBookingType = 2;
	/**
	 * Sent as the "schemeType" extra: 1 for the set-meal screen, 2 for room booking.
	 */
	private int schemeType;

	/**
	 * The fragment type is stored twice: as the "index" argument and through setFragmentType.
	 */
	public static BaseFragment newInstance(int fragmentType) {
		Em2_Fragment1 fragment1 = new Em2_Fragment1();
		Bundle args = new Bundle();
		args.putInt("index", fragmentType);
		fragment1.setArguments(args);
		fragment1.setFragmentType(fragmentType);
		return fragment1;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		firstLoad = true;
	}

	/**
	 * 当Fragment执行onCreateView时，Fragment界面呈现在屏幕上了
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.em2_frigment1, null);
		// initViews reads from rootView, so it must run after the inflate above.
		this.initViews();

		viewPager = (MyViewPager) rootView.findViewById(R.id.bas_gallery);
		indicatorGroup = (RadioGroup) rootView.findViewById(R.id.bas_radiogroup);
		adProgressBar = (ProgressBar) rootView.findViewById(R.id.ad_progressbar);
		
		if (firstLoad) {
			// 第一次实例化UI布局时，加载数据
			new LoadAdsTask().execute();
			firstLoad = false;
		}

		// adList is filled on a background thread, so on the first pass it is usually still null.
		// The task then sets the data in onPostExecute. A recreated view starts the carousel again.
		if (adList != null) {
			viewPager.setAdData(getActivity(), viewPager, indicatorGroup, adList);
			// The hasMessages check keeps a rebuilt view from queuing a second message 1 alongside
			// one already pending.
			if (!handler.hasMessages(1)) handler.sendEmptyMessageDelayed(1, AD_INTERVAL_MS);
		}
		viewPager.setOnPageChangeListener(new Em2PageChangeListener(this));

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The carousel stops with the pager it moves; onCreateView starts it again.
		handler.removeCallbacksAndMessages(null);
	}

	private void initViews() {
		// 套餐预定
		setMealLayout = (LinearLayout) rootView
				.findViewById(R.id.em2_setmeal);
		setMealLayout.setOnClickListener(this);
		// 包场
		roomBookingLayout = (LinearLayout) rootView
				.findViewById(R.id.em2_roombooking);
		roomBookingLayout.setOnClickListener(this);
		// 每日特价
		flashSaleLayout = (LinearLayout) rootView
				.findViewById(R.id.em2_flashsale);
		flashSaleLayout.setOnClickListener(this);
		// 私人定制
		privateBookLayout = (LinearLayout) rootView
				.findViewById(R.id.em2_privateBook);
		privateBookLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.em2_setmeal:
			// 套餐预定
			schemeType = setMealType;
			intent = new Intent(getActivity(), Fragment1_1Activity.class);
			intent.putExtra("schemeType", schemeType);
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.push_up_in,
					R.anim.push_up_out);
			break;
		case R.id.em2_roombooking:
			// 包场
			schemeType = roomBookingType;
			intent = new Intent(getActivity(), RoomTimeSelectActivity.class);
			// adList is passed as it stands, which is null until the ad request has returned.
			intent.putExtra("adList", adList);
			intent.putExtra("schemeType", schemeType);
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.push_up_in,
					R.anim.push_up_out);
			break;
		case R.id.em2_flashsale:
			// 每日特价
			intent = new Intent(getActivity(), EverydayTeJiaActivity.class);
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.push_up_in,
					R.anim.push_up_out);
			break;
		case R.id.em2_privateBook:
			// 私人订制
			intent = new Intent(getActivity(), PrivateBookActivity.class);
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.push_up_in,
					R.anim.push_up_out);
			break;
		}
	}

	/**
	 * Runs on the background thread and writes adList directly; the returned code is compared with
	 * ResultCodes.SUCCESS in showResult.
	 */
	private int loadAds(final String url) {
		JsonHttpClient.setCookie(AppState.cookie);
		JsonHttpClient<ArrayList<IndexAd>> httpClient = new JsonHttpClient<ArrayList<IndexAd>>();

		// 广告列表
		Type type = new Em2IndexAdCallback(this).getType();
		// The Type from Em2IndexAdCallback tells JsonHttpClient to parse the response as a list of
		// IndexAd.
		adList = httpClient.get(type, url);

		return httpClient.getResultCode();
	}

	/**
	 * Message 1 on this handler is the carousel message posted by both onCreateView and
	 * showResult.
	 */
	Handler handler = new Em2PagerHandler(this);
	int pageIndex = 0;

	/**
	 * 启动异步线程，获取广告列表
	 */
	class LoadAdsTask extends AsyncTask<Void, Void, Integer> {

		@Override
		protected Integer doInBackground(Void... params) {
			String url = ApiUrls.indexAdUrl();
			Log.d("广告列表url", url);
			return loadAds(url);
		}

		@Override
		protected void onPreExecute() {
			adProgressBar.setVisibility(View.VISIBLE);
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Integer result) {
			showResult(result);
			super.onPostExecute(result);
		}

		/**
		 * There are three outcomes: success with ads sets the pager data and schedules message 1;
		 * success with a null list shows the placeholder image; any other code shows a toast and
		 * the placeholder image.
		 */
		protected void showResult(Integer result) {
			adProgressBar.setVisibility(View.GONE);
			if (result == ResultCodes.SUCCESS) {
				if (adList != null) {
					if (viewPager != null & indicatorGroup != null) {
						viewPager.setAdData(getActivity(), viewPager,
								indicatorGroup, adList);
					}

					// Unlike onCreateView, this posts message 1 without checking hasMessages.
					handler.sendEmptyMessageDelayed(1, AD_INTERVAL_MS);
				} else {
					viewPager.setBackgroundResource(R.drawable.tupian);

				}

			} else {
				ToastUtil.showToast(getActivity(), "网络连接不可用");
				viewPager.setBackgroundResource(R.drawable.tupian);
			}

		}

	}

}
