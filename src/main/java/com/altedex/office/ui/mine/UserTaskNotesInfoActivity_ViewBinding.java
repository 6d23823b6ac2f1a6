/*
 * Connects UserTaskNotesInfoActivity to its layout. The constructor looks up each bound view by id
 * in the source view, which by default is the window's decor view, and stores it in the matching
 * field of the activity. It then attaches click listeners that call onViewClicked for the back and
 * map ids. unbind reverses this, clearing every field and listener, and may succeed only once per
 * binding.
 */
package com.altedex.office.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.altedex.office.R;

public class UserTaskNotesInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which marks the binding as cleared.
   */
  private UserTaskNotesInfoActivity target;

  /**
   * Kept so that unbind can detach the listener installed on the back button.
   */
  private View ivTitleBackView;

  /**
   * Kept so that unbind can detach the listener installed on the map button.
   */
  private View ivMapView;

  @UiThread
  public UserTaskNotesInfoActivity_ViewBinding(UserTaskNotesInfoActivity target) {
    // Looks up views in the decor view, so it must run after the activity's content view is set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserTaskNotesInfoActivity_ViewBinding(final UserTaskNotesInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception quoting the field description if the id is
    // missing or the view has another type. The layout must therefore contain all sixteen ids
    // bound here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCap = Utils.findRequiredViewAsType(source, R.id.tv_cap, "field 'tvCap'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.ll_money2 = Utils.findRequiredViewAsType(source, R.id.ll_money2, "field 'll_money2'", LinearLayout.class);
    target.tv_pointUnit = Utils.findRequiredViewAsType(source, R.id.tv_pointUnit, "field 'tv_pointUnit'", TextView.class);
    target.tv_moneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_moneyUnit, "field 'tv_moneyUnit'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map, "method 'onViewClicked'");
    ivMapView = view;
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
    UserTaskNotesInfoActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMoney = null;
    target.tvType = null;
    target.ivHead = null;
    target.tvData = null;
    target.tvPoint = null;
    target.tvCity = null;
    target.tvStatus = null;
    target.tvCap = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvDes = null;
    target.mMapView = null;
    target.ll_money2 = null;
    target.tv_pointUnit = null;
    target.tv_moneyUnit = null;

    // Listeners are removed so the views no longer hold references back to the activity through
    // this binding.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    ivMapView.setOnClickListener(null);
    ivMapView = null;
  }
}
