/*
 * Binds the views of PushTaskActivity's layout into the activity's fields and routes clicks from
 * fourteen of those views to its single onViewClicked(View) method. The constructor looks up each
 * view under the given root and assigns it to the matching activity field. Every view that also
 * takes clicks is kept in a private field here, because the activity may not hold it, so unbind
 * can detach its listener later. unbind works once per binding: it nulls the activity's fields,
 * removes every listener, and throws if called again.
 */
package com.altedex.office.ui.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.altedex.office.R;

public class PushTaskActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value here marks the bindings as cleared, and
   * unbind checks it to refuse a second call.
   */
  private PushTaskActivity target;

  /**
   * This and the other view fields below are kept only so unbind can remove each click listener;
   * the activity has no field for two of them (iv_title_back and btn_push).
   */
  private View view7f090394;

  private View view7f090396;

  private View view7f09039f;

  private View view7f09034b;

  private View view7f090393;

  private View view7f090395;

  private View view7f090348;

  private View view7f090399;

  private View view7f09039e;

  private View view7f09034d;

  private View view7f090392;

  private View view7f090391;

  private View view7f0902d0;

  private View view7f090163;

  @UiThread
  public PushTaskActivity_ViewBinding(PushTaskActivity target) {
    // Searches from the window's decor view, so it must run after the activity has set its content
    // view; otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushTaskActivity_ViewBinding(final PushTaskActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so the same instance gets both the field
    // assignment and the listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is absent under source or the view is not of the given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    // A view that is both a field and a click target is found once and then cast, so the stored
    // field and the listener-bearing view are the same object.
    view = Utils.findRequiredView(source, R.id.edit_job, "field 'editJob' and method 'onViewClicked'");
    target.editJob = Utils.castView(view, R.id.edit_job, "field 'editJob'", TextInputEditText.class);
    view7f090394 = view;
    // Each listener forwards to target.onViewClicked with the clicked view, so the activity must
    // tell the sources apart by view id; the debouncing base class drops rapid repeat clicks
    // before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only: no click handler is attached, so taps behave as in a plain edit
    // field.
    target.editJobNum = Utils.findRequiredViewAsType(source, R.id.edit_job_num, "field 'editJobNum'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.edit_money, "field 'editMoney' and method 'onViewClicked'");
    target.editMoney = Utils.castView(view, R.id.edit_money, "field 'editMoney'", TextInputEditText.class);
    view7f090396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_function, "field 'editFunction' and method 'onViewClicked'");
    target.editFunction = Utils.castView(view, R.id.edit_function, "field 'editFunction'", TextInputEditText.class);
    view7f09039f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both RecyclerViews are bound as fields only; their adapters are not set here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewPic = Utils.findRequiredViewAsType(source, R.id.recyclerViewPic, "field 'recyclerViewPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edit_age, "field 'editAge' and method 'onViewClicked'");
    target.editAge = Utils.castView(view, R.id.edit_age, "field 'editAge'", TextInputEditText.class);
    view7f09034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_sex, "field 'editSex' and method 'onViewClicked'");
    target.editSex = Utils.castView(view, R.id.edit_sex, "field 'editSex'", TextInputEditText.class);
    view7f090393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_exp, "field 'editExp' and method 'onViewClicked'");
    target.editExp = Utils.castView(view, R.id.edit_exp, "field 'editExp'", TextInputEditText.class);
    view7f090395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_address, "field 'editAddress' and method 'onViewClicked'");
    target.editAddress = Utils.castView(view, R.id.edit_address, "field 'editAddress'", TextInputEditText.class);
    view7f090348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // editName and editPhone get no listener, unlike the neighbouring address and note fields.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", TextInputEditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.edit_note, "field 'editNote' and method 'onViewClicked'");
    target.editNote = Utils.castView(view, R.id.edit_note, "field 'editNote'", TextInputEditText.class);
    view7f090399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fields ending in Part repeat the same pattern: those with a listener share the one
    // handler, the rest are plain fields.
    target.editJobNumPart = Utils.findRequiredViewAsType(source, R.id.edit_job_num_part, "field 'editJobNumPart'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.edit_function_part, "field 'editFunctionPart' and method 'onViewClicked'");
    target.editFunctionPart = Utils.castView(view, R.id.edit_function_part, "field 'editFunctionPart'", TextInputEditText.class);
    view7f09039e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_address_part, "field 'editAddressPart' and method 'onViewClicked'");
    target.editAddressPart = Utils.castView(view, R.id.edit_address_part, "field 'editAddressPart'", TextInputEditText.class);
    view7f09034d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editNamePart = Utils.findRequiredViewAsType(source, R.id.edit_name_part, "field 'editNamePart'", TextInputEditText.class);
    target.editPhonePart = Utils.findRequiredViewAsType(source, R.id.edit_phone_part, "field 'editPhonePart'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.edit_note_part, "field 'editNotePart' and method 'onViewClicked'");
    target.editNotePart = Utils.castView(view, R.id.edit_note_part, "field 'editNotePart'", TextInputEditText.class);
    view7f090392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two LinearLayout containers are bound as fields only; nothing here changes their
    // visibility.
    target.llPartTime = Utils.findRequiredViewAsType(source, R.id.ll_partTime, "field 'llPartTime'", LinearLayout.class);
    target.llFullTime = Utils.findRequiredViewAsType(source, R.id.ll_fullTime, "field 'llFullTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_job_part, "field 'editJobPart' and method 'onViewClicked'");
    target.editJobPart = Utils.castView(view, R.id.edit_job_part, "field 'editJobPart'", TextInputEditText.class);
    view7f090391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The day and month money containers and edit_moneyDay are bound without listeners.
    target.ll_moneyMonth = Utils.findRequiredViewAsType(source, R.id.ll_moneyMonth, "field 'll_moneyMonth'", LinearLayout.class);
    target.ll_moneyDay = Utils.findRequiredViewAsType(source, R.id.ll_moneyDay, "field 'll_moneyDay'", LinearLayout.class);
    target.edit_moneyDay = Utils.findRequiredViewAsType(source, R.id.edit_moneyDay, "field 'edit_moneyDay'", TextInputEditText.class);
    // No activity field receives this view; only the private reference and the listener exist, so
    // the activity sees it only through the view argument of onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view7f0902d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The push button is handled like the back button: listener and private reference only.
    view = Utils.findRequiredView(source, R.id.btn_push, "method 'onViewClicked'");
    view7f090163 = view;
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
    // Reads the target into a local and clears the field before any other work, so a second call
    // fails with the explicit exception instead of a NullPointerException on the already-nulled
    // view fields.
    PushTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity with no references into the view hierarchy
    // after unbinding; code that touches these fields afterwards will see null.
    target.tvTitle = null;
    target.tabLayout = null;
    target.editJob = null;
    target.editJobNum = null;
    target.editMoney = null;
    target.editFunction = null;
    target.recyclerView = null;
    target.recyclerViewPic = null;
    target.editAge = null;
    target.editSex = null;
    target.editExp = null;
    target.editAddress = null;
    target.editName = null;
    target.editPhone = null;
    target.editNote = null;
    target.editJobNumPart = null;
    target.editFunctionPart = null;
    target.editAddressPart = null;
    target.editNamePart = null;
    target.editPhonePart = null;
    target.editNotePart = null;
    target.llPartTime = null;
    target.llFullTime = null;
    target.editJobPart = null;
    target.ll_moneyMonth = null;
    target.ll_moneyDay = null;
    target.edit_moneyDay = null;

    // Removing the listeners matters because each anonymous listener captures target, so a view
    // that outlives this binding would otherwise keep the activity reachable.
    view7f090394.setOnClickListener(null);
    view7f090394 = null;
    view7f090396.setOnClickListener(null);
    view7f090396 = null;
    view7f09039f.setOnClickListener(null);
    view7f09039f = null;
    view7f09034b.setOnClickListener(null);
    view7f09034b = null;
    view7f090393.setOnClickListener(null);
    view7f090393 = null;
    view7f090395.setOnClickListener(null);
    view7f090395 = null;
    view7f090348.setOnClickListener(null);
    view7f090348 = null;
    view7f090399.setOnClickListener(null);
    view7f090399 = null;
    view7f09039e.setOnClickListener(null);
    view7f09039e = null;
    view7f09034d.setOnClickListener(null);
    view7f09034d = null;
    view7f090392.setOnClickListener(null);
    view7f090392 = null;
    view7f090391.setOnClickListener(null);
    view7f090391 = null;
    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
  }
}
