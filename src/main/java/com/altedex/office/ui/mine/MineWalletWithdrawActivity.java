/*
 * Withdrawal entry screen. It shows the balance passed in by the caller and checks the typed
 * amount against it. A valid amount is forwarded to MineWalletWithdrawAlipayActivity, and this
 * screen closes. The presenter's transfer callback opens the result screen on success.
 */
package com.altedex.office.ui.mine;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.altedex.office.present.mine.WalletWithdrawPresent;
import com.altedex.office.util.StringUtils;

public class MineWalletWithdrawActivity extends XActivity<WalletWithdrawPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.edit_money)
    TextInputEditText editMoney;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Withdrawable balance from the "money" intent extra, 0.0 if absent; it is the upper bound for
     * the typed amount.
     */
    private double money;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("提现");

        // With no extra the balance is 0.0, so any positive amount is refused below.
        money = getIntent().getDoubleExtra("money", 0.0);
        // Shown with Java's default double formatting, so a balance of 100 appears as "100.0".
        tvMoney.setText(money + "");

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_wallet_withdraw;
    }

    @Override
    public WalletWithdrawPresent newP() {
        return new WalletWithdrawPresent();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_money, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_next:
                //next
                if (StringUtils.isEmpty(editMoney.getText().toString())) {
                    // Empty input is flagged on the field itself with setError rather than by a
                    // toast.
                    editMoney.setError("请输入提现金额");
                    return;
                }

                // Parsed as a double, so decimals are accepted. With a balance of 100, an input of
                // 100 passes and 100.01 is rejected; an input that is no number, such as ".", is
                // refused like an empty one.
                double amount;
                try {
                    amount = Double.parseDouble(editMoney.getText().toString());
                } catch (NumberFormatException e) {
                    editMoney.setError("请输入提现金额");
                    return;
                }
                // An amount equal to the balance is allowed; only a larger one is refused.
                if (amount > money) {
                    showToast(context, "输入金额大于可提现金额", 1);
                    return;
                }

                // The entered amount, not the full balance, is what the next screen will transfer.
                bundle = new Bundle();
                bundle.putDouble("money", amount);
                readyGo(MineWalletWithdrawAlipayActivity.class, bundle);
                // finish() right after readyGo removes this screen, so going back from the next
                // screen skips it.
                finish();

                break;
        }
    }

    /**
     * Holds the extras for the next screen; a new Bundle is built each time it is used.
     */
    Bundle bundle;

    private void showDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_withdraw_alipay, null);
        Button btnConfig = view.findViewById(R.id.btn_config);
        Button btnOther = view.findViewById(R.id.btn_other);

        TextView tvMoney = view.findViewById(R.id.tv_money);
        tvMoney.setText(money + "");
        TextView tvName = view.findViewById(R.id.tv_alipay_name);
        tvName.setText(PreManager.instance(context).getAliUserName() + "");

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);

        btnConfig.setOnClickListener(v -> {
            //确认
            getP().transfer(PreManager.instance(context).getUserId(), PreManager.instance(context).getCompanyId(),
                    new TransferBody(PreManager.instance(context).getAliUserName(), PreManager.instance(context).getAliName(), money));

            alertDialog.dismiss();
        });

        btnOther.setOnClickListener(v -> {
            //其他账户
            alertDialog.dismiss();
            bundle = new Bundle();
            bundle.putDouble("money", money);
            readyGo(MineWalletWithdrawAlipayActivity.class, bundle);
            finish();

        });
    }

    AlertDialog alertDialog;

    /**
     * Presenter callback for a transfer request. When isOk is false it shows the network error.
     * With code 1 the result screen opens and this one closes; any other code shows the server
     * message and keeps the screen open.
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
