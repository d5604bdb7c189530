/*
 * Buffers page visits in memory and persists them for upload. record maps a page name to a numeric
 * id and buffers it with a timestamp, flush appends the buffer to a file on external storage and
 * then clears it, and uploadClicks sends that file through ReportClient. The singleton is created
 * at the end of the static block, after PAGE_IDS is filled.
 */
package com.dravofen.em.support;

import android.os.Environment;
import android.util.Log;

import com.dravofen.common.model.vo.ClickVo;
import com.dravofen.em.report.ReportClient;
import com.dravofen.em.util.CircularBuffer;

import java.io.File;
import java.io.FileWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ClickRecorder {
	private static final String TAG = "AppClick";
	private final String DATA_DIR = Environment.getExternalStorageDirectory().getPath() + "/entermove/data/";
	private final String DATA_FILE = DATA_DIR + "000001";
	private CircularBuffer<ClickVo> clicks = new CircularBuffer<ClickVo>(500);
	/**
	 * Ids group by tab: 1xxx for tab 1, 2xxx for tab 2, 3xxx for tab 3 and 4xxx for tab 4, with
	 * WelcomeActivity as 1.
	 */
	public static final Map<String,Integer> PAGE_IDS = new HashMap<String,Integer>();
	public static ClickRecorder INSTANCE;
	
	static{
		PAGE_IDS.put("WelcomeActivity", 1);
		//tab1
		PAGE_IDS.put("Tab1", 1000);
		PAGE_IDS.put("SearchActivity", 1001);
		PAGE_IDS.put("ShaiXuanActivity", 1002);
		PAGE_IDS.put("DialogAddressActivity", 1003);
		PAGE_IDS.put("MapActivity", 1004);
		
		//ktv
		PAGE_IDS.put("KtvDetailActivity", 1100);
		PAGE_IDS.put("KtvDetailPicActivity", 1101);
		PAGE_IDS.put("DialogDateAndTimeActivity", 1102);
		//tab2
		PAGE_IDS.put("Tab2", 2000);
		PAGE_IDS.put("TuijianDetailActivity",2100);
		//tab3
		PAGE_IDS.put("Tab3", 3000);
		
		PAGE_IDS.put("LoginActivity", 3100);
		PAGE_IDS.put("RegisterActivity", 3102);
		PAGE_IDS.put("ForgetPasswordActivity", 3103);
		
		PAGE_IDS.put("MyAccountActivity", 3200);
		PAGE_IDS.put("AlterNameActivity", 3201);
		PAGE_IDS.put("AlterPasswordActivity", 3202);
		PAGE_IDS.put("AlterPhoneActivity", 3203);
		PAGE_IDS.put("MyCollectionActivity", 3300);
		
		PAGE_IDS.put("MyOrderListActivity", 3400);
		PAGE_IDS.put("ConfirmOrderActivity", 3401);
		PAGE_IDS.put("ConfirmReturnActivity", 3402);
		PAGE_IDS.put("OrderWillCommentActivity", 3403);
		
		PAGE_IDS.put("MessageListActivity", 3500);
		PAGE_IDS.put("MessageDetailActivity", 3501);
		//tab4
		PAGE_IDS.put("Tab4", 4000);
		PAGE_IDS.put("FeedbackActivity", 4001);
		PAGE_IDS.put("AboutEnterMoveActivity",4002);
		PAGE_IDS.put("HelpActivity", 4004);
		PAGE_IDS.put("TuiSongActivity",4005);
		
		INSTANCE = new ClickRecorder();
	}

	private ClickRecorder() {
	}
	
	public static ClickRecorder getInstance(){
		return INSTANCE;
	}

	/**
	 * Names missing from PAGE_IDS are dropped silently, so a new screen records nothing until it
	 * is added to the map.
	 */
	public void record(String pageName) {
		Integer pos = PAGE_IDS.get(pageName);
		if(pos != null){
			ClickVo vo = new ClickVo();
			vo.pos = pos.intValue();
			vo.time = new Date().getTime();
			clicks.add(vo);
		}
	}

	public void flush() {
		File dir = new File(DATA_DIR);
		if (!dir.exists())
			dir.mkdirs();
		File file = new File(DATA_FILE);
		FileWriter writer = null;
		try {
			writer = new FileWriter(file, true);
			for (ClickVo click : clicks.toList()) {
				// Each line is "time|pos"; a visit to SearchActivity writes its epoch
				// milliseconds, a bar, then 1001.
				writer.append(click.time+"|"+click.pos + "\n");
			}
			writer.close();
			// Cleared only after the writer closes without error; on failure the entries stay in
			// memory for the next flush.
			clicks.clear();
		} catch (Exception e) {
			Log.e(TAG, "append click error");
			e.printStackTrace();
			try {
				if (writer != null) writer.close();
			} catch (Exception ignored) {
			}
		}
	}
	public void uploadClicks(){
		File f = new File(DATA_FILE);
		if(f.isFile() && f.exists()){
			// The file is deleted only when uploadClick returns 0; any other result keeps it, so
			// later flushes keep appending to it.
			if(ReportClient.uploadClick(f)==0)
				f.delete();
		}
		
	}
}
