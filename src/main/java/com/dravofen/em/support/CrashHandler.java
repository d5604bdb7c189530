/*
 * Installs itself as the default handler for uncaught exceptions. On a crash it builds a
 * pipe-separated device and version header followed by the stack trace, appends it to a daily
 * file, posts it to the server and uploads stored clicks, then passes the exception to the handler
 * that was installed before. init must run first, since the report reads package data through the
 * stored context.
 */
package com.dravofen.em.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.dravofen.em.util.JsonHttpClient;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.Thread.UncaughtExceptionHandler;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class CrashHandler implements UncaughtExceptionHandler{
	private static CrashHandler INSTANCE = new CrashHandler();
	private Context context;
	private UncaughtExceptionHandler defaultHandler;
	private static final String TAG = "CrashHandle";
	private static final String LOG_DIR = Environment.getExternalStorageDirectory().getPath() + "/entermove/log/";
	private static final String FILE_SUFFIX = ".txt";
	private static final String FILE_PREFIX = "crash";
	private static final boolean ENABLED = true;
	
	private CrashHandler(){}
	
	public static CrashHandler getInstance(){
		return INSTANCE;
	}
	
	public void init(Context context){
		// Saves the previous handler before replacing it, so crashes still reach it afterward.
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		this.context = context;
	}
	
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// The steps run in order inside one try that only catches IOException, so a step that
		// throws at runtime skips the steps after it.
		if(ENABLED){
			try {
				String report = buildReport(ex);
				writeToFile(report);
				upload(report);
				
				ClickRecorder.getInstance().uploadClicks();
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			ex.printStackTrace();
			if(defaultHandler != null){
				defaultHandler.uncaughtException(thread, ex);
			}else{
				ActivityStack.getInstance().finishAll();
			}
		}
	}
	private String buildReport(Throwable ex){
		long timestamp = System.currentTimeMillis();
		DateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
		Date date = new Date(timestamp);
		StringWriter writer = new StringWriter();
		PrintWriter pw = new PrintWriter(writer);
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(),PackageManager.GET_ACTIVITIES);
			// Fields in order: time, package name, version code, Android release, SDK level,
			// manufacturer, model and CPU ABI, each followed by "|".
			pw.format("%s|%s|%d|%s|%d|%s|%s|%s|",time.format(date),pi.packageName,pi.versionCode,Build.VERSION.RELEASE,Build.VERSION.SDK_INT,Build.MANUFACTURER,Build.MODEL,Build.CPU_ABI);
			ex.printStackTrace(pw);
		} catch (Exception e) {
			Log.e(TAG,"get crash info failed");
		}
		return writer.toString();
	}
	private void writeToFile(String report) throws IOException {
		if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			Log.w(TAG, "sdcard unmounted,skip dump exception");
			return;
		}
		File dir = new File(LOG_DIR);
		if (!dir.exists()){
			dir.mkdirs();
		}
		long timestamp = System.currentTimeMillis();
		SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
		Date date = new Date(timestamp);
		
		// One file per day named crash_ plus the yyyyMMdd date, opened in append mode, so crashes
		// on the same day share a file.
		File file = new File(LOG_DIR + FILE_PREFIX +"_"+ fmt.format(date) + FILE_SUFFIX);
		try {
			FileWriter fw = new FileWriter(file,true);
			fw.append(report);
			fw.close();
		} catch (Exception e) {
			Log.e(TAG,"dump crash info failed");
		}
		
	}
	private void upload(String report){
		JsonHttpClient client = new JsonHttpClient();
		client.setConnectTimeout(3000);
		// The base address comes from the api.base.url system property with a built-in fallback,
		// and assist/exception is appended to it.
		client.postJson(new CrashReportRequest(this).getType(), System.getProperty("api.base.url", "http://www.sample-host.example/api/v1/") + "assist/exception", report);
		if(client.getResultCode()!=0)
			Log.e(TAG, "crash上报失败");
	}
}
