/*
 * Assigns ForgetPwdActivity's six fields from its layout and routes send-code, back and commit
 * taps to onViewClicked. The send-code view is both a field and a click source, so it is found
 * once, then cast and kept separately. unbind clears the fields, detaches the listeners and throws
 * if called a second time.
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
 * Binds six views of ForgetPwdActivity and sends three clicks to its onViewClicked.
 */
public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View tvSendCodeView;

  private View ivTitleBackView;

  private View btnCommitView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Binds against the window's decor view, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", TextInputEditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", TextInputEditText.class);
    // The view is looked up once because it serves as both a field and a click source, and
    // castView then throws, naming the field, if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    // This separate reference is needed because unbind sets target.tvSendCode to null before it
    // detaches the listeners.
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup stands alone, so the order of these field assignments does not matter.
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", TextInputEditText.class);
    target.editPwdAgin = Utils.findRequiredViewAsType(source, R.id.edit_pwdAgin, "field 'editPwdAgin'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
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
    ForgetPwdActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editPhone = null;
    target.editCode = null;
    target.tvSendCode = null;
    target.editPwd = null;
    target.editPwdAgin = null;

    // Detaching each listener drops its anonymous class's reference to target.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
