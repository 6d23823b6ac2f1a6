/*
 * Gives a company wallet 200 through paidRecharge, which orders an Alipay recharge and has the
 * backend mark it paid, and then checks the balance, the bill and a withdrawal to Alipay.
 * withdraw() repeats that setup and asserts 200.00 before following the withdraw screen, so both
 * withdrawal tests start from the same amount. After the screens act, the test reads the available
 * balance back from company/wallet to see what was taken.
 */
package com.altedex.office.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.TextView;

import com.altedex.office.R;
import com.altedex.office.ui.mine.MineCompanyWalletActivity;
import com.altedex.office.ui.mine.MineWalletBillActivity;
import com.altedex.office.ui.mine.MineWalletWithdrawActivity;
import com.altedex.office.ui.mine.MineWalletWithdrawAlipayActivity;
import com.altedex.office.ui.mine.MineWalletWithdrawResultActivity;

import org.junit.Test;

/** A company with a paid recharge: balance, bills, and a withdrawal to Alipay. */
public class WalletTest extends MineTestBase {

    private MineWalletWithdrawActivity withdraw() throws Exception {
        login(2);
        paidRecharge(200);
        MineCompanyWalletActivity wallet = launch(MineCompanyWalletActivity.class, null);
        assertEquals("200.00", text(wallet, R.id.tv_money));
        click(wallet, R.id.btn_withdraw);
        return follow(MineWalletWithdrawActivity.class);
    }

    @Test
    public void balanceAndBills() throws Exception {
        login(2);
        paidRecharge(200);
        MineCompanyWalletActivity wallet = launch(MineCompanyWalletActivity.class, null);
        assertEquals("200.00", text(wallet, R.id.tv_total_money));
        click(wallet, R.id.rl_bill);
        MineWalletBillActivity bills = follow(MineWalletBillActivity.class);
        // The recharge is the first bill row, shown with a plus sign and two decimals.
        assertEquals("+200.00", ((TextView) row(bills, 0).findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void withdrawToAlipay() throws Exception {
        MineWalletWithdrawActivity withdraw = withdraw();
        ((EditText) withdraw.findViewById(R.id.edit_money)).setText("50");
        click(withdraw, R.id.btn_next);
        MineWalletWithdrawAlipayActivity alipay = follow(MineWalletWithdrawAlipayActivity.class);
        // The Alipay step shows the amount as a double, 50.0, unlike the wallet's two-decimal
        // format.
        assertEquals("50.0", text(alipay, R.id.tv_money));
        ((EditText) alipay.findViewById(R.id.edit_name)).setText("王小明");
        ((EditText) alipay.findViewById(R.id.edit_user_name)).setText("wxm@example.com");
        click(alipay, R.id.btn_config);
        follow(MineWalletWithdrawResultActivity.class);
        // 200 less the 50 withdrawn leaves 150.00 available.
        assertEquals("150.00", post("company/wallet", null, prefs().getCompanyId(), "{}").getAsJsonObject("data").get("availableBalance").getAsString());
    }

    @Test
    public void withdrawalRefusedAboveBalanceOrWithEmptyFields() throws Exception {
        MineWalletWithdrawActivity withdraw = withdraw();
        EditText money = withdraw.findViewById(R.id.edit_money);
        click(withdraw, R.id.btn_next);
        // An empty amount sets an error on the field rather than showing a toast.
        assertEquals("请输入提现金额", money.getError().toString());
        money.setText("200.01");
        click(withdraw, R.id.btn_next);
        // 200.01 is one cent over the 200.00 balance and is refused with a toast.
        assertEquals("输入金额大于可提现金额", lastToast());
        // A lone dot counts as no amount and gets the same field error. None of the three refusals
        // starts another screen.
        money.setText(".");
        click(withdraw, R.id.btn_next);
        assertEquals("请输入提现金额", money.getError().toString());
        assertNull(nextStarted());

        money.setText("200");
        // The whole balance is accepted and leads to the Alipay step.
        click(withdraw, R.id.btn_next);
        MineWalletWithdrawAlipayActivity alipay = follow(MineWalletWithdrawAlipayActivity.class);
        EditText name = alipay.findViewById(R.id.edit_name), account = alipay.findViewById(R.id.edit_user_name);
        // The Alipay step checks the real name before the account, showing one error at a time,
        // and stays open while either is missing.
        click(alipay, R.id.btn_config);
        assertEquals("请输入支付宝实名", name.getError().toString());
        name.setText("王小明");
        click(alipay, R.id.btn_config);
        assertEquals("请输入支付宝账户", account.getError().toString());
        assertFalse(alipay.isFinishing());
        // The refusals leave the full 200.00 available.
        assertEquals("200.00", post("company/wallet", null, prefs().getCompanyId(), "{}").getAsJsonObject("data").get("availableBalance").getAsString());
    }
}
