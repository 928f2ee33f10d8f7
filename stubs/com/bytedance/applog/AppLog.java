// Stand-in for ByteDance AppLog (no registry serves it): reports nothing, logs each call.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class AppLog {
    public static void setEnableLog(boolean enable) {
        Log.i("AppLog", "setEnableLog(" + enable + ")");
    }

    public static void init(Context context, InitConfig config) {
        Log.i("AppLog", "init(appId=" + config.appId + ", channel=" + config.channel
                + ", uriConfig=" + config.uriConfig + ", play=" + config.enablePlay + ")");
    }
}
