/*
 * Bridges calls from JavaScript in a WebView to analytics reporting. Each @JavascriptInterface
 * method posts a Runnable to the Handler created in the constructor. The Runnable picks a
 * reporting call by comparing BuildConfig.SERVER_TYPE with "TT" or "GDTGG", and for any other
 * value it only logs, so the same page script can run on every build. pay_close instead finishes
 * the activity held in NewActivity.AActivity.
 */
package com.bralavik.androidwebo;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.bytedance.applog.GameReportHelper;
import com.qq.gdt.action.GDTAction;

import org.json.JSONException;
import org.json.JSONObject;

public class WebJSutils {
     Activity mContext;
    Handler handler;

    public WebJSutils(Activity context) {
        mContext = context;
        // new Handler() binds to the Looper of the thread running this constructor, so posted work
        // runs there rather than on the WebView bridge thread where @JavascriptInterface methods
        // are invoked.
        handler = new Handler();
    }

    @JavascriptInterface
    public void tt_register(){
        handler.post(new Runnable() {
            @Override
            public void run() {
            Log.e("webutils","tt_register");
                if ("TT".equals(BuildConfig.SERVER_TYPE)){
                    GameReportHelper.onEventRegister("wechat", true);
                } else if ("GDTGG".equals(BuildConfig.SERVER_TYPE)){
                    GDTAction.logAction("REGISTER");
                }

        }
        });
    }
    @JavascriptInterface
    public void tt_purchase(final String gift, final String flower, final String goods_id , final int goods_number,final String wechat, final String currency, final boolean yes_no, final int money){
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.e("webutils","tt_purchase-----"+goods_number+"---"+money);
                if ("TT".equals(BuildConfig.SERVER_TYPE)){
                    GameReportHelper.onEventPurchase(gift, flower, goods_id, goods_number, wechat, currency,yes_no, money);

                    }else if("GDTGG".equals(BuildConfig.SERVER_TYPE)){
                        JSONObject actionParam = new JSONObject(); // 尽量根据该类种内预定义字段完善JSONObject参数，以便数据进行归类，便于效果数据的统计和回传
                        try {
                            // JSONObject.put declares JSONException, so the catch is required; if
                            // put threw, logAction would be skipped and only the stack trace
                            // printed.
                            actionParam.put("value",money);

                            GDTAction.logAction("PURCHASE", actionParam);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }

            }
        });

    }
    @JavascriptInterface
    public void tt_create_game_role(){
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.e("webutils","tt_create_game_role");
                if ("TT".equals(BuildConfig.SERVER_TYPE)){
                    // Only TT builds report role creation; a GDTGG build logs the call and reports
                    // nothing.
                    GameReportHelper.onEventCreateGameRole("");
                }
            }
        });
    }
    @JavascriptInterface
    public void tt_login(){
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.e("webutils","tt_login");
                if ("TT".equals(BuildConfig.SERVER_TYPE)){
                    GameReportHelper.onEventLogin("", true);
                }else if("GDTGG".equals(BuildConfig.SERVER_TYPE)){
                    JSONObject actionParam = new JSONObject(); // 尽量根据该类种内预定义字段完善JSONObject参数，以便数据进行归类，便于效果数据的统计和回传
                    try {
                        // In GDTGG builds a login is reported as a PAGE_VIEW action carrying a
                        // name field, not as a separate login action.
                        actionParam.put("name", "登录页面");
                        GDTAction.logAction("PAGE_VIEW", actionParam);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }
    @JavascriptInterface
    public void tt_update_level(final int level){
        handler.post(new Runnable() {
            @Override
            public void run() {
            Log.e("webutils","tt_update_level");
                if ("TT".equals(BuildConfig.SERVER_TYPE)){
                    // The level is forwarded only for TT builds; other builds just log the call.
                    GameReportHelper.onEventUpdateLevel(level);
                }

            }
        });
    }

    @JavascriptInterface
    public void pay_close(){
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.e("webutils","pay_close");
                // Posted to the handler so that finish runs on the handler's thread rather than
                // the bridge thread; the static field must already hold the activity when the page
                // calls this.
                NewActivity.AActivity.finish();
            }
        });
    }
}
