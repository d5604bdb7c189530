/*
 * Cancel button of the progress dialog: dismisses it and sets the owner's cancelled flag, which
 * ends DownloadTask's read loop.
 */
package com.dravofen.em.update;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
    final UpdateChecker owner;
    CancelListener(UpdateChecker owner) {this.owner = owner;}
        
        @Override
        public void onClick(DialogInterface dialog, int which) { 
                dialog.dismiss(); 
                owner.cancelled = true; 
        } 
}
