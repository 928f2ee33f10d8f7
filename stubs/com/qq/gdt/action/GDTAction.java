// Stand-in for Tencent's GDT action SDK (no registry serves it): reports nothing, logs each call.
package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class GDTAction {
    public static void init(Context context, String actionSetId, String secretKey, String channel) {
        Log.i("GDTAction", "init(" + actionSetId + ", " + secretKey + ", " + channel + ")");
    }

    public static void logAction(String actionType) {
        Log.i("GDTAction", "logAction(" + actionType + ")");
    }

    public static void logAction(String actionType, JSONObject actionParam) {
        Log.i("GDTAction", "logAction(" + actionType + ", " + actionParam + ")");
    }
}
