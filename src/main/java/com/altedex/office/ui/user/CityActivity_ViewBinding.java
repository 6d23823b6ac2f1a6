/*
 * Butter Knife binding for CityActivity. The constructor looks up the search box, list, overlay
 * text, side bar and empty-state layout by id and stores them in the activity's fields. It then
 * attaches a debouncing click listener to the back icon, which calls the no-argument
 * onViewClicked. unbind nulls those fields and detaches the listener, and it works only once; a
 * second call throws IllegalStateException.
 */
package com.altedex.office.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.office.R;
import com.altedex.office.weight.SideBar;

public class CityActivity_ViewBinding implements Unbinder {
    private CityActivity target;

    /**
     * Kept only so that unbind can detach its listener.
     */
    private View view7f09018b;

    @UiThread
    public CityActivity_ViewBinding(CityActivity target) {
        // Uses the window's decor view as the search root, so the ids are looked up across the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityActivity_ViewBinding(final CityActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or has a different type, and the
        // quoted text names the field in the error.
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        target.recyclerCity = Utils.findRequiredViewAsType(source, R.id.recycler_city, "field 'recyclerCity'", RecyclerView.class);
        target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
        target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
        target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f09018b = view;
        // The target method takes no view, so the clicked view is not passed on.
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
        CityActivity target = this.target;
        // target is nulled first, so a repeated unbind fails here at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editSearch = null;
        target.recyclerCity = null;
        target.dialog = null;
        target.sidebar = null;
        target.ll_null = null;

        view7f09018b.setOnClickListener(null);
        view7f09018b = null;
    }
}
