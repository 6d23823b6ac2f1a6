/*
 * Shows one interview's detail. initData reads the task passed in the intent and asks the
 * presenter for its detail, and the presenter answers through taskDetail. A usable answer fills
 * the status tag, pay, company, time and address, puts a marker at the interview place and starts
 * the location permission request. Once permission is granted a location client starts, and its
 * listener turns each successful fix into a straight-line distance to the interview place. The map
 * button opens a sheet that hands the stored place coordinates to an installed map app, and the
 * lifecycle methods forward to the map view and stop the location client on destroy.
 */
package com.altedex.office.ui.mine;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.route.DistanceSearch;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altedex.office.R;
import com.altedex.office.data.PreManager;
import com.altedex.office.mobel.TasksBean;
import com.altedex.office.mobel.UserTaskDetailBean;
import com.altedex.office.present.mine.UserTaskNotesInfoPresent;
import com.altedex.office.util.MapUtil;
import com.altedex.office.util.StringUtils;
import com.altedex.office.util.TimeUtils;

import java.text.DecimalFormat;

public class UserTaskNotesInfoActivity extends XActivity<UserTaskNotesInfoPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_point)
    TextView tvPoint;

    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_cap)
    TextView tvCap;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_des)
    TextView tvDes;

    @BindView(R.id.map)
    MapView mMapView;

    /**
     * Task this screen was opened for. Only its task id is read, to request the detail.
     */
    TasksBean.Tasks task;

    @BindView(R.id.ll_money2)
    LinearLayout ll_money2;
    @BindView(R.id.tv_moneyUnit)
    TextView tv_moneyUnit;
    @BindView(R.id.tv_pointUnit)
    TextView tv_pointUnit;

    /**
     * Last successful device fix, written by the location listener. A value of 0 means no fix yet.
     */
    private double latitude=0;
    private double longitude=0;

    /**
     * Interview coordinates. They remain 0 until a detail response carries both values; the
     * map-app buttons read them as they stand, and no distance is shown while they are 0.
     */
    double placeLatitude,placeLongitude;

    /**
     * Shared by the commission and the distance. It keeps at most two decimals and drops trailing
     * zeros, so 12.0 shows as "12" and 3.14159 as "3.14".
     */
    DecimalFormat format=new DecimalFormat("0.##");

    /**
     * Created only in getLocation after permission is granted, so it stays null when permission is
     * denied. onDestroy checks for that.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Taken from the map view on the first usable detail and reused afterwards.
     */
    AMap aMap;
    /**
     * 距离测量相关
     */
    private DistanceSearch distanceSearch;
    private DistanceSearch.DistanceQuery distanceQuery;

    @Override
    public void initData(Bundle savedInstanceState) {

        tvTitle.setText("面试详情");
        // Precondition: the launching intent must carry a Tasks under "task". A missing extra
        // leaves task null, and the next statement then fails.
        task = (TasksBean.Tasks) getIntent().getSerializableExtra("task");

        getP().taskDetail(PreManager.instance(context).getUserId(), task.getTaskId());
    }

    /**
     * Callback from the presenter. Nothing happens unless the request succeeded, the response code
     * is 1 and data is present. The error argument is not shown, so on failure the screen keeps
     * its layout defaults apart from the title.
     */
    public void taskDetail(boolean isSuccess, UserTaskDetailBean bean, NetError error) {
        if (isSuccess) {
            if (bean.getCode() == 1) {
                if (bean.getData()!=null) {
                    // Location is requested only after a usable detail arrives. The fix comes back
                    // asynchronously, so the distance can use the placeLatitude/placeLongitude assigned further down in
                    // this method.
                    initPermiss();
                    // A null or empty money string hides the whole commission row instead of
                    // showing an empty value. Otherwise "150.50" shows as "150.5".
                    if (!StringUtils.isEmpty(bean.getData().getMoney())) {
                        ll_money2.setVisibility(View.VISIBLE);
                        double money=Double.parseDouble(bean.getData().getMoney());
                        tvMoney.setText("" + format.format(money));
                    } else {
                        ll_money2.setVisibility(View.GONE);
                    }

                    // Uses the same status-to-tag mapping as the list rows, but the pay text color
                    // is not changed here. Other values leave the tag as laid out.
                    if (StringUtils.equals(bean.getData().getInterStatus(), "0")) { //    简历投递中 0  面试中 1   合适 2  不合适 3   已入职 4    未面试 5
                        tvType.setText("简历投递中");
                        tvType.setBackgroundResource(R.drawable.view_task_tag_gray);
                    } else if (StringUtils.equals(bean.getData().getInterStatus(), "1")) {
                        tvType.setText("面试中");
                        tvType.setBackgroundResource(R.drawable.view_btn);
                    } else if (StringUtils.equals(bean.getData().getInterStatus(), "2")) {
                        tvType.setText("合适");
                        tvType.setBackgroundResource(R.drawable.view_btn);
                    } else if (StringUtils.equals(bean.getData().getInterStatus(), "3")) {
                        tvType.setText("不合适");
                        tvType.setBackgroundResource(R.drawable.view_task_tag_gray);
                    } else if (StringUtils.equals(bean.getData().getInterStatus(), "4")) {
                        tvType.setText("已入职");
                        tvType.setBackgroundResource(R.drawable.view_btn);
                    } else if (StringUtils.equals(bean.getData().getInterStatus(), "5")) {
                        tvType.setText("未面试");
                        tvType.setBackgroundResource(R.drawable.view_task_tag_gray);
                    }

                    ILFactory.getLoader().loadNet(ivHead, bean.getData().getHeadImage(), null);
                    tvData.setText(bean.getData().getCompanyName());
                    // Task type "1" shows a monthly range such as "5-8K". Any other type shows a
                    // single daily pay point.
                    if (StringUtils.equals(bean.getData().getTaskType(), "1")){
                        tvPoint.setText(bean.getData().getPayStartPoint()+"-"+bean.getData().getPayEndPoint()+"K");
                        tv_pointUnit.setText("/月");
                    }else {
                        tvPoint.setText(""+bean.getData().getPayPoint());
                        tv_pointUnit.setText("/天");
                    }
                    tvCity.setText(bean.getData().getCity());
                    if (StringUtils.equals(bean.getData().getTaskType(), "1")){
                        tvStatus.setText("全职");
                    }else {
                        tvStatus.setText("兼职");
                    }
                    tvCap.setText(bean.getData().getCapName());
                    // The interview time is epoch milliseconds, formatted to minute precision.
                    tvTime.setText(TimeUtils.millis2String(bean.getData().getInterviewTime(),"yyyy-MM-dd HH:mm"));
                    tvAddress.setText("地址："+bean.getData().getPlace());

                    if (aMap == null) {
                        aMap = mMapView.getMap();
                    }
                    // Both coordinates must be non-empty. Otherwise no marker is added, the camera
                    // is not moved and the place coordinates stay 0, so the distance is not shown.
                    if (!StringUtils.isEmpty(bean.getData().getInterviewLatitude())&&!StringUtils.isEmpty(bean.getData().getInterviewLongitude())){
                        placeLatitude=Double.parseDouble(bean.getData().getInterviewLatitude());
                        placeLongitude=Double.parseDouble(bean.getData().getInterviewLongitude());
                        LatLng latLng = new LatLng(placeLatitude, placeLongitude);
                        aMap.addMarker(new MarkerOptions().position(latLng).title("面试地点").snippet(bean.getData().getPlace()));
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19));
                    }
                }
            }
        }
    }

    @Override
    public UserTaskNotesInfoPresent newP() {
        return new UserTaskNotesInfoPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_user_task_notes_info;
    }

    /**
     * The view binding wires both ids to this method, and the switch routes on the clicked id.
     */
    @OnClick({R.id.iv_title_back, R.id.iv_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_map:

                showBottomSheetList("地图选择", "高德地图", "腾讯地图");

                break;
        }
    }

    /**
     * Items are added in the order passed, so position 0 is the first app name. Every other
     * position, here only 1, is treated as the second app.
     */
    private void showBottomSheetList(CharSequence title, String... data) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
        builder.setGravityCenter(true)
                .setTitle(title)
                .setAddCancelBtn(true)
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    if (position == 0) {
                        // Each branch checks that the app's package is installed before launching
                        // it with the interview coordinates. If the package is absent, a long
                        // toast asks the user to install it. The dialog is dismissed in every
                        // case.
                        if (MapUtil.checkMapAppsIsExist(context, "com.autonavi.minimap")) {
                            MapUtil.openGaoDe(context, placeLatitude,placeLongitude);
                        } else {
                            showToast(context, "请先安装高德地图App", Toast.LENGTH_LONG);
                        }
                    } else {
                        if (MapUtil.checkMapAppsIsExist(context, "com.tencent.map")) {
                            MapUtil.openTencent(context,placeLatitude,placeLongitude);
                        } else {
                            showToast(context, "请先安装腾讯地图App", Toast.LENGTH_LONG);
                        }
                    }
                    dialog.dismiss();
                });
        for (String item : data) {
            builder.addItem(item);
        }
        builder.build()
                .show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mMapView must be bound by the time super.onCreate returns. The map view also needs
        // onCreate with the saved state before its map is used in taskDetail.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client exists only if permission was granted, hence the null check. It is
        // stopped before it is destroyed.
        mMapView.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause are forwarded so the map view follows the activity lifecycle.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Requests coarse and fine location together. RxPermissions emits true only when all requested
     * permissions are granted, and on a denial no distance is shown.
     */
    private void initPermiss() {
        new RxPermissions(context)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        getLocation();
                    }
                });
    }

    /**
     * Builds a new client on each call and registers the shared listener. It then configures the
     * client with mock locations disabled and the sign-in purpose before starting.
     */
    public void getLocation() {
        mLocationClient = new AMapLocationClient(context);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //声明mLocationOption对象
        mLocationOption = new AMapLocationClientOption();

        mLocationOption.setMockEnable(false);
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);

        //设置定位参数
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            //停止定位后，本地定位服务并不会被销毁
            mLocationClient.stopLocation();
            //开始定位
            mLocationClient.startLocation();
        }
        // High-accuracy mode is set on the same option object, which is applied again before the
        // final start.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();

    }

    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        // Each delivered location is checked for null and for success before its coordinates
        // replace latitude and longitude.
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            Log.d("Location", "mLocationListener>>>>: ");
            if (aMapLocation != null) {
                // Error code AMapLocation.LOCATION_SUCCESS means a valid fix; anything else is only logged.
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    aMapLocation.getAddress();
                    Log.d("Location", "aMapLocation.getAddress(): " + aMapLocation.getAddress() + "坐标" + aMapLocation.getLatitude());
                    latitude=aMapLocation.getLatitude();
                    longitude=aMapLocation.getLongitude();

                    // A zero coordinate counts as no fix, and a zero interview coordinate as no
                    // place: either way no distance is shown.
                    if (latitude!=0&&longitude!=0&&placeLatitude!=0&&placeLongitude!=0){

                        distanceQuery=new DistanceSearch.DistanceQuery();
                        distanceSearch=new DistanceSearch(context);

                        // calculateLineDistance gives metres in a straight line, not along a
                        // route. Dividing by 1000 gives kilometres, so 1500 m shows as "距你1.5km".
                        float distance = CoordinateConverter.calculateLineDistance(
                                new DPoint(latitude, longitude), new DPoint(placeLatitude, placeLongitude));
                        tvDes.setText("距你"+format.format(distance/1000)+"km");
                    }
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };
}
