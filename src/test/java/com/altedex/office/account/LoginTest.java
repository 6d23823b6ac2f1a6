/*
 * Drives LoginActivity in both of its login modes against the test server. Each test creates what
 * it needs over HTTP, types into the screen and clicks, then checks which home screen was started
 * and what the preferences hold. In password mode the password goes into edit_code, the same field
 * SMS mode uses for the code.
 */
package com.altedex.office.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.altedex.office.R;
import com.altedex.office.ui.company.CompanyMainActivity;
import com.altedex.office.ui.company.SelectedUserActivity;
import com.altedex.office.ui.mine.LoginActivity;
import com.altedex.office.ui.user.TalentMainActivity;

import org.junit.Test;

import java.time.Duration;

/** Password login and SMS-code login, with the checks the login screen makes. */
public class LoginTest extends AccountTestBase {

    @Test
    public void m3LogsInWithPhoneAndPasswordFromTheRoleChoice() throws Exception {
        String phone = newPhone();
        // The account exists on the server before the screen is touched, so the login below tests
        // only the password path.
        signUp(phone, 1, "secret");
        click(launch(SelectedUserActivity.class, null), R.id.btn_qz);
        LoginActivity login = follow(LoginActivity.class);
        // Choosing btn_qz on the role screen stores state 1 before any login happens.
        assertEquals(1, prefs().getState());
        type(login, R.id.edit_phone, phone);
        type(login, R.id.edit_code, "secret");
        tick(login);
        click(login, R.id.btn_login);
        assertEquals(TalentMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(phone, prefs().getPhone());
        // The saved user id must equal the one that a fresh server login reports for the same
        // account.
        assertEquals(logIn(phone, 1, "secret").getAsJsonObject("data").get("userId").getAsString(), prefs().getUserId());
        assertFalse(prefs().getToken().isEmpty());
    }

    @Test
    public void m3RefusesAnUntickedProtocolEmptyFieldsAndAWrongPassword() throws Exception {
        String phone = newPhone();
        signUp(phone, 2, "secret");
        // Saving the phone first makes the screen prefill edit_phone, which the next assertion
        // checks.
        prefs().savePhone(phone);
        LoginActivity login = launch(LoginActivity.class, role(2));
        assertEquals(phone, text(login, R.id.edit_phone));
        // The login button stays disabled until the agreement box is ticked.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        tick(login);
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        // The screen checks the phone first, then the password, and only then asks the server.
        type(login, R.id.edit_phone, "");
        click(login, R.id.btn_login);
        assertEquals("请输入手机号码", error(login, R.id.edit_phone));
        type(login, R.id.edit_phone, phone);
        click(login, R.id.btn_login);
        assertEquals("请输入密码", error(login, R.id.edit_code));
        type(login, R.id.edit_code, "wrong");
        click(login, R.id.btn_login);
        assertEquals("密码错误", lastToast());
        // A refused password starts no screen and leaves the token as the empty string.
        assertNull(nextStarted());
        assertEquals("", prefs().getToken());
    }

    @Test
    public void m4LogsInWithAnSmsCode() {
        LoginActivity login = launch(LoginActivity.class, role(2));
        tick(login);
        // tv_loginType switches the screen to SMS mode, which shows the send-code button.
        click(login, R.id.tv_loginType);
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_send_code).getVisibility());
        // A 7-digit number fails the format check before any code is sent.
        type(login, R.id.edit_phone, "1390000");
        click(login, R.id.tv_send_code);
        assertEquals("请输入正确的手机号码", error(login, R.id.edit_phone));
        String phone = newPhone();
        type(login, R.id.edit_phone, phone);
        click(login, R.id.tv_send_code);
        // After a send, the button stays disabled while its countdown runs.
        assertFalse(login.findViewById(R.id.tv_send_code).isEnabled());
        String code = server.lastSmsCode(phone);
        // This code always differs from the real one: 111111 when the server sent 000000, and
        // 000000 otherwise.
        type(login, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.btn_login);
        assertEquals("验证码错误", lastToast());
        type(login, R.id.edit_code, code);
        click(login, R.id.btn_login);
        // The right code for a number this test never signed up logs in with role 2 and opens the
        // company home.
        assertEquals(CompanyMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(2, prefs().getState());
        assertFalse(prefs().getCompanyId().isEmpty() || prefs().getCompanyId().equals("0"));
        // Sixty-one seconds is past the countdown, so the button offers to send again.
        passTime(Duration.ofSeconds(61));
        assertEquals("重新获取", text(login, R.id.tv_send_code));
    }
}
