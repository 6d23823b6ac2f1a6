/*
 * Binds the views of a resume layout onto a ResumeFragment's fields and sends clicks on tv_right
 * to the fragment's onViewClicked, then undoes all of it in unbind. The constructor looks up each
 * view by id under source and writes it straight into the target's fields, so the target must
 * already exist and those fields must be reachable from this package. The required lookups throw
 * when a view is missing or has the wrong type. unbind may run only once after construction: it
 * nulls every field, removes the click listener and forgets the target.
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

import com.altedex.office.R;

public class ResumeFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the same fragment's fields; null after unbind marks the bindings as
   * cleared.
   */
  private ResumeFragment target;

  /**
   * Holds the tv_right view so unbind can take away the listener it was given here.
   */
  private View view7f09038e;

  @UiThread
  public ResumeFragment_ViewBinding(final ResumeFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is looked up once as a plain View because it both fills a field and gets a
    // listener, and the description names both uses so a failed lookup reports each of them.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f09038e = view;
    // The debouncing listener keeps rapid repeated taps from all reaching onViewClicked; the
    // anonymous class holds the target until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMz = Utils.findRequiredViewAsType(source, R.id.tv_mz, "field 'tvMz'", TextView.class);
    target.tvH = Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'tvH'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.recyclerViewBook = Utils.findRequiredViewAsType(source, R.id.recyclerView_book, "field 'recyclerViewBook'", RecyclerView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvSuperiority = Utils.findRequiredViewAsType(source, R.id.tv_superiority, "field 'tvSuperiority'", TextView.class);
    target.tvExperienceEm = Utils.findRequiredViewAsType(source, R.id.tv_experience_em, "field 'tvExperienceEm'", TextView.class);
    target.recyclerViewWorkExperience = Utils.findRequiredViewAsType(source, R.id.recyclerViewWorkExperience, "field 'recyclerViewWorkExperience'", RecyclerView.class);
    target.recyclerViewSchool = Utils.findRequiredViewAsType(source, R.id.recyclerViewSchool, "field 'recyclerViewSchool'", RecyclerView.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tv_cap = Utils.findRequiredViewAsType(source, R.id.tv_cap, "field 'tv_cap'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeFragment target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvAddress = null;
    target.tvMz = null;
    target.tvH = null;
    target.tvGender = null;
    target.tvLevel = null;
    target.tvUserPhone = null;
    target.recyclerViewBook = null;
    target.tvSalary = null;
    target.tvSuperiority = null;
    target.tvExperienceEm = null;
    target.recyclerViewWorkExperience = null;
    target.recyclerViewSchool = null;
    target.ivTitleBack = null;
    target.tv_cap = null;

    // Removing the listener drops the view's last link to the fragment through the anonymous click
    // handler.
    view7f09038e.setOnClickListener(null);
    view7f09038e = null;
  }
}
