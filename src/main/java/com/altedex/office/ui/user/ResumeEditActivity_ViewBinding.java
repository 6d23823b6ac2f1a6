/*
 * Connects a ResumeEditActivity to the views of its layout. Every lookup is required and
 * type-checked, and the found views are stored in the activity's fields. Clicks on ten of the
 * views all go to the single onViewClicked method, which tells them apart by the view passed in.
 * The clickable views are also kept here, because three of them (back arrow, head row, next
 * button) have no field on the activity, and unbind needs them to detach every listener. Binding
 * happens once in the constructor; unbind reverses it and may be called only once.
 */
package com.altedex.office.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.office.R;

public class ResumeEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects a second call.
   */
  private ResumeEditActivity target;

  /**
   * Held only so unbind can remove its click listener; the same holds for each of the View fields
   * below.
   */
  private View tvRightView;

  private View editGenderView;

  private View editCityView;

  private View editHyzkView;

  private View editMoneyView;

  private View editCapView;

  private View editNoteView;

  private View ivTitleBackView;

  private View rlHeadView;

  private View btnNextView;

  @UiThread
  public ResumeEditActivity_ViewBinding(ResumeEditActivity target) {
    // Searches the whole window, so the activity's content view must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeEditActivity_ViewBinding(final ResumeEditActivity target, View source) {
    // The parameter is final because every click listener below captures it and calls back into
    // it.
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is absent from source or the view is not a TextView;
    // the quoted text is used only in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both as the field value and as the click target, so tvRight and
    // tvRightView are the same object.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener ignores further clicks until a re-enable queued on the main thread
    // has run, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", TextInputEditText.class);
    // Same pattern as tv_right: the gender, city, hyzk, money, cap and note inputs are both fields
    // and click targets, so onViewClicked must handle their ids.
    view = Utils.findRequiredView(source, R.id.edit_gender, "field 'editGender' and method 'onViewClicked'");
    target.editGender = Utils.castView(view, R.id.edit_gender, "field 'editGender'", TextInputEditText.class);
    editGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editAge = Utils.findRequiredViewAsType(source, R.id.edit_age, "field 'editAge'", TextInputEditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", TextInputEditText.class);
    target.editMz = Utils.findRequiredViewAsType(source, R.id.edit_mz, "field 'editMz'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.edit_city, "field 'editCity' and method 'onViewClicked'");
    target.editCity = Utils.castView(view, R.id.edit_city, "field 'editCity'", TextInputEditText.class);
    editCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_hyzk, "field 'editHyzk' and method 'onViewClicked'");
    target.editHyzk = Utils.castView(view, R.id.edit_hyzk, "field 'editHyzk'", TextInputEditText.class);
    editHyzkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_money, "field 'editMoney' and method 'onViewClicked'");
    target.editMoney = Utils.castView(view, R.id.edit_money, "field 'editMoney'", TextInputEditText.class);
    editMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_cap, "field 'editCap' and method 'onViewClicked'");
    target.editCap = Utils.castView(view, R.id.edit_cap, "field 'editCap'", TextInputEditText.class);
    editCapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_note, "field 'editNote' and method 'onViewClicked'");
    target.editNote = Utils.castView(view, R.id.edit_note, "field 'editNote'", TextInputEditText.class);
    editNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewPic = Utils.findRequiredViewAsType(source, R.id.recyclerViewPic, "field 'recyclerViewPic'", RecyclerView.class);
    // This view has no field on the activity; its listener is its only binding, and the reference
    // stored below is the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onViewClicked'");
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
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
    // Reading into a local first lets the field be cleared before the views are touched, so any
    // later call fails at the check below.
    ResumeEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views, so the activity no longer reaches its layout
    // through these fields.
    target.tvTitle = null;
    target.tvRight = null;
    target.ivHead = null;
    target.editName = null;
    target.editGender = null;
    target.editAge = null;
    target.editPhone = null;
    target.editMz = null;
    target.editCity = null;
    target.editHyzk = null;
    target.editMoney = null;
    target.editCap = null;
    target.editNote = null;
    target.recyclerViewPic = null;

    // Listeners are removed too, because each anonymous listener holds the activity and would keep
    // it reachable through the view.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    editGenderView.setOnClickListener(null);
    editGenderView = null;
    editCityView.setOnClickListener(null);
    editCityView = null;
    editHyzkView.setOnClickListener(null);
    editHyzkView = null;
    editMoneyView.setOnClickListener(null);
    editMoneyView = null;
    editCapView.setOnClickListener(null);
    editCapView = null;
    editNoteView.setOnClickListener(null);
    editNoteView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
