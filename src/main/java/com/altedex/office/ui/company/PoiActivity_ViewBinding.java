/*
 * Connects PoiActivity to its layout. It assigns the title, the search field and the list to the
 * activity's fields, and routes back-icon taps to onViewClicked. unbind nulls those fields and
 * detaches the click listener.
 */
package com.altedex.office.ui.company;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.office.R;

public class PoiActivity_ViewBinding implements Unbinder {
  private PoiActivity target;

  private View view7f0901a0;

  @UiThread
  public PoiActivity_ViewBinding(PoiActivity target) {

    // The decor view is used as the lookup root, so this constructor needs the content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoiActivity_ViewBinding(final PoiActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field must be a TextInputEditText. A missing view or a view of another type throws
    // during binding.
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextInputEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view7f0901a0 = view;
    // A burst of taps closes the screen only once, because the debouncing listener ignores repeats
    // until it re-enables itself.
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
    PoiActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edit = null;
    target.recyclerView = null;

    // Removing the listener releases the captured activity reference from the back view.
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
  }
}
