/*
 * Lists the user's orders page by page in a pull-to-refresh list. onCreate wires the list to an
 * adapter over orderList, then firstRun starts LoadOrdersTask at page 0. The task fetches one page
 * on a background thread through getOrderList into pageOrders, and on the UI thread filters that
 * page, appends it to orderList and updates the list's refresh and has-more state. Refresh and
 * item-click handling live in separate listener classes that are given this activity.
 */
package com.dravofen.entermove;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dravofen.common.model.Order;
import com.dravofen.common.model.vo.OrderVo;
import com.dravofen.em.adapter.OrderListAdapter;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.constant.ResultDispatcher;
import com.dravofen.em.pulltorefresh.PullToRefreshListView;
import com.dravofen.em.util.JsonHttpClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/** 我的订单列表界面 */
public class MyOrderListActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * The activity itself, passed to the adapter, listeners and result dialogs.
	 */
	Context context = this;

	/** 列表请求的页次，默认从0开始 */
	int pageNo;

	/**
	 * Owned by the activity and shared by reference with the adapter; it is changed only in
	 * handleOrdersResult, on the UI thread, followed by notifyDataSetChanged.
	 */
	ArrayList<OrderVo> orderList = new ArrayList<OrderVo>();

	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");

	/**
	 * Holds only the most recently fetched page; it is null until the first request completes.
	 */
	ArrayList<OrderVo> pageOrders = null;

	/** 无网提示文本 */
	TextView nullAreaText;

	/** 分页刷新列表初始完毕，显示没有订单的提示 */
	private TextView zanshiNoMessage;

	/** 列表自适应 */
	private ListView mListView;

	PullToRefreshListView mPullListView;

	private OrderListAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order_list);
		TextView add_title = (TextView) findViewById(R.id.add_title);
		add_title.setText(R.string.title_myorderlist);
		LinearLayout back = (LinearLayout) findViewById(R.id.back);
		// 返回按钮
		back.setOnClickListener(this);

		zanshiNoMessage = (TextView) findViewById(R.id.zanshiNoMessage);
		zanshiNoMessage.setVisibility(View.GONE);
		zanshiNoMessage.setText("您还没有订单呢，快去预定吧");

		nullAreaText = (TextView) findViewById(R.id.nullAreaText);
		nullAreaText.setVisibility(View.GONE);

		pullToRefresh();

		firstRun();
	}

	/** 第一次运行 */
	final void firstRun() {
		// The flag makes onPreExecute show the loading overlay for this first load only;
		// onPreExecute clears it, so later loads run without the overlay.
		AppState.FIRST_LOAD = true;
		pageNo = 0;
		// 初次获取订单列表,带数据加载提示
		new LoadOrdersTask().execute();
	}

	/** 获取订单 */
	class LoadOrdersTask extends AsyncTask<Void, Integer, Integer> {
		/** 数据加载 */
		private LinearLayout progressBar = (LinearLayout) findViewById(R.id.progressbar_linearlayout);

		@Override
		protected void onPreExecute() {

			if (AppState.FIRST_LOAD) {
				progressBar.setVisibility(View.VISIBLE);
				AppState.FIRST_LOAD = false;
			}
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(Void... params) {
			return fetchOrders();
		}

		/** 请求订单信息 */
		protected Integer fetchOrders() {

			// The page number and the shared page size go into the request URL, so each load asks
			// for the page pageNo currently names.
			String url = ApiUrls.orderListUrl(pageNo, AppState.PAGE_LIMIT);
			// pageOrders is written on the background thread and read in onPostExecute after
			// doInBackground returns.
			Log.d("MyOrderListActivity", "订单查询url第2页开始==" + url);
			// Runs on the background thread: the request blocks until the response is parsed into
			// pageOrders.
			return getOrderList(url);
		}

		@Override
		protected void onPostExecute(Integer result) {
			handleOrdersResult(result);
		}

		protected void handleOrdersResult(Integer result) {
			boolean hasMoreData;
			progressBar.setVisibility(View.GONE);
			// 0 is the success code; any other code goes to ResultDispatcher below.
			if (result == 0) {
				// An empty page after page 0 means the end of the list and turns off more-data
				// loading; an empty page 0 instead shows the no-orders message and leaves
				// hasMoreData true.
				if (pageOrders.size() == 0 && (pageNo != 0)) {
					hasMoreData = false;
				} else {
					hasMoreData = true;

					if (pageOrders.size() == 0) {
						zanshiNoMessage.setVisibility(View.VISIBLE);
					} else {

						// Every order of the page is checked for removal.
						for (int i = 0; i < pageOrders.size(); i++) {
							OrderVo vo = pageOrders.get(i);
							Order order = vo.order;
							switch (order.consumeSchemeType) {

							case 1:
								// Orders with scheme type 1 and payStatus 0 are dropped; for a
								// page [A, B, C] where A and B match, A is removed at i=0, i steps
								// back to -1 and then to 0, B is removed the same way, and C is
								// kept.
								if(order.payStatus == 0){
									pageOrders.remove(i);
									// 删除后下标回退，避免跳过下一项
									i--;
								}
								break;
							}

						}
						// Pages are appended, so orderList grows across loads and the adapter shows
						// every page so far.
						orderList.addAll(pageOrders);
					}
				}
				// If every order of a non-empty page was filtered out, nothing is appended and no
				// empty message is shown.
				mAdapter.notifyDataSetChanged();
				mPullListView.onPullDownRefreshComplete();
				mPullListView.onPullUpRefreshComplete();
				mPullListView.setHasMoreData(hasMoreData);

				setLastUpdateTime();
			} else {
				// On failure the no-orders text is replaced by the network-problem string and made
				// visible.
				ResultDispatcher.showResult(context, result, "订单加载");
				zanshiNoMessage.setVisibility(View.VISIBLE);
				zanshiNoMessage.setText(R.string.em_network_problem);
				// A failed next page ends the load and is asked for again on the next pull-up.
				if (pageNo > 0) pageNo--;
				mPullListView.onPullUpRefreshComplete();
			}
			super.onPostExecute(result);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

	/** 设置分页刷新控件 */
	private void pullToRefresh() {
		mPullListView = (PullToRefreshListView) findViewById(R.id.listview);
		// Loading is triggered by scrolling rather than by an explicit pull-up.
		mPullListView.setPullLoadEnabled(false);
		mPullListView.setScrollLoadEnabled(true);

		mListView = mPullListView.getRefreshableView();
		// The adapter gets the same list object, so appending to orderList and notifying is enough
		// to show new rows.
		mAdapter = new OrderListAdapter(context, orderList);
		mListView.setAdapter(mAdapter);
		// 设置选中项背景
		mListView.setSelector(R.color.text_color_white);
		// 设置通用监听
		mListView.setOnItemClickListener(new MyOrderListItemClickListener(this));
		mPullListView.setOnRefreshListener(new MyOrderListRefreshListener(this));

		// 设置更新时间
		setLastUpdateTime();
	}

	/** 检验访问服务器得到的订单json数据 */
	private int getOrderList(String url) {
		// The session cookie is set before each request.
		JsonHttpClient.setCookie(AppState.cookie);
		// A new client is made for each request; the session cookie set above is applied through
		// the static setCookie call.
		JsonHttpClient<ArrayList<OrderVo>> client = new JsonHttpClient<ArrayList<OrderVo>>();
		// The callback's getType supplies the type used to parse the response into a list of
		// OrderVo.
		pageOrders = client.get(new MyOrderListCallback(this).getType(), url);
		// The result code is read after the call; handleOrdersResult treats 0 as success.
		return client.getResultCode();
	}

	/** 设置更新时间 */
	private void setLastUpdateTime() {
		String text = formatDateTime(System.currentTimeMillis());
		mPullListView.setLastUpdatedLabel(text);
	}

	private String formatDateTime(long time) {
		// A zero time yields an empty label rather than a formatted date.
		if (0 == time) {
			return "";
		}

		return mDateFormat.format(new Date(time));
	}
}
