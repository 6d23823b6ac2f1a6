/*
 * Shows the about page. On start it asks AboutPresent for index-set entry "6", and the presenter
 * answers through indexSetList, which puts the first item's description into the service-phone
 * text. The back icon closes the screen. The agreement and privacy rows each open WebActivity with
 * a "type" and a "title" in a bundle.
 */
package com.altedex.office.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.altedex.office.R;
import com.altedex.office.mobel.IndexSetBean;
import com.altedex.office.present.mine.AboutPresent;
import com.altedex.office.ui.WebActivity;

import org.apache.commons.collections4.CollectionUtils;

/**
 * About page: the app's name, the service phone (index-set entry "6") and the two
 * documents, which open in WebActivity.
 */
public class AboutActivity extends XActivity<AboutPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    public int getLayoutId() {
        return R.layout.layout_about;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("关于我们");
        // The answer arrives later in indexSetList, and until then tvPhone keeps whatever text the
        // layout gives it.
        getP().indexSetList("6");
    }

    @Override
    public AboutPresent newP() {
        return new AboutPresent();
    }

    public void indexSetList(boolean isSuccess, IndexSetBean bean, NetError error) {
        // isSuccess is checked first, so bean is read only after a successful call. A network
        // failure, a code other than 1, or an empty or null data list leaves the phone text
        // unchanged and shows no message.
        if (isSuccess && bean.getCode() == 1 && CollectionUtils.isNotEmpty(bean.getData())) {
            tvPhone.setText("客服电话：" + bean.getData().get(0).getDescription());
        }
    }

    @OnClick({R.id.iv_title_back, R.id.tv_agreement, R.id.tv_privacy})
    public void onViewClicked(View view) {
        // A bundle is built on every click, and the back case simply ignores it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_agreement:
                bundle.putInt("type", 3);
                bundle.putString("title", "用户协议");
                readyGo(WebActivity.class, bundle);
                break;
            case R.id.tv_privacy:
                bundle.putInt("type", 10);
                bundle.putString("title", "隐私政策");
                readyGo(WebActivity.class, bundle);
                break;
        }
    }
}
