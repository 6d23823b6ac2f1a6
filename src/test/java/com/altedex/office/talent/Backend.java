package com.altedex.office.talent;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.office.JobTestBase;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;
import backend.PaidOrders;

/** Accounts, companies and tasks made on the backend stand-in through its endpoints, as the apps would make them. */
final class Backend {
    private static final AtomicInteger seq = new AtomicInteger((int) (System.nanoTime() % 100000));
    private final BackendServer server;

    Backend(BackendServer server) {
        this.server = server;
    }

    JsonObject post(String path, String uid, String cid, String json) {
        JsonObject o = JobTestBase.request(path, uid, cid, json);
        assertEquals(path + " " + o, 1, o.get("code").getAsInt());
        return o;
    }

    private String phone() {
        return "139" + String.format("%08d", seq.incrementAndGet());
    }

    /** A talent registered (with a friend's invite code, or "") and logged in: its userId. */
    String talent(String invitCode) {
        String phone = phone();
        post("login/sendVerifyCode", null, null, "{\"phone\":\"" + phone + "\",\"type\":1,\"codeType\":2}");
        post("login/register", null, null, "{\"phone\":\"" + phone + "\",\"code\":\"" + server.lastSmsCode(phone)
                + "\",\"password\":\"123456\",\"type\":1,\"invitCode\":\"" + invitCode + "\"}");
        return post("login/account", null, null, "{\"account\":\"" + phone + "\",\"password\":\"123456\",\"type\":1}")
                .getAsJsonObject("data").get("userId").getAsString();
    }

    /** How many rows a list endpoint answers. */
    int count(String path, String uid, String body) {
        return post(path, uid, null, body).getAsJsonArray("data").size();
    }

    String invitCode(String uid) {
        return post("user/detail", uid, null, "").getAsJsonObject("data").get("invitCode").getAsString();
    }

    void resume(String uid, String name) {
        post("user/updateResume", uid, null, "{\"userName\":\"" + name + "\",\"age\":\"25\",\"contact\":\"13700000000\"}");
    }

    /** An approved company with this name and balance: its companyId. */
    String company(String name, int balance) {
        String cid = JobTestBase.account(2).get("companyId").getAsString();
        post("company/companyUpdate", null, cid, "{\"name\":\"" + name + "\",\"city\":\"北京市\",\"address\":\"朝阳区建国路1号\"}");
        server.approveCompany(cid);
        if (balance > 0) {
            String pay = post("pay/aliPay", null, cid, "{\"money\":" + balance + ",\"type\":1}").get("data").getAsString();
            PaidOrders.recharge(server, pay.replaceAll(".*out_trade_no=([^&]*).*", "$1"));
        }
        return cid;
    }

    /** A task of the company at a workplace named after it (taskType 1 full-time / 2 part-time; money &gt; 0 adds a commission): its taskId. */
    String task(String cid, int taskType, int capId, int money) {
        String name = post("company/auditDetail", null, cid, "").getAsJsonObject("data").get("name").getAsString();
        post("company/pushTask", null, cid, "{\"capId\":" + capId + ",\"capCount\":\"2\",\"tcContent\":\"负责门店日常工作\",\"gander\":3,"
                + "\"payStartPoint\":\"5\",\"payEndPoint\":\"8\",\"payPoint\":\"150\",\"age\":\"不限\",\"experience\":\"不限\","
                + "\"workplace\":\"" + name + "\",\"city\":\"北京市\",\"latitude\":39.9,\"longitude\":116.4,\"contactName\":\"王经理\","
                + "\"contactPhone\":\"13800000000\",\"taskType\":" + taskType + ",\"isAddMoney\":" + (money > 0 ? 1 : 0) + ",\"money\":" + money + "}");
        return post("company/tasks", null, cid, "{\"status\":0}").getAsJsonArray("data").get(0).getAsJsonObject().get("taskId").getAsString();
    }

    /** A name no other test uses (the backend's state lasts the whole run). */
    static String unique(String name) {
        return name + seq.incrementAndGet();
    }

    /** Everything a view shows, its text views' texts joined. */
    static String texts(View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText() + " ";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** The view under root that shows exactly this text, or null. */
    static View withText(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Rows of a list view (its adapter's count; 0 without one). */
    static int rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The laid-out row view at this position of a list. */
    static View row(View root, int id, int position) {
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps tab i of a flyco CommonTabLayout. */
    static void tab(View root, int id, int i) {
        ((ViewGroup) ((ViewGroup) root.findViewById(id)).getChildAt(0)).getChildAt(i).performClick();
    }
}
