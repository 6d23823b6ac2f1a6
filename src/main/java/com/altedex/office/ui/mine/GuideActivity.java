/*
 * Shows a swipeable guide of images fetched from the server, or skips it and goes straight to a
 * main screen. initData asks the presenter for the image list, and the result comes back in
 * indexSetList. With data, that method fills the image and title lists, registers the enter button
 * on the background banner and gives the banner its data. With no data, it routes on the stored
 * state and ids and closes the activity. Pressing the enter button uses the same routing, but
 * first clears the first-launch flag.
 */
package com.altedex.office.ui.mine;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.droidlover.xdroidmvp.mvp.XMainActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.bumptech.glide.Glide;
import com.altedex.office.R;
import com.altedex.office.data.PreManager;
import com.altedex.office.mobel.IndexSetBean;
import com.altedex.office.present.mine.GuidePresent;
import com.altedex.office.ui.company.CompanyMainActivity;
import com.altedex.office.ui.company.SelectedUserActivity;
import com.altedex.office.ui.user.TalentMainActivity;
import com.altedex.office.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class GuideActivity extends XMainActivity<GuidePresent> {
    /**
     * Image URLs, one for each server item, in server order; indexSetList fills this list before
     * processLogic hands it to the banner.
     */
    List<String> list = new ArrayList<>();
    /**
     * Holds one empty title per image, so it always has the same size as the image list passed to
     * setData.
     */
    List<String> listTitle = new ArrayList<>();
    @BindView(R.id.banner_guide_background)
    BGABanner mBackgroundBanner;
    @BindView(R.id.banner_guide_foreground)
    BGABanner mForegroundBanner;
    @BindView(R.id.btn_guide_enter)
    Button btn_guide_enter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The argument "2" is passed as is; the reply arrives in indexSetList.
        getP().indexSetList("2");
    }

    public void indexSetList(boolean isSuccess, final IndexSetBean model, NetError error) {
        // Because of the short-circuit, model is only read when isSuccess is true; an empty data
        // list takes the skip branch.
        if (isSuccess && model.getCode() == 1 && CollectionUtils.isNotEmpty(model.getData())) {
            for (int i = 0; i < model.getData().size(); i++) {
                list.add(model.getData().get(i).getImage());
                listTitle.add("");
            }
            setListener();
            processLogic();
        } else {
            // Routing rule: state 1 needs a stored user id and state anything else needs a company
            // id, otherwise the user goes to the selection screen. For example, state 2 with a
            // stored company id of "15" opens CompanyMainActivity.
            if (PreManager.instance(context).getState() == 1) {
                if (StringUtils.isEmpty(PreManager.instance(context).getUserId()))
                    readyGo(SelectedUserActivity.class);
                else
                    readyGo(TalentMainActivity.class);
            } else {
                if (StringUtils.isEmpty(PreManager.instance(context).getCompanyId()))
                    readyGo(SelectedUserActivity.class);
                else
                    readyGo(CompanyMainActivity.class);
            }
            // Finishing here keeps the guide out of the back stack, so Back from the next screen
            // does not return to it.
            finish();
        }
    }

    private void setListener() {
        // Makes btn_guide_enter the banner's enter view and passes 0 as the skip view id; the
        // delegate runs when the enter view is clicked.
        mBackgroundBanner.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, 0, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                // The first-app flag is stored as false before the screen leaves; in the skip
                // branch above, the flag stays unchanged.
                PreManager.instance(context).saveFristApp(false);
                if (PreManager.instance(context).getState() == 1) {
                    if (StringUtils.isEmpty(PreManager.instance(context).getUserId()))
                        readyGo(SelectedUserActivity.class);
                    else
                        readyGo(TalentMainActivity.class);
                } else {
                    if (StringUtils.isEmpty(PreManager.instance(context).getCompanyId()))
                        readyGo(SelectedUserActivity.class);
                    else
                        readyGo(CompanyMainActivity.class);
                }
                finish();
            }
        });
    }

    private void processLogic() {
        // 绑定Banner与适配器，并设置图片加载器
        mBackgroundBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView view, String model, int position) {
                // Glide loads each page's URL into that page's ImageView and ties the request to
                // this activity's lifecycle.
                Glide.with(GuideActivity.this).load(model).into(view);
            }
        });

        mBackgroundBanner.setData(list, listTitle);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resets the banner background to white on every resume, not only on the first start.
        mBackgroundBanner.setBackgroundResource(android.R.color.white);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_guide;
    }

    @Override
    public GuidePresent newP() {
        return new GuidePresent();
    }
}
