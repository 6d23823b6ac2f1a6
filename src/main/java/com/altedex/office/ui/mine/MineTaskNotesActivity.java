/*
 * Shows a company's tasks in two tabs, the first titled as recruiting and the second as ended, and
 * opens a task's detail screen on tap. A tab change sets status to position + 1 and calls
 * selectCondition, which shows the loading view and asks the presenter for that status. The
 * presenter answers through mytask, which fills the list or shows an empty message matching
 * status, and onRestart asks again for the current status. The isVip intent extra only changes two
 * banner texts.
 */
package com.altedex.office.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.altedex.office.body.CompanyTaskBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.mobel.ConditionBean;
import com.altedex.office.mobel.TabEntity;
import com.altedex.office.present.mine.MineTaskNotesPresent;
import com.altedex.office.ui.company.TaskNotesInfoActivity;
import com.altedex.office.util.IFlyTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class MineTaskNotesActivity extends XActivity<MineTaskNotesPresent> {
    @BindView(R.id.controller)
    XStateController controller;
    /**
     * rl_company and tv_up_level lead to the same screen; any other id falls through and does
     * nothing.
     */
    @OnClick({R.id.rl_company, R.id.tv_up_level, R.id.iv_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_company:
            case R.id.tv_up_level:
                readyGo(CompanyOpenVipActivity.class);
                break;
        }
    }
    @BindView(R.id.rl_company)
    RelativeLayout rl_company;
    @BindView(R.id.tv_vip_content)
    TextView tv_vip_content;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    TaskListAdapter adapter;
    /**
     * Order matters: index 0 maps to status 1 and index 1 to status 2.
     */
    private String[] mTitles = {"招聘中", "已结束"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Either 1 or 2. It goes into every CompanyTaskBody and picks the empty message, so it must
     * change before the request it describes.
     */
    private int status = 1;
    private int isVip = 0;
    @BindView(R.id.tv_up_level)
    TextView tv_up_level;
    TextView tv_msg;
    @Override
    public int getLayoutId() {
        return R.layout.layout_task_notes;
    }
    /**
     * tv_msg must be set here, before any mytask call, because the empty branch writes to it; it
     * is looked up through the result of the last emptyView call.
     */
    private void initContentLayout() {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
        tv_msg = controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null))
                .findViewById(R.id.tv_msg);
    }
    List<ConditionBean.Condition> taskList = new ArrayList<>();
    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();
        // A missing extra gives 0; only exactly 1 swaps the banner texts, and other values keep
        // the layout's.
        isVip = getIntent().getIntExtra("isVip",0);
        if (isVip == 1) {
            tv_vip_content.setText("升级VIP专享会员权益！");
            tv_up_level.setText("去续费 >");
        }
        mTabEntities.add(new TabEntity(mTitles[0],0,0));
        mTabEntities.add(new TabEntity(mTitles[1],0,0));
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new IFlyTabLayout() {
            @Override
            public void onTabSelect(int position) {
                super.onTabSelect(position);
                // For example, tapping the second tab gives position 1, so status 2 is requested
                // and the ended empty text applies.
                status = position + 1;
                selectCondition();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Loads the first tab on open with status 1.
        selectCondition();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        getP().mytask(PreManager.instance(context).getCompanyId(),new CompanyTaskBody(status));
    }
    private void selectCondition(){
        controller.showLoading();
        getP().mytask(PreManager.instance(context).getCompanyId(),new CompanyTaskBody(status));
    }
    public void mytask(boolean isSuccess, ConditionBean bean, NetError error) {
        // Content needs all three: success, code 1 and a non-empty list. A failed call, any other
        // code or an empty list all land in the empty branch, and error is not read.
        // Short-circuiting means bean is only read when isSuccess is true.
        if (isSuccess && bean.getCode() == 1 && CollectionUtils.isNotEmpty(bean.getData())) {
            showContent(controller);
            taskList = bean.getData();
            // A fresh adapter per response replaces the old one.
            adapter = new TaskListAdapter(context,taskList);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter,view,position)->{
                //跳转到任务详情
                Bundle bundle = new Bundle();
                // position indexes taskList as it was at the last response; the task id goes out
                // as a string under "taskId".
                bundle.putString("taskId",taskList.get(position).getTaskId()+"");
                readyGo(TaskNotesInfoActivity.class,bundle);
            });
        }else{
            if(status == 1){
                tv_msg.setText("暂无进行中的职位");
            }else{
                tv_msg.setText("暂无已结束的职位");
            }
            showEmpty(controller);
        }

    }
    @Override
    public MineTaskNotesPresent newP() {
        return new MineTaskNotesPresent();
    }
}
