/*
 * Checks that the register and forgotten-password screens reached from LoginActivity really change
 * the account on the server. Each test ends with a password login over HTTP.
 */
package com.altedex.office.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.altedex.office.R;
import com.altedex.office.ui.mine.ForgetPwdActivity;
import com.altedex.office.ui.mine.LoginActivity;
import com.altedex.office.ui.mine.RegisterActivity;

import org.junit.Test;

/** Register and reset a forgotten password, both opened from the login screen. */
public class RegisterTest extends AccountTestBase {

    @Test
    public void m7RegistersWithAnSmsCodeAndRefusesABadCode() throws Exception {
        click(launch(LoginActivity.class, role(1)), R.id.tv_register);
        RegisterActivity screen = follow(RegisterActivity.class);
        String phone = newPhone();
        type(screen, R.id.edit_phone, phone);
        click(screen, R.id.tv_send_code);
        String code = server.lastSmsCode(phone);
        // The wrong code always differs from the real one: 111111 when the server sent 000000, and
        // 000000 otherwise.
        type(screen, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        type(screen, R.id.edit_pwd, "pass1");
        type(screen, R.id.edit_pwdAgin, "pass1");
        click(screen, R.id.btn_register);
        assertEquals("验证码错误", lastToast());
        // A refused code keeps the screen open so the user can try again.
        assertFalse(screen.isFinishing());
        type(screen, R.id.edit_code, code);
        click(screen, R.id.btn_register);
        assertEquals("注册成功", lastToast());
        assertTrue(screen.isFinishing());
        // Code 1 from a password login shows that the account now exists under role 1 with
        // password pass1.
        assertEquals(1, logIn(phone, 1, "pass1").get("code").getAsInt());
    }

    @Test
    public void m8ResetsAForgottenPassword() throws Exception {
        String phone = newPhone();
        // The account starts with password old, so the final login with old proves the reset
        // replaced it.
        signUp(phone, 2, "old");
        LoginActivity login = launch(LoginActivity.class, role(2));
        click(login, R.id.tv_forgetPwd);
        ForgetPwdActivity screen = follow(ForgetPwdActivity.class);
        type(screen, R.id.edit_phone, phone);
        click(screen, R.id.tv_send_code);
        type(screen, R.id.edit_code, server.lastSmsCode(phone));
        type(screen, R.id.edit_pwd, "new");
        type(screen, R.id.edit_pwdAgin, "new");
        click(screen, R.id.btn_commit);
        assertEquals("修改成功", lastToast());
        assertTrue(screen.isFinishing());
        assertEquals(1, logIn(phone, 2, "new").get("code").getAsInt());
        assertEquals("密码错误", logIn(phone, 2, "old").get("msg").getAsString());
    }
}
