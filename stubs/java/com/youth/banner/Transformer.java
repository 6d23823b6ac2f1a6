// Stand-in for youth Banner 1.4 (com.youth.banner), which no registry here serves: only the page
// transformer the app names (Default: the ViewPager's own slide, nothing added).
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
