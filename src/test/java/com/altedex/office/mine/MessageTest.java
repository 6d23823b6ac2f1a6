/*
 * Checks a company's notice list, reached by launching the company main screen with goMsg set to 1
 * and following the MessageActivity it starts. messages() first rejects and then approves the
 * company on the backend, which gives the list two notices, with the approval shown in the first
 * row.
 */
package com.altedex.office.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.office.R;
import com.altedex.office.ui.company.CompanyMainActivity;
import com.altedex.office.ui.mine.MessageActivity;

import org.junit.Test;

/** A company reads its notices (opened through the goMsg extra) and deletes them. */
public class MessageTest extends MineTestBase {

    private MessageActivity messages() throws Exception {
        login(2);
        server.rejectCompany(prefs().getCompanyId());
        server.approveCompany(prefs().getCompanyId());
        Bundle extras = new Bundle();
        extras.putInt("goMsg", 1);
        launch(CompanyMainActivity.class, extras);
        return follow(MessageActivity.class);
    }

    private int rows(MessageActivity activity) {
        // Counts the adapter's items rather than the laid-out children, so rows that are off
        // screen are counted too.
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void readMessages() throws Exception {
        MessageActivity messages = messages();
        assertEquals(2, rows(messages));
        assertEquals("企业认证已通过", ((TextView) row(messages, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void deleteOneThenAll() throws Exception {
        MessageActivity messages = messages();
        clickRow(messages, 0);
        // Clicking a row asks for confirmation, and confirming deletes only that row. The tv_right
        // action then clears the rest, and the empty message shows.
        lastDialog().findViewById(R.id.btn_apply).performClick();
        settle();
        assertEquals(1, rows(messages));

        click(messages, R.id.tv_right);
        assertTrue(messages.findViewById(R.id.tv_msg).isShown());
    }
}
