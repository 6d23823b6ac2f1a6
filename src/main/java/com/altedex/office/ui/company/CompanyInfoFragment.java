/*
 * Shows the company's own profile. On first setup, and whenever the fragment is shown again, it
 * asks CompanyPresent for the company detail, and companyDetail takes the result and fills the
 * header plus the picture, video and welfare rows. Images, videos and welfare arrive as JSON array
 * strings and pass through jsonList first. picList holds the latest picture URLs and is shared
 * with onEvent, which opens them in the full-screen viewer.
 */
package com.altedex.office.ui.company;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcherHelper;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;

import com.altedex.office.R;
import com.altedex.office.data.PreManager;
import com.altedex.office.event.PicEvent;
import com.altedex.office.mobel.CompanyBean;
import com.altedex.office.mobel.CompanyWelfareBean;
import com.altedex.office.present.company.CompanyPresent;
import com.altedex.office.util.GlideSimpleLoader;
import com.altedex.office.util.StringUtils;
import com.altedex.office.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * The company tab once the company is certified: its own profile, which it can edit.
 */
public class CompanyInfoFragment extends XFragment<CompanyPresent> {

    @BindView(R.id.iv_company_pic)
    ImageView ivCompanyPic;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_company_address)
    TextView tv_company_address;
    @BindView(R.id.tv_company_info)
    TextView tvCompanyInfo;
    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;
    @BindView(R.id.recycler_video)
    RecyclerView recycler_video;
    @BindView(R.id.recycler_fl)
    RecyclerView recyclerFl;
    List<String> picList = new ArrayList<>();
    private ImageWatcherHelper iwHelper;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The viewer is built once, with the status bar height and an error picture, and onEvent
        // reuses it for every tap.
        iwHelper = ImageWatcherHelper.with(context, new GlideSimpleLoader())
                .setTranslucentStatus(Utils.calcStatusBarHeight(context))
                .setErrorImageRes(R.mipmap.error_picture);
        recyclerImg.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recycler_video.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerFl.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The load starts only after the three layout managers are set, so the result finds every
        // RecyclerView ready for its adapter.
        getP().companyDetail(PreManager.instance(context).getCompanyId());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible, so returning to the tab refreshes the
        // profile; hiding it sends no request.
        if (!hidden) {
            getP().companyDetail(PreManager.instance(context).getCompanyId());
        }
    }

    public void companyDetail(boolean isSuccess, CompanyBean companyBean, NetError error) {
        // A failed call, a code other than 1 or null data leaves the screen as it was, with no
        // error shown. Short-circuiting means companyBean is read only after isSuccess is true.
        if (isSuccess && companyBean.getCode() == 1 && companyBean.getData() != null) {
            CompanyBean.Company data = companyBean.getData();
            ILFactory.getLoader().loadNet(ivCompanyPic, data.getHeadImage(), null);
            tvCompanyName.setText(data.getName());
            tvIndustry.setText(data.getIndustry());
            tv_company_address.setText(data.getAddress());
            tvCompanyInfo.setText(data.getIntroduce());
            iv_vip.setVisibility(data.getIsVip() == 1 ? View.VISIBLE : View.GONE);
            // picList is replaced, not added to, so onEvent always uses the pictures of the latest
            // load.
            picList = jsonList(data.getImages());
            recyclerImg.setAdapter(new CompanyInfoPicAdapter(picList));
            List<String> videos = jsonList(data.getVideos());
            CompanyVideoAdapter videoAdapter = new CompanyVideoAdapter(context, videos);
            recycler_video.setAdapter(videoAdapter);
            // The lambda captures this load's videos list, so position indexes the same list the
            // adapter shows.
            videoAdapter.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                bundle.putString("url", videos.get(position));
                readyGo(VideoActivity.class, bundle);
            });
            List<CompanyWelfareBean> welfareBeans = new ArrayList<>();
            for (String welfare : jsonList(data.getWelfare())) {
                welfareBeans.add(new CompanyWelfareBean(2, true, welfare));
            }
            recyclerFl.setAdapter(new CompanyWelfareAdapter(context, welfareBeans));
        }
    }

    /**
     * A tapped picture opens the full-screen viewer; while another screen is on top, that screen
     * answers its own pictures.
     */
    @Subscribe
    public void onEvent(PicEvent event) {
        if (!isResumed()) {
            return;
        }
        List<Uri> pictures = new ArrayList<>();
        // URIs are built from picList rather than from the event, so the viewer shows this
        // fragment's latest pictures; the event supplies only the tapped view and the visible
        // list.
        for (String pic : picList) {
            pictures.add(Uri.parse(pic));
        }
        iwHelper.show(event.getView(), event.getmVisiblePictureList(), pictures);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, longer than the view's life, and onEvent's
        // isResumed check limits when it acts.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns a new list, empty when StringUtils.isEmpty holds for the input or when the text does
     * not parse as a JSON array; the exception is only printed. Each element becomes its toString,
     * so ["a.jpg",7] gives "a.jpg" and "7".
     */
    private static List<String> jsonList(String json) {
        List<String> list = new ArrayList<>();
        if (!StringUtils.isEmpty(json)) {
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.get(i).toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Bound to iv_right only, and it takes no view, unlike the activity's onViewClicked(View).
     */
    @OnClick(R.id.iv_right)
    public void onViewClicked() {
        readyGo(CompanyCertificationInfoEditActivity.class);
    }

    @Override
    public CompanyPresent newP() {
        return new CompanyPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_info;
    }
}
