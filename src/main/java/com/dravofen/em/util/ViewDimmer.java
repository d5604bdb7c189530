/*
 * Sets the view's background drawable to alpha 140 of 255; the view must have a background.
 */
package com.dravofen.em.util;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewDimmer {
    public void dim(View view) {
        Drawable drawable = view.getBackground();
        int opacity = 140;
        drawable.setAlpha(opacity);
    }
}
