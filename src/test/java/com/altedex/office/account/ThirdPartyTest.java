/*
 * Drives the third-party login buttons on LoginActivity. A first login from an unknown device id
 * leads to BindPhoneActivity with an openId, and after binding, the next login goes straight to
 * the home for the role. Each test starts on a new device id, so earlier bindings never carry
 * over.
 */
package com.altedex.office.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.provider.Settings;

import com.altedex.office.R;
import com.altedex.office.ui.company.CompanyMainActivity;
import com.altedex.office.ui.mine.BindPhoneActivity;
import com.altedex.office.ui.mine.LoginActivity;
import com.altedex.office.ui.user.TalentMainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** WeChat / QQ / Alipay login and binding a phone after a first third-party login. */
public class ThirdPartyTest extends AccountTestBase {

    /** The ShareSDK stand-in derives the user's id from the device: each test is a new device. */
    @Before
    public void newDevice() {
        // newPhone only supplies a random 11-digit string here, which becomes the device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, newPhone());
    }

    @Test
    public void m5WechatLoginAsksANewUserToBindAndThenLogsIn() throws Exception {
        LoginActivity login = launch(LoginActivity.class, role(1));
        // A first WeChat login from this device opens BindPhoneActivity and passes it the openId.
        click(login, R.id.tv_wechat);
        Intent bind = nextStarted();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        String openId = bind.getStringExtra("openId"), phone = newPhone();
        // The test binds over HTTP instead of through the screen, using codeType 6 for the bind
        // code.
        call("login/sendVerifyCode", "{\"type\":1,\"phone\":\"" + phone + "\",\"codeType\":6}");
        JsonObject bound = call("login/bindPhone", "{\"phone\":\"" + phone + "\",\"code\":\"" + server.lastSmsCode(phone)
                + "\",\"openId\":\"" + openId + "\",\"type\":1}").getAsJsonObject("data");
        // The device now maps to a bound account, so a second WeChat tap logs straight into the
        // talent home.
        click(login, R.id.tv_wechat);
        assertEquals(TalentMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(bound.get("userId").getAsString(), prefs().getUserId());
        assertFalse(prefs().getToken().isEmpty());
    }

    /** The served Alipay SDK has no Alipay app to hand over to here: it answers "not installed" (or "repeated
     *  within 3 s"), never 9000, and the screen only closes its dialog. */
    @Test
    public void m5AlipayWithoutTheAlipayAppOnlyClosesTheDialog() {
        LoginActivity login = launch(LoginActivity.class, role(1));
        click(login, R.id.iv_alipay);
        // The dialog is closed, no screen starts and no token is saved.
        assertFalse(lastDialog().isShowing());
        assertNull(nextStarted());
        assertEquals("", prefs().getToken());
    }

    @Test
    public void m6BindsAPhoneAfterAFirstQqLogin() throws Exception {
        click(launch(LoginActivity.class, role(2)), R.id.iv_qq);
        BindPhoneActivity bind = follow(BindPhoneActivity.class);
        assertEquals("绑定手机号", text(bind, R.id.tv_title));
        String phone = newPhone();
        type(bind, R.id.edit_phone, phone);
        click(bind, R.id.tv_send_code);
        type(bind, R.id.edit_code, server.lastSmsCode(phone));
        // A phone and code are not enough: the login button stays disabled until the agreement is
        // ticked.
        assertFalse(bind.findViewById(R.id.btn_login).isEnabled());
        tick(bind);
        click(bind, R.id.btn_login);
        assertEquals(CompanyMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(phone, prefs().getPhone());
        // Asks the server about the same openId, with type sent as the string "2". It must no
        // longer need binding and must report the company id the app saved.
        JsonObject again = call("login/thirdParty", "{\"type\":\"2\",\"openId\":\"" + bind.getIntent().getStringExtra("openId") + "\"}");
        assertEquals(0, again.getAsJsonObject("data").get("isNeedBind").getAsInt());
        assertEquals(again.getAsJsonObject("data").get("companyId").getAsString(), prefs().getCompanyId());
    }
}
