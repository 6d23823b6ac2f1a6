/*
 * Resets a password by phone. Send-code checks the phone and asks ForgetPwdPresent for an SMS code
 * with the stored state, and a 60-second countdown runs on the send text once the server accepts.
 * Submit checks the phone, code, password and repeated password locally, then sends ForgetPwdBody
 * while a progress dialog shows. The replies arrive in getCode and forget, and success closes the
 * screen.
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
import com.altedex.office.body.ForgetPwdBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.present.mine.ForgetPwdPresent;
import com.altedex.office.util.StringUtils;

/**
 * Resets the password of the account of the stored role: a code is sent to the phone and the new
 * password is entered twice, then it returns to the login screen.
 */
public class ForgetPwdActivity extends XActivity<ForgetPwdPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_phone)
    TextInputEditText editPhone;
    @BindView(R.id.edit_code)
    TextInputEditText editCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.edit_pwd)
    TextInputEditText editPwd;
    @BindView(R.id.edit_pwdAgin)
    TextInputEditText editPwdAgin;

    //验证码定时
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The division truncates, so 45,700 ms left shows "45s", and disabling on every tick
            // keeps taps on the send text from doing anything during the countdown.
            tvSendCode.setText((int) (millisUntilFinished / 1000) + "s");
            tvSendCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // After 60 seconds the text can be tapped again to request a new code.
            tvSendCode.setText("重新获取");
            tvSendCode.setEnabled(true);
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("忘记密码");
    }

    @Override
    public ForgetPwdPresent newP() {
        return new ForgetPwdPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_forget_pwd;
    }

    @OnClick({R.id.iv_title_back, R.id.tv_send_code, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_send_code:
                // The phone must be non-empty and exactly 11 characters long, and otherwise an
                // error is set on the field and no code is requested.
                if (StringUtils.isEmpty(editPhone.getText().toString())) {
                    editPhone.setError("请输入手机号码");
                    return;
                }
                if (editPhone.getText().toString().length() != 11) {
                    editPhone.setError("请输入正确的手机号码");
                    return;
                }
                // Sends the stored state, the phone and the fixed value 4, and the reply arrives
                // in getCode.
                getP().getCode(new GetCodeBody(PreManager.instance(context).getState(), editPhone.getText().toString(), 4));
                break;
            case R.id.btn_commit:
                // The checks run in order and stop at the first failure, which puts the error on
                // that field. For example, a filled phone and code with "abc123" and "abc124" pass
                // every check until the last, which marks the repeat field.
                if (StringUtils.isEmpty(editPhone.getText().toString())) {
                    editPhone.setError("请输入手机号码");
                    return;
                }
                if (StringUtils.isEmpty(editCode.getText().toString())) {
                    editCode.setError("请输入验证码");
                    return;
                }
                if (StringUtils.isEmpty(editPwd.getText().toString())) {
                    editPwd.setError("请输入密码");
                    return;
                }
                // A filled password with an empty repeat fails this comparison too.
                if (!StringUtils.equals(editPwd.getText().toString(), editPwdAgin.getText().toString())) {
                    editPwdAgin.setError("两次密码输入不一致");
                    return;
                }
                // forget closes this dialog, passing 0 on success and 1 on either failure.
                showSweetDialog(context);
                getP().forget(new ForgetPwdBody(editPhone.getText().toString(), editCode.getText().toString(),
                        editPwd.getText().toString(), PreManager.instance(context).getState()));
                break;
        }
    }

    /**
     * Starts the countdown only on code 1. Otherwise it shows the server's message or, on a
     * network failure, a fixed text, and the send text stays enabled.
     */
    public void getCode(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess) {
            if (model.getCode() == 1) {
                countDownTimer.start();
            } else
                showToast(context, model.getMsg(), 1);
        } else
            showToast(context, "服务器异常，请稍后再试", 1);
    }

    /**
     * Every branch closes the dialog before showing its toast. A network failure shows a fixed
     * text instead of the error's message, and success finishes back to the previous activity.
     */
    public void forget(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess) {
            if (model.getCode() == 1) {
                hideSweetDialog(0, "");
                showToast(context, "修改成功", 0);
                finish();
            } else {
                hideSweetDialog(1, "");
                showToast(context, model.getMsg(), 1);
            }
        } else {
            hideSweetDialog(1, "");
            showToast(context, "服务器异常，请稍后再试", 1);
        }
    }
}
