/*
 * Sets a new password after checking a verification code sent to the phone number stored in
 * PreManager. initData shows that number masked in a field the user cannot focus. The send-code
 * click asks the presenter for a code; the commit click checks that the code and both passwords
 * are filled in and match, shows a progress dialog and sends the change. The presenter replies
 * through getCode, which starts the 60-second resend countdown, and updatePassword, which hides
 * the dialog and closes the screen on success.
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
import com.altedex.office.body.UpdatePwdBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.present.mine.UpdatePwdPresent;
import com.altedex.office.util.StringUtils;

public class UpdatePwdActivity extends XActivity<UpdatePwdPresent> {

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
        tvTitle.setText("设置密码");

        String phone = PreManager.instance(context).getPhone();
        // Replaces characters 4 to 7 with four asterisks, for example "12345678901" becomes
        // "123****8901". The stored phone must exist and have at least 7 characters, or substring
        // throws.
        String Hidephone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());

        // Not focusable, so the masked number is shown but cannot be edited.
        editPhone.setFocusable(false);
        editPhone.setFilterTouchesWhenObscured(false);
        editPhone.setText(Hidephone);
    }
    @Override
    public UpdatePwdPresent newP() {
        return new UpdatePwdPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_update_pwd;
    }


    @OnClick({R.id.iv_title_back, R.id.tv_send_code, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_send_code:
                if (StringUtils.isEmpty(editPhone.getText().toString())) {
                    editPhone.setError("请输入手机号码");
                    return;
                }

                // The check runs on the masked text, which keeps the stored number's length
                // because four characters are replaced by four asterisks; an 11-digit stored
                // number therefore passes.
                if (editPhone.getText().toString().length() != 11) {
                    editPhone.setError("请输入正确的手机号码");
                    return;
                }

                // The request uses the stored number, not the masked text in the field, along with
                // the stored state and the value 5.
                getP().getCode(new GetCodeBody(PreManager.instance(context).getState(), PreManager.instance(context).getPhone(), 5));

                break;
            case R.id.btn_commit:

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
                if (StringUtils.isEmpty(editPwdAgin.getText().toString())) {
                    editPwdAgin.setError("请再次输入密码");
                    return;
                }


                // The two passwords must match exactly; a mismatch is flagged on the confirm
                // field.
                if (!StringUtils.equals(editPwd.getText().toString(), editPwdAgin.getText().toString())) {
                    editPwdAgin.setError("两次密码输入不一致");
                    return;
                }
                // The dialog opens before the request; every branch of updatePassword hides it.
                showSweetDialog(context);
                // The body carries the typed code, the new password and the stored phone; userId
                // and companyId from PreManager name the account.
                getP().updatePassword(PreManager.instance(context).getUserId(), PreManager.instance(context).getCompanyId(), new UpdatePwdBody(editCode.getText().toString(), editPwd.getText().toString(), PreManager.instance(context).getPhone()));
                break;
        }
    }

    public void getCode(boolean isSuccess, BaseModel model, NetError error) {

        // model is read only when isSuccess is true, because && stops early; a network failure and
        // a server rejection show the same "server busy, try later" toast.
        if (isSuccess && model.getCode() == 1) {
            countDownTimer.start();

        } else {
            showToast(context,"服务器异常，请稍后再试",1);
        }
    }


    /**
     * Code 1 hides the dialog with 0 and the text 修改成功 (changed successfully), then closes the
     * screen; every failure hides it with 1 before showing a toast.
     */
    public void updatePassword(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess) {
            if (model.getCode() == 1) {
                hideSweetDialog(0, "修改成功");
                finish();
            } else {
                hideSweetDialog(1,"");
                showToast(context, model.getMsg(), 1);
            }
        } else {
            hideSweetDialog(1,"");
            showToast(context, "服务器异常，请稍后再试", 1);
        }
    }
}
