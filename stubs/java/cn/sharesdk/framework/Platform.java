// Stand-in for ShareSDK (cn.sharesdk, MobTech), which no registry here serves. The sign-in and share
// services are not rebuilt: authorize/showUser complete with a user id that is stable for this platform
// on this device (from the platform name and ANDROID_ID), and share reports completion. Results come on
// the main thread; a new request on a platform replaces its one still pending (so authorize() followed
// by showUser() completes once).
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.UUID;

public abstract class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;
    private Runnable pending;

    protected Platform(String name) {
        this.name = name;
        this.db = new PlatformDb(name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** SSO (the platform's own app) or web sign-in: both end the same way here. */
    public void SSOSetting(boolean disable) {
    }

    public void authorize() {
        signIn(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        signIn(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        complete(ACTION_SHARE, new HashMap<>());
    }

    private void signIn(int action) {
        String androidId = ShareSDK.activity == null ? "" : String.valueOf(
                Settings.Secure.getString(ShareSDK.activity.getContentResolver(), Settings.Secure.ANDROID_ID));
        String userId = UUID.nameUUIDFromBytes((name + ":" + androidId).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "").toUpperCase();
        db.setUserId(userId);
        HashMap<String, Object> res = new HashMap<>();
        res.put("openid", userId);
        complete(action, res);
    }

    private void complete(int action, HashMap<String, Object> res) {
        if (pending != null) MAIN.removeCallbacks(pending);
        pending = () -> {
            pending = null;
            if (listener != null) listener.onComplete(this, action, res);
        };
        MAIN.post(pending);
    }

    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setImageData(android.graphics.Bitmap imageData) {
            params.put("imageData", imageData);
        }
    }
}
