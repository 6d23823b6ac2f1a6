/*
 * Connects ResumeOptionsActivity's annotated fields and its click handler to the views of the
 * activity's layout. The constructor looks up each view by id under the given root, failing at
 * once if a view is absent or of the wrong type. It routes clicks on the two buttons and on the
 * title back icon to onViewClicked. It keeps those three clickable views so that unbind can remove
 * their listeners and null every field; after that the binding cannot be used again.
 */
package com.altedex.office.ui.company;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.office.R;

public class ResumeOptionsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private ResumeOptionsActivity target;

  /**
   * These three views are kept only so that unbind can detach the click listeners set on them.
   */
  private View view7f09009f;

  private View view7f0900aa;

  private View view7f0901a0;

  @UiThread
  public ResumeOptionsActivity_ViewBinding(ResumeOptionsActivity target) {
    // The one-argument form uses the window's decor view as the root, so the lookup covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeOptionsActivity_ViewBinding(final ResumeOptionsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, using the descriptive string to name the field, when the id
    // is missing or the view has another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    // Each button is looked up once and serves both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.btn_false, "field 'btnFalse' and method 'onViewClicked'");
    target.btnFalse = Utils.castView(view, R.id.btn_false, "field 'btnFalse'", Button.class);
    view7f09009f = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession and passes the
    // view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_true, "field 'btnTrue' and method 'onViewClicked'");
    target.btnTrue = Utils.castView(view, R.id.btn_true, "field 'btnTrue'", Button.class);
    view7f0900aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_cap = Utils.findRequiredViewAsType(source, R.id.tv_cap, "field 'tv_cap'", TextView.class);
    // The back icon has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view7f0901a0 = view;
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
    ResumeOptionsActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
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
    target.btnFalse = null;
    target.btnTrue = null;
    target.tv_cap = null;

    // Removing the listeners drops the anonymous listeners' references to the cleared target.
    view7f09009f.setOnClickListener(null);
    view7f09009f = null;
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
  }
}
