/*
 * Shows a city grid and an area grid, opened at the city and area positions passed in the intent.
 * Cities and their areas come from a fixed in-memory list built by createCityMessage, and its
 * order defines the city indexes. Grid clicks and clicks on the two dimmed mask views go to
 * separate listener classes that receive this activity. AreaLoadTask switches the area grid to
 * another city: it reads that city's areas on a background thread and rebuilds the adapter on the
 * UI thread.
 */
package com.dravofen.entermove;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.dravofen.em.adapter.AreaListAdapter;
import com.dravofen.em.adapter.CityAdapter;
import com.dravofen.em.util.ViewDimmer;

import java.util.ArrayList;

/**
 * 选择城市地址
 *
 */

public class DialogAddressActivity extends BaseActivity {
	private ProgressBar pull_to_load_footer_progressbar;
	
	GridView address_listview_city;
	GridView address_listview_area;
	Context context=this;
	/**
	 * Index into cityList; it must be 0 to 4, or cityList.get throws IndexOutOfBoundsException in
	 * onCreate.
	 */
	int city_note=0;
	/**
	 * Handed unchanged to every AreaListAdapter, including the one AreaLoadTask builds for another
	 * city.
	 */
	int area_note=0;
	
	//城市信息
	private ArrayList<CityEntry> cityList;
	
	CityAdapter cityAdapter;
	AreaListAdapter areaAdapter;
	String[] stringArray_city;
	
	String[] stringArray_area;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_dialog);
		
		cityList = createCityMessage();
		// Sized to the city list, so the loop below fills each slot.
		stringArray_city=new String[cityList.size()];
		//隐藏加载进度条
		pull_to_load_footer_progressbar=(ProgressBar) findViewById(R.id.pull_to_load_footer_progressbar);
		pull_to_load_footer_progressbar.setVisibility(View.GONE);
		//接收前一个页面传递的位置参数
		Intent intent=getIntent();
		city_note=intent.getIntExtra("city_note", 0);
		area_note=intent.getIntExtra("area_note", 0);
		//城市和商圈列
		address_listview_city=(GridView) findViewById(R.id.address_listview_city);
		address_listview_area=(GridView) findViewById(R.id.address_listview_area);
		//绑定点击监听器
		address_listview_city.setOnItemClickListener(cityItemClick);
		address_listview_area.setOnItemClickListener(areaItemClick);
		
			//城市名称
			for(int i=0;i<cityList.size();i++)
			{
				String name=cityList.get(i).name;
				stringArray_city[i]=name;
			}
			// Areas of the starting city; with the default city_note of 0 these are 广州's areas.
			stringArray_area = cityList.get(city_note).areas;
		
		cityAdapter=new CityAdapter(city_note, stringArray_city, this);
		areaAdapter=new AreaListAdapter(area_note, stringArray_area, this);
		
		address_listview_city.setAdapter(cityAdapter);
		address_listview_area.setAdapter(areaAdapter);
		
		//遮罩
		View topMask = findViewById(R.id.view_click_1);
		new ViewDimmer().dim(topMask);
		topMask.setOnClickListener(new DialogAddressCloseListener(this));
		View bottomMask = findViewById(R.id.view_click_2);
		new ViewDimmer().dim(bottomMask);
		bottomMask.setOnClickListener(new DialogAddressCloseListener(this));

	}
	
/**
 * Field initializers run when the activity object is constructed, before onCreate, so both
 * listeners exist when onCreate attaches them even though they are declared below it.
 */
private AdapterView.OnItemClickListener cityItemClick=new DialogCityClickListener(this);
private AdapterView.OnItemClickListener areaItemClick=new DialogAreaClickListener(this);



class CityEntry
{
	public String code;
	public String name;
	public String[] areas;
	public CityEntry(String c,String n,String[] a)
	{
		code=c;
		name=n;
		areas=a;
	}
}

/**
 * Five cities in fixed order, 0 广州 to 4 长沙. Every area array starts with 全城 at index 0, so an
 * area_note of 0 picks the whole city.
 */
private ArrayList<CityEntry> createCityMessage()
{
	ArrayList<CityEntry> list=new ArrayList<CityEntry>();
	
	String[] a_gz={"全城","天河区","海珠区","白云区","越秀区","南沙区","黄浦区","荔湾区","箩岗区","花都区","番禺区","增城区","从化区"};
	CityEntry gz=new CityEntry("001","广州",a_gz);
	
	String[] a_sz={"全城","福田区","罗湖区","南山区","盐田区","宝安区","龙岗区"};
	CityEntry sz=new CityEntry("002","深圳",a_sz);
	
	String[] a_sh={"全城","杨浦区","虹口区","闸北区","普陀区","黄浦区","静安区","长宁区","卢湾区","徐汇区","闵行区","浦东新区"};
	CityEntry sh=new CityEntry("003","上海",a_sh);
	
	String[] a_bj={"全城","东城区","西城区","朝阳区","丰台区","石景山区","海淀区","门头沟区","房山区","通州区","顺义区","昌平区","大兴区","怀柔区","平谷区"};
	CityEntry bj=new CityEntry("004","北京",a_bj);
	
	String[] a_cs={"全城","天心区","芙蓉区","岳麓区","开福区","雨花区"};
	CityEntry cs=new CityEntry("005","长沙",a_cs);
	
	list.add(gz);
	list.add(sz);
	list.add(sh);
	list.add(bj);
	list.add(cs);
	
	
	return list;
}

/**
 * Loads the areas of the city at cityIndex and shows them in the area grid.
 */
class AreaLoadTask extends AsyncTask<Void, Void, Void>
{
	
	
	int cityIndex;
	public AreaLoadTask(int index)
	{
		cityIndex=index;
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	@Override
	protected void onPostExecute(Void result) {
		updateAreaList();
		super.onPostExecute(result);
	}
	@Override
	protected Void doInBackground(Void... params) {
		loadAreaNames();
		return null;
	}
	protected void loadAreaNames()
	{
		// Runs on a worker thread; it only reads the fixed cityList and writes stringArray_area,
		// which the UI thread reads next in onPostExecute.
		stringArray_area=cityList.get(cityIndex).areas;
	}
	
	protected void updateAreaList()
	{
		// Runs on the UI thread after doInBackground returns, so replacing the grid adapter here
		// is allowed.
		areaAdapter=new AreaListAdapter(area_note, stringArray_area, DialogAddressActivity.this);
		address_listview_area.setAdapter(areaAdapter);
	}
	
}
}
