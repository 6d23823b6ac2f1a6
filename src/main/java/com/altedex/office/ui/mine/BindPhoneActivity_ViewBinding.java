/*
 * Wires a BindPhoneActivity's views to its fields and click handler, and later undoes that wiring.
 * The constructor finds each view by id under a root view and stores some of them in the
 * activity's fields. It routes clicks on five views to the one onViewClicked method through
 * debouncing listeners. It also keeps those five views here so unbind can detach their listeners.
 * unbind clears the activity fields and the listeners, and a second call throws.
 */
package com.altedex.office.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.office.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks that unbind has already run.
   */
  private BindPhoneActivity target;

  /**
   * The clicked views are kept only so unbind can remove their listeners. tvSendCode and btnLogin
   * also land in activity fields, but the back, tv_ys and tv_protocol views do not.
   */
  private View tvSendCodeView;

  private View btnLoginView;

  private View ivTitleBackView;

  private View tvYsView;

  private View tvProtocolView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout. The
    // layout must already be set, because findRequiredView throws when an id is not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message when the id is missing. The
    // same view serves both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view calls the same method, so onViewClicked must tell them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", TextInputEditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", TextInputEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // These three ids get a click listener only and no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ys, "method 'onViewClicked'");
    tvYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    tvProtocolView = view;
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
    BindPhoneActivity target = this.target;
    // Guards against a double unbind, since the fields and listeners below are already gone after
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendCode = null;
    target.cb = null;
    target.btnLogin = null;
    target.editPhone = null;
    target.editCode = null;
    target.tvTitle = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvYsView.setOnClickListener(null);
    tvYsView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
  }
}
