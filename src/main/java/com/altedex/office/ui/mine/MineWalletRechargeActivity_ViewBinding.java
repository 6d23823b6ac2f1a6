/*
 * Connects MineWalletRechargeActivity to its layout. The constructor looks up four views into the
 * activity's fields and wires four clickable views to onViewClicked, and unbind undoes both. Each
 * clickable view is kept in a field only so unbind can remove its listener.
 */
package com.altedex.office.ui.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.office.R;

public class MineWalletRechargeActivity_ViewBinding implements Unbinder {
  private MineWalletRechargeActivity target;

  /**
   * Clickable views kept for unbind; each carries one listener that forwards to onViewClicked.
   */
  private View view7f0901a0;

  private View view7f0902a7;

  private View view7f09028f;

  private View view7f0900a5;

  /**
   * Uses the window's decor view as the root, so ids are searched in the activity's whole content.
   */
  @UiThread
  public MineWalletRechargeActivity_ViewBinding(MineWalletRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWalletRechargeActivity_ViewBinding(MineWalletRechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cbWx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'cbWx'", CheckBox.class);
    target.cbAli = Utils.findRequiredViewAsType(source, R.id.cb_ali, "field 'cbAli'", CheckBox.class);
    // Click-only views get no field on the activity, just a listener that passes the tapped view
    // on; its id picks the case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view7f0901a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx_pay, "method 'onViewClicked'");
    view7f0902a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ali_pay, "method 'onViewClicked'");
    view7f09028f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    view7f0900a5 = view;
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
    MineWalletRechargeActivity target = this.target;
    // A second unbind throws instead of clearing twice; target is nulled first so that check holds
    // on the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.cbWx = null;
    target.cbAli = null;

    // Listeners are removed before the references are dropped, so a view that outlives the binding
    // can no longer call into the activity.
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
    view7f0902a7.setOnClickListener(null);
    view7f0902a7 = null;
    view7f09028f.setOnClickListener(null);
    view7f09028f = null;
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
  }
}
