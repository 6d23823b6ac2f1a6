/*
 * Connects the views of a CompanyCertificationInfoEditActivity layout to the activity's fields and
 * sends clicks on six of them to its single onViewClicked handler. The constructor finds each view
 * by resource id under a root view and casts it into the target's field. It also keeps each
 * clickable view in a field of this object so that unbind can later remove its listener. unbind
 * undoes all of this: it nulls the target's fields, clears every listener and drops the stored
 * views. It works once, after construction, and a second call throws.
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

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.office.R;

public class CompanyCertificationInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value here means the bindings have already
   * been released.
   */
  private CompanyCertificationInfoEditActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners. The back, add-picture
   * and add-video views have no target field, so these fields are the only references to them.
   */
  private View companyPicView;

  private View editAddressView;

  private View btnNextView;

  private View ivTitleBackView;

  private View ivAddPicView;

  private View ivAddVideoView;

  @UiThread
  public CompanyCertificationInfoEditActivity_ViewBinding(
      CompanyCertificationInfoEditActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's whole content
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyCertificationInfoEditActivity_ViewBinding(
      final CompanyCertificationInfoEditActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error when the id is absent or the view has another type.
    // The quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is found once and then cast, because it is both a field and a click source. The
    // local variable is reused for each such view.
    view = Utils.findRequiredView(source, R.id.iv_company_pic, "field 'ivCompanyPic' and method 'onViewClicked'");
    target.ivCompanyPic = Utils.castView(view, R.id.iv_company_pic, "field 'ivCompanyPic'", ImageView.class);
    companyPicView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, and the target tells them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
    target.editCompanyContent = Utils.findRequiredViewAsType(source, R.id.edit_company_content, "field 'editCompanyContent'", TextInputEditText.class);
    target.recyclerFl = Utils.findRequiredViewAsType(source, R.id.recycler_fl, "field 'recyclerFl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edit_address, "field 'editAddress' and method 'onViewClicked'");
    target.editAddress = Utils.castView(view, R.id.edit_address, "field 'editAddress'", TextInputEditText.class);
    editAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler_video = Utils.findRequiredViewAsType(source, R.id.recycler_video, "field 'recycler_video'", RecyclerView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    // This view is bound only for its click, so it is stored here and not in the target.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "method 'onViewClicked'");
    ivAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_video, "method 'onViewClicked'");
    ivAddVideoView = view;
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
    // target is copied and then nulled before any other work, so a repeated call hits the check
    // and throws.
    CompanyCertificationInfoEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of the torn-down layout.
    target.tvTitle = null;
    target.ivCompanyPic = null;
    target.tvCompanyName = null;
    target.tvIndustry = null;
    target.recyclerImg = null;
    target.editCompanyContent = null;
    target.recyclerFl = null;
    target.editAddress = null;
    target.btnNext = null;
    target.recycler_video = null;
    target.iv_vip = null;

    // Each listener captures target, so clearing the listeners stops the views from keeping the
    // activity reachable.
    companyPicView.setOnClickListener(null);
    companyPicView = null;
    editAddressView.setOnClickListener(null);
    editAddressView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    ivAddPicView.setOnClickListener(null);
    ivAddPicView = null;
    ivAddVideoView.setOnClickListener(null);
    ivAddVideoView = null;
  }
}
