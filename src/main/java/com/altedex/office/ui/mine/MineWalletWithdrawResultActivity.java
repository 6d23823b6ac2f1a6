/*
 * Sets the title, and both the back arrow and the finish button close the page.
 */
package com.altedex.office.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.altedex.office.R;

/**
 * "Withdrawal submitted" page shown after a successful transfer.
 */
public class MineWalletWithdrawResultActivity extends XActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.layout_wallet_withdraw_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("提现");
    }

    @Override
    public Object newP() {
        // Returns null, so this page has no presenter and makes no requests.
        return null;
    }

    @OnClick({R.id.iv_title_back, R.id.btn_finish})
    public void onViewClicked(View view) {
        finish();
    }
}
