/*
 * Binds UserTaskActivity's annotated fields and its click handler to views in the activity's
 * layout. The constructor looks up each view by id, assigns it to the matching activity field, and
 * attaches a DebouncingOnClickListener to six clickable views, each forwarding to onViewClicked.
 * Those six views are also kept here so unbind can detach their listeners. unbind clears every
 * bound field and may run only once.
 */
package com.altedex.office.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.altedex.office.R;

public class UserTaskActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private UserTaskActivity target;

  /**
   * Raw clickable views are kept only so unbind can remove their listeners.
   */
  private View tvFilterView;

  private View btnTypeAllView;

  private View btnTypeIngView;

  private View btnTypeEndView;

  private View btnConfigView;

  private View titleBackView;

  @UiThread
  public UserTaskActivity_ViewBinding(UserTaskActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserTaskActivity_ViewBinding(final UserTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    // Clickable views are found and cast in two steps so the uncast view can be stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    // Every click is forwarded to onViewClicked, which picks its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.recyclerViewJob = Utils.findRequiredViewAsType(source, R.id.recyclerView_job, "field 'recyclerViewJob'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_type_all, "field 'btnTypeAll' and method 'onViewClicked'");
    target.btnTypeAll = Utils.castView(view, R.id.btn_type_all, "field 'btnTypeAll'", Button.class);
    btnTypeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_type_ing, "field 'btnTypeIng' and method 'onViewClicked'");
    target.btnTypeIng = Utils.castView(view, R.id.btn_type_ing, "field 'btnTypeIng'", Button.class);
    btnTypeIngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_type_end, "field 'btnTypeEnd' and method 'onViewClicked'");
    target.btnTypeEnd = Utils.castView(view, R.id.btn_type_end, "field 'btnTypeEnd'", Button.class);
    btnTypeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_config, "field 'btnConfig' and method 'onViewClicked'");
    target.btnConfig = Utils.castView(view, R.id.btn_config, "field 'btnConfig'", Button.class);
    btnConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMenu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rlMenu'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The back icon has no field; it is bound only for its click listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    titleBackView = view;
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
    UserTaskActivity target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first so any later unbind sees the cleared state.
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;
    target.tvFilter = null;
    target.recyclerView = null;
    target.controller = null;
    target.container = null;
    target.recyclerViewJob = null;
    target.btnTypeAll = null;
    target.btnTypeIng = null;
    target.btnTypeEnd = null;
    target.btnConfig = null;
    target.rlMenu = null;
    target.drawerLayout = null;
    target.refreshLayout = null;

    // Listeners are removed because each anonymous listener holds the activity through its
    // captured target.
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    btnTypeAllView.setOnClickListener(null);
    btnTypeAllView = null;
    btnTypeIngView.setOnClickListener(null);
    btnTypeIngView = null;
    btnTypeEndView.setOnClickListener(null);
    btnTypeEndView = null;
    btnConfigView.setOnClickListener(null);
    btnConfigView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
