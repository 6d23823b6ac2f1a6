package com.altedex.office.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.altedex.office.R;
import com.altedex.office.ui.mine.UpdatePhoneActivity;
import com.altedex.office.ui.mine.UpdatePwdActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Change phone, change password, both opened from the Mine tab. */
public class AccountSettingsTest extends AccountTestBase {

    @Test
    public void m9ChangesThePhoneWithACodeSentToTheNewNumber() throws Exception {
        String phone = newPhone(), newPhone = newPhone();
        signedIn(phone, 1, "pw1");
        click(mineTab(), R.id.rl_user_manage);
        UpdatePhoneActivity screen = follow(UpdatePhoneActivity.class);
        type(screen, R.id.edit_phone, newPhone);
        click(screen, R.id.tv_send_code);
        // Once a code is sent, the button shows a countdown ending in "s" in place of its label.
        assertTrue(text(screen, R.id.tv_send_code).endsWith("s"));
        type(screen, R.id.edit_code, server.lastSmsCode(newPhone));
        click(screen, R.id.btn_save);
        assertEquals("修改成功", lastToast());
        assertTrue(screen.isFinishing());
        ReflectionHelpers.callInstanceMethod(screen, "performDestroy");        // Android ends the finished screen
        passTime(Duration.ofSeconds(2));                                    // its code countdown goes on ticking
        assertEquals(newPhone, prefs().getPhone());                          // the Mine tab, login and 修改密码 read it
        // The account now answers only to the new number: code 1 for it, 账号不存在 for the old one.
        assertEquals(1, logIn(newPhone, 1, "pw1").get("code").getAsInt());
        assertEquals("账号不存在", logIn(phone, 1, "pw1").get("msg").getAsString());
    }

    @Test
    public void m10SetsANewPasswordWithACodeSentToTheStoredPhone() throws Exception {
        String phone = newPhone();
        signedIn(phone, 1, "old");
        click(mineTab(), R.id.rl_pwd);
        UpdatePwdActivity screen = follow(UpdatePwdActivity.class);
        // The stored phone is masked: 13500000001 shows as 135****0001, the first three digits,
        // then the last four from index 7.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(screen, R.id.edit_phone));
        click(screen, R.id.tv_send_code);
        type(screen, R.id.edit_code, server.lastSmsCode(phone));
        type(screen, R.id.edit_pwd, "new1");
        type(screen, R.id.edit_pwdAgin, "new2");
        click(screen, R.id.btn_commit);
        // A mismatch shows as the repeat field's error and leaves the screen open; only the
        // matching second commit finishes it.
        assertEquals("两次密码输入不一致", error(screen, R.id.edit_pwdAgin));
        type(screen, R.id.edit_pwdAgin, "new1");
        click(screen, R.id.btn_commit);
        assertTrue(screen.isFinishing());
        assertEquals("修改成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(1, logIn(phone, 1, "new1").get("code").getAsInt());
        assertEquals("密码错误", logIn(phone, 1, "old").get("msg").getAsString());
    }
}
