/*
 * Final withdrawal step. It takes the amount from the "money" extra and asks for the Alipay
 * account and real name. Both are saved in PreManager, then a transfer request goes through the
 * presenter. The transfer callback decides whether to move on to the result screen.
 */
package com.altedex.office.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.office.R;
import com.altedex.office.body.TransferBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.present.mine.WalletWithdrawAlipayPresent;
import com.altedex.office.util.StringUtils;

public class MineWalletWithdrawAlipayActivity extends XActivity<WalletWithdrawAlipayPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.edit_user_name)
    TextInputEditText editUserName;
    @BindView(R.id.edit_name)
    TextInputEditText editName;

    /**
     * Amount chosen on the previous screen, 0.0 if the extra is missing; it is sent unchanged in
     * TransferBody.
     */
    double money;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("提现到支付宝账户");

        money = getIntent().getDoubleExtra("money", 0.0);
        tvMoney.setText(money + "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_wallet_withdraw_alipay;
    }

    @Override
    public WalletWithdrawAlipayPresent newP() {
        return new WalletWithdrawAlipayPresent();
    }

    @OnClick({R.id.iv_title_back, R.id.btn_config})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            // The real name is checked before the account, so with both fields empty only the name
            // field shows an error.
            case R.id.btn_config:
                //确认
                if (StringUtils.isEmpty(editName.getText().toString())) {
                    editName.setError("请输入支付宝实名");
                    return;
                }
                if (StringUtils.isEmpty(editUserName.getText().toString())) {
                    editUserName.setError("请输入支付宝账户");
                    return;
                }
                // Both values are stored before the request is sent, so they stay saved even if
                // the transfer then fails.
                PreManager.instance(context).saveAliNmae(editName.getText().toString());
                PreManager.instance(context).saveAliUserName(editUserName.getText().toString());
                getP().transfer(PreManager.instance(context).getUserId(), PreManager.instance(context).getCompanyId(),
                        new TransferBody(editUserName.getText().toString(), editName.getText().toString(), money));
                break;
        }
    }

    /**
     * On code 1 opens the result screen and closes; otherwise a toast shows and the filled form
     * stays for another try.
     */
    public void transfer(boolean isOk, BaseModel model, NetError error) {
        if (isOk) {
            if (model.getCode() == 1){
                readyGo(MineWalletWithdrawResultActivity.class);
                finish();
            }else{
                showToast(context, model.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }
}
