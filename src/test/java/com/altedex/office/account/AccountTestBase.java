package com.altedex.office.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.altedex.office.JobTestBase;
import com.altedex.office.R;
import com.altedex.office.ui.user.TalentMainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.util.Random;

/** Accounts on the backend stand-in through its HTTP endpoints, and typing into the screens. */
abstract class AccountTestBase extends JobTestBase {
    private static final Random RANDOM = new Random();

    /** A phone number no other test uses. */
    static String newPhone() {
        return String.format("139%08d", RANDOM.nextInt(100_000_000));
    }

    /** Posts a JSON body to an endpoint and returns the whole answer ({code, msg, data}). */
    static JsonObject call(String path, String json) throws Exception {
        return request(path, null, null, json);
    }

    static void signUp(String phone, int type, String password) throws Exception {
        call("login/sendVerifyCode", "{\"type\":" + type + ",\"phone\":\"" + phone + "\",\"codeType\":2}");
        JsonObject r = call("login/register", "{\"phone\":\"" + phone + "\",\"code\":\"" + server.lastSmsCode(phone)
                + "\",\"password\":\"" + password + "\",\"type\":" + type + ",\"invitCode\":\"\"}");
        assertEquals(r.toString(), 1, r.get("code").getAsInt());
    }

    /** The server's answer to a password login. */
    static JsonObject logIn(String phone, int type, String password) throws Exception {
        return call("login/account", "{\"account\":\"" + phone + "\",\"type\":" + type + ",\"password\":\"" + password + "\"}");
    }

    /** A new account, logged in as LoginActivity leaves the session. */
    void signedIn(String phone, int type, String password) throws Exception {
        signUp(phone, type, password);
        JsonObject d = logIn(phone, type, password).getAsJsonObject("data");
        prefs().saveUserId(d.get("userId").getAsString());
        prefs().saveState(type);
        prefs().saveCompanyId(d.get("companyId").getAsString());
        prefs().saveToken(d.get("token").getAsString());
        prefs().savePhone(phone);
    }

    /** The extras the role choice opens the login screen with. */
    static Bundle role(int type) {
        Bundle extras = new Bundle();
        extras.putInt("type", type);
        return extras;
    }

    /** Ticks the agreement box. */
    static void tick(Activity activity) {
        ((CheckBox) activity.findViewById(R.id.cb)).setChecked(true);
    }

    /** The Mine tab of the talent home, which opens the account screens (the first tab asks for location). */
    Activity mineTab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        TalentMainActivity main = launch(TalentMainActivity.class, null);
        nextStarted();
        ((BottomNavigationView) main.findViewById(R.id.bnve)).setSelectedItemId(R.id.tab_fz);
        settle();
        return main;
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static CharSequence error(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getError();
    }
}
