/*
 * Binds PushTaskAddMoneyActivity's title, money field and suggestion text into its fields, and
 * sends clicks on the back and push views to its onViewClicked method. unbind clears these fields
 * and both listeners, and works only once.
 */
package com.altedex.office.ui.company;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.office.R;

public class PushTaskAddMoneyActivity_ViewBinding implements Unbinder {
  private PushTaskAddMoneyActivity target;

  private View view7f0902d0;

  private View view7f090163;

  @UiThread
  public PushTaskAddMoneyActivity_ViewBinding(PushTaskAddMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushTaskAddMoneyActivity_ViewBinding(final PushTaskAddMoneyActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", TextInputEditText.class);
    target.tv_recommendMoney = Utils.findRequiredViewAsType(source, R.id.tv_recommendMoney, "field 'tv_recommendMoney'", TextView.class);
    // Neither clickable view is stored on the activity; the private references exist so unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view7f0902d0 = view;
    // The debouncing listener drops rapid repeat taps, which keeps a double tap on push from
    // sending two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_push, "method 'onViewClicked'");
    view7f090163 = view;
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
    PushTaskAddMoneyActivity target = this.target;
    // A second call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editMoney = null;
    target.tv_recommendMoney = null;

    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
  }
}
