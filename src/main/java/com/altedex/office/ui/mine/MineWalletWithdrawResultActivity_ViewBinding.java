/*
 * Binds the withdrawal result page. It finds the title in the given view tree and stores it in the
 * activity's field. The back arrow and the finish button both get debouncing listeners that call
 * onViewClicked. unbind clears the field, detaches both listeners and drops the target, so it can
 * run only once.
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
 * Binds the withdrawal result page and its two ways out.
 */
public class MineWalletWithdrawResultActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a repeated unbind sees the null and throws.
   */
  private MineWalletWithdrawResultActivity target;

  /**
   * The two views below are kept only so unbind can detach their listeners.
   */
  private View ivTitleBackView;

  private View btnFinishView;

  @UiThread
  public MineWalletWithdrawResultActivity_ViewBinding(MineWalletWithdrawResultActivity target) {
    // Looks views up under the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWalletWithdrawResultActivity_ViewBinding(final MineWalletWithdrawResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_title is missing from the layout or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    btnFinishView = view;
    // Both listeners call the same onViewClicked, which closes the page whatever was clicked.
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
    MineWalletWithdrawResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing the listeners releases the activity they captured.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
