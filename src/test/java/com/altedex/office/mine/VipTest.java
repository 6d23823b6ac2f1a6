/*
 * Opens the Mine tab of an approved company's main screen, goes to the VIP purchase screen,
 * switches plan by tapping a row and pays. The payment comes back unpaid, so the test expects the
 * failure toast and the screen to finish.
 */
package com.altedex.office.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.altedex.office.R;
import com.altedex.office.ui.company.CompanyMainActivity;
import com.altedex.office.ui.mine.CompanyOpenVipActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

/** A certified company buys VIP from its Mine tab; the served Alipay SDK answers unpaid. */
public class VipTest extends MineTestBase {

    @Test
    public void buyVipAnsweredUnpaid() throws Exception {
        login(2);
        server.approveCompany(prefs().getCompanyId());
        Activity main = launch(CompanyMainActivity.class, null);
        // Discards the intent the main screen starts on launch before the tab is switched.
        nextStarted();
        ((BottomNavigationView) main.findViewById(R.id.bnve)).setSelectedItemId(R.id.tab_fz);
        settle();
        click(main, R.id.rl_company);
        CompanyOpenVipActivity vip = follow(CompanyOpenVipActivity.class);
        assertEquals("30天会员", text(vip, R.id.tv_vipName));
        // Tapping row 1 selects the second plan, and the title changes to match it.
        clickRow(vip, 1);
        assertEquals("90天会员", text(vip, R.id.tv_vipName));

        click(vip, R.id.btn_pay);
        waitFor(() -> "支付失败".equals(lastToast()));
        assertTrue(vip.isFinishing());
    }
}
