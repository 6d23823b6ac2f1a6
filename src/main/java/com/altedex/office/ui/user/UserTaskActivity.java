/*
 * Shows the current user's commission tasks, fetched through the presenter using one shared
 * MoneyTaskBody. initData builds that body, requests both the task list and the category list, and
 * wires tab selection and pull-to-refresh to resend the body with the user id from PreManager. The
 * presenter answers through moneyTasks and capacitys, which fill the two RecyclerViews and switch
 * the state controller between loading, content and empty. Status buttons and category grid taps
 * in the drawer only change status and capId. Those choices reach the body only when btn_config is
 * pressed, and body must exist before any click or callback uses it.
 */
package com.altedex.office.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.altedex.office.R;
import com.altedex.office.body.MoneyTaskBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.mobel.CapActiysBean;
import com.altedex.office.mobel.ConditionBean;
import com.altedex.office.mobel.TabEntity;
import com.altedex.office.present.user.UserMoneyTaskPresent;
import com.altedex.office.ui.company.MoneyTaskAdapter;
import com.altedex.office.ui.company.TaskCapActiysAdapter;
import com.altedex.office.util.IFlyTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 功能:用户佣金任务
 */
public class UserTaskActivity extends XActivity<UserMoneyTaskPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.recyclerView_job)
    RecyclerView recyclerViewJob;
    @BindView(R.id.btn_type_all)
    Button btnTypeAll;
    @BindView(R.id.btn_type_ing)
    Button btnTypeIng;
    @BindView(R.id.btn_type_end)
    Button btnTypeEnd;
    @BindView(R.id.btn_config)
    Button btnConfig;
    @BindView(R.id.rl_menu)
    RelativeLayout rlMenu;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;

    /**
     * Status filter picked in the drawer; "" means no status filter, and the "all" button resets
     * it to "". It is copied into body only when btn_config is pressed.
     */
    private String status = "";

    private String[] mTitles = {"全职", "兼职"};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Task type taken from the tab position, starting at 1: tab 0 gives "1" and tab 1 gives "2".
     * The starting value 1 matches the first tab being shown at launch.
     */
    private int taskType = 1;

    List<CapActiysBean.CapActiys> capActiys = new ArrayList<>();
    TaskCapActiysAdapter capActiysAdapter;
    /**
     * Category picked in the grid; "" until an item is tapped, and the prepended "all" item gives
     * "0".
     */
    private String capId = "";

    private void initContentLayout() {

        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        View emptyView = controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
        TextView tvEmpty = emptyView.findViewById(R.id.tv_msg);
        tvEmpty.setText("暂无佣金任务");
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();
        // Loading stays visible until moneyTasks calls showContent or showEmpty.
        controller.showLoading();

        tvTitle.setText("佣金任务");

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // One body instance is shared by tab switches, refresh and btn_config, so filters already
        // in it persist across later requests.
        body = new MoneyTaskBody();
        body.setTaskType("" + taskType);

        // Both requests are sent at once; their callbacks may arrive in either order and touch
        // separate views.
        getP().moneyTask(PreManager.instance(context).getUserId(), body);
        getP().capacitys();

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }

        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new IFlyTabLayout() {
            @Override
            public void onTabSelect(int position) {
                super.onTabSelect(position);
                // Example: selecting position 1 sets taskType 2 and resends the body, keeping any
                // capId and status already applied.
                taskType = position + 1;
                body.setTaskType("" + taskType);
                getP().moneyTask(PreManager.instance(context).getUserId(), body);
            }
        });

        // Resends the current body unchanged; moneyTasks turns the spinner off whatever the
        // outcome.
        refreshLayout.setOnRefreshListener(() -> {
            getP().moneyTask(PreManager.instance(context).getUserId(), body);
        });


    }

    @Override
    public UserMoneyTaskPresent newP() {
        return new UserMoneyTaskPresent();
    }


    //--查询招聘行业
    public void capacitys(boolean isOk, final CapActiysBean bean, NetError error) {
        if (isOk) {
            if (bean.getCode() == 1) {
                if (CollectionUtils.isNotEmpty(bean.getData())) {

                    // An extra entry with capId 0, marked selected, is put at index 0 so the grid
                    // starts with "all" chosen. The grid adapter is only created when the response
                    // has items.
                    capActiys = bean.getData();
                    capActiys.add(0, new CapActiysBean.CapActiys(0, "全部", true));

                    recyclerViewJob.setLayoutManager(new GridLayoutManager(context, 3));
                    capActiysAdapter = new TaskCapActiysAdapter(context, capActiys);
                    recyclerViewJob.setAdapter(capActiysAdapter);

                    capActiysAdapter.setOnItemClickListener((adapter, view, position) -> {

                        // Keeps exactly one item selected by clearing every flag and then marking
                        // the tapped one. Tapping position 2 sets capId to that item's id as a
                        // string, but the request is only resent on btn_config.
                        for (int i = 0; i < capActiys.size(); i++) {
                            capActiys.get(i).setSelected(false);
                        }

                        capActiys.get(position).setSelected(true);
                        capId = "" + capActiys.get(position).getCapId();
                        capActiysAdapter.notifyDataSetChanged();

                    });
                }
            }
        }
    }

    MoneyTaskBody body;
    MoneyTaskAdapter adapter;
    List<ConditionBean.Condition> taskList = new ArrayList<>();

    //----获取任务列表
    public void moneyTasks(boolean isOk, final ConditionBean bean, NetError error) {

        // The spinner is stopped before branching so that success, empty and failed responses all
        // end it.
        refreshLayout.setRefreshing(false);

        if (isOk) {

            if (bean.getCode() == 1) {

                if (CollectionUtils.isNotEmpty(bean.getData())) {

                    showContent(controller);

                    // Each non-empty response replaces taskList and installs a new adapter rather
                    // than updating the old one.
                    taskList = bean.getData();
                    adapter = new MoneyTaskAdapter(context, taskList);
                    recyclerView.setAdapter(adapter);

                    adapter.setOnItemClickListener((adapter, view, position) -> {
                        //--跳转到详情
                        Bundle b = new Bundle();
                        // The tapped row's taskId is passed as a string under "taskId" to
                        // UserTaskInfoActivity.
                        b.putString("taskId", "" + bean.getData().get(position).getTaskId());
                        readyGo(UserTaskInfoActivity.class, b);

                    });

                } else {
                    // An empty list shows the empty state and clears the list the current adapter
                    // holds, then refreshes that adapter if one exists so stale rows disappear.
                    showEmpty(controller);
                    taskList.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

            } else {
                // A code other than 1 is handled like an empty result.
                showEmpty(controller);
                taskList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

        }else{
            // A failed request also shows the empty state; the NetError is not displayed.
            showEmpty(controller);
            taskList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }


    @OnClick({R.id.iv_title_back, R.id.tv_filter, R.id.btn_type_all, R.id.btn_type_ing, R.id.btn_type_end, R.id.btn_config})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_filter:
                drawerLayout.openDrawer(rlMenu);
                break;
            case R.id.btn_config:
                // Applies the pending drawer choices to the shared body and resends it, keeping
                // the current taskType.
                body.setCapId(capId);
                body.setTaskStatus(status);
                getP().moneyTask(PreManager.instance(context).getUserId(), body);
                drawerLayout.closeDrawer(rlMenu);
                break;
            case R.id.btn_type_all:
                // The three status buttons act as a single choice: the tapped one gets the accent
                // colour and blue background, the other two turn gray.
                status = "";

                btnTypeAll.setTextColor(context.getResources().getColor(R.color.colorAccent));
                btnTypeAll.setBackgroundResource(R.drawable.view_btn_blue);

                btnTypeIng.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
                btnTypeIng.setBackgroundResource(R.drawable.view_btn_gray);

                btnTypeEnd.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
                btnTypeEnd.setBackgroundResource(R.drawable.view_btn_gray);
                break;
            case R.id.btn_type_ing:
                // Sets status to "1" and highlights only this button.
                status = "1";

                btnTypeIng.setTextColor(context.getResources().getColor(R.color.colorAccent));
                btnTypeIng.setBackgroundResource(R.drawable.view_btn_blue);

                btnTypeAll.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
                btnTypeAll.setBackgroundResource(R.drawable.view_btn_gray);

                btnTypeEnd.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
                btnTypeEnd.setBackgroundResource(R.drawable.view_btn_gray);
                break;
            case R.id.btn_type_end:
                // Sets status to "2" and highlights only this button.
                status = "2";

                btnTypeEnd.setTextColor(context.getResources().getColor(R.color.colorAccent));
                btnTypeEnd.setBackgroundResource(R.drawable.view_btn_blue);

                btnTypeAll.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
                btnTypeAll.setBackgroundResource(R.drawable.view_btn_gray);

                btnTypeIng.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
                btnTypeIng.setBackgroundResource(R.drawable.view_btn_gray);
                break;
            default:

                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_user_task;
    }
}
