/*
 * Connects the two buttons of SelectedUserActivity's layout to its onViewClicked handler and
 * detaches them on unbind. The one-argument constructor searches from the window's decor view, so
 * it must run after the content view is set, and findRequiredView fails if either id is missing.
 * Both listeners debounce, so a second tap arriving before the first is handled is ignored rather
 * than opening login twice.
 */
package com.altedex.office.ui.company;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.office.R;

public class SelectedUserActivity_ViewBinding implements Unbinder {
  private SelectedUserActivity target;

  /**
   * Kept only so unbind can clear their listeners.
   */
  private View btnZrView;
  private View btnQzView;

  @UiThread
  public SelectedUserActivity_ViewBinding(SelectedUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedUserActivity_ViewBinding(final SelectedUserActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_zr, "method 'onViewClicked'");
    btnZrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qz, "method 'onViewClicked'");
    btnQzView = view;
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
    // target doubles as the bound flag, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnZrView.setOnClickListener(null);
    btnZrView = null;
    btnQzView.setOnClickListener(null);
    btnQzView = null;
  }
}
