/*
 * The constructor looks up every view of the activity's layout by id and stores the seven fields
 * on the activity. For the two date fields, the back arrow and the save button, it sets a listener
 * that passes the click to target.onViewClicked. It keeps those four views itself so that unbind
 * can clear their listeners later. The constructor runs once, and unbind may follow at most once.
 */
package com.altedex.office.ui.user;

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
 * Binds the views of ResumeEditSchoolActivity and sends its four clicks to onViewClicked.
 */
public class ResumeEditSchoolActivity_ViewBinding implements Unbinder {
  private ResumeEditSchoolActivity target;

  private View viewEditStartTime;

  private View viewEditEndTime;

  private View viewTitleBack;

  private View viewBtnSave;

  @UiThread
  public ResumeEditSchoolActivity_ViewBinding(ResumeEditSchoolActivity target) {
    // The decor view is the window's root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeEditSchoolActivity_ViewBinding(final ResumeEditSchoolActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.editSchool = Utils.findRequiredViewAsType(source, R.id.edit_school, "field 'editSchool'", TextInputEditText.class);
    target.editEducation = Utils.findRequiredViewAsType(source, R.id.edit_education, "field 'editEducation'", TextInputEditText.class);
    target.editMajor = Utils.findRequiredViewAsType(source, R.id.edit_major, "field 'editMajor'", TextInputEditText.class);
    // The view is found once and then cast, because it is needed both as the activity's field and
    // as the view that gets the listener. The description string becomes part of the error if the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.edit_startTime, "field 'editStartTime' and method 'onViewClicked'");
    target.editStartTime = Utils.castView(view, R.id.edit_startTime, "field 'editStartTime'", TextInputEditText.class);
    viewEditStartTime = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_endTime, "field 'editEndTime' and method 'onViewClicked'");
    target.editEndTime = Utils.castView(view, R.id.edit_endTime, "field 'editEndTime'", TextInputEditText.class);
    viewEditEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow and save button have no field on the activity; they are kept here only so
    // their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewBtnSave = view;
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
    ResumeEditSchoolActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.editSchool = null;
    target.editEducation = null;
    target.editMajor = null;
    target.editStartTime = null;
    target.editEndTime = null;

    // Each anonymous listener holds target, so clearing the listeners lets the views stop
    // referring to the activity.
    viewEditStartTime.setOnClickListener(null);
    viewEditStartTime = null;
    viewEditEndTime.setOnClickListener(null);
    viewEditEndTime = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
