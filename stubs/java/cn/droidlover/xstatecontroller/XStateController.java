// Stand-in for XStateController: a FrameLayout that shows its content, a loading view or an empty view.
package cn.droidlover.xstatecontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class XStateController extends FrameLayout {
    private View loadingView;
    private View emptyView;

    public XStateController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View loadingView(View view) {
        loadingView = swap(loadingView, view);
        return view;
    }

    public View emptyView(View view) {
        emptyView = swap(emptyView, view);
        return view;
    }

    private View swap(View old, View view) {
        if (old != null) removeView(old);
        view.setVisibility(GONE);
        addView(view);
        return view;
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showContent() {
        show(null);
    }

    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == loadingView || child == emptyView;
            child.setVisibility(state == null ? (isState ? GONE : VISIBLE) : (child == state ? VISIBLE : GONE));
        }
    }
}
