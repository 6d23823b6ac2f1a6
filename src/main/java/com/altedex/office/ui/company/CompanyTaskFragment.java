package com.altedex.office.ui.company;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.GlideLoader;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.android.material.textfield.TextInputEditText;
import com.sunfusheng.marqueeview.MarqueeView;
import com.altedex.office.R;
import com.altedex.office.body.ConditionBody;
import com.altedex.office.body.HomeNoticeBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.mobel.CapActiysBean;
import com.altedex.office.mobel.CompanyBean;
import com.altedex.office.mobel.ConditionBean;
import com.altedex.office.mobel.HomeNoticesBean;
import com.altedex.office.mobel.IndexSetBean;
import com.altedex.office.mobel.MessageCountBean;
import com.altedex.office.mobel.TabEntity;
import com.altedex.office.present.company.TaskPresent;
import com.altedex.office.ui.mine.MessageActivity;
import com.altedex.office.util.IFlyTabLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Company-side task list with a full-time/part-time tab bar, a filter drawer (category and
 * status), a banner, two notice marquees and a message badge. Each public method named after a
 * TaskPresent request handles that request's result.
 */
public class CompanyTaskFragment extends XFragment<TaskPresent> {

    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.view_red)
    View view_red;
    @BindView(R.id.edit_search)
    TextInputEditText editSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.btn_type_all)
    Button btnTypeAll;
    @BindView(R.id.btn_type_ing)
    Button btnTypeIng;
    @BindView(R.id.btn_type_end)
    Button btnTypeEnd;
    @BindView(R.id.btn_address_all)
    Button btnAddressAll;
    @BindView(R.id.btn_address)
    Button btnAddress;
    @BindView(R.id.recyclerView_job)
    RecyclerView recyclerViewJob;
    @BindView(R.id.btn_push)
    Button btn_push;
    @BindView(R.id.rl_menu)
    RelativeLayout rl_menu;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.marqueeView1)
    MarqueeView marqueeView1;
    @BindView(R.id.marqueeView2)
    MarqueeView marqueeView2;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    TextView tv_msg;

    private void initContentLayout() {
        // tv_msg is kept so that condition() can set the empty-state text for the current tab.
        controller.loadingView(View.inflate(context,R.layout.view_loading,null));
        View emptyView =  controller.emptyView(View.inflate(context,R.layout.layout_state_empty,null));
                tv_msg = emptyView.findViewById(R.id.tv_msg);
    }

    TaskAdapter adapter;
    List<String> bannerImages= new ArrayList<>();
    ConditionBody body;
    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();
        controller.showLoading();
        body = new ConditionBody();
        // Not focusable, so a tap runs the edit_search click case and opens SearchTaskActivity
        // instead of the keyboard.
        editSearch.setFocusable(false);
        editSearch.setFilterTouchesWhenObscured(false);
        mTabEntities.add(new TabEntity(mTitles[0],0,0));
        mTabEntities.add(new TabEntity(mTitles[1],0,0));
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new IFlyTabLayout(){
            @Override public void onTabSelect(int position) {
                super.onTabSelect(position);
                // Tab positions 0 and 1 map to taskType 1 (全职) and 2 (兼职). The empty-state text in
                // condition() depends on this mapping.
                taskType = position+1;
                selectCondition();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener(){
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // The bottom navigation is hidden when the drawer is opened from tv_filter. This
                // restores it however the drawer closes, whether by swipe, by tapping outside, or
                // by btn_config.
                CompanyMainActivity.navigation.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        selectCondition();
        getP().messageCount("",PreManager.instance(context).getCompanyId());
        getP().indexSetList("7");
        getP().capacitys();
        getP().homeNotices(new HomeNoticeBody(PreManager.instance(context).getState()));

        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the list, the badge and the notices. Banners and
                // category chips are loaded only once, in initData.
                selectCondition();
                getP().messageCount("",PreManager.instance(context).getCompanyId());
                getP().homeNotices(new HomeNoticeBody(PreManager.instance(context).getState()));
            }
        });


    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the drawer filters reset to "all" and the list
        // and badge are reloaded.
        if (!hidden){
            clearSearchCondition();
            selectCondition();
            getP().messageCount("",PreManager.instance(context).getCompanyId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isVisible check skips the reload while this fragment is hidden behind another one.
        if (isVisible()) {
            clearSearchCondition();
            selectCondition();
            getP().messageCount("",PreManager.instance(context).getCompanyId());
        }
    }

    private void clearSearchCondition(){
        // This does nothing until capacitys() has filled the list, so before that the staged
        // filters and body are left as they are.
        if (CollectionUtils.isNotEmpty(capActiys)){
            for (int i = 0; i < capActiys.size(); i++) {
                capActiys.get(i).setSelected(false);
            }
            // Index 0 is always the "全部" entry that capacitys() inserts.
            capActiys.get(0).setSelected(true);
            capActiysAdapter.notifyDataSetChanged();
            capId = "";
            body.setCapId("");
            status = "";
            btnTypeAll.setTextColor(context.getResources().getColor(R.color.colorAccent));
            btnTypeAll.setBackgroundResource(R.drawable.view_btn_blue);
            btnTypeIng.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
            btnTypeIng.setBackgroundResource(R.drawable.view_btn_gray);
            btnTypeEnd.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
            btnTypeEnd.setBackgroundResource(R.drawable.view_btn_gray);
            body.setTaskStatus(status);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // The marquees run only between onStart and onStop.
        marqueeView1.startFlipping();

        marqueeView2.startFlipping();

    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView1.stopFlipping();

        marqueeView2.stopFlipping();

    }

    public void homeNotices(boolean isSuccess, HomeNoticesBean bean, NetError error){
        if (isSuccess && bean.getCode() == 1){
            if (CollectionUtils.isNotEmpty(bean.getData())){
                List<String> msg = new ArrayList<>();
                for (int i = 0; i <bean.getData().size(); i++) {
                    msg.add(bean.getData().get(i).getContent());
                }
                marqueeView1.startWithList(msg);

                // second marquee shows the notices in reverse order
                List<String> msg2 = new ArrayList<>();
                // For notices A, B, C, marqueeView1 shows A B C and marqueeView2 shows C B A.
                for (int i = bean.getData().size()-1; i >= 0; i--) {
                    msg2.add(bean.getData().get(i).getContent());
                }

                marqueeView2.startWithList(msg2);

            }
        }

    }

    public void messageCount(boolean isSuccess, MessageCountBean bean, NetError error) {
        if (isSuccess && bean.getCode() == 1) {
            // The red dot shows only for a count of 1 or more. A failed request also hides it.
            if (bean.getData().getCount()>0){
                view_red.setVisibility(View.VISIBLE);
            }else {
                view_red.setVisibility(View.GONE);
            }
        }else{
            view_red.setVisibility(View.GONE);
        }
    }

    List<CapActiysBean.CapActiys> capActiys = new ArrayList<>();

    public void capacitys(boolean isSuccess, CapActiysBean bean, NetError error)
    {
        if (isSuccess && bean.getCode() == 1){
            if (CollectionUtils.isNotEmpty(bean.getData())){
                capActiys = bean.getData();
                // This changes the list returned in the response. A "全部" entry with capId 0 is
                // prepended and preselected, so every server item moves up one index.
                capActiys.add(0,new CapActiysBean.CapActiys(0,"全部",true));
                recyclerViewJob.setLayoutManager(new GridLayoutManager(context,3));
                capActiysAdapter = new TaskCapActiysAdapter(context,capActiys);
                recyclerViewJob.setAdapter(capActiysAdapter);
                capActiysAdapter.setOnItemClickListener((adapter, view, i) -> {
                    for (int j = 0; j < capActiys.size(); j++) {
                        capActiys.get(j).setSelected(false);
                    }
                    capActiys.get(i).setSelected(true);
                    // This only stages the choice. It reaches body when btn_config is pressed.
                    // Choosing "全部" stages "0", while clearSearchCondition sets "".
                    capId = capActiys.get(i).getCapId() + "";
                    capActiysAdapter.notifyDataSetChanged();

                });
            }
        }
    }

    private String capId="";
    private String status="";
    TaskCapActiysAdapter capActiysAdapter;
    @Override
    public TaskPresent newP() {
        return new TaskPresent();
    }

    @OnClick({R.id.tv_filter, R.id.edit_search, R.id.iv_message,R.id.btn_type_all,R.id.btn_type_ing,R.id.btn_type_end,R.id.btn_config,R.id.btn_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_search:
                readyGo(SearchTaskActivity.class);
                break;
            case R.id.iv_message:
                readyGo(MessageActivity.class);
                break;
            case R.id.tv_filter:
                drawerLayout.openDrawer(rl_menu);
                CompanyMainActivity.navigation.setVisibility(View.GONE);
                break;
            case R.id.btn_type_all:
                // The status buttons also only stage a value: "" for all, "1" or "2" for the
                // others. The value is applied on btn_config.
                status = "";
                btnTypeAll.setTextColor(context.getResources().getColor(R.color.colorAccent));
                btnTypeAll.setBackgroundResource(R.drawable.view_btn_blue);
                btnTypeIng.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
                btnTypeIng.setBackgroundResource(R.drawable.view_btn_gray2);
                btnTypeEnd.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
                btnTypeEnd.setBackgroundResource(R.drawable.view_btn_gray2);
                break;
            case R.id.btn_type_ing:
                status = "1";
                btnTypeIng.setTextColor(context.getResources().getColor(R.color.colorAccent));
                btnTypeIng.setBackgroundResource(R.drawable.view_btn_blue);
                btnTypeAll.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
                btnTypeAll.setBackgroundResource(R.drawable.view_btn_gray2);
                btnTypeEnd.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
                btnTypeEnd.setBackgroundResource(R.drawable.view_btn_gray2);
                break;
            case R.id.btn_type_end:
                status = "2";
                btnTypeEnd.setTextColor(context.getResources().getColor(R.color.colorAccent));
                btnTypeEnd.setBackgroundResource(R.drawable.view_btn_blue);
                btnTypeAll.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
                btnTypeAll.setBackgroundResource(R.drawable.view_btn_gray2);
                btnTypeIng.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
                btnTypeIng.setBackgroundResource(R.drawable.view_btn_gray2);
                break;
            case R.id.btn_config:
                // Staged category and status are copied into body before the query, so closing the
                // drawer without confirming leaves the current list filter unchanged.
                body.setCapId(capId+"");
                body.setTaskStatus(status);
                selectCondition();
                drawerLayout.closeDrawer(rl_menu);
                break;
            case R.id.btn_push:
                // Publishing is not opened directly. It first checks the company's audit state,
                // and the result goes to auditDetail.
                getP().auditDetail(PreManager.instance(context).getCompanyId());
                break;
        }
    }

    public void auditDetail(boolean isSuccess, CompanyBean bean, NetError error){
        if (isSuccess && bean.getCode()==1 && bean.getData() != null) {
            // A company with status 1 is blocked from publishing whatever its audit status.
            if (bean.getData().getStatus() == 1){
                showToast(context,"您已被平台拉入黑名单，不能发布任务，请联系客服",1);
            }else {
                // The audit status is saved before branching, so the value is up to date even when
                // no screen is opened.
                PreManager.instance(context).saveAuditStatus(bean.getData().getAuditStatus());
                // Only status 3 opens PushTaskActivity. Statuses 1 and 4 send the user to
                // certification, 2 only shows a toast, and any other value does nothing.
                switch (bean.getData().getAuditStatus()) {
                    case 1:
                        showToast(context, "请先进行实名认证", 1);
                        //跳转实名认证
                        readyGo(CompanyCertificationActivity.class);
                        break;
                    case 2:
                        showToast(context, "公司信息正在审核，请耐心等待", 1);
                        break;
                    case 3:
                        readyGo(PushTaskActivity.class);
                        break;
                    case 4:
                        showToast(context, "公司信息审核失败，请重新提交", 1);
                        //跳转实名认证
                        readyGo(CompanyCertificationActivity.class);
                        break;
                }
            }

        }
    }

    private int taskType=1;
    List<ConditionBean.Condition> taskList = new ArrayList<>();
    private String[] mTitles = {"全职", "兼职"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private void selectCondition() {
        body.setTaskType(taskType);
        getP().condition(body);
    }
    public void condition(boolean isSuccess, ConditionBean bean, NetError error) {
        // The refresh spinner stops on every result, success or failure.
        refresh.setRefreshing(false);
        // A failed request, a non-1 code and an empty list all lead to the same empty state.
        if (isSuccess && bean.getCode() == 1 && CollectionUtils.isNotEmpty(bean.getData())) {
            showContent(controller);
            taskList = bean.getData();
            // Each result gets a new adapter bound to the new list, and the click handler reads
            // the task from this same response.
            adapter = new TaskAdapter(context, taskList);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter, view, i) -> {
                Bundle bundle = new Bundle();
                bundle.putString("taskId", bean.getData().get(i).getTaskId()+"");
                readyGo(TaskInfoActivity.class, bundle);
            });
        } else {
            if (taskType == 1) {
                tv_msg.setText("暂无招聘消息\n快去发布您的招聘需求吧");
            } else  {
                tv_msg.setText("暂无兼职消息\n快去发布您的招聘需求吧");
            }
            showEmpty(controller);
            // The adapter holds this same list, so clearing it and notifying also empties a list
            // shown earlier.
            taskList.clear();
            if (adapter != null){
                adapter.notifyDataSetChanged();
            }

        }
    }

    public void indexSetList(boolean isSuccess, IndexSetBean bean, NetError error) {
        if (isSuccess && bean.getCode() == 1) {
            if (CollectionUtils.isNotEmpty(bean.getData())) {
                for (int i = 0; i < bean.getData().size(); i++) {
                    // Images are appended to bannerImages and never cleared, so this relies on the
                    // request being made only once, from initData.
                    bannerImages.add(bean.getData().get(i).getImage());
                }
                initBinnerTop();
            }
        }
    }

    private void initBinnerTop() {
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // Each slide shows for 3000 ms, which is 3 seconds.
        banner.setDelayTime(3000);
        banner.setImageLoader(new GlideLoader());
        banner.setImages(bannerImages);
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnBannerListener(position -> {

        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_task_drawlayout;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
