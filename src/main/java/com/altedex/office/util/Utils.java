package com.altedex.office.util;

import android.content.Context;

public class Utils {

    /**
     * The status bar height in pixels, or 0 if the system does not define it.
     */
    public static int calcStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
