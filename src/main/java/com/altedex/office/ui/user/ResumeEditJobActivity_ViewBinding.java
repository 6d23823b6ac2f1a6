/*
 * Connects ResumeEditJobActivity to its layout. The title, counter and list views are looked up as
 * required, type-checked views and stored in the activity's fields. The next, back and add views
 * send their clicks to onViewClicked through debouncing listeners. Those three have no field on
 * the activity, so they are kept here for unbind, which clears the fields and listeners and throws
 * if called a second time.
 */
package com.altedex.office.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.office.R;

public class ResumeEditJobActivity_ViewBinding implements Unbinder {
  private ResumeEditJobActivity target;

  private View nextView;

  private View ivTitleBackView;

  private View tvAddView;

  @UiThread
  public ResumeEditJobActivity_ViewBinding(ResumeEditJobActivity target) {
    // Uses the window's decor view, so the layout must already be set for the required lookups to
    // succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeEditJobActivity_ViewBinding(final ResumeEditJobActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A missing id throws IllegalStateException, with the quoted method name in its message.
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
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
    ResumeEditJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.recyclerView = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped.
    nextView.setOnClickListener(null);
    nextView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
