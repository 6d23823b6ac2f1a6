/*
 * Connects MyPushActivity to its layout. The constructor looks up the title, the invite-code text,
 * the state controller and the list under the given root and stores each one in the activity's
 * matching field. It also hooks the back arrow to onViewClicked. unbind undoes both steps and may
 * run only once.
 */
package com.altedex.office.ui.mine;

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

public class MyPushActivity_ViewBinding implements Unbinder {
  private MyPushActivity target;

  private View viewBack;

  @UiThread
  public MyPushActivity_ViewBinding(MyPushActivity target) {
    // With no root given, the lookup runs over the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPushActivity_ViewBinding(final MyPushActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInvitCode = Utils.findRequiredViewAsType(source, R.id.tv_invit_code, "field 'tvInvitCode'", TextView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back arrow is needed only for its listener, so it is looked up untyped. A missing view
    // makes the lookup throw an IllegalStateException that names onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    viewBack = view;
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
    MyPushActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvInvitCode = null;
    target.controller = null;
    target.recyclerView = null;

    // The listener is removed because it captures the activity; otherwise the view would keep the
    // activity reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
