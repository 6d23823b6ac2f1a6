/*
 * Binds the message screen. It finds the title, the right-hand text, the state controller and the
 * list inside the given view tree, and stores them in the activity's fields. The right-hand text
 * and the back arrow both report clicks to the activity's onViewClicked through debouncing
 * listeners. unbind undoes all of this and drops the target, so calling it a second time throws.
 */
package com.altedex.office.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;
import com.altedex.office.R;

/**
 * Binds the message list; the back and clear-all clicks go to onViewClicked.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here means the bindings were already
   * released.
   */
  private MessageActivity target;

  /**
   * Kept only so unbind can remove the listener from the back arrow.
   */
  private View ivTitleBackView;

  private View tvRightView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast to TextView
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Held so unbind can detach the listener later; the activity field alone is nulled without
    // touching the listener.
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back arrow gets no field in the activity, only the click binding.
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
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.controller = null;
    target.recyclerView = null;

    // Detaching both listeners releases the anonymous classes that still reference the activity.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
