/*
 * Lists interview tasks for the current user in two tabs, the user's own and friends', and opens
 * an interview detail for own items. Tab position + 1 becomes status. selectCondition shows
 * loading and asks the presenter with the user id and a MineTaskBody of msgId and status, and the
 * answer comes back through tasks. tasks fills the list or shows an empty text that depends on
 * status, and onRestart repeats the request.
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

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.altedex.office.R;
import com.altedex.office.body.MineTaskBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.mobel.TabEntity;
import com.altedex.office.mobel.TasksBean;
import com.altedex.office.present.mine.MineUserTaskNotesPresent;
import com.altedex.office.ui.user.UserTaskActivity;
import com.altedex.office.util.IFlyTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class MineUserTaskNotesActivity extends XActivity<MineUserTaskNotesPresent> {
    @BindView(R.id.controller)
    XStateController controller;
    /**
     * Back closes the screen, tv_apply_task opens UserTaskActivity, and other ids do nothing.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_apply_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_apply_task:
                readyGo(UserTaskActivity.class);
                break;
        }
    }
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    UserTaskNotesAdapter adapter;
    private String[] mTitles = {"我的面试", "好友面试"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * 1 for the first tab and 2 for the second. It is sent in every request, passed to the adapter
     * and read when an item is tapped.
     */
    private int status = 1;
    @Override
    public int getLayoutId() {
        return R.layout.layout_user_task_notes;
    }
    TextView tv_msg;
    List<TasksBean.Tasks> taskList = new ArrayList<>();
    private void initContentLayout() {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
        // tv_msg must be resolved before any tasks callback, as the empty branch writes to it.
        tv_msg = controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null))
                .findViewById(R.id.tv_msg);
    }
    /**
     * getStringExtra returns null when the intent has no "msgId", so in that case the "" start
     * value is replaced by null, and null is what the requests carry.
     */
    String msgId = "";
    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();
        msgId = getIntent().getStringExtra("msgId");
        mTabEntities.add(new TabEntity(mTitles[0],0,0));
        mTabEntities.add(new TabEntity(mTitles[1],0,0));
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new IFlyTabLayout() {
            @Override
            public void onTabSelect(int position) {
                super.onTabSelect(position);
                status = position + 1;
                selectCondition();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        selectCondition();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes on return without showLoading, so the current list stays until the answer
        // arrives.
        getP().tasks(PreManager.instance(context).getUserId(),new MineTaskBody(msgId,status));
    }
    private void selectCondition(){
        controller.showLoading();
        getP().tasks(PreManager.instance(context).getUserId(),new MineTaskBody(msgId,status));
    }
    public void tasks(boolean isSuccess, TasksBean bean, NetError error) {
        // Any failure, any code other than 1, or an empty list goes to the empty branch; error is
        // not read.
        if (isSuccess && bean.getCode() == 1 && CollectionUtils.isNotEmpty(bean.getData())) {
            showContent(controller);
            taskList = bean.getData();
            // The adapter gets status too, so the list is built for the tab that was asked for.
            adapter = new UserTaskNotesAdapter(context,status,taskList);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter,view,position)->{
                // Taps in the second tab do nothing; status is read at tap time, so it reflects
                // the current tab.
                if(status == 1){
                    //跳转到面试邀请
                    Bundle bundle = new Bundle();
                    // The whole task goes in the bundle, which requires TasksBean.Tasks to be
                    // Serializable.
                    bundle.putSerializable("task",taskList.get(position));
                    readyGo(UserTaskNotesInfoActivity.class,bundle);
                }
            });
        }else{
            // For example, status 2 shows the friends' message instead.
            if(status == 1){
                tv_msg.setText("您暂无面试邀请\n快去投递你的简历吧");
            }else{
                tv_msg.setText("您暂无好友面试\n快去介绍好友工作吧");
            }
            showEmpty(controller);
        }
    }
    @Override
    public MineUserTaskNotesPresent newP() {
        return new MineUserTaskNotesPresent();
    }
}
