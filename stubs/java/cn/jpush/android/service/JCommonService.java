// Stand-in for JCommonService of JPush (cn.jpush, not served by Maven Central): the background
// service an app may extend; with no push connection it has nothing to run or bind.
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
