/*
 * Shows the user's invite code and the friends who registered with it. initData registers the
 * loading and empty views, shows loading, and then starts two requests with the same user id from
 * PreManager. The presenter answers through detail and myPush. These touch different views, so it
 * does not matter which reply comes first. Only myPush moves the controller off its loading view.
 */
package com.altedex.office.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.altedex.office.R;
import com.altedex.office.data.PreManager;
import com.altedex.office.mobel.MyPushBean;
import com.altedex.office.mobel.UserBean;
import com.altedex.office.present.mine.MyPushPresent;
import com.altedex.office.ui.user.PushUserAdapter;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 我的推荐：my invite code and the friends who registered with it.
 */
public class MyPushActivity extends XActivity<MyPushPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_invit_code)
    TextView tvInvitCode;
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_push;
    }

    @Override
    public MyPushPresent newP() {
        return new MyPushPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("我的推荐");
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        // The empty layout's message view is found right after registration so its text can be set
        // once, here.
        TextView tv_msg = controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null))
                .findViewById(R.id.tv_msg);
        tv_msg.setText("暂无推荐的好友");
        // Shown before either request starts, so the screen reads as loading until myPush answers.
        controller.showLoading();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        getP().detail(PreManager.instance(context).getUserId());
        getP().myPush(PreManager.instance(context).getUserId());
    }

    /**
     * Fills only the invite code. A failed call, a code other than 1, or null data leaves it as it
     * was and does not affect the list state.
     */
    public void detail(boolean isSuccess, UserBean bean, NetError error) {
        if (isSuccess && bean.getCode() == 1 && bean.getData() != null) {
            tvInvitCode.setText(bean.getData().getInvitCode());
        }
    }

    public void myPush(boolean isSuccess, MyPushBean bean, NetError error) {
        // Any failure, a code other than 1, or an empty or null list switches to the empty view,
        // so an error and having no friends look the same.
        if (isSuccess && bean.getCode() == 1 && CollectionUtils.isNotEmpty(bean.getData())) {
            showContent(controller);
            // A new adapter is made per reply, replacing whatever list was set before.
            recyclerView.setAdapter(new PushUserAdapter(bean.getData()));
        } else {
            showEmpty(controller);
        }
    }

    @OnClick({R.id.iv_title_back})
    public void onViewClicked(View view) {
        finish();
    }
}
