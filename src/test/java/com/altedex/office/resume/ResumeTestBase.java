package com.altedex.office.resume;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.altedex.office.JobTestBase;
import com.altedex.office.ui.user.ResumeEditJobActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;

/** Accounts and data through the backend's HTTP endpoints, plus taps on the app's pickers and sheets. */
public abstract class ResumeTestBase extends JobTestBase {

    @Before
    public void freshResumeState() throws Exception {
        // the step-2 list is static: another test's rows must not show up here
        ResumeEditJobActivity.experiencesBeanList = new ArrayList<>();
    }

    protected JsonObject post(String path, String uid, String cid, Object body) {
        return request(path, uid, cid, new Gson().toJson(body == null ? Map.of() : body));
    }

    /** A new talent, signed in on the app. */
    protected String talent() {
        String uid = account(1).get("userId").getAsString();
        prefs().saveUserId(uid);
        prefs().saveState(1);
        return uid;
    }

    protected JsonObject resume(String uid) {
        return post("user/resumeDetail", uid, null, null).getAsJsonObject("data");
    }

    protected JsonObject detail(String uid) {
        return post("user/detail", uid, null, null).getAsJsonObject("data");
    }

    protected static List<View> all(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    protected static TextView withText(View root, String text) {
        for (View v : all(root)) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        }
        throw new AssertionError("no view shows " + text);
    }

    /** Taps the row of the open bottom sheet that shows this text. */
    protected void tapInSheet(String text) {
        withText(lastDialog().getWindow().getDecorView(), text).performClick();
        settle();
    }

    /** Sets the columns of the open picker dialog (options: indexes; dates: year, month 1-12) and confirms. */
    protected void pick(int... values) {
        Dialog dialog = lastDialog();
        assertNotNull(dialog);
        List<NumberPicker> pickers = new ArrayList<>();
        for (View v : all(dialog.getWindow().getDecorView())) if (v instanceof NumberPicker) pickers.add((NumberPicker) v);
        for (int i = 0; i < values.length; i++) pickers.get(i).setValue(values[i]);
        dialog.findViewById(android.R.id.button1).performClick();
        settle();
    }
}
