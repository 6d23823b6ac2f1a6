/*
 * Binds the talent wallet screen. It finds the title and the balance text in the given view tree
 * and stores them in the activity's fields. The back arrow, the bill row and the withdraw button
 * each get a debouncing listener that calls the activity's onViewClicked. unbind clears both
 * fields, detaches the three listeners and drops the target, so a second call throws.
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

/**
 * Binds the talent wallet: the balance, and the bill and withdrawal clicks.
 */
public class MineWalletActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null is how a repeated unbind is detected.
   */
  private MineWalletActivity target;

  /**
   * The three views below are held only so unbind can detach their listeners.
   */
  private View ivTitleBackView;

  private View rlBillView;

  private View btnWithdrawView;

  @UiThread
  public MineWalletActivity_ViewBinding(MineWalletActivity target) {
    // Searches the decor view, so this must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWalletActivity_ViewBinding(final MineWalletActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout or the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bill, "method 'onViewClicked'");
    rlBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'onViewClicked'");
    btnWithdrawView = view;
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
    MineWalletActivity target = this.target;
    // Fails loudly on a second unbind instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMoney = null;

    // Removing the listeners lets go of the captured activity reference.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    rlBillView.setOnClickListener(null);
    rlBillView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
  }
}
