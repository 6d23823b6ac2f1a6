/*
 * Single process-wide store for the signed-in user's details and app flags, kept in the default
 * SharedPreferences. instance creates the object lazily and returns the same one afterwards. Each
 * save writes one key with apply, which updates memory at once and writes to disk in the
 * background. Each get returns a default when the key is absent: empty text, 0 for ints, true for
 * the first-launch flag and false for alis.
 */
package com.altedex.office.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreManager {

    private SharedPreferences mShare;
    private static PreManager preManager;

    /**
     * synchronized stops two threads from each creating an instance. Only the Context from the
     * first call is used; later Context arguments are ignored.
     */
    public static synchronized PreManager instance(Context context) {
        if (preManager == null) {
            preManager = new PreManager(context);
        }
        return preManager;
    }



    private PreManager(Context context) {
        // The default preferences file is shared with any other caller of
        // getDefaultSharedPreferences, so these key names must not clash with theirs.
        mShare = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void saveUserId(String user_id) {
        mShare.edit().putString("userId", user_id).apply();
    }

    public String getUserId() {
        return mShare.getString("userId", "");
    }

    public void saveCompanyId(String companyId) {
        mShare.edit().putString("companyId", companyId).apply();
    }

    public String getCompanyId() {
        return mShare.getString("companyId", "");
    }

    public void saveToken(String token) {
        mShare.edit().putString("token", token).apply();
    }

    public String getToken() {
        return mShare.getString("token", "");
    }

    public void savePhone(String phone) {
        mShare.edit().putString("phone", phone).apply();
    }

    public String getPhone() {
        return mShare.getString("phone", "");
    }


    public void saveName(String name) {
        mShare.edit().putString("name", name).apply();
    }

    public String getName() {
        return mShare.getString("name", "");
    }

    public void saveState(int state) {
        mShare.edit().putInt("state", state).apply();
    }

    /**
     * Returns 0 when no state was ever saved.
     */
    public int getState() {
        return mShare.getInt("state", 0);
    }

    /**
     * The method name says Frist, but the stored key is "firstApp". Keep the key if renaming, or
     * values saved earlier will no longer be found.
     */
    public void saveFristApp(boolean fristApp) {
        mShare.edit().putBoolean("firstApp", fristApp).apply();
    }

    /**
     * Defaults to true, so a fresh install reads as a first launch until saveFristApp(false) is
     * called.
     */
    public boolean getFristApp() {
        return mShare.getBoolean("firstApp", true);
    }

    /**
     * Writes key "aliName", the same key getAliName reads, despite the spelling of the method
     * name.
     */
    public void saveAliNmae(String aliName) {
        mShare.edit().putString("aliName", aliName).apply();
    }

    public String getAliName() {
        return mShare.getString("aliName", "");
    }

    public void saveAliUserName(String aliUserName) {
        mShare.edit().putString("aliUserName", aliUserName).apply();
    }

    public String getAliUserName() {
        return mShare.getString("aliUserName", "");
    }

    public void saveAuditStatus(int auditStatus) {
        mShare.edit().putInt("auditStatus", auditStatus).apply();
    }

    /**
     * Returns 0 when no audit status was ever saved.
     */
    public int getAuditStatus() {
        return mShare.getInt("auditStatus", 0);
    }

    public void saveAlis(boolean alis) {
        mShare.edit().putBoolean("alis", alis).apply();
    }

    public boolean getAlis() {
        return mShare.getBoolean("alis", false);
    }
}
