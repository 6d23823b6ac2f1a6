/*
 * Shows the user's task list, queried through a ConditionBody that carries the full-time or
 * part-time tab choice plus the category and status filters picked in a side drawer. Every reload
 * goes through selectCondition, which writes the current tab onto the shared body and passes it to
 * the presenter from getP(). The condition method then fills the list, adding a straight-line
 * distance from the device once a location fix is known. The drawer holds its choices in capId and
 * status and copies them into body only when the confirm button is pressed, while
 * clearSearchCondition resets both whenever the fragment becomes visible again. Separate requests
 * fill the banner, two notice marquees and the unread-message dot.
 */
package com.altedex.office.ui.user;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.services.route.DistanceSearch;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.android.material.textfield.TextInputEditText;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altedex.office.R;
import com.altedex.office.body.ConditionBody;
import com.altedex.office.body.HomeNoticeBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.mobel.CapActiysBean;
import com.altedex.office.mobel.ConditionBean;
import com.altedex.office.mobel.HomeNoticesBean;
import com.altedex.office.mobel.IndexSetBean;
import com.altedex.office.mobel.MessageCountBean;
import com.altedex.office.mobel.TabEntity;
import com.altedex.office.present.user.UserTaskPresent;
import com.altedex.office.ui.company.SearchTaskActivity;
import com.altedex.office.ui.company.TaskAdapter;
import com.altedex.office.ui.company.TaskCapActiysAdapter;
import com.altedex.office.ui.mine.MessageActivity;
import com.altedex.office.util.IFlyTabLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 用户任务
 */
public class UserTaskFragment extends XFragment<UserTaskPresent> {

    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.edit_search)
    TextInputEditText editSearch;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.marqueeView1)
    MarqueeView marqueeView1;
    @BindView(R.id.marqueeView2)
    MarqueeView marqueeView2;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.btn_push)
    Button btn_push;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.rl_menu)
    RelativeLayout rl_menu;
    @BindView(R.id.btn_address)
    Button btnAddress;
    @BindView(R.id.btn_address_all)
    Button btnAddressAll;
    /**
     * Unread-message dot, shown only when messageCount reports a count above zero.
     */
    @BindView(R.id.view_red)
    View view_red;
    /**
     * Grid of job categories inside the drawer, filled by capacitys.
     */
    @BindView(R.id.recyclerView_job)
    RecyclerView recyclerViewJob;
    @BindView(R.id.btn_type_all)
    Button btnTypeAll;
    @BindView(R.id.btn_type_ing)
    Button btnTypeIng;
    @BindView(R.id.btn_type_end)
    Button btnTypeEnd;
    @BindView(R.id.banner)
    Banner banner;


    /**
     * Replaced by a new TaskAdapter on every successful query.
     */
    TaskAdapter adapter;
    /**
     * Request object reused for every task query. It holds the applied filters, while capId and
     * status below hold the drawer's choices that are not yet applied.
     */
    ConditionBody body;
    List<String> bannerImages = new ArrayList<>();
    TextView tv_msg;
    private String[] mTitles = {"全职", "兼职"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * 1 for the first tab (全职) and 2 for the second (兼职), taken from the tab position plus one.
     */
    private int taskType = 1;
    List<ConditionBean.Condition> taskList = new ArrayList<>();
    List<CapActiysBean.CapActiys> capActiys = new ArrayList<>();
    TaskCapActiysAdapter capActiysAdapter;
    /**
     * Category chosen in the drawer, where empty means no category filter. It is copied into body
     * only when btn_config is pressed.
     */
    private String capId = "";

    private String status = ""; //""-全部 1-进行中，2-已结束

    /******************************* 定位 ******************************/
    private double latitude = 0;
    /**
     * Together with latitude, this stays 0 until a successful fix. condition treats 0 in either
     * one as no location and skips distances.
     */
    private double longitude = 0;
    private DistanceSearch.DistanceQuery distanceQuery;
    private DistanceSearch distanceSearch;
    /**
     * One decimal place, used for both the metre and the kilometre labels.
     */
    DecimalFormat format = new DecimalFormat("0.0");

    /**
     * Registers the loading and empty layouts with the state controller and keeps the empty
     * layout's message view in tv_msg, so condition can set the text for the current tab. It must
     * run before showLoading in initData.
     */
    private void initContentLayout() {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        tv_msg = controller.emptyView(View.inflate(context, R.layout.layout_state_task_empty, null))
                .findViewById(R.id.tv_msg);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();
        controller.showLoading();

        body = new ConditionBody();
        // The field is not focusable, so a tap reaches onViewClicked, which opens
        // SearchTaskActivity, instead of starting text input.
        editSearch.setFocusable(false);
        editSearch.setFilterTouchesWhenObscured(false);
        //全职兼职
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new IFlyTabLayout() {
            @Override
            public void onTabSelect(int position) {
                super.onTabSelect(position);
                // Position 0 gives type 1 and position 1 gives type 2. The new type is queried at
                // once, and the drawer filters are left untouched.
                taskType = position + 1;
                selectCondition();
            }
        });


        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Restores the host activity's bottom navigation, which the tv_filter click hides
                // when it opens the drawer.
                TalentMainActivity.navigation.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        //初始化数据
        selectCondition();
        // The task list, unread dot, banner, job categories and notices are requested separately,
        // and each result goes to the method of the same name below.
        getP().messageCount(PreManager.instance(context).getUserId(), "");
        getP().indexSetList("7"); //任务大厅顶部
        getP().capacitys();
        getP().homeNotices(new HomeNoticeBody(PreManager.instance(context).getState()));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Location starts only after permission is granted. The location listener then reloads the
        // list so that distances can be added.
        initPermiss();
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh keeps the applied filters and reloads only the list and the
                // unread dot.
                selectCondition();
                getP().messageCount(PreManager.instance(context).getUserId(), "");
            }
        });
    }

    public AMapLocationClient mLocationClient = null;
    /**
     * Runs on each location result. A successful fix replaces latitude and longitude, while a
     * failed one is logged and leaves the last values in place. Either way the list is reloaded,
     * so distances follow the newest fix. A null result is ignored.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            Log.d("Location", "mLocationListener>>>>: ");
            if (aMapLocation != null) {

                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    aMapLocation.getAddress();
                    Log.d("Location", "aMapLocation.getAddress(): " + aMapLocation.getAddress() + "坐标" + aMapLocation.getLatitude());
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
                selectCondition();
            }

        }
    };
    public AMapLocationClientOption mLocationOption = null;

    //初始化定位
    public void getLocation() {
        // Builds a new client with mock locations refused and the sign-in purpose, then starts it.
        // The high-accuracy mode is set afterwards, and the client is started again with the
        // updated option. This runs from the permission callback in initPermiss.
        mLocationClient = new AMapLocationClient(context);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // 防止模拟提供位置，获取虚假坐标
        mLocationOption.setMockEnable(false);
        //用于在签到场景中,尽量获取设备上最近一次的GPS定位结果
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(mLocationOption);
        //开始定位
        mLocationClient.startLocation();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The notice marquees flip only while the fragment is started, and onStop halts them.
        marqueeView1.startFlipping();
        marqueeView2.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView1.stopFlipping();
        marqueeView2.stopFlipping();
    }

    private void initPermiss() {
        // The single result is true only when both coarse and fine location are granted. Otherwise
        // no location is taken, latitude and longitude stay 0, and tasks get no distance.
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if (granted) {
                getLocation();//初始化定位
            }
        });
    }

    /**
     * Feeds the same notice texts to both marquees, the second in reverse order. For notices A, B,
     * C, marqueeView1 shows A, B, C and marqueeView2 shows C, B, A. A failed or empty result
     * leaves both marquees as they were.
     */
    public void homeNotices(boolean isSuccess, HomeNoticesBean bean, NetError error) {
        if (isSuccess && bean.getCode() == 1 && CollectionUtils.isNotEmpty(bean.getData())) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < bean.getData().size(); i++) {
                list.add(bean.getData().get(i).getContent());
            }
            marqueeView1.startWithList(list);
            List<String> reversedNotices = new ArrayList<>();
            for (int i = bean.getData().size() - 1; i >= 0; i--) {
                reversedNotices.add(bean.getData().get(i).getContent());
            }
            marqueeView2.startWithList(reversedNotices);
        }
    }

    /**
     * A failure or a code other than 1 also hides the dot, so it shows only for a confirmed count
     * above zero.
     */
    public void messageCount(boolean isSuccess, MessageCountBean bean, NetError error) {
        if (isSuccess && bean.getCode() == 1) {
            if (bean.getData().getCount() > 0) {
                view_red.setVisibility(View.VISIBLE);
            } else {
                view_red.setVisibility(View.GONE);
            }
        } else {
            view_red.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the drawer's category grid, three per row, with a 全部 entry inserted in front and
     * marked selected. Nothing happens on failure or empty data, so capActiys stays empty and
     * clearSearchCondition has nothing to select.
     */
    public void capacitys(boolean isSuccess, CapActiysBean bean, NetError error) {
        if (isSuccess && bean.getCode() == 1 && CollectionUtils.isNotEmpty(bean.getData())) {
            capActiys = bean.getData();
            capActiys.add(0, new CapActiysBean.CapActiys(0, "全部", true));
            recyclerViewJob.setLayoutManager(new GridLayoutManager(context, 3));
            capActiysAdapter = new TaskCapActiysAdapter(context, capActiys);
            recyclerViewJob.setAdapter(capActiysAdapter);
            // Single choice: every entry is unselected, the tapped one is selected, and its id is
            // held in capId. No query runs until the confirm button is pressed.
            capActiysAdapter.setOnItemClickListener((adapter, view, position) -> {
                for (int i = 0; i < capActiys.size(); i++) {
                    capActiys.get(i).setSelected(false);
                }
                capActiys.get(position).setSelected(true);
                capId = capActiys.get(position).getCapId() + "";
                capActiysAdapter.notifyDataSetChanged();
            });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the drawer filters reset to 全部 and the list and
        // unread dot reload. The tab choice in taskType is kept.
        if (!hidden) {
            clearSearchCondition();
            selectCondition();
            getP().messageCount(PreManager.instance(context).getUserId(), "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded by isVisible, so a hidden fragment that is resumed with its activity does not
        // reset or query.
        if (isVisible()) {
            clearSearchCondition();
            selectCondition();
            getP().messageCount(PreManager.instance(context).getUserId(), "");
        }
    }

    /**
     * Resets both the drawer's held choices and the applied filters in body to no category and all
     * statuses, then repaints the status buttons with 全部 highlighted. It sends no query itself, so
     * onHiddenChanged and onResume follow it with selectCondition.
     */
    private void clearSearchCondition() {
        for (int i = 0; i < capActiys.size(); i++) {
            capActiys.get(i).setSelected(false);
        }
        // 职位列表可能尚未加载
        if (!capActiys.isEmpty()) {
            capActiys.get(0).setSelected(true);
        }
        if (capActiysAdapter != null) {
            capActiysAdapter.notifyDataSetChanged();
        }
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_task_drawlayout;
    }

    @Override
    public UserTaskPresent newP() {
        return new UserTaskPresent();
    }

    /**
     * The three status buttons only set status and repaint so that exactly one is highlighted.
     * btn_config copies the held category and status into body, queries, and closes the drawer.
     */
    @OnClick({R.id.btn_push, R.id.iv_message, R.id.btn_config, R.id.edit_search, R.id.tv_filter, R.id.btn_type_all, R.id.btn_type_end, R.id.btn_type_ing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_push:
                readyGo(UserTaskActivity.class);
                break;
            case R.id.iv_message:
                readyGo(MessageActivity.class);
                break;
            case R.id.btn_config: //筛选
                body.setCapId("" + capId);
                body.setTaskStatus(status);
                selectCondition();
                drawerLayout.closeDrawer(rl_menu);
                break;
            case R.id.edit_search:
                readyGo(SearchTaskActivity.class);
                break;
            case R.id.tv_filter:
                drawerLayout.openDrawer(rl_menu);
                // The navigation is hidden while the drawer is open, and onDrawerClosed shows it
                // again.
                TalentMainActivity.navigation.setVisibility(View.GONE);
                break;
            case R.id.btn_type_all:
                status = "";
                btnTypeAll.setTextColor(context.getResources().getColor(R.color.colorAccent));
                btnTypeAll.setBackgroundResource(R.drawable.view_btn_blue);
                btnTypeIng.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
                btnTypeIng.setBackgroundResource(R.drawable.view_btn_gray);
                btnTypeEnd.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
                btnTypeEnd.setBackgroundResource(R.drawable.view_btn_gray);
                break;
            case R.id.btn_type_end:
                status = "2";
                btnTypeEnd.setTextColor(context.getResources().getColor(R.color.colorAccent));
                btnTypeEnd.setBackgroundResource(R.drawable.view_btn_blue);
                btnTypeAll.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
                btnTypeAll.setBackgroundResource(R.drawable.view_btn_gray);
                btnTypeIng.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
                btnTypeIng.setBackgroundResource(R.drawable.view_btn_gray);
                break;
            case R.id.btn_type_ing:
                status = "1";
                btnTypeIng.setTextColor(context.getResources().getColor(R.color.colorAccent));
                btnTypeIng.setBackgroundResource(R.drawable.view_btn_blue);
                btnTypeAll.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
                btnTypeAll.setBackgroundResource(R.drawable.view_btn_gray);
                btnTypeEnd.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
                btnTypeEnd.setBackgroundResource(R.drawable.view_btn_gray);
                break;
        }
    }

    /**
     * Only the tab type is written here. The category and status in body keep whatever btn_config
     * or clearSearchCondition last set.
     */
    private void selectCondition() {
        body.setTaskType(taskType);
        getP().condition(body);
    }

    public void condition(boolean isSuccess, ConditionBean bean, NetError error) {
        // Stopped first, so the refresh spinner ends on success and on failure alike.
        refresh.setRefreshing(false);
        if (isSuccess && bean.getCode() == 1 && CollectionUtils.isNotEmpty(bean.getData())) {
            showContent(controller);
            taskList = bean.getData();
            // Distances need a device fix. Tasks whose own latitude or longitude is not above zero
            // are left without a distance.
            if (latitude != 0 && longitude != 0) {
                distanceQuery = new DistanceSearch.DistanceQuery();
                distanceSearch = new DistanceSearch(context);
                DPoint start = new DPoint(latitude, longitude);
                for (int i = 0; i < taskList.size(); i++) {
                    if (taskList.get(i).getLatitude() > 0 && taskList.get(i).getLongitude() > 0) {
                        DPoint dPoint = new DPoint(taskList.get(i).getLatitude(), taskList.get(i).getLongitude());

                        float distance = CoordinateConverter.calculateLineDistance(start, dPoint);//高德自带计算两位置距离方法
                        // Distance is in metres and km in kilometres, so meters are shown only when
                        // km is 0, that is, when both points coincide. Example: 1234 m gives km =
                        // 1.234, which the "0.0" format shows as "1.2km".
                        float km = distance / 1000;
                        if (km <= 0) {
                            taskList.get(i).setDistance(format.format(distance) + "m");
                        } else {
                            taskList.get(i).setDistance(format.format(km) + "km");
                        }
                    }
                }
            }
            // A new adapter is created on every success, bound to the list just received.
            adapter = new TaskAdapter(context, taskList);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                // The position indexes bean.getData(), the same list that was handed to the
                // adapter, so the tapped row's task id is passed on.
                bundle.putString("taskId", "" + bean.getData().get(position).getTaskId());
                readyGo(UserTaskInfoActivity.class, bundle);
            });
        } else {
            // The empty text follows the current tab: type 1 shows the full-time message, and any
            // other type shows the part-time one.
            if (taskType == 1) {
                tv_msg.setText("暂无全职消息");
            } else {
                tv_msg.setText("暂无兼职消息");
            }
            showEmpty(controller);
            taskList.clear();
            if (null != adapter) adapter.notifyDataSetChanged();
        }
    }

    /**
     * 任务大厅顶部
     */
    public void indexSetList(boolean isSuccess, IndexSetBean bean, NetError error) {
        if (isSuccess && bean.getCode() == 1 && CollectionUtils.isNotEmpty(bean.getData())) {
            for (int i = 0; i < bean.getData().size(); i++) {
                // Images are appended to bannerImages, which is never cleared, so each successful call
                // adds to the existing list.
                bannerImages.add(bean.getData().get(i).getImage());
            }
            initBinnerTop();
        }
    }

    /**
     * 轮播图
     */
    private void initBinnerTop() {
        // Auto-plays every 3000 ms and loads each entry of bannerImages through GlideLoader. Taps
        // reach the listener but do nothing.
        banner.setBannerAnimation(Transformer.Default);
        //设置是否自动轮播（不设置则默认自动）
        banner.isAutoPlay(true);
        //设置轮播时间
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
    public void onDestroy() {
        super.onDestroy();
        // The location client, started once permission is granted, ends with the fragment.
        if (mLocationClient != null) {
            // Stopping the client here ends location updates, so the listener no longer triggers
            // reloads after the fragment is destroyed.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

}
