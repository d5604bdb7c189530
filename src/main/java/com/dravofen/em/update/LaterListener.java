/*
 * Button of the update prompt that declines for now: it only dismisses the prompt, so nothing is
 * downloaded.
 */
package com.dravofen.em.update;

import android.content.DialogInterface;

class LaterListener implements DialogInterface.OnClickListener {
    final UpdateChecker owner;
    LaterListener(UpdateChecker owner) {this.owner = owner;}
        
        @Override
        public void onClick(DialogInterface dialog, int which) { 
               dialog.dismiss(); 
        } 
}
