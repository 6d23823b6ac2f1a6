/*
 * Wires MineTaskNotesActivity's six view fields and three click views to its layout, with all
 * clicks going to its onViewClicked through debouncing listeners; unbind reverses this once.
 */
package com.altedex.office.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.flyco.tablayout.CommonTabLayout;
import com.altedex.office.R;

public class MineTaskNotesActivity_ViewBinding implements Unbinder {
  private MineTaskNotesActivity target;

  private View rlCompanyView;

  private View tvUpLevelView;

  private View ivTitleBackView;

  /**
   * Searches the whole window's decor view, so every id must be in the activity's content.
   */
  @UiThread
  public MineTaskNotesActivity_ViewBinding(MineTaskNotesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineTaskNotesActivity_ViewBinding(final MineTaskNotesActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    view = Utils.findRequiredView(source, R.id.rl_company, "field 'rl_company' and method 'onViewClicked'");
    target.rl_company = Utils.castView(view, R.id.rl_company, "field 'rl_company'", RelativeLayout.class);
    rlCompanyView = view;
    // The listener drops a quick repeated click, so a double tap on rl_company does not open the
    // next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_vip_content = Utils.findRequiredViewAsType(source, R.id.tv_vip_content, "field 'tv_vip_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_up_level, "field 'tv_up_level' and method 'onViewClicked'");
    target.tv_up_level = Utils.castView(view, R.id.tv_up_level, "field 'tv_up_level'", TextView.class);
    tvUpLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button gets a listener but no field, so ivTitleBackView is its only reference.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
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
    // this.target is nulled first, so a second call throws at the check below instead of clearing
    // twice.
    MineTaskNotesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;
    target.controller = null;
    target.rl_company = null;
    target.tv_vip_content = null;
    target.tv_up_level = null;

    // The listeners hold the activity, so removing them cuts the link from these views back to it.
    rlCompanyView.setOnClickListener(null);
    rlCompanyView = null;
    tvUpLevelView.setOnClickListener(null);
    tvUpLevelView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
