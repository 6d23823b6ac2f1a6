/*
 * Shows a company's profile and lets the user open its location in a map app or share it. initData
 * starts the presenter's detail request, and onRestart repeats it. The presenter answers through
 * companyDetail, which fills in the text, turns JSON-array strings into horizontal image, video
 * and welfare lists, and centres the map on one marker at the company's coordinates. The
 * activity's lifecycle callbacks are forwarded to the MapView. PicEvents arriving over EventBus
 * open a full-screen image viewer over picList. The share helpers pass a scene code through a
 * Handler to ShareSDK.
 */
package com.altedex.office.ui.company;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.altedex.office.R;
import com.altedex.office.data.PreManager;
import com.altedex.office.event.PicEvent;
import com.altedex.office.mobel.CompanyBean;
import com.altedex.office.mobel.CompanyWelfareBean;
import com.altedex.office.present.company.CompanyInfoPresent;
import com.altedex.office.util.GlideSimpleLoader;
import com.altedex.office.util.MapUtil;
import com.altedex.office.util.StringUtils;
import com.altedex.office.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;

public class CompanyInfoActivity extends XActivity<CompanyInfoPresent> {

    @BindView(R.id.iv_company_pic)
    ImageView ivCompanyPic;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;
    @BindView(R.id.tv_company_info)
    TextView tvCompanyInfo;
    @BindView(R.id.recycler_fl)
    RecyclerView recyclerFl;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_company_address)
    TextView tv_company_address;
    @BindView(R.id.recycler_video)
    RecyclerView recycler_video;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    /**
     * Taken from the MapView on the first successful load and reused afterwards. It stays null
     * until then.
     */
    AMap aMap;
    UiSettings mUiSettings;
    /**
     * Coordinates of the last loaded company, read by the map-app sheet. Both are 0 before any
     * load.
     */
    double lat, lng;
    /**
     * Built only when the images string parses, and replaced on each such load. It stays null for
     * a company with no images.
     */
    private ImageWatcherHelper iwHelper;
    List<CompanyWelfareBean> welfareBeans = new ArrayList<>();
    /**
     * Taken from the "id" intent extra. It is used for every detail request and in both share
     * URLs.
     */
    private String companyId;
    /**
     * Shared by the image adapter and onEvent. It is cleared and refilled on each load, so both
     * always see the same items.
     */
    List<String> picList = new ArrayList<>();
    CompanyInfoPicAdapter picAdapter;
    CompanyWelfareAdapter welfareAdapter;
    CompanyVideoAdapter videoAdapter;
    private AlphaAnimation anappear;
    private AlphaAnimation andisappear;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The MapView must receive onCreate with the saved state before it is used. The resume,
        // pause and destroy calls are forwarded below.
        mMapView.onCreate(savedInstanceState);
        tvTitle.setText("企业详情");
        companyId = getIntent().getStringExtra("id");
        // The edit button appears only when the displayed company is the one stored for this user.
        if (StringUtils.equals(companyId, PreManager.instance(context).getCompanyId())) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.mipmap.nav_edit);
        }
        // The welfare list's layout manager is set once here. The image and video lists get a new
        // one on each load.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerFl.setLayoutManager(layoutManager);
        // The result arrives later through companyDetail.
        getP().companyDetail(companyId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the activity comes back into view, for example after the edit screen opened
        // from here finishes.
        getP().companyDetail(companyId);
    }

    //企业详情
    public void companyDetail(boolean isSuccess, CompanyBean companyBean, NetError error) {
        // A failed call, a code other than 1, or null data changes nothing, so the screen keeps
        // its previous content.
        if (isSuccess && companyBean.getCode() == 1) {
            if (companyBean.getData() != null) {
                ILFactory.getLoader().loadNet(ivCompanyPic, companyBean.getData().getHeadImage(), null);
                tvCompanyName.setText(companyBean.getData().getName());
                tvIndustry.setText(companyBean.getData().getIndustry());
                tv_company_address.setText(companyBean.getData().getAddress());
                // Cleared before parsing so a reload does not duplicate images. If parsing fails
                // partway, the entries read so far remain.
                picList.clear();
                if (!StringUtils.isEmpty(companyBean.getData().getImages())) {
                    try {
                        // The images field is a JSON array string. For example, ["u1","u2"] yields
                        // two entries, each converted with toString.
                        JSONArray imageArray = new JSONArray(companyBean.getData().getImages());
                        for (int i = 0; i < imageArray.length(); i++) {
                            picList.add(imageArray.get(i).toString());
                        }
                        LinearLayoutManager imageManager = new LinearLayoutManager(context);
                        imageManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        recyclerImg.setLayoutManager(imageManager);
                        // A new adapter is built on each load over the same picList instance.
                        picAdapter = new CompanyInfoPicAdapter(picList);
                        recyclerImg.setAdapter(picAdapter);
                        initImageWatcher();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (companyBean.getData().getIsVip() == 1) {
                    iv_vip.setVisibility(View.VISIBLE);
                } else {
                    iv_vip.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(companyBean.getData().getVideos())) {
                    try {
                        JSONArray imageArray = new JSONArray(companyBean.getData().getVideos());
                        // A fresh local list that the click lambda captures, so each adapter's
                        // clicks index only its own videos.
                        List<String> videos = new ArrayList<>();
                        for (int i = 0; i < imageArray.length(); i++) {
                            videos.add(imageArray.get(i).toString());
                        }

                        LinearLayoutManager videoManager = new LinearLayoutManager(context);
                        videoManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        recycler_video.setLayoutManager(videoManager);
                        videoAdapter = new CompanyVideoAdapter(context, videos);
                        recycler_video.setAdapter(videoAdapter);
                        // position indexes videos, and that URL is passed to VideoActivity under
                        // the "url" key.
                        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", videos.get(position));
                            readyGo(VideoActivity.class, bundle);
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Cleared before the welfare tags are parsed, for the same reason as picList.
                welfareBeans.clear();
                if (!StringUtils.isEmpty(companyBean.getData().getWelfare())) {
                    try {
                        JSONArray jsonArray = new JSONArray(companyBean.getData().getWelfare());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each array element is cast to String and wrapped in a
                            // CompanyWelfareBean for the welfare adapter.
                            welfareBeans.add(new CompanyWelfareBean(2, true, (String) jsonArray.get(i)));
                        }
                        welfareAdapter = new CompanyWelfareAdapter(context, welfareBeans);
                        recyclerFl.setAdapter(welfareAdapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                tvCompanyInfo.setText(companyBean.getData().getIntroduce());
                //创建一个AlphaAnimation动画对象，参数是开始时的透明度，结束时的透明度
                anappear= new AlphaAnimation(0.0f, 1.0f);
                //创建一个AlphaAnimation动画对象，参数是开始时的透明度，结束时的透明度
                andisappear= new AlphaAnimation(1.0f, 0.0f);
                anappear.setDuration(5000);
                andisappear.setDuration(5000);
                // The map object is fetched once; later loads reuse it and only update the
                // settings, marker and camera.
                if (aMap == null) {
                    aMap = mMapView.getMap();
                }
                mUiSettings = aMap.getUiSettings();
                mUiSettings.setCompassEnabled(true);
                mUiSettings.setScaleControlsEnabled(true);
                // The compass and scale bar are shown, and the zoom buttons are hidden.
                mUiSettings.setZoomControlsEnabled(false);
                lat = companyBean.getData().getLatitude();
                lng = companyBean.getData().getLongitude();
                LatLng mapPoint = new LatLng(lat, lng);
                // The last load's marker is cleared, so a reload leaves one marker.
                aMap.clear();
                aMap.addMarker(new MarkerOptions().position(mapPoint).title("公司地点")
                        .snippet(companyBean.getData().getAddress()));

                //地图动画
                CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat, lng), 17,30f, 0));
                // Moves the camera to the marker at zoom 17, with a 30 degree tilt and bearing 0,
                // over 300 ms. The null callback means no completion notice is given.
                aMap.animateCamera(update, 300, null);
            }
        }
    }

    /**
     * Runs only while registered, which is between onCreate and onDestroy. It passes every image
     * URI, not just the visible ones, so the viewer can page through all of them. It relies on
     * iwHelper having been set by initImageWatcher.
     */
    @Subscribe
    public void onEvent(PicEvent event) {
        // URIs are rebuilt from picList on every event, so they always reflect the latest load.
        List<Uri> pictures = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            pictures.add(Uri.parse(picList.get(i)));
        }
        // The event supplies the clicked view and the list of currently visible pictures.
        iwHelper.show(event.getView(), event.getmVisiblePictureList(), pictures);
    }

    /**
     * Sets up the viewer with the status-bar height as a top offset and a fallback image for
     * failed loads. It logs every animation update under the tag IW and ignores state changes.
     */
    private void initImageWatcher() {
        iwHelper = ImageWatcherHelper.with(context, new GlideSimpleLoader())
                .setTranslucentStatus(Utils.calcStatusBarHeight(context)) // 你的应用是否有使用透明状态栏？那必须要有这一行
                .setErrorImageRes(R.mipmap.error_picture) // 加载失败显示的图片
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position,
                                                    Uri uri, float animatedValue, int state) {
                        Log.e("IW",
                                "onStateChangeUpdate [" + position + "][" + uri + "][" + animatedValue + "]["
                                        + state + "]");
                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int state) {

                    }
                });
    }

    @Override
    public CompanyInfoPresent newP() {
        // XActivity calls this to create the presenter that getP returns.
        return new CompanyInfoPresent();
    }

    @OnClick({R.id.iv_title_back, R.id.iv_right, R.id.iv_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_map:
                // aMap is set by the first successful load, which also sets lat and lng.
                if (aMap != null) {
                    showBottomSheetList("地图选择", "高德地图", "腾讯地图");
                }
                break;
            case R.id.iv_right:
                // No extras are passed, so the edit screen is not given companyId here.
                readyGo(CompanyCertificationInfoEditActivity.class);
                break;
        }
    }

    private void showBottomSheetList(CharSequence title, String... items) {
        // Builds a centred sheet with a cancel button. Position 0 is the first item, and any other
        // position is treated as the second map app.
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
        builder.setGravityCenter(true)
                .setTitle(title)
                .setAddCancelBtn(true)
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    if (position == 0) {
                        // Checks that the app's package is installed before launching it;
                        // otherwise a long toast asks the user to install it.
                        if (MapUtil.checkMapAppsIsExist(context, "com.autonavi.minimap")) {
                            MapUtil.openGaoDe(context, lat, lng);
                        } else {
                            showToast(context, "请先安装高德地图App", Toast.LENGTH_LONG);
                        }
                    } else {
                        if (MapUtil.checkMapAppsIsExist(context, "com.tencent.map")) {
                            MapUtil.openTencent(context, lat, lng);
                        } else {
                            showToast(context, "请先安装腾讯地图App", Toast.LENGTH_LONG);
                        }
                    }
                    // The sheet is dismissed after either choice.
                    dialog.dismiss();
                });
        for (String item : items) {
            builder.addItem(item);
        }
        builder.build().show();
    }

    // 分享dialog
    private void shareDialog() {
        // The popup is anchored to R.id.rl. Each button posts its scene code to shareHandler, so the
        // share starts from the message queue after the popup has been dismissed.
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        PopupWindow pop = showPopDialog(v, findViewById(R.id.rl));
        TextView wechat = v.findViewById(R.id.tv_wx);
        TextView wechat_circle = v.findViewById(R.id.tv_wx_circle);
        TextView qq = v.findViewById(R.id.tv_qq);

        Message msg = new Message();
        wechat.setOnClickListener(view -> {
            msg.what = WXSCENESESSION;
            // Only the scene code is sent. The handler reads msg.what alone.
            shareHandler.sendEmptyMessage(WXSCENESESSION);
            pop.dismiss();
        });
        wechat_circle.setOnClickListener(view -> {
            msg.what = WXSCENETIMELINE;
            shareHandler.sendEmptyMessage(WXSCENETIMELINE);
            pop.dismiss();
        });
        qq.setOnClickListener(view -> {
            msg.what = QQFRIEND;
            shareHandler.sendEmptyMessage(QQFRIEND);
            pop.dismiss();
        });
    }

    /**
     * Scene codes for shareHandler. wxShare treats every code except WXSCENESESSION as moments.
     * qqShare ignores its argument, so QQFRIEND and QZORE produce the same share.
     */
    private static final int WXSCENESESSION = 1;
    private static final int WXSCENETIMELINE = 2;
    private static final int QQFRIEND = 3;
    private static final int QZORE = 4;
    @SuppressLint("HandlerLeak")
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WXSCENESESSION:
                    wxShare(WXSCENESESSION);
                    break;
                case WXSCENETIMELINE:
                    wxShare(WXSCENETIMELINE);
                    break;
                case QQFRIEND:
                    qqShare(QQFRIEND);
                    break;
                case QZORE:
                    qqShare(QZORE);
                    break;
                default:
                    break;
            }
        }
    };

    // 微信分享方法
    private void wxShare(int type) {
        // Share parameters are built fresh for each call. The target URL ends with companyId, and
        // the app logo is decoded from resources as the image.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl("http://share.example/companyDetail?cid=" + companyId);// 点击分享内容跳转到的指定url
        sp.setTitle("人脉聘");
        sp.setText("快来人脉聘和我一起找工作赚佣金");
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.logo, null);
        sp.setImageData(logo);
        // The chat scene goes to the Wechat platform, and every other code goes to moments.
        if (type == WXSCENESESSION) {
            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
            // The empty callbacks mean success, errors and cancellation are all silently ignored.
            wechat.setPlatformActionListener(new PlatformActionListener() {

                @Override
                public void onError(Platform platform, int action, Throwable throwable) {
                }

                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> res) {

                }

                @Override
                public void onCancel(Platform platform, int action) {
                }
            });
            wechat.share(sp);
        } else {
            Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
            wechatMoments.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int action, Throwable throwable) {
                }

                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> res) {

                }

                @Override
                public void onCancel(Platform platform, int action) {
                }
            });
            wechatMoments.share(sp);
        }
    }

    // QQ分享方法
    private void qqShare(int type) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // The QQ share sets the link through setTitleUrl instead of setUrl and sends no image.
        sp.setTitleUrl("http://share.example/companyDetail?cid=" + companyId);// 点击分享内容跳转到的指定url
        sp.setTitle("人脉聘");
        sp.setText("快来人脉聘和我一起找工作赚佣金");
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {

            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        qq.share(sp);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map is destroyed after super.onDestroy, and then this activity is unregistered so
        // EventBus no longer holds a reference to it.
        mMapView.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        // XActivity inflates this layout, and every @BindView id above must exist in it.
        return R.layout.layout_company_info;
    }
}
