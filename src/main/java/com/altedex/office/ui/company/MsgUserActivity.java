/*
 * Lists the users who applied to one task. initData reads the task id from the launching intent.
 * It then asks the presenter for that task's users under the company id stored in PreManager. The
 * presenter answers through taskUsers, which shows either the list or the empty view. Tapping a
 * row opens ResumeOptionsActivity with that user's id and interview id. onRestart repeats the same
 * request, so the list is reloaded whenever the screen comes back from being stopped.
 */
package com.altedex.office.ui.company;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altedex.office.R;
import com.altedex.office.body.MsgUserBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.mobel.MsgUserBean;
import com.altedex.office.present.company.MsgUsersPresent;

import org.apache.commons.collections4.CollectionUtils;

public class MsgUserActivity extends XActivity<MsgUsersPresent> {
    String taskId;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    MsgUserAdapter adapter;
    @BindView(R.id.controller)
    XStateController controller;
    String interviewId;
    /**
     * 加载中与空数据页面布局
     */
    private void initContentLayout() {
        // The loading and empty layouts must be registered before initData calls showLoading and
        // before the callback calls showEmpty.
        controller.loadingView(View.inflate(context, com.altedex.office.R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, com.altedex.office.R.layout.layout_state_empty, null));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();
        controller.showLoading();
        tvTitle.setText("人才投递");
        // getStringExtra returns null when the extra is absent, and that null is passed as is into
        // MsgUserBody.
        taskId=getIntent().getStringExtra("taskId");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        getP().taskUsers(PreManager.instance(context).getCompanyId(),new MsgUserBody(taskId));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the activity returns from the stopped state, for example after
        // ResumeOptionsActivity closes. Each successful reply then builds a fresh adapter.
        getP().taskUsers(PreManager.instance(context).getCompanyId(),new MsgUserBody(taskId));

    }

    /**
     * The bean is only read when isSuccess is true, so a failed call with a null bean goes straight
     * to the empty view. A failed call, a code other than 1 and an empty list all look the same to
     * the user.
     */
    public void taskUsers(boolean isSuccess, MsgUserBean bean, NetError error) {
        if(isSuccess&&bean.getCode()==1&&CollectionUtils.isNotEmpty(bean.getData())){
            showContent(controller);
            // Every successful load replaces the adapter rather than updating the old one.
            adapter=new MsgUserAdapter(bean.getData());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle =new Bundle();
                    // The row is read from the captured bean, not from the adapter. position
                    // indexes the same list the adapter was built from. The ids become strings
                    // through concatenation with an empty string.
                    bundle.putString("userId",""+bean.getData().get(position).getUserId());
                    bundle.putString("interviewId",""+bean.getData().get(position).getInterviewId());
                    readyGo(ResumeOptionsActivity.class,bundle);
                }
            });
        }else{
            showEmpty(controller);
        }
    }

    @Override
    public MsgUsersPresent newP() {
        return new MsgUsersPresent();
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return com.altedex.office.R.layout.layout_msg_user;
    }
}
