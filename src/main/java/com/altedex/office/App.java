/*
 * Application subclass that prepares shared state when the process starts. onCreate runs its steps
 * in order. It first stores the Application in a static field and records the display size, then
 * sets up push messaging, crash reporting, the XApi network provider, the image loader and the
 * small-video recorder. Other classes read the static screen fields and getContext directly, so
 * these hold 0 or null until onCreate has run.
 */
package com.altedex.office;

import android.content.Context;
import android.os.Environment;
import android.util.DisplayMetrics;

import androidx.multidex.MultiDexApplication;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.NetProvider;
import cn.droidlover.xdroidmvp.net.RequestHandler;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.jpush.android.api.JPushInterface;

import com.mabeijianxi.smallvideorecord2.DeviceUtils;
import com.mabeijianxi.smallvideorecord2.JianXiCamera;
import com.tencent.bugly.Bugly;

import java.io.File;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class App extends MultiDexApplication {
    /**
     * Written only by initScreenSize during onCreate: width and height in pixels, then the density
     * factor; they are not refreshed later.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static float screenDensity;
    /**
     * Holds the Application object itself, not an Activity, so it lives as long as the process; it
     * is null before onCreate.
     */
    private static Context context;
    public static String WXAPPID = "YOUR_WECHAT_APP_ID";

    @Override public void onCreate() {
        super.onCreate();
        // Set before any other setup so that code started by the calls below can already use
        // getContext.
        context = this;
        initScreenSize();
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        Bugly.init(getApplicationContext(), "", false);
        // Registers one provider for all XApi requests. handleError returns false for every error,
        // no interceptors are added, HTTPS setup is left untouched, logging is on and progress
        // dispatch is off. The zero timeouts and the null cookie jar and handler are returned as
        // they stand.
        XApi.registerProvider(new NetProvider() {

            @Override public boolean handleError(NetError error) {
                return false;
            }

            @Override public Interceptor[] configInterceptors() {
                return new Interceptor[0];
            }

            @Override public void configHttps(OkHttpClient.Builder builder) {
            }

            @Override public CookieJar configCookie() {
                return null;
            }

            @Override public long configConnectTimeoutMills() {
                return 0;
            }

            @Override public long configReadTimeoutMills() {
                return 0;
            }

            @Override public boolean configLogEnable() {
                return true;
            }

            @Override public RequestHandler configHandler() {
                return null;
            }

            @Override public boolean dispatchProgressEnable() {
                return false;
            }
        });

        // Runs after context is assigned, so the loader receives the Application object.
        ILFactory.getLoader().init(context);


        initSmallVideo();

    }

    //视频录制初始化
    public static void initSmallVideo() {
        // Recordings go into a recruitment subfolder of the public DCIM directory.
        File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // When DeviceUtils.isZte() is true and DCIM does not exist, the path is rewritten to use
        // an sdcard-ext root instead.
        if (DeviceUtils.isZte()) {
            if (dcimDir.exists()) {
                JianXiCamera.setVideoCachePath(dcimDir + "/recruitment/");
            } else {
                // Example: "/sdcard/DCIM" becomes "/sdcard-ext/DCIM/recruitment/"; a path such as
                // "/storage/emulated/0/DCIM" has no "/sdcard/" in it and passes through unchanged.
                JianXiCamera.setVideoCachePath(dcimDir.getPath().replace("/sdcard/", "/sdcard-ext/") + "/recruitment/");
            }
        } else {
            JianXiCamera.setVideoCachePath(dcimDir + "/recruitment/");
        }
        // Runs after setVideoCachePath in every branch above.
        JianXiCamera.initialize(false, null);
    }


    /**
     * Returns the Application stored in onCreate, or null if called earlier.
     */
    public static Context getContext() {
        return context;
    }

    private void initScreenSize() {
        // Uses the application context's resources, so the values do not depend on any Activity.
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();

        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        screenDensity = displayMetrics.density;
    }

}
