/*
 * Binds the task notes screen. It finds the state controller, the tab layout and the list in the
 * given view tree and stores them in the activity's fields. The back arrow and the apply-task text
 * report clicks to the activity's onViewClicked through debouncing listeners. unbind clears the
 * three fields, detaches both listeners and drops the target, so it can run only once.
 */
package com.altedex.office.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.flyco.tablayout.CommonTabLayout;
import com.altedex.office.R;

/**
 * Implements Unbinder so the owner can release every reference this binding made with a single
 * unbind call.
 */
public class MineUserTaskNotesActivity_ViewBinding implements Unbinder {
  private MineUserTaskNotesActivity target;

  /**
   * Kept only so unbind can detach the back arrow's listener.
   */
  private View viewBack;

  /**
   * Kept only so unbind can detach the apply-task listener; the activity gets no field for this
   * view.
   */
  private View viewApplyTask;

  @UiThread
  public MineUserTaskNotesActivity_ViewBinding(MineUserTaskNotesActivity target) {
    // Looks views up under the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineUserTaskNotesActivity_ViewBinding(final MineUserTaskNotesActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view has another type.
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both click targets share onViewClicked, which has to branch on the view id.
    view = Utils.findRequiredView(source, R.id.tv_apply_task, "method 'onViewClicked'");
    viewApplyTask = view;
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
    MineUserTaskNotesActivity target = this.target;
    // A null target means unbind already ran, so it throws rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.controller = null;
    target.tabLayout = null;
    target.recyclerView = null;

    // Detaching the listeners lets the activity be collected even if these views outlive it.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewApplyTask.setOnClickListener(null);
    viewApplyTask = null;
  }
}
