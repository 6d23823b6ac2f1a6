/*
 * Connects a CompanyInfoFragment to its inflated layout. The constructor looks up nine views by id
 * and stores them in the fragment's fields, then sends clicks on iv_right to the fragment's
 * no-argument onViewClicked. It must run before the fragment reads any of these fields. unbind
 * reverses both steps, may be called only once, and leaves every field null.
 */
package com.altedex.office.ui.company;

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

public class CompanyInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the binding as cleared.
   */
  private CompanyInfoFragment target;

  /**
   * Kept only so unbind can detach the listener, since iv_right has no field on the fragment.
   */
  private View rightView;

  @UiThread
  public CompanyInfoFragment_ViewBinding(final CompanyInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing under source or the view has
    // another type, so a layout change fails here at bind time rather than later as a null field.
    target.ivCompanyPic = Utils.findRequiredViewAsType(source, R.id.iv_company_pic, "field 'ivCompanyPic'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
    target.tvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.tv_company_info, "field 'tvCompanyInfo'", TextView.class);
    target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
    target.recycler_video = Utils.findRequiredViewAsType(source, R.id.recycler_video, "field 'recycler_video'", RecyclerView.class);
    target.recyclerFl = Utils.findRequiredViewAsType(source, R.id.recycler_fl, "field 'recyclerFl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    rightView = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInfoFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCompanyPic = null;
    target.tvCompanyName = null;
    target.iv_vip = null;
    target.tvIndustry = null;
    target.tv_company_address = null;
    target.tvCompanyInfo = null;
    target.recyclerImg = null;
    target.recycler_video = null;
    target.recyclerFl = null;

    // Removing the listener drops its captured reference to the fragment, so a view that outlives
    // the fragment does not keep it reachable.
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
