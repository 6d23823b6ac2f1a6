/*
 * Connects MsgUserActivity to its layout. It finds the title, list and state controller views,
 * stores them in the activity's fields, and sends taps on the back icon to onViewClicked. unbind
 * reverses all of this and may run only once.
 */
package com.altedex.office.ui.company;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.altedex.office.R;

public class MsgUserActivity_ViewBinding implements Unbinder {
    private MsgUserActivity target;
    private View view7f0901a0;

    @UiThread
    public MsgUserActivity_ViewBinding(MsgUserActivity target) {

        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgUserActivity_ViewBinding(final MsgUserActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the tree or the view has a
        // different type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view7f0901a0 = view;
        // The debouncing listener ignores a repeat tap that arrives before it re-enables itself,
        // so finish is not triggered twice in a burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgUserActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
        target.controller = null;

        // Detaching the listener stops the back view from keeping the activity reachable.
        view7f0901a0.setOnClickListener(null);
        view7f0901a0 = null;
    }
}
