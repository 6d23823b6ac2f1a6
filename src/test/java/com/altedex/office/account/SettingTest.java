/*
 * Drives SettingActivity, opened from the talent home's Mine tab, for a signed-in talent. It
 * checks cache clearing, logout and account cancellation, and both ways out end in
 * assertLoggedOut.
 */
package com.altedex.office.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.altedex.office.R;
import com.altedex.office.ui.company.SelectedUserActivity;
import com.altedex.office.ui.mine.SettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Settings, opened from the Mine tab. */
public class SettingTest extends AccountTestBase {

    private void assertLoggedOut() {
        assertEquals(SelectedUserActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Joining the three values lets one check require all of them to be empty, and a null
        // would show up as "null".
        assertEquals("", prefs().getUserId() + prefs().getCompanyId() + prefs().getToken());
    }

    @Test
    public void m11ClearsTheCacheAndLogsOut() throws Exception {
        signedIn(newPhone(), 1, "pw");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.tmp");
        // Writing 4096 bytes into the cache dir makes the shown size non-zero before the clear.
        Files.write(cached.toPath(), new byte[4096]);
        click(mineTab(), R.id.tv_switch);
        SettingActivity screen = follow(SettingActivity.class);
        assertEquals("当前身份：求职者", text(screen, R.id.tv_userType));
        assertFalse(text(screen, R.id.tv_cacheNum).startsWith("0"));
        click(screen, R.id.rl_clear_cache);
        assertFalse(cached.exists());
        assertEquals("0 B", text(screen, R.id.tv_cacheNum));
        click(screen, R.id.rl_log_out);
        assertLoggedOut();
    }

    @Test
    public void m11CancelsTheAccount() throws Exception {
        String phone = newPhone();
        signedIn(phone, 1, "pw");
        click(mineTab(), R.id.tv_switch);
        SettingActivity screen = follow(SettingActivity.class);
        // btn_out asks for confirmation in an AlertDialog, and its positive button confirms.
        click(screen, R.id.btn_out);
        ((AlertDialog) lastDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle lets the cancellation request finish before the toast is read.
        settle();
        assertEquals("注销成功", lastToast());
        assertLoggedOut();
        // After cancellation the server no longer knows the phone at all.
        assertEquals("账号不存在", logIn(phone, 1, "pw").get("msg").getAsString());
    }
}
