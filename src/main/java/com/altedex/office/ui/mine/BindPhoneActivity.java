/*
 * Lets a user who signed in through a third party attach a phone number. The "openId" extra is
 * sent together with the phone, an SMS code and the stored state through BindPhonePresent, which
 * replies through getCode and bindPhone. Requesting a code first checks the phone field, and if
 * the server accepts, a 60-second countdown runs on the send text. When the bind succeeds, the
 * user id, type, company id, token and phone are saved in PreManager, and the type chooses between
 * the talent and company main screens.
 */
package com.altedex.office.ui.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.office.R;
import com.altedex.office.body.BindPhoneBody;
import com.altedex.office.body.GetCodeBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.BindPhoneBean;
import com.altedex.office.present.mine.BindPhonePresent;
import com.altedex.office.ui.WebActivity;
import com.altedex.office.ui.company.CompanyMainActivity;
import com.altedex.office.ui.user.TalentMainActivity;
import com.altedex.office.util.StringUtils;

/**
 * Binds a phone to a first third-party login (openId from LoginActivity), then saves the session
 * and routes by the returned type, as LoginActivity does.
 */
public class BindPhoneActivity extends XActivity<BindPhonePresent> {
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.edit_phone)
    TextInputEditText editPhone;
    @BindView(R.id.edit_code)
    TextInputEditText editCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Reassigned on each document tap, so nothing from an earlier tap is carried over.
     */
    Bundle bundle;
    /**
     * Read once in initData and sent unchanged in BindPhoneBody.
     */
    String openId;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("绑定手机号");
        openId = getIntent().getStringExtra("openId");
        // The listener fires only when the box changes, so before the first change the login
        // button keeps the state the layout gives it.
        cb.setOnCheckedChangeListener((compoundButton, b) -> btnLogin.setEnabled(b));
    }

    @Override
    public BindPhonePresent newP() {
        return new BindPhonePresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_bind_phone;
    }

    @OnClick({R.id.iv_title_back, R.id.tv_send_code, R.id.btn_login, R.id.tv_ys, R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            // Both document rows open WebActivity with only a "type" in the bundle and no "title".
            case R.id.tv_ys:
                bundle = new Bundle();
                bundle.putInt("type", 10);
                readyGo(WebActivity.class, bundle);
                break;
            case R.id.tv_protocol:
                bundle = new Bundle();
                bundle.putInt("type", 3);
                readyGo(WebActivity.class, bundle);
                break;
            case R.id.tv_send_code:
                // The phone must be non-empty and exactly 11 characters long. For example, a
                // 10-character entry gets an error on the field, and no request is sent.
                if (StringUtils.isEmpty(editPhone.getText().toString())) {
                    editPhone.setError("请输入手机号码");
                    return;
                }
                if (editPhone.getText().toString().length() != 11) {
                    editPhone.setError("请输入正确的手机号码");
                    return;
                }
                // Sends the stored state, the phone and the fixed value 6, and the reply arrives
                // in getCode.
                getP().getCode(new GetCodeBody(PreManager.instance(context).getState(), editPhone.getText().toString(), 6));
                break;
            case R.id.btn_login:
                // Login needs a non-empty phone and a non-empty code, and the first missing one
                // puts an error on its field and stops the request.
                if (StringUtils.isEmpty(editPhone.getText().toString())) {
                    editPhone.setError("请输入手机号码");
                    return;
                }
                if (StringUtils.isEmpty(editCode.getText().toString())) {
                    editCode.setError("请输入验证码");
                    return;
                }
                // bindPhone closes this dialog, passing 0 on success and 1 on either kind of
                // failure.
                showSweetDialog(context);
                getP().bindPhone(new BindPhoneBody(editPhone.getText().toString(), editCode.getText().toString(), openId, PreManager.instance(context).getState()));
                break;
        }
    }

    /**
     * The countdown starts only when the server returns code 1. A business error shows the
     * server's message and a network failure shows a fixed text, and in both cases the send text
     * stays enabled.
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
     * Same handling as LoginActivity.account(): saves the session and routes by type.
     */
    public void bindPhone(boolean isSuccess, BindPhoneBean model, NetError error) {
        if (isSuccess) {
            if (model.getCode() == 1) {
                hideSweetDialog(0, "");
                // Appending "" stores the numeric ids as strings.
                PreManager.instance(context).saveUserId(model.getData().getUserId() + "");
                PreManager.instance(context).saveState(model.getData().getType());
                PreManager.instance(context).saveCompanyId(model.getData().getCompanyId() + "");
                PreManager.instance(context).saveToken(model.getData().getToken());
                PreManager.instance(context).savePhone(editPhone.getText().toString());
                // Type 1 opens TalentMainActivity, and every other value opens
                // CompanyMainActivity.
                if (model.getData().getType() == 1)
                    readyGo(TalentMainActivity.class);
                else
                    readyGo(CompanyMainActivity.class);
            } else {
                hideSweetDialog(1, "");
                showToast(context, model.getMsg(), 1);
            }
        } else {
            hideSweetDialog(1, "");
            showToast(context, error.getErrorMessage(), 1);
        }
    }

    /**
     * Counts down 60 seconds in 1-second steps. Each tick shows the whole seconds left and keeps
     * the send text disabled, and onFinish enables it again.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The int cast drops the fraction, so 59,400 ms left shows "59s" and the first tick,
            // at about 60,000 ms, shows "60s".
            tvSendCode.setText((int) (millisUntilFinished / 1000) + "s");
            tvSendCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvSendCode.setText("重新获取");
            tvSendCode.setEnabled(true);
        }
    };
}
