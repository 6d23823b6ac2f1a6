/*
 * Asks the presenter for the company wallet, using the company id stored in PreManager, on first
 * start and again on every restart. The presenter hands the outcome back through wallet. A good
 * reply fills the three balance texts and keeps the available amount in money. The withdraw button
 * passes money on under the key "money"; the back, bill and recharge clicks only close this screen
 * or open others.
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
import com.altedex.office.mobel.WalletBean;
import com.altedex.office.present.mine.CompanyWalletPresent;
import com.altedex.office.util.StringUtils;

/**
 * Company wallet: available, occupied (held by open commission tasks) and total balance; leads to
 * the bills, to a recharge and to a withdrawal of at most the available balance.
 */
public class MineCompanyWalletActivity extends XActivity<CompanyWalletPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_occupy_money)
    TextView tvOccupyMoney;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;

    /**
     * The last parsed available balance. It stays 0 until a good reply arrives, and it keeps its
     * old value if a later reply fails.
     */
    double money;

    @Override
    public int getLayoutId() {
        return R.layout.layout_company_wallet;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("企业钱包");
        getP().wallet(PreManager.instance(context).getCompanyId());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A recharge or withdrawal made meanwhile changes the balances.
        getP().wallet(PreManager.instance(context).getCompanyId());
    }

    @Override
    public CompanyWalletPresent newP() {
        return new CompanyWalletPresent();
    }

    public void wallet(boolean isSuccess, WalletBean bean, NetError error) {
        // A failed call, a code other than 1, or null data leaves every text and money unchanged,
        // so the screen keeps showing the last good figures.
        if (isSuccess && bean.getCode() == 1 && bean.getData() != null) {
            String balance = bean.getData().getAvailableBalace();
            // An empty balance string counts as 0. Otherwise "1200.50", for example, becomes
            // 1200.5 in money, while the text shows the string exactly as received.
            money = StringUtils.isEmpty(balance) ? 0 : Double.parseDouble(balance);
            tvMoney.setText(balance);
            tvOccupyMoney.setText(bean.getData().getOccupyBalace());
            tvTotalMoney.setText(bean.getData().getTotalBalace());
        }
    }

    @OnClick({R.id.iv_title_back, R.id.rl_bill, R.id.btn_recharge, R.id.btn_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_bill:
                readyGo(MineWalletBillActivity.class);
                break;
            case R.id.btn_recharge:
                readyGo(MineWalletRechargeActivity.class);
                break;
            case R.id.btn_withdraw:
                Bundle bundle = new Bundle();
                // Hands over the balance last parsed, which is 0 if no good reply has come yet.
                bundle.putDouble("money", money);
                readyGo(MineWalletWithdrawActivity.class, bundle);
                break;
        }
    }
}
