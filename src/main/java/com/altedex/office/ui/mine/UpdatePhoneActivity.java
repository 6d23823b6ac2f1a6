/*
 * Changes the account's phone number in two presenter round trips. The send-code click posts the
 * typed number to get a verification code, and the save click posts that code with the number to
 * update the account. The presenter reports back through getCode, which starts a 60-second resend
 * countdown on success, and updateAccount, which on success saves the new number in PreManager and
 * closes the screen. Any server rejection or network error is shown as a toast and leaves the
 * screen open for another try.
 */
package com.altedex.office.ui.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.office.R;
import com.altedex.office.body.GetCodeBody;
import com.altedex.office.body.UpdateAccountBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.present.mine.UpdatePhonePresent;
import com.altedex.office.util.StringUtils;

public class UpdatePhoneActivity extends XActivity<UpdatePhonePresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.edit_phone)
    TextInputEditText editPhone;
    @BindView(R.id.edit_code)
    TextInputEditText editCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;

    //验证码定时
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvSendCode.setText((int) (millisUntilFinished / 1000) + "s");
            tvSendCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvSendCode.setText("重新获取");
            tvSendCode.setEnabled(true);

        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("修改手机号");
    }

    @Override
    public UpdatePhonePresent newP() {
        return new UpdatePhonePresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_update_phone;
    }


    @OnClick({R.id.iv_title_back, R.id.tv_send_code, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_send_code:

                // Only emptiness is checked before the request; the typed number is sent as is.
                if (StringUtils.isEmpty(editPhone.getText().toString())) {
                    editPhone.setError("请输入手机号码");
                    return;
                }

                // The code goes to the newly typed number, not the one stored in PreManager, along
                // with the stored state and the value 3.
                getP().getCode(new GetCodeBody(PreManager.instance(context).getState(), editPhone.getText().toString(), 3));

                break;
            case R.id.btn_save:

                if (StringUtils.isEmpty(editPhone.getText().toString())) {
                    editPhone.setError("请输入手机号码");
                    return;
                }
                if (StringUtils.isEmpty(editCode.getText().toString())) {
                    editCode.setError("请输入验证码");
                    return;
                }

                // The account is named by the userId and companyId held in PreManager; the body
                // carries the typed code and the new number.
                getP().updateAccount(PreManager.instance(context).getUserId(), PreManager.instance(context).getCompanyId(), new UpdateAccountBody(editCode.getText().toString(), editPhone.getText().toString()));

                break;
        }
    }

    /**
     * Code 1 from the server counts as success; the number saved locally is read from the input
     * again at this point, so it is whatever the field holds when the reply arrives.
     */
    public void updateAccount(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess) {
            if (model.getCode() == 1) {
                PreManager.instance(context).savePhone(editPhone.getText().toString());
                showToast(context, "修改成功", 0);
                finish();
            } else {
                showToast(context, model.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }

    }

    /**
     * The countdown starts only after the server accepts the request with code 1, so after a
     * failed send the button stays enabled for a retry.
     */
    public void getCode(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess) {
            if (model.getCode() == 1) {
                countDownTimer.start();
            } else {
                showToast(context, model.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }


    }
}
