/*
 * Connects an InviteInterviewActivity to its layout. tvTitle, editTime and editAddress become
 * fields. Four views get debounced listeners that call onViewClicked with the tapped view: the two
 * input fields, the back button and btn_apply. The time and address inputs therefore act as click
 * targets as well as text holders. unbind may run once: it clears the three fields, then the four
 * listeners.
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

public class InviteInterviewActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private InviteInterviewActivity target;

  /**
   * viewBack and viewApply have no activity field; together with viewTime and viewAddress they let
   * unbind remove every listener it attached.
   */
  private View viewBack;

  private View viewTime;

  private View viewAddress;

  private View viewApply;

  @UiThread
  public InviteInterviewActivity_ViewBinding(InviteInterviewActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteInterviewActivity_ViewBinding(final InviteInterviewActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Fetched once and then cast, so the field and the listener share one instance. A missing id
    // or wrong type throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.edit_time, "field 'editTime' and method 'onViewClicked'");
    target.editTime = Utils.castView(view, R.id.edit_time, "field 'editTime'", TextInputEditText.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_address, "field 'editAddress' and method 'onViewClicked'");
    target.editAddress = Utils.castView(view, R.id.edit_address, "field 'editAddress'", TextInputEditText.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and apply are only click targets; their views exist here only in viewBack and
    // viewApply.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onViewClicked'");
    viewApply = view;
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
    InviteInterviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind throws even if a step below fails.
    this.target = null;

    target.tvTitle = null;
    target.editTime = null;
    target.editAddress = null;

    // Each removed listener held a reference to the activity; all four attached listeners are
    // removed.
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewApply.setOnClickListener(null);
    viewApply = null;
  }
}
