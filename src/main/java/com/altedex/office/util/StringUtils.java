package com.altedex.office.util;

import android.view.View;
import android.widget.TextView;

public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * True when both are null or both hold the same characters.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.toString().contentEquals(b);
    }

    /**
     * Collapses content to maxLines with the toggle reading label; once laid out, the toggle shows
     * only if the content has more lines than that.
     */
    public static void showOrHideContent(TextView content, TextView toggle, int maxLines, String label) {
        content.setMaxLines(maxLines);
        toggle.setText(label);
        content.post(() -> toggle.setVisibility(content.getLineCount() > maxLines ? View.VISIBLE : View.GONE));
    }
}
