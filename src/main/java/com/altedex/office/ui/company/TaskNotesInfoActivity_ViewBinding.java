/*
 * Connects a TaskNotesInfoActivity to its layout. Fourteen views become fields on the activity,
 * and iv_title_back gets a debounced listener that calls the activity's no-argument onViewClicked.
 * Back is the only view this binding makes react to clicks; the rest, including the money and
 * point labels, ll_money2 and the interviews list, are only looked up. unbind must run at most
 * once and leaves every field null.
 */
package com.altedex.office.ui.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.office.R;

public class TaskNotesInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind.
   */
  private TaskNotesInfoActivity target;

  /**
   * Holds the back view only so unbind can detach its listener, because it has no activity field.
   */
  private View viewBack;

  @UiThread
  public TaskNotesInfoActivity_ViewBinding(TaskNotesInfoActivity target) {
    // Searches under the window's decor view, which works only once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskNotesInfoActivity_ViewBinding(final TaskNotesInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException on a missing id or a wrong type, so a layout
    // lacking any of these fourteen views fails at bind time rather than later as a null field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv_moneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_moneyUnit, "field 'tv_moneyUnit'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tv_pointUnit = Utils.findRequiredViewAsType(source, R.id.tv_pointUnit, "field 'tv_pointUnit'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tvCap = Utils.findRequiredViewAsType(source, R.id.tv_cap, "field 'tvCap'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerInterviews = Utils.findRequiredViewAsType(source, R.id.recycler_interviews, "field 'recyclerInterviews'", RecyclerView.class);
    target.ll_money2 = Utils.findRequiredViewAsType(source, R.id.ll_money2, "field 'll_money2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    viewBack = view;
    // Debouncing ignores a click that comes before the previous one has been handled, so a double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is not passed on because the handler takes no argument; back is its only caller
        // here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskNotesInfoActivity target = this.target;
    // Throws on a repeated unbind. target is nulled before the fields, so the guard holds even if
    // a step below fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's view fields are null, so its code must not use them once
    // unbound.
    target.ivHead = null;
    target.tvData = null;
    target.tvMoney = null;
    target.tv_moneyUnit = null;
    target.tvPoint = null;
    target.tv_pointUnit = null;
    target.tvCity = null;
    target.tv_num = null;
    target.tvCap = null;
    target.tvType = null;
    target.tvStatus = null;
    target.tvTitle = null;
    target.recyclerInterviews = null;
    target.ll_money2 = null;

    // Removing the listener releases its captured reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
