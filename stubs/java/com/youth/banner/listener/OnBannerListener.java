// Stand-in for youth Banner 1.4 (com.youth.banner), which no registry here serves: the page click listener.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
