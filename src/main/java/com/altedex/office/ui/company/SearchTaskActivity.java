/*
 * Searches tasks by type and keyword and lists them, adding straight-line distances for one kind
 * of user. The tabs set taskType and the keyboard search action sets key. Both end in
 * selectCondition, which shows the loading view and asks the presenter. The presenter's reply
 * comes back in condition, which shows either the list or an empty message. When the stored state
 * is 1, the screen also asks for location permissions and starts locating. Each location callback
 * stores the coordinates and searches again, so distances appear once a fix exists. The same state
 * also decides which detail screen opens when an item is tapped.
 */
package com.altedex.office.ui.company;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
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
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altedex.office.R;
import com.altedex.office.body.ConditionBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.mobel.ConditionBean;
import com.altedex.office.mobel.TabEntity;
import com.altedex.office.present.company.SearchTaskPresent;
import com.altedex.office.ui.user.UserTaskInfoActivity;
import com.altedex.office.util.IFlyTabLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class SearchTaskActivity extends XActivity<SearchTaskPresent> {


    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edit_search)
    TextInputEditText editSearch;
    @BindView(R.id.controller)
    XStateController controller;
    /**
     * This is the message view inside the empty state, set in initContentLayout; condition changes
     * its text according to taskType.
     */
    TextView tv_msg;


    /**
     * The tab order matters, because position + 1 becomes taskType, so "全职" sends 1 and "兼职" sends
     * 2.
     */
    private String[] mTitles = {"全职", "兼职"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int taskType = 1;
    TaskAdapter adapter;
    List<ConditionBean.Condition> taskList = new ArrayList<>();
    /**
     * Changes only on the keyboard search action; switching tabs reuses the last keyword.
     */
    String key = "";

    //定位
    private double latitude = 0;
    /**
     * A value of 0 means no fix yet, and while either coordinate is 0 condition skips the distance
     * step.
     */
    private double longitude = 0;

    //测距
    private DistanceSearch.DistanceQuery distanceQuery;
    private DistanceSearch distanceSearch;

    //声明AMapLocationClient对象
    public AMapLocationClient mLocationClient = null;

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        // On success the coordinates are stored, and on failure the error is only logged. Any
        // non-null callback triggers a new search, so the list reloads with or without distances.
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            Log.d("Location", "mLocationListener>>>>: ");
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    //可在其中解析定位结果信息
                    aMapLocation.getAddress();
                    Log.d("Location", "aMapLocation.getAddress(): " + aMapLocation.getAddress() + "坐标" + aMapLocation.getLatitude());

                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                }
                selectCondition();
            }
        }
    };
    /**
     * Keeps one decimal place, e.g. 1234 m is 1.234 km, shown as "1.2km".
     */
    DecimalFormat format = new DecimalFormat("0.0");

    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * A single body is reused for every request, and only its task type and key are updated before
     * each send.
     */
    ConditionBody body;

    private void initContentLayout() {
        // The loading and empty views must be registered before the first selectCondition calls
        // showLoading.
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        tv_msg = controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null)).findViewById(R.id.tv_msg);
    }

    @Override
    public SearchTaskPresent newP() {
        return new SearchTaskPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();

        body = new ConditionBody();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new IFlyTabLayout() {
            @Override
            public void onTabSelect(int position) {
                super.onTabSelect(position);
                taskType = position + 1;
                selectCondition();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                key = editSearch.getText().toString();
                selectCondition();
                return true;
            } else {
                return false;
            }
        });

        //定位
        if (PreManager.instance(context).getState() == 1) {
            initPermiss();
        }

        // The first search runs at once, without waiting for a fix; the location callback searches
        // again later.
        selectCondition();
    }

    /**
     * Single entry point for every search; the reply arrives in condition.
     */
    private void selectCondition() {
        controller.showLoading();

        body.setTaskType(taskType);
        body.setKey(key);
        getP().condition(body);
    }

    private void initPermiss() {
        RxPermissions rxPermissions = new RxPermissions(context);
        // The request emits true only when both permissions are granted; otherwise locating never
        // starts and no distances are shown.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(aBoolean -> {
            if (aBoolean) {
                getLocation();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_search_task;
    }


    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Presenter callback. A successful reply with code 1 and a non-empty list shows the content;
     * every other case, including network errors, shows the empty state.
     */
    public void condition(boolean ok, ConditionBean conditionBean, NetError error) {
        if (ok && conditionBean.getCode() == 1 && CollectionUtils.isNotEmpty(conditionBean.getData())) {
            showContent(controller);
            taskList = conditionBean.getData();
            //计算距离
            if (PreManager.instance(context).getState() == 1) {
                if (latitude != 0 && longitude != 0) {
                    distanceQuery = new DistanceSearch.DistanceQuery();//测距query
                    distanceSearch = new DistanceSearch(context);//测距查询
                    DPoint myStartPoint = new DPoint(latitude, longitude);//初始化测距源点坐标

                    //循环计算直线距离
                    for (int i = 0; i < taskList.size(); i++) {
                        // Tasks whose coordinates are not both positive are skipped, and their
                        // distance field is left unchanged.
                        if (taskList.get(i).getLatitude() > 0 && taskList.get(i).getLongitude() > 0) {
                            DPoint myEndPoint = new DPoint(taskList.get(i).getLatitude(), taskList.get(i).getLongitude());

                            float distance = CoordinateConverter.calculateLineDistance(myStartPoint, myEndPoint);
                            float kmDistance = distance / 1000;

                            // kmDistance is at most 0 only when the distance itself is, so every
                            // positive distance is shown in km, e.g. 1500 m gives "1.5km".
                            if (kmDistance <= 0) {
                                taskList.get(i).setDistance(format.format(distance) + "m");
                            } else {
                                taskList.get(i).setDistance(format.format(kmDistance) + "km");
                            }
                        }
                    }
                }
            }

            // Each reply builds a new adapter over the fresh list, instead of updating the old
            // one.
            adapter = new TaskAdapter(context, taskList);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                Bundle bundle = new Bundle();
                // The task id is read from the response at the tapped position. When the state is
                // 1 the task opens in UserTaskInfoActivity, and otherwise in TaskInfoActivity.
                bundle.putString("taskId", "" + conditionBean.getData().get(i).getTaskId());
                if (PreManager.instance(context).getState() == 1) {
                    readyGo(UserTaskInfoActivity.class, bundle);
                } else {
                    readyGo(TaskInfoActivity.class, bundle);
                }
            });
        } else {
            if (taskType == 1) {
                tv_msg.setText("暂无全职信息");
            } else {
                tv_msg.setText("暂无兼职信息");
            }

            showEmpty(controller);

            // The list last shown is emptied, and the existing adapter is refreshed if one exists.
            taskList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    //获取当前位置
    public void getLocation() {
        // Each call creates a new client that reports to the shared listener above.
        mLocationClient = new AMapLocationClient(context);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setMockEnable(false);
        //设置定位场景为签到
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(mLocationOption);
            // 设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client keeps locating until stopped, so it is stopped and released with the screen.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

}
