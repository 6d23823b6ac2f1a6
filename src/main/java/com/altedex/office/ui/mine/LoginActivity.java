/*
 * Login screen with a password mode and an SMS-code mode, plus third-party sign-in through WeChat,
 * QQ and Alipay. onViewClicked sends each click to its action, and each server request goes
 * through the presenter, whose result comes back through the public method of the same name. A
 * successful login saves the user id, state, company id, token and phone in PreManager, then opens
 * the talent screen for type 1 or the company screen for any other type. The third-party paths
 * first set openId, and thirdParty may then send the user to bind a phone.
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
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alipay.sdk.app.OpenAuthTask;
import com.google.android.material.textfield.TextInputEditText;
import com.altedex.office.R;
import com.altedex.office.body.AccountLoginBody;
import com.altedex.office.body.AliLoginBody;
import com.altedex.office.body.GetCodeBody;
import com.altedex.office.body.LoginBody;
import com.altedex.office.body.OtherLoginBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.mobel.AliLoginBean;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.LoginBean;
import com.altedex.office.mobel.OtherLoginBean;
import com.altedex.office.present.mine.LoginPresent;
import com.altedex.office.ui.WebActivity;
import com.altedex.office.ui.company.CompanyMainActivity;
import com.altedex.office.ui.user.TalentMainActivity;
import com.altedex.office.util.Base64Utils;
import com.altedex.office.util.StringUtils;
import com.altedex.office.util.TimeUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends XActivity<LoginPresent> implements PlatformActionListener {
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
    @BindView(R.id.tv_loginType)
    TextView tvLoginType;
    /**
     * A new Bundle is created for each WebActivity launch and stored here; only the type extra
     * differs.
     */
    Bundle bundle;
    /**
     * Role taken from the launching intent, 1 if absent; it is saved as state at start and sent in
     * the code and login requests.
     */
    int type;
    /**
     * 1 means password login and 2 means SMS-code login; loginTypeStyle toggles it, and it decides
     * which request btn_login sends.
     */
    int loginType = 1;
    /**
     * Id from the most recent third-party authorization; thirdParty passes it to BindPhoneActivity
     * when the server asks for binding.
     */
    String openId = "";

    /**
     * Receives the result of the OpenAuthTask started in auth(String).
     */
    private OpenAuthTask.Callback callback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int code, String msg, Bundle bundle) {
            // Only result OpenAuthTask.OK reads auth_code. Any other result closes the dialog opened by the
            // Alipay click.
            if (code == OpenAuthTask.OK) {
                String auth_code = bundle.getString("auth_code");
                getP().auth(new AliLoginBody(auth_code));
            } else {
                hideSweetDialog(1, "");
            }
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 1);
        // From now on the login button is enabled exactly while the agreement checkbox is checked.
        cb.setOnCheckedChangeListener((compoundButton, b) -> btnLogin.setEnabled(b));

        editPhone.setText(PreManager.instance(context).getPhone());
        // Saved right away, because the third-party paths read state from PreManager rather than
        // from the type field.
        PreManager.instance(context).saveState(type);
    }

    @Override
    public LoginPresent newP() {
        return new LoginPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_login;
    }

    @OnClick({R.id.tv_loginType, R.id.tv_ys, R.id.tv_protocol, R.id.tv_register, R.id.tv_forgetPwd, R.id.tv_send_code,
            R.id.btn_login, R.id.iv_qq, R.id.iv_alipay, R.id.tv_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_loginType:
                loginTypeStyle();
                break;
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
            case R.id.tv_register:
                readyGo(RegisterActivity.class);
                break;
            case R.id.tv_forgetPwd:
                readyGo(ForgetPwdActivity.class);
                break;
            case R.id.iv_alipay:
                showSweetDialog(context);
                // The state parameter is the Base64 form of the current time string, so it differs
                // on each tap.
                String authUrl = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_base&state=" + Base64Utils.encodeToString(TimeUtils.getNowTimeString());
                auth(authUrl);
                break;
            case R.id.tv_wechat:
                login(Wechat.NAME);
                break;
            case R.id.iv_qq:
                login(QQ.NAME);
                break;
            case R.id.tv_send_code:
                if (StringUtils.isEmpty(editPhone.getText().toString())) {
                    editPhone.setError("请输入手机号码");
                    return;
                }
                // Only the length is checked, so a 10-character entry is rejected and any 11
                // characters pass.
                if (editPhone.getText().toString().length() != 11) {
                    editPhone.setError("请输入正确的手机号码");
                    return;
                }
                // The countdown starts only after getCode reports server code 1, not at the moment
                // of the tap.
                getP().getCode(new GetCodeBody(type, editPhone.getText().toString(), 1));
                break;
            case R.id.btn_login:
                // The login path checks only that the phone is not empty; it does not check the
                // 11-character length.
                if (StringUtils.isEmpty(editPhone.getText().toString())) {
                    editPhone.setError("请输入手机号码");
                    return;
                }
                // editCode holds a password in mode 1, sent through account, and an SMS code in
                // mode 2, sent through userLoginPhone. The dialog is shown only after validation,
                // so an early return leaves no dialog open.
                if (loginType == 1) {
                    if (StringUtils.isEmpty(editCode.getText().toString())) {
                        editCode.setError("请输入密码");
                        return;
                    }
                    showSweetDialog(context);
                    getP().account(new AccountLoginBody(editPhone.getText().toString(), type, editCode.getText().toString()));
                } else {
                    if (StringUtils.isEmpty(editCode.getText().toString())) {
                        editCode.setError("请输入验证码");
                        return;
                    }
                    showSweetDialog(context);
                    getP().userLoginPhone(new LoginBody(editCode.getText().toString(), type, editPhone.getText().toString()));
                }
                break;
        }
    }

    public void auth(String url) {
        Map<String, String> queryItems = new HashMap<String, String>();
        queryItems.put("url", url);
        // The URL travels as the "url" query item, and callback receives the outcome; the other
        // arguments are passed as is.
        new OpenAuthTask(this).execute("xxx", OpenAuthTask.BizType.AccountAuth,
                queryItems, callback, false);
    }


    /**
     * On code 1, data is used as the openId: it is stored, then sent to thirdParty together with
     * the saved state. A non-1 code shows the server message, and a failed request does nothing
     * here.
     */
    public void auth(boolean success, AliLoginBean model, NetError error) {
        if (success) {
            if (model.getCode() == 1) {
                openId = model.getData();
                getP().thirdParty(new OtherLoginBody(PreManager.instance(context).getState() + "", model.getData() + ""));
            } else
                showToast(context, model.getMsg(), 1);
        }
    }

    private void loginTypeStyle() {
        // The field changes meaning between password and code, so it is cleared on every switch.
        editCode.setText("");
        // From mode 1 the switch goes to mode 2: the hint asks for a code, the send-code view
        // appears, and the toggle label offers password login.
        if (loginType == 2) {
            loginType = 1;
            editCode.setHint("请输入密码");
            tvSendCode.setVisibility(View.GONE);
            tvLoginType.setText("手机验证码登录");
        } else {
            loginType = 2;
            editCode.setHint("请输入验证码");
            tvSendCode.setVisibility(View.VISIBLE);
            tvLoginType.setText("账号密码登录");
        }
    }

    /**
     * Server code 1 starts the 60-second countdown; any other code shows the server's message, and
     * a failed request shows a generic error toast.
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
     * On code 1, saves five values, with the phone taken from the edit field, then routes by the
     * returned type: 1 opens the talent screen, anything else the company screen.
     */
    public void userLoginPhone(boolean isSuccess, LoginBean model, NetError error) {
        if (isSuccess) {
            if (model.getCode() == 1) {
                hideSweetDialog(0, "");
                PreManager.instance(context).saveUserId(model.getData().getUserId() + "");
                PreManager.instance(context).saveState(model.getData().getType());
                PreManager.instance(context).saveCompanyId(model.getData().getCompanyId() + "");
                PreManager.instance(context).saveToken(model.getData().getToken());
                PreManager.instance(context).savePhone(editPhone.getText().toString());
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
     * Handles the password login reply with the same saving and routing as userLoginPhone.
     */
    public void account(boolean isSuccess, LoginBean model, NetError error) {
        if (isSuccess) {
            if (model.getCode() == 1) {
                hideSweetDialog(0, "");
                PreManager.instance(context).saveUserId(model.getData().getUserId() + "");
                PreManager.instance(context).saveState(model.getData().getType());
                PreManager.instance(context).saveCompanyId(model.getData().getCompanyId() + "");
                PreManager.instance(context).saveToken(model.getData().getToken());
                PreManager.instance(context).savePhone(editPhone.getText().toString());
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
     * The dialog is shown first, then closed in onError, in onCancel, or by thirdParty once the
     * server answers.
     */
    private void login(String platformName) {
        showSweetDialog(context);
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.SSOSetting(false); // 设置false表示使用SSO授权方式
        // Makes this activity receive onComplete, onError and onCancel for this platform.
        platform.setPlatformActionListener(this); // 设置授权回调接口
        ShareSDK.setActivity(this);

        platform.authorize();
        platform.showUser(null);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // For QQ the openId comes from the platform's stored user id; for WeChat it is read from
        // the "openid" entry of the result map.
        if (StringUtils.equals(platform.getDb().getPlatformNname(), QQ.NAME)) {
            openId = platform.getDb().getUserId();
        } else {
            openId = (String) res.get("openid");
        }
        getP().thirdParty(new OtherLoginBody(PreManager.instance(context).getState() + "", openId + ""));
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        showToast(context, "错误" + throwable.getMessage(), 2);
        hideSweetDialog(1, "");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        hideSweetDialog(1, "");
    }

    public void thirdParty(boolean success, OtherLoginBean model, NetError error) {
        // The dialog is hidden before the outcome is checked, so every branch below runs with it
        // closed.
        hideSweetDialog(0, "");
        if (success) {
            if (model.getCode() == 1) {
                // isNeedBind 1 sends the user to phone binding with the openId; any other value is
                // treated as a completed login and saved as in the other login paths.
                if (model.getData().getIsNeedBind() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("openId", openId);
                    readyGo(BindPhoneActivity.class, bundle);
                } else {
                    PreManager.instance(context).saveUserId(model.getData().getUserId() + "");
                    PreManager.instance(context).saveState(model.getData().getType());
                    PreManager.instance(context).saveCompanyId(model.getData().getCompanyId() + "");
                    PreManager.instance(context).saveToken(model.getData().getToken());
                    PreManager.instance(context).savePhone(editPhone.getText().toString());
                    if (model.getData().getType() == 1)
                        readyGo(TalentMainActivity.class);
                    else
                        readyGo(CompanyMainActivity.class);
                }
            } else
                showToast(context, model.getMsg(), 1);
        } else
            showToast(context, error.getErrorMessage(), 2);
    }

    /**
     * Counts down 60 s in 1 s steps; at 59 500 ms remaining, onTick shows "59s". The send-code
     * view stays disabled until onFinish enables it again.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String strTime = String.valueOf((int) (millisUntilFinished / 1000));
            tvSendCode.setText(strTime + "s");
            tvSendCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvSendCode.setText("重新获取");
            tvSendCode.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, so they do not update the views after the activity is
        // destroyed.
        countDownTimer.cancel();
    }


}
