/*
 * Binds the settings screen to its activity: three text views are found in a source view and
 * stored on the activity's fields, and five clickable views are wired so that every click reaches
 * the activity's single onViewClicked handler through a DebouncingOnClickListener. The clickable
 * views are kept in their own fields because unbind needs them later to detach the listeners. Each
 * lookup is required and fails if the id is missing from the layout. unbind may run only once;
 * after it, the target and every stored view reference are null.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view7f0901a0;

  private View view7f090291;

  private View view7f09029a;

  private View view7f090398;

  private View view7f0900a4;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view below; each view found is also copied into its own field so
    // unbind can reach it after this local goes away.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCacheNum = Utils.findRequiredViewAsType(source, R.id.tv_cacheNum, "field 'tvCacheNum'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_userType, "field 'tvUserType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view7f0901a0 = view;
    // The debouncing listener ignores a further click until the previous one has been handled, so
    // a fast double tap on one of these views calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onViewClicked'");
    view7f090291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_log_out, "method 'onViewClicked'");
    view7f09029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "method 'onViewClicked'");
    view7f090398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_out, "method 'onViewClicked'");
    view7f0900a4 = view;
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
    SettingActivity target = this.target;
    // target is cleared by the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCacheNum = null;
    target.tvUserType = null;

    // Removing each listener drops the link from the view back to the activity held by the
    // anonymous listener.
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
    view7f090291.setOnClickListener(null);
    view7f090291 = null;
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
    view7f090398.setOnClickListener(null);
    view7f090398 = null;
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
  }
}
