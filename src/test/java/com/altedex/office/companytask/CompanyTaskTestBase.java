package com.altedex.office.companytask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.office.JobTestBase;
import com.altedex.office.ui.company.PoiActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import backend.PaidOrders;

/** Accounts, tasks and applicants made through the backend's endpoints, and taps on sheets and pickers. */
abstract class CompanyTaskTestBase extends JobTestBase {

    /** POSTs to the backend stand-in as the app does and returns its answer's data (fails unless code is 1). */
    static JsonElement call(String path, String uid, String cid, String json) {
        JsonObject answer = request(path, uid, cid, json);
        assertEquals(path + ": " + answer, 1, answer.get("code").getAsInt());
        return answer.get("data");
    }

    /** A certified company, logged in on the device; returns its cid. */
    protected String company() {
        JsonObject login = account(2);
        String cid = login.get("companyId").getAsString();
        server.approveCompany(cid);
        prefs().saveUserId(login.get("userId").getAsString());
        prefs().saveCompanyId(cid);
        prefs().saveToken(login.get("token").getAsString());
        prefs().saveState(2);
        return cid;
    }

    /** Tops up the company's balance through a paid recharge order. */
    static void fund(String cid, int money) {
        String pay = call("pay/aliPay", null, cid, "{\"type\":1,\"money\":" + money + "}").getAsString();
        String order = pay.replaceAll(".*out_trade_no=([^&]*).*", "$1");
        PaidOrders.recharge(server, order);
    }

    /** A full-time 服务员 task of the company, 6-8K, three places; returns its taskId. */
    static String task(String cid) {
        return task(cid, "朝阳区建国路1号");
    }

    static String task(String cid, String workplace) {
        call("company/pushTask", null, cid, "{\"capId\":1,\"capCount\":\"3\",\"taskType\":1,\"tcContent\":\"负责点餐和上菜\","
                + "\"gander\":3,\"age\":\"不限\",\"experience\":\"不限\",\"payStartPoint\":\"6\",\"payEndPoint\":\"8\","
                + "\"welfare\":\"[\\\"双休\\\"]\",\"qualification\":\"[\\\"健康证\\\"]\",\"workplace\":\"" + workplace + "\","
                + "\"city\":\"北京市\",\"contactName\":\"王经理\",\"contactPhone\":\"13800000000\",\"isAddMoney\":0}");
        return call("company/tasks", null, cid, "{\"status\":1}").getAsJsonArray().get(0).getAsJsonObject().get("taskId").getAsString();
    }

    /** A talent with a filled resume who applies to the task; returns the talent's uid. */
    static String applicant(String taskId, String name) {
        String uid = account(1).get("userId").getAsString();
        call("user/updateResume", uid, null, "{\"userName\":\"" + name + "\",\"contact\":\"13711112222\",\"city\":\"北京市\","
                + "\"nation\":\"汉族\",\"gender\":\"0\",\"age\":\"25\",\"maritalStatus\":\"0\",\"capId\":\"1\","
                + "\"qualification\":\"[\\\"健康证\\\"]\",\"payStartPoString\":\"5\",\"payEndPoString\":\"7\",\"advantage\":\"勤快\"}");
        call("user/taskInterview/" + taskId, uid, null, "{}");
        return uid;
    }

    /** The company's view of the task (company/taskDetail): its status and interviews. */
    static JsonObject detail(String cid, String taskId) {
        return call("company/taskDetail/" + taskId, null, cid, "{}").getAsJsonObject();
    }

    /** The status of this applicant's interview now, from the backend. */
    static int statusOf(String cid, String taskId, String name) {
        return interviewOf(cid, taskId, name).get("interStatus").getAsInt();
    }

    static JsonObject interviewOf(String cid, String taskId, String name) {
        for (JsonElement i : detail(cid, taskId).getAsJsonArray("interviews"))
            if (i.getAsJsonObject().get("userName").getAsString().equals(name)) return i.getAsJsonObject();
        throw new AssertionError("no applicant " + name);
    }

    static String interviewIdOf(String cid, String taskId, String name) {
        return interviewOf(cid, taskId, name).get("interviewId").getAsString();
    }

    /** This applicant's row in the screen's interview list, scrolled into view. */
    protected View row(Activity screen, String name) {
        RecyclerView list = screen.findViewById(com.altedex.office.R.id.recycler_interviews);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (name.contentEquals(((TextView) row.findViewById(com.altedex.office.R.id.tv_name)).getText())) return row;
        }
        throw new AssertionError("no row of " + name);
    }

    /** Taps the status part (ll_options) of this applicant's row. */
    protected void options(Activity screen, String name) {
        row(screen, name).findViewById(com.altedex.office.R.id.ll_options).performClick();
        settle();
    }

    /** Sets an interview's status as the company, through the endpoint. */
    static void setStatus(String cid, JsonObject interview, int status) {
        String extra = status == 1 ? ",\"interviewTime\":" + (System.currentTimeMillis() + 86_400_000L) + ",\"place\":\"会议室\"" : "";
        call("company/interviewStatus/" + interview.get("interviewId").getAsString(), null, cid, "{\"interStatus\":" + status + extra + "}");
    }

    /** Opens PoiActivity from this field, searches the keyword there and picks the first place; returns its address. */
    protected String place(Activity screen, int field, String keyword) {
        click(screen, field);
        PoiActivity poi = follow(PoiActivity.class);
        type(poi, com.altedex.office.R.id.edit, keyword);
        RecyclerView list = poi.findViewById(com.altedex.office.R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        String address = texts(list.getChildAt(0)).get(0);
        list.getChildAt(0).performClick();
        settle();
        assertTrue(poi.isFinishing());
        return address;
    }

    /** Waits (running the app) until the view shows this text: settle() may return before a request has gone out. */
    protected void waitText(Activity screen, int id, String expected) {
        waitFor(() -> expected.equals(text(screen, id)));
    }

    protected void waitToast(String expected) {
        waitFor(() -> expected.equals(lastToast()));
    }

    /** The dialog or sheet showing this text, once it shows. */
    protected Dialog showing(String text) {
        waitFor(() -> lastDialog() != null && lastDialog().isShowing() && texts(lastDialog()).contains(text));
        return lastDialog();
    }

    /** Types into a text field of the screen. */
    static void type(Activity screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts of a dialog's (or sheet's) views. */
    static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        each(root, v -> {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        });
        return out;
    }

    /** Taps the view of the dialog (a sheet item, a button) that shows this text. */
    protected void tap(Dialog dialog, String text) {
        tap(dialog.getWindow().getDecorView(), text);
    }

    /** Taps the view under this root that shows this text, or the row or tab it sits in. */
    protected void tap(View root, String text) {
        List<View> found = new ArrayList<>();
        each(root, v -> {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) found.add(v);
        });
        assertNotNull("no \"" + text + "\" on screen", found.isEmpty() ? null : found.get(0));
        View v = found.get(0);
        for (View f : found) if (f.isClickable()) v = f;
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    /** Sets the columns of the picker dialog now showing and confirms it. */
    protected void pick(int... values) {
        AlertDialog dialog = (AlertDialog) lastDialog();
        List<View> pickers = new ArrayList<>();
        each(dialog.getWindow().getDecorView(), v -> {
            if (v instanceof NumberPicker) pickers.add(v);
        });
        for (int i = 0; i < values.length; i++) ((NumberPicker) pickers.get(i)).setValue(values[i]);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static void each(View v, Consumer<View> action) {
        if (v.getVisibility() != View.VISIBLE) return;
        action.accept(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) each(((ViewGroup) v).getChildAt(i), action);
    }
}
