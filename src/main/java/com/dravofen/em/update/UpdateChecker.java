/*
 * Drives an in-app update: start shows a prompt, and accepting it opens a progress dialog and runs
 * DownloadTask on a new thread. The worker reports through handler with MSG_PROGRESS and
 * MSG_INSTALL, and UpdateHandler then moves the progress bar, or closes the dialog and calls
 * installApk. The package-private fields are state shared with the listeners, the task and the
 * handler: the cancel button sets cancelled and the download loop polls it, and the worker writes
 * downloadProgress, which is read on the handler's thread.
 */
package com.dravofen.em.update;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.dravofen.entermove.R;
import com.dravofen.em.util.FileUtil;

import java.io.File;

@SuppressLint("HandlerLeak")
public class UpdateChecker {

    static final int MSG_PROGRESS = 1; 
    static final int MSG_INSTALL = 2; 
    
    static final String CACHE_DIR = FileUtil.getCacheDir();
    static final String APK_PATH = CACHE_DIR + "entermove.apk"; 
    
    private Context context;
    private String updateMessage = "有最新的软件包，亲快下载吧~"; 
    
    private Dialog updateDialog; 
    Dialog progressDialog; 
    ProgressBar progressBar; 
    int downloadProgress;
    private Thread downloadThread; 
    
    boolean cancelled = false; 
    
    String apkUrl; 
    
    /**
     * Created with no Looper argument, so it binds to the looper of the thread that constructs
     * this object; build UpdateChecker on the UI thread so handleMessage can touch the dialog
     * views.
     */
    Handler handler = new UpdateHandler(this);
    
    private Runnable downloadTask = new DownloadTask(this); 
    
    public UpdateChecker(Context context, String apkUrl) {
                this.apkUrl = apkUrl; 
                this.context = context;
    }
    
    public void start(){
        Log.d("UpdateVersion","apkUrl=="+apkUrl);
        showUpdateDialog();
    }
    
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("软件版本更新"); 
        builder.setMessage(updateMessage);
        builder.setPositiveButton("下载", new ConfirmListener(this)); 
        builder.setNegativeButton("以后再说", new LaterListener(this)); 
        updateDialog = builder.create(); 
        updateDialog.show(); 
    }
    
    final void showProgressDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("软件版本更新"); 
        LayoutInflater inflater = LayoutInflater.from(context);
        View progressView = inflater.inflate(R.layout.progress2, null);
        progressBar = (ProgressBar)progressView.findViewById(R.id.progressBar1);
        builder.setView(progressView);
        builder.setNegativeButton("取消", new CancelListener(this));
        progressDialog = builder.create();
        progressDialog.show();
        // progressBar and progressDialog are assigned before the download starts, so UpdateHandler
        // finds them set when the first message arrives.
        startDownload();
    }

    private void startDownload() {
        downloadThread = new Thread(downloadTask);
        downloadThread.start();
    }

    final void installApk() {
        
        File apkFile = new File(APK_PATH);
        // Returns quietly when no file was written, e.g. after a failed download.
        if(!apkFile.exists()){
            return;
        }
        
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String type = "application/vnd.android.package-archive";
        Uri uri = Uri.parse("file://" + apkFile.toString());
        intent.setDataAndType(uri, type);
        context.startActivity(intent);
    }
}
