package com.altedex.office.mine;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.office.JobTestBase;
import com.google.gson.JsonObject;

import backend.PaidOrders;

/** Accounts and money for the mine tests, set up through the backend's endpoints. */
abstract class MineTestBase extends JobTestBase {

    /** Calls an endpoint as the app does (uid/cid headers, JSON body) and returns its data. */
    protected static JsonObject post(String path, String uid, String cid, String json) throws Exception {
        JsonObject answer = request(path, uid, cid, json);
        if (answer.get("code").getAsInt() != 1) throw new AssertionError(path + ": " + answer);
        return answer;
    }

    /** Signs a new account of this type (1 talent, 2 company) in by SMS code and stores the session as the app does. */
    protected String login(int type) throws Exception {
        JsonObject data = account(type);
        String phone = data.get("phone").getAsString();
        prefs().saveState(type);
        prefs().savePhone(phone);
        prefs().saveUserId(data.get("userId").getAsString());
        prefs().saveCompanyId(data.get("companyId").getAsString());
        prefs().saveToken(data.get("token").getAsString());
        return phone;
    }

    /** A recharge the company orders and the platform then marks paid. */
    protected void paidRecharge(double money) throws Exception {
        String order = post("pay/aliPay", null, prefs().getCompanyId(), "{\"money\":" + money + ",\"type\":1,\"extra\":\"\"}")
                .get("data").getAsString().replaceAll(".*out_trade_no=([^&]*).*", "$1");
        if (!PaidOrders.recharge(server, order)) throw new AssertionError("order " + order);
    }

    protected static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view of a list row (the list laid out first, so that its rows exist). */
    protected View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(com.altedex.office.R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected void clickRow(Activity activity, int position) {
        row(activity, position).performClick();
        settle();
    }
}
