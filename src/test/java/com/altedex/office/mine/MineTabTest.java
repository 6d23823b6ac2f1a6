/*
 * Each test signs in a talent with login(1), opens the Mine tab through mineTab(), clicks one
 * entry and checks what follows. The checks read views, the clipboard, the latest popup, toasts
 * and the intents that were started. Some tests also read the backend through post to confirm that
 * a change was stored.
 */
package com.altedex.office.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.altedex.office.R;
import com.altedex.office.ui.WebActivity;
import com.altedex.office.ui.mine.AboutActivity;
import com.altedex.office.ui.mine.FeedBackActivity;
import com.altedex.office.ui.mine.MineWalletActivity;
import com.altedex.office.ui.mine.MineWalletBillActivity;
import com.altedex.office.ui.mine.VipServerActivity;
import com.altedex.office.ui.user.TalentMainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Talent jobs of the Mine tab, each started from the tab in TalentMainActivity. */
public class MineTabTest extends MineTestBase {

    private Activity mineTab() {
        // the task hall, the first tab, asks for location
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        TalentMainActivity main = launch(TalentMainActivity.class, null);
        // Drains the intent the main screen starts on launch, so later nextStarted calls return
        // only intents started from the Mine tab.
        nextStarted();
        ((BottomNavigationView) main.findViewById(R.id.bnve)).setSelectedItemId(R.id.tab_fz);
        // Lets the tab switch and the tab's loading finish before any view is read.
        settle();
        return main;
    }

    @Test
    public void profileSummary() throws Exception {
        String phone = login(1);
        Activity main = mineTab();
        // The default name is the label plus the phone from index 7 onward; for an 11-digit phone
        // that is its last four digits.
        assertEquals("用户" + phone.substring(7), text(main, R.id.tv_user_name));
        // The invite code must be exactly six digits after the label.
        assertTrue(text(main, R.id.tv_user_code).matches("邀请码：\\d{6}"));
        assertEquals(phone, text(main, R.id.tv_phone));
    }

    @Test
    public void editNickname() throws Exception {
        login(1);
        Activity main = mineTab();
        click(main, R.id.tv_user_name);
        ((EditText) lastDialog().findViewById(R.id.edit)).setText("小王");
        // Confirming the dialog saves the nickname, and after settling the tab shows it.
        lastDialog().findViewById(R.id.btn_apply).performClick();
        settle();
        assertEquals("小王", text(main, R.id.tv_user_name));
    }

    @Test
    public void changeAvatar() throws Exception {
        login(1);
        Activity main = mineTab();
        // Camera and storage permissions are granted first, so the avatar click goes straight to a
        // content picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(main, R.id.iv_user_head);
        Intent picker = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File picture = File.createTempFile("head", ".png");
        // Only the four PNG signature bytes are written. The test then expects the stored head
        // image read back from user/detail to keep the .png suffix.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Returns the file to the picker request as its result, as a gallery would, and this
        // triggers the upload.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        settle();
        String head = post("user/detail", prefs().getUserId(), null, "{}").getAsJsonObject("data").get("headImage").getAsString();
        assertTrue(head, head.endsWith(".png"));
    }

    @Test
    public void shareInviteLink() throws Exception {
        login(1);
        Activity main = mineTab();
        click(main, R.id.rl_share);
        // Robolectric keeps the most recently shown popup, so the share popup is reached without a
        // view reference. Picking the WeChat entry must dismiss it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_wx).performClick();
        settle();
        assertFalse(popup.isShowing());
    }

    @Test
    public void contactCustomerService() throws Exception {
        login(1);
        click(mineTab(), R.id.tv_user_service);
        VipServerActivity service = follow(VipServerActivity.class);
        assertEquals("400-800-1234", text(service, R.id.tv_phone));

        click(service, R.id.card_vx);
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the WeChat card copies the service account to the clipboard. Confirming the
        // dialog that follows, with WeChat absent, toasts a request to install it.
        assertEquals("kefu_service01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        lastDialog().findViewById(R.id.btn_apply).performClick();
        assertEquals("请先安装微信", lastToast());

        // CALL_PHONE is granted, so confirming the phone dialog starts ACTION_CALL with a tel: URI
        // built from the shown number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(service, R.id.card_phone);
        lastDialog().findViewById(R.id.btn_apply).performClick();
        settle();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
    }

    @Test
    public void leavingCustomerServiceBeforeTheAnswerCrashesNothing() {
        leaveBeforeAnswer(VipServerActivity.class, null);
    }

    @Test
    public void walletAndBills() throws Exception {
        login(1);
        click(mineTab(), R.id.tv_user_wallet);
        MineWalletActivity wallet = follow(MineWalletActivity.class);
        // A new account's wallet shows 0.00, and its bill list is empty, so the empty message is
        // shown.
        assertEquals("0.00", text(wallet, R.id.tv_money));
        click(wallet, R.id.rl_bill);
        MineWalletBillActivity bills = follow(MineWalletBillActivity.class);
        assertTrue(bills.findViewById(R.id.tv_msg).isShown());
    }

    @Test
    public void sendFeedback() throws Exception {
        login(1);
        click(mineTab(), R.id.rl_feedback);
        FeedBackActivity feedback = follow(FeedBackActivity.class);
        // Empty content is refused with a toast and the screen stays open; once text is entered,
        // submitting succeeds and finishes it.
        click(feedback, R.id.btn_commit);
        assertEquals("请输入反馈内容", lastToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.edit_content)).setText("希望增加夜班岗位");
        click(feedback, R.id.btn_commit);
        assertEquals("提交成功", lastToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void readAbout() throws Exception {
        login(1);
        click(mineTab(), R.id.rl_about);
        AboutActivity about = follow(AboutActivity.class);
        assertEquals("客服电话：400-800-1234", text(about, R.id.tv_phone));
        click(about, R.id.tv_agreement);
        WebActivity web = follow(WebActivity.class);
        // The agreement link must open the web screen with type 3; the fallback of 0 in the read
        // makes a missing extra fail.
        assertEquals(3, web.getIntent().getIntExtra("type", 0));
    }
}
