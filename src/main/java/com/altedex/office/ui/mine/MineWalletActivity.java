/*
 * Loads the signed-in user's detail through the presenter, using the user id from PreManager, on
 * first start and again on every restart. The presenter answers through detail, which shows the
 * available balance and keeps it in money. The withdraw button passes money on under the key
 * "money"; the back and bill clicks only close this screen or open the bill list.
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
import com.altedex.office.data.PreManager;
import com.altedex.office.mobel.UserBean;
import com.altedex.office.present.mine.MineWalletPresent;
import com.altedex.office.util.StringUtils;

/**
 * Talent wallet: shows the withdrawable balance from the user detail and leads to the bills and
 * to a withdrawal of at most that balance.
 */
public class MineWalletActivity extends XActivity<MineWalletPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * The last parsed balance; 0 until a good reply arrives, and left unchanged when a later reply
     * fails.
     */
    double money;

    @Override
    public int getLayoutId() {
        return R.layout.layout_mine_wallet;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("我的钱包");
        getP().detail(PreManager.instance(context).getUserId());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A withdrawal made meanwhile changes the balance.
        getP().detail(PreManager.instance(context).getUserId());
    }

    @Override
    public MineWalletPresent newP() {
        return new MineWalletPresent();
    }

    public void detail(boolean isSuccess, UserBean bean, NetError error) {
        // A failed call, a code other than 1, or null data changes nothing on screen.
        if (isSuccess && bean.getCode() == 1 && bean.getData() != null) {
            String balance = bean.getData().getAvailableBalance();
            // An empty balance gives money 0 and shows "0.00". A balance of "35.8", for example,
            // gives money 35.8 and shows "35.8" exactly as sent.
            money = StringUtils.isEmpty(balance) ? 0 : Double.parseDouble(balance);
            tvMoney.setText(StringUtils.isEmpty(balance) ? "0.00" : balance);
        }
    }

    @OnClick({R.id.iv_title_back, R.id.rl_bill, R.id.btn_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_bill:
                readyGo(MineWalletBillActivity.class);
                break;
            case R.id.btn_withdraw:
                Bundle bundle = new Bundle();
                // The withdrawal screen receives the balance as it was parsed here.
                bundle.putDouble("money", money);
                readyGo(MineWalletWithdrawActivity.class, bundle);
                break;
        }
    }
}
