/*
 * Binds the task details screen's views to fields of a TaskInfoActivity and sends clicks to its
 * onViewClicked method. The constructor looks up each view by id under the given root, fills the
 * activity's fields, and puts a debouncing click listener on four views, which it keeps in its own
 * fields. unbind then sets every bound activity field to null and removes those four listeners. A
 * second unbind throws.
 */
package com.altedex.office.ui.company;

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

public class TaskInfoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private TaskInfoActivity target;

    /**
     * The four views that got click listeners, kept so unbind can detach them. view1 and
     * ivTitleBack are only clickable and have no matching activity field.
     */
    private View view1;
    private View ivRight;
    private View btnClose;
    private View ivTitleBack;

    @UiThread
    public TaskInfoActivity_ViewBinding(TaskInfoActivity target) {
        // When only an activity is given, lookups search its window's decor view, so any id in the
        // content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskInfoActivity_ViewBinding(final TaskInfoActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from source or the view is not of the
        // given class. The quoted text names the field in that message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        // One lookup serves both the field and the listener, so the activity field and the view
        // stored here are the same object.
        View view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        ivRight = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // previous one, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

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
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
        target.recyclerInterviews = Utils.findRequiredViewAsType(source, R.id.recycler_interviews, "field 'recyclerInterviews'", RecyclerView.class);
        target.llInterviews = Utils.findRequiredViewAsType(source, R.id.ll_interviews, "field 'llInterviews'", LinearLayout.class);

        // The close button is bound the same way as ivRight: a field cast to Button plus a
        // listener that passes the clicked view as the argument.
        View view1 = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
        target.btnClose = Utils.castView(view1, R.id.btn_close, "field 'btnClose'", Button.class);
        btnClose = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.card_pic = Utils.findRequiredViewAsType(source, R.id.card_pic, "field 'card_pic'", CardView.class);
        target.iv_player = Utils.findRequiredViewAsType(source, R.id.iv_player, "field 'iv_player'", ImageView.class);
        target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
        target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);

        // Only a listener is attached here. The activity has no field for this view, so unbind
        // clears nothing on the target for it.
        View view2 = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        ivTitleBack = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.view1, "method 'onViewClicked'");
        this.view1 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskInfoActivity target = this.target;
        // Without this check, a second call would fail on the view fields below, which are already
        // null. The exception names the cause instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        target.tvOther = null;
        target.recyclerInterviews = null;
        target.llInterviews = null;
        target.btnClose = null;
        target.card_pic = null;
        target.iv_player = null;
        target.tv_all = null;
        target.tv_info = null;

        // The listener views are held by this binding itself, so detaching them does not depend on
        // the activity fields nulled above.
        ivRight.setOnClickListener(null);
        ivRight = null;
        btnClose.setOnClickListener(null);
        btnClose = null;
        ivTitleBack.setOnClickListener(null);
        ivTitleBack = null;
        view1.setOnClickListener(null);
        view1 = null;
    }
}
