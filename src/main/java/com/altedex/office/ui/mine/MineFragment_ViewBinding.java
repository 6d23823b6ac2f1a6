/*
 * Looks up views in a fragment's layout by id, stores them in eighteen fields of the MineFragment
 * it is given, and sends clicks on seventeen views to that fragment's single onViewClicked method.
 * The constructor does all the wiring in one pass. Each lookup fails at once when an id is absent
 * or the view has the wrong type, so a layout change shows up when binding runs rather than later
 * as a null. Views that carry a listener are also kept in this object's own fields so that unbind
 * can detach them, and unbind reverses everything and may run only once per instance.
 */
package com.altedex.office.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.office.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its marker that the bindings
   * are already cleared.
   */
  private MineFragment target;

  /**
   * Each View field below holds a view that got a click listener, kept only so unbind can remove
   * that listener; several, such as ivApplyTaskView, have no matching field on the fragment.
   */
  private View tvSwitchView;

  private View ivUserHeadView;

  private View tvUserNameView;

  private View rlTaskView;

  private View rlCompanyView;

  private View rlYaoqingView;

  private View rlCollectionView;

  private View tvUpLevelView;

  private View ivApplyTaskView;

  private View tvUserWalletView;

  private View tvUserTaskView;

  private View tvUserServiceView;

  private View rlUserManageView;

  private View rlAboutView;

  private View rlFeedbackView;

  private View rlPwdView;

  private View rlShareView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves two purposes: castView checks the type for the fragment's field, and the
    // same uncast View is kept for unbind and gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    tvSwitchView = view;
    // The debouncing listener ignores a repeated click that arrives in quick succession, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so the fragment must tell
        // the seventeen views apart by their ids.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onViewClicked'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    ivUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does lookup and cast in one
    // call. They are not kept here because there is no listener to clear.
    target.iv_company_head = Utils.findRequiredViewAsType(source, R.id.iv_company_head, "field 'iv_company_head'", ImageView.class);
    target.card_companyHead = Utils.findRequiredViewAsType(source, R.id.card_companyHead, "field 'card_companyHead'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserCode = Utils.findRequiredViewAsType(source, R.id.tv_user_code, "field 'tvUserCode'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_task, "field 'rlTask' and method 'onViewClicked'");
    target.rlTask = Utils.castView(view, R.id.rl_task, "field 'rlTask'", RelativeLayout.class);
    rlTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_company, "field 'rlCompany' and method 'onViewClicked'");
    target.rlCompany = Utils.castView(view, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
    rlCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yaoqing, "field 'rl_yaoqing' and method 'onViewClicked'");
    target.rl_yaoqing = Utils.castView(view, R.id.rl_yaoqing, "field 'rl_yaoqing'", RelativeLayout.class);
    rlYaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_vip_content = Utils.findRequiredViewAsType(source, R.id.tv_vip_content, "field 'tv_vip_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_collection, "field 'rl_collection' and method 'onViewClicked'");
    target.rl_collection = Utils.castView(view, R.id.rl_collection, "field 'rl_collection'", RelativeLayout.class);
    rlCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    // No class is given, so view_red stays a plain View and no cast check happens.
    target.view_red = Utils.findRequiredView(source, R.id.view_red, "field 'view_red'");
    view = Utils.findRequiredView(source, R.id.tv_up_level, "field 'tv_up_level' and method 'onViewClicked'");
    target.tv_up_level = Utils.castView(view, R.id.tv_up_level, "field 'tv_up_level'", TextView.class);
    tvUpLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field names do not follow the ids here: collectionLine comes from view_1 and inviteLine
    // from view_2. Renaming either id in the layout must be matched here, not in the field name.
    target.collectionLine = Utils.findRequiredView(source, R.id.view_1, "field 'collectionLine'");
    target.inviteLine = Utils.findRequiredView(source, R.id.view_2, "field 'inviteLine'");
    // Click-only views: the fragment gets no field for them, and ivApplyTaskView is the only
    // reference kept.
    view = Utils.findRequiredView(source, R.id.iv_apply_task, "method 'onViewClicked'");
    ivApplyTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_wallet, "method 'onViewClicked'");
    tvUserWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_task, "method 'onViewClicked'");
    tvUserTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_service, "method 'onViewClicked'");
    tvUserServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_manage, "method 'onViewClicked'");
    rlUserManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd, "method 'onViewClicked'");
    rlPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onViewClicked'");
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is read into a local and this.target is nulled first, so a second call fails at the
   * check instead of touching cleared fields. Then the fragment's eighteen fields are nulled, and
   * each of the seventeen stored views loses its listener and its reference here.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind on the same instance throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the fragment drop the views of a layout it no longer shows, so stale
    // views are not reached through it.
    target.tvSwitch = null;
    target.ivUserHead = null;
    target.iv_company_head = null;
    target.card_companyHead = null;
    target.tvUserName = null;
    target.tvUserCode = null;
    target.tvPhone = null;
    target.rlTask = null;
    target.rlCompany = null;
    target.rl_yaoqing = null;
    target.tv_vip_content = null;
    target.rl_collection = null;
    target.iv_vip = null;
    target.refresh = null;
    target.view_red = null;
    target.tv_up_level = null;
    target.collectionLine = null;
    target.inviteLine = null;

    // The anonymous listeners hold the final target, so removing them cuts the path from each view
    // back to the fragment.
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    rlTaskView.setOnClickListener(null);
    rlTaskView = null;
    rlCompanyView.setOnClickListener(null);
    rlCompanyView = null;
    rlYaoqingView.setOnClickListener(null);
    rlYaoqingView = null;
    rlCollectionView.setOnClickListener(null);
    rlCollectionView = null;
    tvUpLevelView.setOnClickListener(null);
    tvUpLevelView = null;
    ivApplyTaskView.setOnClickListener(null);
    ivApplyTaskView = null;
    tvUserWalletView.setOnClickListener(null);
    tvUserWalletView = null;
    tvUserTaskView.setOnClickListener(null);
    tvUserTaskView = null;
    tvUserServiceView.setOnClickListener(null);
    tvUserServiceView = null;
    rlUserManageView.setOnClickListener(null);
    rlUserManageView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlPwdView.setOnClickListener(null);
    rlPwdView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
  }
}
