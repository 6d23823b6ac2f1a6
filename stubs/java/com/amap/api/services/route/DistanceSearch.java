// Stand-in for AMap's search SDK (com.amap.api.services), whose server cannot be reached from here: the app
// only creates a DistanceSearch and a DistanceQuery (it measures with the location SDK's CoordinateConverter).
package com.amap.api.services.route;

import android.content.Context;

public class DistanceSearch {

    public DistanceSearch(Context context) {
    }

    public static class DistanceQuery {
    }
}
