/*
 * Handles messages posted by DownloadTask on the thread that owns the handler: MSG_PROGRESS copies
 * owner.downloadProgress into the progress bar, and MSG_INSTALL closes the progress dialog and
 * calls installApk; other codes are ignored.
 */
package com.dravofen.em.update;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
    final UpdateChecker owner;
    UpdateHandler(UpdateChecker owner) {this.owner = owner;}
        
        @Override
        public void handleMessage(Message msg) { 
                switch (msg.what) { 
                case UpdateChecker.MSG_PROGRESS: // progress update
                        owner.progressBar.setProgress(owner.downloadProgress);
                        break; 
                case UpdateChecker.MSG_INSTALL: // download finished
                        owner.progressDialog.dismiss();
                        owner.installApk();
                        break; 
                default: 
                        break; 
                } 
        } 
}
