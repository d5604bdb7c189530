/*
 * Runs on the thread started by UpdateChecker.startDownload and copies the body at owner.apkUrl
 * into APK_PATH in the cache directory, in 1024-byte chunks. After each read it stores a
 * percentage in owner.downloadProgress and posts MSG_PROGRESS to owner.handler, so the progress
 * bar is updated on the handler's thread. At end of stream it posts MSG_INSTALL. owner.cancelled
 * is checked after each written chunk, so a cancel ends the copy at the next iteration, posts no
 * MSG_INSTALL and leaves a partial file. Network or file errors are printed and end the task with
 * no message to the handler.
 */
package com.dravofen.em.update;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadTask implements Runnable {
    final UpdateChecker owner;
    DownloadTask(UpdateChecker owner) {this.owner = owner;}
        
        @Override
        public void run() { 
                try { 
                        URL url = new URL(owner.apkUrl); 
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection(); 
                        conn.connect(); 
                        // Declared body size in bytes; the percentage divides the running total by
                        // it, e.g. 512000 of 2048000 bytes gives 25.
                        int length = conn.getContentLength(); 
                        InputStream ins = conn.getInputStream(); 
                        File file = new File(UpdateChecker.CACHE_DIR);
                        if(!file.exists()){
                            file.mkdir();
                        }
                        
                        File apkFile = new File(UpdateChecker.APK_PATH); 
                        FileOutputStream fos = new FileOutputStream(apkFile); 
                        int count = 0; 
                        byte buf[] = new byte[1024]; 
                        do { 
                                int numread = ins.read(buf); 
                                count += numread; 
                                owner.downloadProgress = (int)(((float) count / length) * 100); 
                                // 更新进度 
                                owner.handler.sendEmptyMessage(UpdateChecker.MSG_PROGRESS); 
                                if (numread <= 0) {  
                                        // 下载完成通知安装 
                                        owner.handler.sendEmptyMessage(UpdateChecker.MSG_INSTALL); 
                                        break; 
                                } 
                                fos.write(buf, 0, numread); 
                        } while (!owner.cancelled);// 点击取消就停止下载. 
                        fos.close(); 
                        ins.close(); 
                } catch (MalformedURLException e) { 
                        e.printStackTrace(); 
                } catch (IOException e) { 
                        e.printStackTrace(); 
                } 
        } 
}
