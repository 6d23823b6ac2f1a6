// Stand-in for the JPush SDK's JCommonService, the push service that apps subclass and declare. Not rebuilt:
// it binds nothing and runs nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
