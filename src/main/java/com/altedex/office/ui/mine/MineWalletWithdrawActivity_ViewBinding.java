/*
 * Binds MineWalletWithdrawActivity's title, amount field and balance text, and routes clicks on
 * the balance text, the back arrow and the next button to onViewClicked; unbind clears all of
 * these.
 */
package com.altedex.office.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.office.R;

public class MineWalletWithdrawActivity_ViewBinding implements Unbinder {
  private MineWalletWithdrawActivity target;

  /**
   * Clickable views kept so unbind can detach their listeners.
   */
  private View view7f090371;

  private View view7f0901a0;

  private View view7f0900a2;

  @UiThread
  public MineWalletWithdrawActivity_ViewBinding(MineWalletWithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWalletWithdrawActivity_ViewBinding(MineWalletWithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", TextInputEditText.class);
    // tv_money is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onViewClicked'");
    target.tvMoney = Utils.castView(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view7f090371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view7f0901a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view7f0900a2 = view;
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
    MineWalletWithdrawActivity target = this.target;
    // Calling unbind twice throws, since target is already null the second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editMoney = null;
    target.tvMoney = null;

    // Listeners are detached before the views are dropped, so later clicks cannot reach the
    // activity.
    view7f090371.setOnClickListener(null);
    view7f090371 = null;
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
  }
}
