/*
 * Binds the company wallet screen. It finds the title and the three balance texts in the given
 * view tree and stores them in the activity's fields. The back arrow, the bill row, the recharge
 * button and the withdraw button each get a debouncing listener that calls the activity's
 * onViewClicked, which tells them apart by view id. unbind clears the four fields and detaches the
 * four listeners; a second call throws because the target is already null.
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
 * Binds the company wallet: the three balances, and the bill, recharge and withdrawal clicks.
 */
public class MineCompanyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses that null to refuse a second release.
   */
  private MineCompanyWalletActivity target;

  /**
   * These four views are kept only so unbind can detach their listeners; none of them is stored in
   * the activity.
   */
  private View ivTitleBackView;

  private View rlBillView;

  private View btnRechargeView;

  private View btnWithdrawView;

  @UiThread
  public MineCompanyWalletActivity_ViewBinding(MineCompanyWalletActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCompanyWalletActivity_ViewBinding(final MineCompanyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view is of another type, so
    // layout and fields must change together.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOccupyMoney = Utils.findRequiredViewAsType(source, R.id.tv_occupy_money, "field 'tvOccupyMoney'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a double tap does not open two screens.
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
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
    btnRechargeView = view;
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
    MineCompanyWalletActivity target = this.target;
    // Throws on a second call instead of failing later on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMoney = null;
    target.tvOccupyMoney = null;
    target.tvTotalMoney = null;

    // Removing the listeners drops their reference to the activity, which they captured as the
    // final target.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    rlBillView.setOnClickListener(null);
    rlBillView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
  }
}
