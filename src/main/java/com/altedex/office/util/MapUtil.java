/*
 * Callers first check a package with checkMapAppsIsExist, then call openGaoDe or openTencent. Each
 * of these builds its app's route URI with the destination and hands it to open, which sends the
 * intent to that package only.
 */
package com.altedex.office.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Opens route planning to a point in an installed map app. Coordinates are GCJ-02, as AMap gives
 * them.
 */
public class MapUtil {

    public static boolean checkMapAppsIsExist(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, which
            // becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openGaoDe(Context context, double lat, double lng) {
        open(context, "com.autonavi.minimap", "amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dev=0&t=0");
    }

    public static void openTencent(Context context, double lat, double lng) {
        open(context, "com.tencent.map", "qqmap://map/routeplan?type=drive&tocoord=" + lat + "," + lng);
    }

    private static void open(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Once the intent is bound to the package, startActivity fails with
        // ActivityNotFoundException if that app is missing, hence the existence check.
        intent.setPackage(packageName);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK is needed when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
