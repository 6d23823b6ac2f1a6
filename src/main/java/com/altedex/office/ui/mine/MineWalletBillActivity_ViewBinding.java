/*
 * Binds the bill list screen. It finds the title, the state controller and the list in the given
 * view tree and stores them in the activity's fields. It also wires the back arrow to the
 * activity's onViewClicked through a debouncing listener. unbind clears the three fields, detaches
 * the listener and drops the target, so it works only once.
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

/**
 * Binds the bill list and its back click.
 */
public class MineWalletBillActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind sees the null and throws.
   */
  private MineWalletBillActivity target;

  /**
   * Kept so unbind can detach the back arrow's listener; the activity has no field for it.
   */
  private View ivTitleBackView;

  @UiThread
  public MineWalletBillActivity_ViewBinding(MineWalletBillActivity target) {
    // Uses the decor view as the root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWalletBillActivity_ViewBinding(final MineWalletBillActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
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
    MineWalletBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.controller = null;
    target.recyclerView = null;

    // Detaching the listener releases its reference to the activity.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
