/*
 * Binds the Alipay step of a withdrawal. It finds the title, the amount text and the two input
 * fields in the given view tree and stores them in the activity's fields. The back arrow and the
 * confirm button report clicks to the activity's onViewClicked through debouncing listeners.
 * unbind clears the four fields, detaches both listeners and drops the target, so a second call
 * throws.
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

/**
 * Binds the Alipay account step of a withdrawal and sends the back and confirm clicks to onViewClicked.
 */
public class MineWalletWithdrawAlipayActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses that null to refuse a second release.
   */
  private MineWalletWithdrawAlipayActivity target;

  /**
   * Kept only so unbind can detach the back arrow's listener.
   */
  private View ivTitleBackView;

  /**
   * Kept only so unbind can detach the confirm button's listener; the activity has no field for
   * it.
   */
  private View btnConfigView;

  @UiThread
  public MineWalletWithdrawAlipayActivity_ViewBinding(MineWalletWithdrawAlipayActivity target) {
    // Searches from the decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWalletWithdrawAlipayActivity_ViewBinding(final MineWalletWithdrawAlipayActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Both inputs must be TextInputEditText in the layout, or the typed lookup throws.
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", TextInputEditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_config, "method 'onViewClicked'");
    btnConfigView = view;
    // Debouncing drops a second tap that arrives before the first has been handled, so one confirm
    // makes one call to onViewClicked.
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
    MineWalletWithdrawAlipayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMoney = null;
    target.editUserName = null;
    target.editName = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    // Detaching the listeners drops their captured reference to the activity.
    btnConfigView.setOnClickListener(null);
    btnConfigView = null;
  }
}
