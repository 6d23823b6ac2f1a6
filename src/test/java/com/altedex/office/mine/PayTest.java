/*
 * Walks a logged-in company through recharging by Alipay and by WeChat. Neither payment succeeds
 * here, so each path is expected to end with the failure toast and the recharge screen finishing.
 * For WeChat, the test builds the answer intent that WXPayEntryActivity receives, then checks that
 * the entry screen and the waiting recharge screen both close.
 */
package com.altedex.office.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.altedex.office.App;
import com.altedex.office.R;
import com.altedex.office.ui.mine.MineCompanyWalletActivity;
import com.altedex.office.ui.mine.MineWalletRechargeActivity;
import com.altedex.office.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A company recharges its wallet; the served Alipay and WeChat SDKs answer unpaid. */
public class PayTest extends MineTestBase {

    @Test
    public void rechargeByAlipayAnsweredUnpaid() throws Exception {
        login(2);
        MineCompanyWalletActivity wallet = launch(MineCompanyWalletActivity.class, null);
        click(wallet, R.id.btn_recharge);
        MineWalletRechargeActivity recharge = follow(MineWalletRechargeActivity.class);
        click(recharge, R.id.rl_ali_pay);
        // Row 5 of the amount list opens the custom amount dialog. Its apply button refuses an
        // empty amount with a toast and keeps the dialog open.
        clickRow(recharge, 5);
        lastDialog().findViewById(R.id.btn_apply).performClick();
        assertEquals("请输入金额", lastToast());
        assertTrue(lastDialog().isShowing());

        ((EditText) lastDialog().findViewById(R.id.edit_money)).setText("300");
        lastDialog().findViewById(R.id.btn_apply).performClick();
        settle();
        // The unpaid answer arrives asynchronously, so the test waits for the toast and then
        // expects the recharge screen to have finished.
        waitFor(() -> "支付失败".equals(lastToast()));
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void rechargeOfALargeCustomAmount() throws Exception {
        login(2);
        MineWalletRechargeActivity recharge = launch(MineWalletRechargeActivity.class, null);
        click(recharge, R.id.rl_ali_pay);
        clickRow(recharge, 5);
        ((EditText) lastDialog().findViewById(R.id.edit_money)).setText("10000000000");
        lastDialog().findViewById(R.id.btn_apply).performClick();
        waitFor(recharge::isFinishing);
    }

    @Test
    public void rechargeByWechatAnsweredUnpaid() throws Exception {
        login(2);
        MineCompanyWalletActivity wallet = launch(MineCompanyWalletActivity.class, null);
        click(wallet, R.id.btn_recharge);
        MineWalletRechargeActivity recharge = follow(MineWalletRechargeActivity.class);
        click(recharge, R.id.btn_pay);
        // Without the Alipay row chosen, paying leaves the screen open while it waits for WeChat's
        // answer.
        assertFalse(recharge.isFinishing());

        // WeChat is not installed here; its answer (user cancelled) comes as WeChat sends it.
        PayResp resp = new PayResp();
        // A user-cancel code, which the entry screen must report as a failed payment.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The same content string, SDK version 1 and package are passed both as extras and to the
        // checksum call, so that the two agree.
        String content = "weixin://sendresp?appid=" + App.WXAPPID;
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
        // setup runs the lifecycle through resume, so the entry screen handles the answer during
        // launch and finishes itself.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        assertTrue(entry.isFinishing());
        assertEquals("支付失败", lastToast());
        // The failure also finishes the recharge screen that started the payment.
        assertTrue(recharge.isFinishing());
    }
}
