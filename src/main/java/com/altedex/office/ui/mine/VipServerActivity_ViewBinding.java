/*
 * Butter Knife binding for VipServerActivity. The constructor looks up the three TextViews by id
 * and stores them in the activity's fields. It then attaches debouncing click listeners to the
 * back icon, the phone card and the contact card, and each listener forwards the clicked view to
 * onViewClicked, which tells the three apart by id. unbind clears the fields and detaches the
 * listeners, and it can succeed only once.
 */
package com.altedex.office.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.office.R;

public class VipServerActivity_ViewBinding implements Unbinder {
    private VipServerActivity target;

    /**
     * These views are kept only so that unbind can detach their listeners.
     */
    private View view7f0901a0;
    private View view7f0900b4;
    private View view7f0900b6;

    @UiThread
    public VipServerActivity_ViewBinding(VipServerActivity target) {
        // Uses the window's decor view as the search root, so the ids are looked up across the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipServerActivity_ViewBinding(final VipServerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or has the wrong type, and the quoted
        // text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvVx = Utils.findRequiredViewAsType(source, R.id.tv_vx, "field 'tvVx'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view7f0901a0 = view;
        // The debouncing listener drops a click that comes in while a previous debounced click is
        // still being handled, so a double tap opens only one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_phone, "method 'onViewClicked'");
        view7f0900b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_vx, "method 'onViewClicked'");
        view7f0900b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipServerActivity target = this.target;
        // target is cleared before anything else, so a second unbind always fails here instead of
        // clearing half-cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvPhone = null;
        target.tvVx = null;

        view7f0901a0.setOnClickListener(null);
        view7f0901a0 = null;
        view7f0900b4.setOnClickListener(null);
        view7f0900b4 = null;
        view7f0900b6.setOnClickListener(null);
        view7f0900b6 = null;
    }
}
