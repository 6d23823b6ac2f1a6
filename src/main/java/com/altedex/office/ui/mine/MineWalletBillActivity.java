/*
 * Shows the bill history for the user id and company id stored in PreManager. initData registers
 * the loading and empty views with the state controller, sets a vertical list, and asks the
 * presenter for the bills. The presenter answers through pays, which either shows the list with a
 * new adapter or switches to the empty view.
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
import com.altedex.office.mobel.PaysBean;
import com.altedex.office.present.mine.PaysPresent;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Bill history of the signed-in talent or company, newest first.
 */
public class MineWalletBillActivity extends XActivity<PaysPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.layout_wallet_bill;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("账单明细");
        // Registers the view the controller shows while loading; this code never calls showLoading
        // itself.
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        // The empty layout's tv_msg is found right after registration so its text can be set once,
        // here.
        TextView tv_msg = controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null)).findViewById(R.id.tv_msg);
        tv_msg.setText("暂无账单");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The service sends the two arguments as the uid and cid headers.
        getP().pays(PreManager.instance(context).getUserId(), PreManager.instance(context).getCompanyId());
    }

    @Override
    public PaysPresent newP() {
        return new PaysPresent();
    }

    /**
     * Any failure, a code other than 1, or an empty or null list ends on the empty view, so a
     * network error looks the same as having no bills.
     */
    public void pays(boolean isSuccess, PaysBean bean, NetError error) {
        if (isSuccess && bean.getCode() == 1 && CollectionUtils.isNotEmpty(bean.getData())) {
            showContent(controller);
            // A fresh adapter is made for each good reply, replacing any list shown before.
            recyclerView.setAdapter(new MineWalletBillAdapter(bean.getData()));
        } else showEmpty(controller);
    }

    @OnClick({R.id.iv_title_back})
    public void onViewClicked(View view) {
        finish();
    }
}
