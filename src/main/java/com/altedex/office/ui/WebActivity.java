/*
 * Shows one HTML document fetched through the presenter, with its title in the header and a
 * progress bar while the page renders. initData reads the integer "type" extra and requests that
 * list. indexSetList takes the result and fills the title and WebView from the first item.
 */
package com.altedex.office.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.altedex.office.R;
import com.altedex.office.mobel.IndexSetBean;
import com.altedex.office.present.mine.IndexSetPresent;

import org.apache.commons.collections4.CollectionUtils;

public class WebActivity extends XActivity<IndexSetPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web)
    WebView wvInfo;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private int type;

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra gives type 0, so the request is sent as "0"; a type of 3 is sent as "3".
        type= getIntent().getIntExtra("type",0);
        getP().indexSetList(type+"");

    }

    @Override
    public IndexSetPresent newP() {
        return new IndexSetPresent();
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }
   public void indexSetList(boolean isSuccess, IndexSetBean data, NetError error){
        // Content is shown only when the call succeeded, the code is 1 and the list holds at least
        // one item; any other result leaves the page empty.
        if(isSuccess&&data.getCode()==1&& CollectionUtils.isNotEmpty(data.getData())){
            wvInfo.requestFocus();
            // The bar stays visible and tracks progress until the page reports 100, then it is
            // hidden.
            wvInfo.setWebChromeClient(new WebChromeClient(){
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                    } else {
                        progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                        progressBar.setProgress(newProgress);//设置进度值
                    }
                }
            });
            tvTitle.setText(data.getData().get(0).getTitle());
            // Only the first item is used, and any further items are ignored; the HTML string is
            // loaded directly with a null base URL.
            wvInfo.loadDataWithBaseURL(null,data.getData().get(0).getContent(), "text/html",  "UTF-8", null);
        }
   }

    @Override
    public int getLayoutId() {
        return R.layout.layout_web;
    }


}
