/*
 * Builds, without showing, a non-cancelable ProgressDialog with the given message; the caller
 * shows and dismisses it.
 */
package com.dravofen.em.util;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtil {
    public static ProgressDialog createProgressDialog(Context ctx,String text){
        ProgressDialog dialog = new ProgressDialog(ctx);
        dialog.setCancelable(false);
        dialog.setMessage(text);
        return dialog;
    }
}
