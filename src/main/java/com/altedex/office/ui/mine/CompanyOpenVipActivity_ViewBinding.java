/*
 * Fills eight fields of CompanyOpenVipActivity from its layout: two images, five texts and the
 * plan RecyclerView. It then routes back, pay and agreement taps to the activity's single
 * onViewClicked. Every lookup uses the required-view helpers, so a missing id or a wrong view type
 * throws during construction, before any listener is set. unbind clears the fields, detaches the
 * three listeners and throws if called again.
 */
package com.altedex.office.ui.mine;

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

/**
 * Binds the VIP purchase screen: the company header, the plan grid and the selected plan's texts, and sends the back, pay and agreement clicks to onViewClicked.
 */
public class CompanyOpenVipActivity_ViewBinding implements Unbinder {
  private CompanyOpenVipActivity target;

  private View ivTitleBackView;

  private View btnPayView;

  private View tvXyView;

  @UiThread
  public CompanyOpenVipActivity_ViewBinding(CompanyOpenVipActivity target) {
    // Uses the window's decor view as the search root, which works only after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyOpenVipActivity_ViewBinding(final CompanyOpenVipActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text is used only in the exception raised when the view is absent or of another
    // type.
    target.ivCompanyPic = Utils.findRequiredViewAsType(source, R.id.iv_company_pic, "field 'ivCompanyPic'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vipName, "field 'tvVipName'", TextView.class);
    target.tvVipContent = Utils.findRequiredViewAsType(source, R.id.tv_vipContent, "field 'tvVipContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tv_notVip = Utils.findRequiredViewAsType(source, R.id.tv_notVip, "field 'tv_notVip'", TextView.class);
    // Three separate debounced listeners all call the same onViewClicked(View), and the activity
    // tells the clicks apart by the id of p0.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay button's view is kept only in btnPayView, since the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvXyView is likewise held only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_xy, "method 'onViewClicked'");
    tvXyView = view;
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
    CompanyOpenVipActivity target = this.target;
    // With target cleared first, a second unbind fails with IllegalStateException instead of
    // clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that still touches these fields reads null.
    target.ivCompanyPic = null;
    target.tvCompanyName = null;
    target.tvIndustry = null;
    target.tvVipName = null;
    target.tvVipContent = null;
    target.recyclerView = null;
    target.iv_vip = null;
    target.tv_notVip = null;

    // Removing each listener drops the anonymous class's reference to target, so the views no
    // longer keep the activity reachable.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    tvXyView.setOnClickListener(null);
    tvXyView = null;
  }
}
