package com.altedex.office.util;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * A tab listener that does nothing; callers override what they need.
 */
public class IFlyTabLayout implements OnTabSelectListener {

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {
    }
}
