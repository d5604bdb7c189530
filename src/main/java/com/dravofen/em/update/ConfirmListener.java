/*
 * Confirm button of the update prompt: dismisses it and calls showProgressDialog, which opens the
 * progress dialog and starts the download.
 */
package com.dravofen.em.update;

import android.content.DialogInterface;

class ConfirmListener implements DialogInterface.OnClickListener {
    final UpdateChecker owner;
    ConfirmListener(UpdateChecker owner) {this.owner = owner;}
        
        @Override
        public void onClick(DialogInterface dialog, int which) { 
                dialog.dismiss(); 
                owner.showProgressDialog();
        } 
}
