/*
 * Shows a paged, pull-to-refresh list of shops that it loads from the server as JSON. onCreate
 * reads schemeType from the launching intent and builds the adapter over oneList. firstRun then
 * starts a ShopLoadTask with a URL from getUrl: the task fetches a page into ktvList on a
 * background thread and appends it to oneList on the main thread. The fields isSortShop, city,
 * area and pageNo decide which endpoint getUrl builds. The filter popup (through checkMethod) and
 * the area picker result (code 102) both clear the list, switch isSortShop and reload from page 0.
 */
package com.dravofen.entermove;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dravofen.common.model.Shop;
import com.dravofen.em.constant.ApiUrls;
import com.dravofen.em.constant.AppState;
import com.dravofen.em.constant.ResultCodes;
import com.dravofen.em.popup.FilterPopup;
import com.dravofen.em.model.Address;
import com.dravofen.em.pulltorefresh.PullToRefreshListView;
import com.dravofen.em.util.JsonHttpClient;
import com.dravofen.em.util.ToastUtil;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 首页Fragment
 */
public class Fragment1_1Activity extends BaseActivity implements View.OnClickListener{

	/**
	 * Alias for this activity, used when building the adapter and the intents.
	 */
	Context context=this;

	// 定义所有变量
	private com.dravofen.em.adapter.ShopAdapter mAdapter;
	private ListView mListView;
	PullToRefreshListView mPullListView;
    private boolean isSortShop;
	boolean isAreaTag;
	TextView nullAreaText;
	
	/**
	 * Backing list of the adapter: every successful non-empty page is appended here, and clearing
	 * it is how a new query starts over.
	 */
	ArrayList<Shop> oneList = new ArrayList<Shop>();
	/**
	 * Latest page written by the background request and read back in showResult; it is null or
	 * empty when nothing came back.
	 */
	private ArrayList<Shop> ktvList = null;
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");

	// 分页码
	int pageNo = 0;
	int category = 0;
	int method = 0;

	// 头部标签变量
	private LinearLayout shouye_city_select, em2_top_shuaixuan,back2;
	private View shouye_search_shaixuan;
	private Button shouye_search;

	// 城市信息
	private int city_note = 0, area_note = 0;
	/**
	 * An empty area means the whole city, both in the list URL and in the no-data message.
	 */
	private String area = "", city = "广州";
	private ArrayList<Address> list = new ArrayList<Address>();
	/**
	 * Defaults to 1 unless the launching intent carries a schemeType extra; it goes to the adapter
	 * and to the sort URL.
	 */
	int schemeType=1;//方案类型
    Intent startIntent=null;
	/**
	 * 当Activity被第一次创建时候调用，在这个方法里面完成一些初始化工作，例如加载数据，初始化变量等。
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment1);
        startIntent=getIntent();
        schemeType=startIntent.getIntExtra("schemeType",schemeType);
        mAdapter = new com.dravofen.em.adapter.ShopAdapter(context, oneList,schemeType);
		isSortShop = false;
		isAreaTag = false;
		// Because this is set true just before the check, firstRun always runs here. execute()
		// calls onPreExecute synchronously, so it still sees FIRST_LOAD true and shows the
		// progress bar before the flag is cleared.
		AppState.FIRST_LOAD = true;

		initUI();
		
		Log.d("首页Fragment1,oneList=",""+oneList.size());
		
        //登录 || 第一次进程序  的时候，刷新数据
        if (AppState.FIRST_LOAD || oneList.size() == 0) {

        	//刷新数据  
        	firstRun();
        	
        	//登录状态改变,防止切换到其他tab重新刷新数据
			AppState.FIRST_LOAD = false;
        }
        // Runs after firstRun, but the task's result arrives on the main thread only after
        // onCreate returns, so mPullListView is set by then.
        pullToRefresh();

	}

	/**
	 * 初始化Activity组件
	 */
	private void initUI() {

		// Inflated with no parent; it becomes the list header in pullToRefresh, and the search
		// button lives inside it.
		shouye_search_shaixuan = getLayoutInflater().inflate(
				R.layout.layout_shouye_search_shaixuan, null);
		shouye_search = (Button) shouye_search_shaixuan
				.findViewById(R.id.shouye_search);
		shouye_search.setOnClickListener(this);

		shouye_city_select = (LinearLayout) findViewById(R.id.shouye_city_select);
		// The city selector is hidden and gets no click listener in initUI.
		shouye_city_select.setVisibility(View.GONE);

		em2_top_shuaixuan = (LinearLayout) findViewById(R.id.em2_top_shuaixuan);
		em2_top_shuaixuan.setOnClickListener(this);
		em2_top_shuaixuan.setVisibility(View.VISIBLE);



		back2=(LinearLayout) findViewById(R.id.back2);
		back2.setOnClickListener(this);
        back2.setVisibility(View.VISIBLE);





		// 没数据时，显示提示语
		nullAreaText = (TextView) findViewById(R.id.nullAreaText);
		nullAreaText.setVisibility(View.GONE);
		nullAreaText.setOnClickListener(this);
	}

	/**
	 * 从第一页开始加载数据
	 */
	final void firstRun() {
		// Reset so the request starts at page 0; showResult shows the no-data text only for an
		// empty page 0.
		pageNo = 0;
		new ShopLoadTask(getUrl()).execute();
	}

	/**
	 * 获取URL
	 */

	final String getUrl() {

		String url="";

		// isSortShop picks the sort endpoint, for every page until an area is chosen; otherwise
		// the city/area list endpoint is used.
		if (isSortShop) {
			// city is URL-encoded because it can hold non-ASCII text; category and method are the
			// sort choices.
			url = ApiUrls.shopSortUrl(URLEncoder.encode(city),
					category, method, AppState.latitude,
					AppState.longitude, pageNo, AppState.PAGE_LIMIT,schemeType);

            Log.d("FirstUrl_category",url);
		}
        else{
				url = ApiUrls.shopListUrl(URLEncoder.encode(city), URLEncoder.encode(area),
			AppState.latitude,AppState.longitude,pageNo, AppState.PAGE_LIMIT);

            Log.d("FirstUrl_area",url);
		}
		return url;

	}

	/**
	 * 刷新
	 */
	private void pullToRefresh() {
		mPullListView = (PullToRefreshListView) findViewById(R.id.listview_booking);
		// Pull-up loading is off and scroll loading is on, so further pages come from scrolling
		// rather than from a pull gesture.
		mPullListView.setPullLoadEnabled(false);
		mPullListView.setScrollLoadEnabled(true);

		mListView = mPullListView.getRefreshableView();
		// The header is added before setAdapter, which older Android versions require for ListView
		// headers.
		mListView.addHeaderView(shouye_search_shaixuan);
		mListView.setAdapter(mAdapter);

		mListView.setSelector(R.color.text_color_white);
		mListView.setOnItemClickListener(new Fragment1ItemClickListener(this));
		mPullListView.setOnRefreshListener(new Fragment1RefreshListener(this));
		setLastUpdateTime();
	}

	/**
	 * 获取场所信息
	 */
	private int getShouyeList(String url) {
		// Runs on the AsyncTask background thread; the session cookie is set before the request.
		JsonHttpClient.setCookie(AppState.cookie);
		JsonHttpClient<ArrayList<Shop>> httpClient = new JsonHttpClient<ArrayList<Shop>>();
		// The callback supplies the generic type used to parse the JSON into ArrayList<Shop>.
		ktvList = httpClient.get(new Fragment1ShopCallback(this).getType(),url);
		return httpClient.getResultCode();
	}

	/**
	 * 异步加载场所列表
	 */
	class ShopLoadTask extends AsyncTask<Void, Void, Integer> {
		/**
		 * The initialiser runs when the task is constructed, which is in firstRun on the main
		 * thread.
		 */
		private LinearLayout progressLayout = (LinearLayout) findViewById(R.id.progressbar_linearlayout);

		String url;

		public ShopLoadTask(String url) {
			this.url = url;
            Log.d("url",url);
		}

		@Override
		protected void onPreExecute() {

			// The spinner appears for the first load, an area change or sort mode; a plain refresh
			// or page load in list mode shows none.
			if (AppState.FIRST_LOAD || isAreaTag || isSortShop)
				progressLayout.setVisibility(View.VISIBLE);

			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(Void... params) {
			return getShouyeList(url);
		}

		

		@Override
		protected void onPostExecute(Integer result) {
			showResult(result);
		}

		protected void showResult(Integer result) {
			progressLayout.setVisibility(View.GONE);

			if (result == ResultCodes.SUCCESS) {
				boolean hasMoreData = false;

				if (null != ktvList && ktvList.size() != 0) {
					//不同code的数据构造
					oneList.addAll(ktvList);
					// This local list shadows the field and gets one Address per shop in all of
					// oneList, earlier pages included.
					ArrayList<Address> list = new ArrayList<Address>();

					for (int i = 0; i < oneList.size(); i++) {
						Address add = new Address();
						add.latitude = oneList.get(i).lat;
						add.longitude = oneList.get(i).lng;
						list.add(add);
					}
					hasMoreData = true;
				} else if (pageNo == 0) {

					// An empty first page still keeps hasMoreData true and explains the gap: it
					// shows the city alone, or the city plus the area with the district suffix
					// added back.
					if ("".equals(area)) {
						hasMoreData = true;
						nullAreaText.setVisibility(View.VISIBLE);
						nullAreaText.setText("没有 " + city + " 的数据");

					} else {
						hasMoreData = true;
						nullAreaText.setVisibility(View.VISIBLE);
						nullAreaText.setText("没有 " + city + " " + area
								+ "区 的数据");
					}


				}
				// An empty later page leaves hasMoreData false. For example, if page 3 returns [],
				// scroll loading stops.
				mAdapter.notifyDataSetChanged();
                // 刷新和加载完成后必须调用
				mPullListView.onPullDownRefreshComplete();
				mPullListView.onPullUpRefreshComplete();
				mPullListView.setHasMoreData(hasMoreData);
				setLastUpdateTime();
			} else {
				// The failed page is asked for again by the next pull-up.
				if (pageNo > 0) pageNo--;
				mPullListView.onPullDownRefreshComplete();
				mPullListView.onPullUpRefreshComplete();
				ToastUtil.showVisibleText(nullAreaText, "请重新设置网络，或下拉刷新");

			}

			super.onPostExecute(result);
		}
	}

	private void setLastUpdateTime() {
		String text = formatDateTime(System.currentTimeMillis());
		mPullListView.setLastUpdatedLabel(text);
	}

	private String formatDateTime(long time) {
		// A time of 0 gives an empty label instead of a formatted date.
		if (0 == time) {
			return "";
		}
		return mDateFormat.format(new Date(time));
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		/**
		 * 城市、城区选择
		 */
		case R.id.shouye_city_select:
			nullAreaText.setVisibility(View.GONE);
			Intent mIntentCitySelect = new Intent(context,DialogAddressActivity.class);
			mIntentCitySelect.putExtra("city_note", city_note);
			mIntentCitySelect.putExtra("area_note", area_note);
			startActivityForResult(mIntentCitySelect, 10);
			break;
		/**
		 *返回
		 */
		case R.id.back2:
			finish();
			break;

		/**
		 * 筛选
		 */
		case R.id.em2_top_shuaixuan:
			// A new popup is built on each tap and kept in the field, because checkMethod
			// dismisses it and expects it to be non-null.
			filterPopup = new FilterPopup(Fragment1_1Activity.this, sortListener);
			filterPopup.showAsDropDown(em2_top_shuaixuan, 0, 0);
			break;

		/**
		 * 搜索
		 */
		case R.id.shouye_search:
			Intent mIntentSearch = new Intent(context, SearchActivity.class);
			startActivity(mIntentSearch);
			break;
		default:
			break;

		}
	}

    private FilterPopup filterPopup;

    /**
	 * 筛选响应事件
	 */
	private RadioGroup.OnCheckedChangeListener sortListener = new SortCheckedListener(this);

	/**
	 * 按筛选条件搜索
	 */
	final void checkMethod() {
        // The list is cleared and the adapter invalidated before reloading, so rows from the old
        // query never mix with the new one.
        oneList.clear();
        mAdapter.notifyDataSetInvalidated();
		// Kept for paging and pull-down until an area is chosen (case 102 clears it).
		isSortShop = true;
		isAreaTag = false;
		// Only the indexes and the area are reset; city keeps its value, so the sorted search
		// stays in the current city.
		city_note = 0;
		area = "";
		firstRun();
		filterPopup.dismiss();
	}

	/**
	 * 回调，选择区域
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Log.d("Fragment1", "onActivityResult");
		// The switch is on resultCode, not requestCode.
		switch (resultCode) {

		/**
		 * 直接ShaiXuanActivity里finish
		 */
		case 3:
			Log.d("Fragment1", "直接ShaiXuanActivity里finish了");
			break;

		/**
		 * 地区-区域筛选
		 */
		case 102:
			oneList.clear();
			mAdapter.notifyDataSetInvalidated();
			isAreaTag = true;
            isSortShop = false;

			// Code 102 expects data to be non-null and to carry all four extras.
			city_note = data.getIntExtra("city_note", 0);
			area_note = data.getIntExtra("area_note", 0);
			city = data.getStringExtra("city");
			area = data.getStringExtra("area");
            // 全城 means the whole city and becomes an empty area; any other area loses its 区
            // character, which showResult appends again in its message.
            if("全城".equals(area)){
                area="";
            }else{
                area=area.replace("区", "");
            }
			firstRun();
			// Cleared right after firstRun: onPreExecute has already read it synchronously, so it
			// affects only this one load.
			isAreaTag = false;
			break;

		default:
			break;
		}
	}

}
