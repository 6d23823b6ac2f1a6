/*
 * Connects a CompanyTaskFragment to its layout. The constructor fills nineteen view fields on the
 * fragment and attaches a debounced click listener to eight views. Every listener calls the
 * fragment's onViewClicked with the tapped view, so that method has to tell the views apart by id.
 * Six of the clicked views are also fields; tv_filter and btn_config are only click targets.
 * unbind may run once: it clears the fields, then detaches all eight listeners.
 */
package com.altedex.office.ui.company;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.sunfusheng.marqueeview.MarqueeView;
import com.altedex.office.R;
import com.youth.banner.Banner;

public class CompanyTaskFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private CompanyTaskFragment target;

  /**
   * viewRef through viewRef7 hold the eight clicked views in the order their listeners are
   * attached. unbind needs them to remove each listener, including on the two views that have no
   * fragment field.
   */
  private View viewRef;
  private View viewRef1;
  private View viewRef2;
  private View viewRef3;
  private View viewRef4;
  private View viewRef5;
  private View viewRef6;
  private View viewRef7;

  @UiThread
  public CompanyTaskFragment_ViewBinding(CompanyTaskFragment target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, findRequiredView fetches it once and
    // castView checks its type, so the field and the listener share one instance. Either step
    // throws IllegalStateException on a missing id or a wrong type.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onViewClicked'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", TextInputEditText.class);
    viewRef = view;
    // p0 is the clicked view itself, which is what lets the shared handler switch on its id.
    // Debouncing ignores a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    viewRef1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_push, "field 'btn_push' and method 'onViewClicked'");
    target.btn_push = Utils.castView(view, R.id.btn_push, "field 'btn_push'", Button.class);
    viewRef2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups with no listener from this binding. This includes btnAddressAll and
    // btnAddress, which become fields but get no click handler here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.rl_menu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rl_menu'", RelativeLayout.class);
    target.recyclerViewJob = Utils.findRequiredViewAsType(source, R.id.recyclerView_job, "field 'recyclerViewJob'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.btnAddressAll = Utils.findRequiredViewAsType(source, R.id.btn_address_all, "field 'btnAddressAll'", Button.class);
    target.btnAddress = Utils.findRequiredViewAsType(source, R.id.btn_address, "field 'btnAddress'", Button.class);
    // The three type buttons are wired like edit_search: one cast field each plus a listener, held
    // in viewRef3 to viewRef5.
    view = Utils.findRequiredView(source, R.id.btn_type_all, "field 'btnTypeAll' and method 'onViewClicked'");
    target.btnTypeAll = Utils.castView(view, R.id.btn_type_all, "field 'btnTypeAll'", Button.class);
    viewRef3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_type_ing, "field 'btnTypeIng' and method 'onViewClicked'");
    target.btnTypeIng = Utils.castView(view, R.id.btn_type_ing, "field 'btnTypeIng'", Button.class);
    viewRef4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_type_end, "field 'btnTypeEnd' and method 'onViewClicked'");
    target.btnTypeEnd = Utils.castView(view, R.id.btn_type_end, "field 'btnTypeEnd'", Button.class);
    viewRef5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.marqueeView1 = Utils.findRequiredViewAsType(source, R.id.marqueeView1, "field 'marqueeView1'", MarqueeView.class);
    target.marqueeView2 = Utils.findRequiredViewAsType(source, R.id.marqueeView2, "field 'marqueeView2'", MarqueeView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    // Bound as a plain View with no type check, so any View subclass with this id is accepted.
    target.view_red = Utils.findRequiredView(source, R.id.view_red, "field 'view_red'");
    // tv_filter and btn_config have no fragment field; their views are reachable afterwards only
    // through viewRef6 and viewRef7.
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onViewClicked'");
    viewRef6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_config, "method 'onViewClicked'");
    viewRef7 = view;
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
    CompanyTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind throw, even if a step below
    // fails.
    this.target = null;

    // From here on the fragment's view fields are null, so fragment code that touches them must
    // not run after unbind.
    target.editSearch = null;
    target.ivMessage = null;
    target.btn_push = null;
    target.recyclerView = null;
    target.tabLayout = null;
    target.drawerLayout = null;
    target.rl_menu = null;
    target.recyclerViewJob = null;
    target.banner = null;
    target.btnAddressAll = null;
    target.btnAddress = null;
    target.btnTypeAll = null;
    target.btnTypeIng = null;
    target.btnTypeEnd = null;
    target.marqueeView1 = null;
    target.marqueeView2 = null;
    target.controller = null;
    target.refresh = null;
    target.view_red = null;

    // Detaching each listener releases its captured reference to the fragment; all eight are
    // removed, matching the eight attached.
    viewRef.setOnClickListener(null);
    viewRef = null;
    viewRef1.setOnClickListener(null);
    viewRef1 = null;
    viewRef2.setOnClickListener(null);
    viewRef2 = null;
    viewRef3.setOnClickListener(null);
    viewRef3 = null;
    viewRef4.setOnClickListener(null);
    viewRef4 = null;
    viewRef5.setOnClickListener(null);
    viewRef5 = null;
    viewRef6.setOnClickListener(null);
    viewRef6 = null;
    viewRef7.setOnClickListener(null);
    viewRef7 = null;
  }
}
