/*
 * Binds the views of a CompanyInfoActivity layout to the activity's fields and wires three
 * clickable views to its onViewClicked(View). The constructor looks up each id under a source view
 * and stores it in a target field, and it keeps its own reference to each clickable view. unbind
 * clears every target field, detaches those listeners and drops its references, and it may run
 * only once per binding.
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

import com.amap.api.maps2d.MapView;
import com.altedex.office.R;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  private CompanyInfoActivity target;

  /**
   * titleBackView, rightView and mapView are kept here only so unbind can remove their click
   * listeners.
   */
  private View titleBackView;

  private View rightView;

  private View mapView;

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    // With no source given, lookups start at the window's decor view, so every id must be present
    // somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInfoActivity_ViewBinding(final CompanyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent,
    // and a type mismatch also throws, so the layout and the fields must stay in step.
    target.ivCompanyPic = Utils.findRequiredViewAsType(source, R.id.iv_company_pic, "field 'ivCompanyPic'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
    target.tvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.tv_company_info, "field 'tvCompanyInfo'", TextView.class);
    target.recyclerFl = Utils.findRequiredViewAsType(source, R.id.recycler_fl, "field 'recyclerFl'", RecyclerView.class);
    // Found once as a plain View and then cast, so the same instance feeds the field, the stored
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    titleBackView = view;
    // Clicks go through DebouncingOnClickListener, so a fast repeat tap is dropped. All three
    // listeners forward to one onViewClicked, which must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
    target.recycler_video = Utils.findRequiredViewAsType(source, R.id.recycler_video, "field 'recycler_video'", RecyclerView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    // iv_map gets a listener but no target field; only mapView holds it.
    view = Utils.findRequiredView(source, R.id.iv_map, "method 'onViewClicked'");
    mapView = view;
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
    CompanyInfoActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer holds the activity.
    this.target = null;

    target.ivCompanyPic = null;
    target.tvCompanyName = null;
    target.tvIndustry = null;
    target.recyclerImg = null;
    target.tvCompanyInfo = null;
    target.recyclerFl = null;
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.mMapView = null;
    target.ivRight = null;
    target.tv_company_address = null;
    target.recycler_video = null;
    target.iv_vip = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    mapView.setOnClickListener(null);
    mapView = null;
  }
}
