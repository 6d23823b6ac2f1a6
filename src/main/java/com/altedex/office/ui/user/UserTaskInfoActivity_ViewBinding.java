/*
 * Binds the views of a UserTaskInfoActivity layout to the activity's fields and sends clicks on
 * six of them to its one onViewClicked(View) handler. Construction either takes an explicit root
 * view or searches the window's decor view. Each id is found and cast to its field type, and each
 * clickable view is kept in a viewRef field. unbind reverses this once: it forgets the activity,
 * nulls each field and removes each stored listener.
 */
package com.altedex.office.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.office.R;

public class UserTaskInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what makes a second unbind throw.
   */
  private UserTaskInfoActivity target;

  /**
   * These hold the clickable views in binding order: ivRight, btn_add, btn_share, iv_title_back,
   * view1 and tv_more. The last three have no activity field.
   */
  private View viewRef;
  private View viewRef1;
  private View viewRef2;
  private View viewRef3;
  private View viewRef4;
  private View viewRef5;

  /**
   * Searches the whole window's decor view, so it must run after the activity's content view is
   * set; otherwise the first required lookup, tv_title, throws IllegalStateException.
   */
  @UiThread
  public UserTaskInfoActivity_ViewBinding(UserTaskInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups run under source, in order. A missing id or a view of the wrong class throws at
   * that lookup, and any fields assigned before it keep their values.
   */
  @UiThread
  public UserTaskInfoActivity_ViewBinding(UserTaskInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ivRight needs both a typed field and a listener, so it uses a plain lookup followed by a
    // separate cast instead of findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewRef = view;
    // All six listeners lead to onViewClicked, which must branch on the view id; the debouncing
    // wrapper drops a repeat click that lands before it has re-enabled itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text, image and list views from here to tv_other are display-only and get no listener.
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvMoeny = Utils.findRequiredViewAsType(source, R.id.tv_moeny, "field 'tvMoeny'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.iv_companyHead = Utils.findRequiredViewAsType(source, R.id.iv_companyHead, "field 'iv_companyHead'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.ivCompanyPic = Utils.findRequiredViewAsType(source, R.id.iv_companyPic, "field 'ivCompanyPic'", ImageView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contactName, "field 'tvContactName'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contactPhone, "field 'tvContactPhone'", TextView.class);
    target.recyclerInterviews = Utils.findRequiredViewAsType(source, R.id.recycler_interviews, "field 'recyclerInterviews'", RecyclerView.class);
    target.llInterviews = Utils.findRequiredViewAsType(source, R.id.ll_interviews, "field 'llInterviews'", LinearLayout.class);
    target.card_pic = Utils.findRequiredViewAsType(source, R.id.card_pic, "field 'card_pic'", CardView.class);
    target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onViewClicked'");
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
    viewRef1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btn_share' and method 'onViewClicked'");
    target.btn_share = Utils.castView(view, R.id.btn_share, "field 'btn_share'", Button.class);
    viewRef2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_player = Utils.findRequiredViewAsType(source, R.id.iv_player, "field 'iv_player'", ImageView.class);
    target.recyclerView_task = Utils.findRequiredViewAsType(source, R.id.recyclerView_task, "field 'recyclerView_task'", RecyclerView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    // iv_title_back, view1 and tv_more are bound for clicks only, so the viewRef field is the
    // binding's only reference to each of them.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    viewRef3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view1, "method 'onViewClicked'");
    viewRef4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    viewRef5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call once, on the main thread, before the activity's views are dropped; subclasses must call
   * through to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserTaskInfoActivity target = this.target;
    // A repeated unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all 24 fields leaves the activity with no references to the old views, and later
    // reads of these fields see null.
    target.tvTitle = null;
    target.ivRight = null;
    target.tvPost = null;
    target.tvNum = null;
    target.tvMoeny = null;
    target.recyclerView = null;
    target.tvContent = null;
    target.iv_companyHead = null;
    target.tvCompanyName = null;
    target.ivVip = null;
    target.tvIndustry = null;
    target.ivCompanyPic = null;
    target.tvContactName = null;
    target.tvContactPhone = null;
    target.recyclerInterviews = null;
    target.llInterviews = null;
    target.card_pic = null;
    target.tv_other = null;
    target.btn_add = null;
    target.btn_share = null;
    target.iv_player = null;
    target.recyclerView_task = null;
    target.tv_all = null;
    target.tv_info = null;

    // Each anonymous listener captures the activity, so removing it keeps a view that is still
    // held elsewhere from also holding the activity.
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
  }
}
