// Stand-in for ByteDance AppLog's GameReportHelper (no registry serves it): reports nothing, logs
// each event with its values.
package com.bytedance.applog;

import android.util.Log;

/**
 * Each method only logs its arguments under this tag; unlike the real SDK, it reports nothing.
 */
public class GameReportHelper {
    public static void onEventRegister(String method, boolean ok) {
        Log.i("GameReportHelper", "onEventRegister(" + method + ", " + ok + ")");
    }

    public static void onEventPurchase(String type, String name, String id, int num,
            String channel, String currency, boolean ok, int amount) {
        Log.i("GameReportHelper", "onEventPurchase(" + type + ", " + name + ", " + id + ", " + num
                + ", " + channel + ", " + currency + ", " + ok + ", " + amount + ")");
    }

    public static void onEventCreateGameRole(String roleId) {
        Log.i("GameReportHelper", "onEventCreateGameRole(" + roleId + ")");
    }

    public static void onEventLogin(String method, boolean ok) {
        Log.i("GameReportHelper", "onEventLogin(" + method + ", " + ok + ")");
    }

    public static void onEventUpdateLevel(int level) {
        Log.i("GameReportHelper", "onEventUpdateLevel(" + level + ")");
    }
}
