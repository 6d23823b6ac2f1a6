/*
 * Connects PushMsgActivity to its layout. Four text views are looked up and written into the
 * activity's fields. The back arrow and the look button both forward clicks to onViewClicked,
 * which tells them apart by view id. unbind clears the fields and both listeners and refuses a
 * second call.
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

public class PushMsgActivity_ViewBinding implements Unbinder {
  private PushMsgActivity target;

  private View viewBack;

  private View viewLook;

  @UiThread
  public PushMsgActivity_ViewBinding(PushMsgActivity target) {
    // Defaults the root to the window's decor view, which holds the activity's content once it is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushMsgActivity_ViewBinding(final PushMsgActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPushTitle = Utils.findRequiredViewAsType(source, R.id.tv_push_title, "field 'tvPushTitle'", TextView.class);
    target.tvPushTime = Utils.findRequiredViewAsType(source, R.id.tv_push_time, "field 'tvPushTime'", TextView.class);
    target.tvPushContent = Utils.findRequiredViewAsType(source, R.id.tv_push_content, "field 'tvPushContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same local is reused for the second clickable view. Each clickable view is also kept in
    // a field of its own so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_look, "method 'onViewClicked'");
    viewLook = view;
    // The debouncing listener ignores a repeated tap until the main thread re-enables clicks, so a
    // quick double tap opens the task screen only once.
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
    PushMsgActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPushTitle = null;
    target.tvPushTime = null;
    target.tvPushContent = null;

    // Both listeners capture the activity, so they are removed to stop the views from keeping it
    // reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLook.setOnClickListener(null);
    viewLook = null;
  }
}
