/*
 * Connects SearchTaskActivity's annotated fields to its layout and routes clicks on the title back
 * icon to onViewClicked. The constructor fails at once if a required view is missing or has the
 * wrong type. unbind detaches the listener and clears the fields, and a second call throws.
 */
package com.altedex.office.ui.company;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.altedex.office.R;

public class SearchTaskActivity_ViewBinding implements Unbinder {
  private SearchTaskActivity target;

  private View view7f0901a0;

  @UiThread
  public SearchTaskActivity_ViewBinding(SearchTaskActivity target) {
    // The decor view is used as the root, so the lookup covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTaskActivity_ViewBinding(final SearchTaskActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", TextInputEditText.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    // The back icon has no field; it is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view7f0901a0 = view;
    // Repeat clicks in quick succession are dropped before onViewClicked runs.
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
    SearchTaskActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;
    target.editSearch = null;
    target.controller = null;

    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
  }
}
