/*
 * Sets up one analytics SDK at process start, chosen by BuildConfig.SERVER_TYPE. TT builds
 * configure AppLog from a manifest meta-data app id and a channel string. GDTGG builds configure
 * GDTAction from a channel string holding an id and a key, and any other value only logs. The two
 * static helpers read application meta-data from the manifest, one as a string and one as an int
 * converted to text.
 */
package com.bralavik.androidwebo;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.qq.gdt.action.GDTAction;

public class appliction extends Application {


    @SuppressLint("MissingPermission")
    @Override
    public void onCreate() {
        super.onCreate();

        if ("TT".equals(BuildConfig.SERVER_TYPE)) {
            // The app id is read as integer meta-data and turned into text, so a missing key gives
            // "0".
            String TT_APPID=getManifestData(this,"TT_APPID");
            getManifestStringData(this,"TT_NAME");
            String channel;
            // An empty or null channel falls back to "1"; in the non-empty case the channel
            // content is fetched a second time.
            if (TextUtils.isEmpty(GlobalUtil.initChannelContent(this))){
                channel="1";
            }else{
                channel=GlobalUtil.initChannelContent(this);
            }

                InitConfig config = new InitConfig(TT_APPID, channel);
                config.setUriConfig(0);
                AppLog.setEnableLog(false);
                config.setEnablePlay(true);

                AppLog.init(this, config);

        } else if("GDTGG".equals(BuildConfig.SERVER_TYPE)){
            Log.e("sssss","GDTGG");
            String GDT_DMP_ID,GDT_DMP_KEY;
            if (TextUtils.isEmpty(GlobalUtil.initChannelGdt(this))){
                GDT_DMP_ID="YOUR_GDT_USER_ACTION_SET_ID";
                GDT_DMP_KEY="YOUR_GDT_APP_SECRET_KEY";
            }else{
                // 渠道配置格式：ID|KEY
                String[] gdtArry=GlobalUtil.initChannelGdt(this).split("\\|");

                 // split takes a regex, so the pipe is escaped; for example "111|abc" gives
                 // ["111","abc"], used as id and key.
                 GDT_DMP_ID=gdtArry[0];
                 GDT_DMP_KEY=gdtArry[1];
            }


            Log.e("sssss",GDT_DMP_ID);

            // 第一个参数传入Application Context
            // 第二个参数是分配给媒体的组织ID
            // 第三个参数是媒体ID
            // 第四个参数是联运渠道的渠道号
            GDTAction.init(this, GDT_DMP_ID, GDT_DMP_KEY, "youChannelId");
            // Application.onCreate runs once per process, so START_APP is logged once per process
            // start.
            GDTAction.logAction("START_APP");
        } else{
            Log.e("sssss","ey") ;
        }



    }
//获取字符串配置
public static String getManifestStringData(Context mContext, String dataname) {
    ApplicationInfo appInfo;
    String appMV = "";
    try {
        appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
        // If the key is absent, getString returns null and appMV + "" turns it into the text
        // "null"; a failed package lookup instead keeps the empty default.
        appMV = appInfo.metaData.getString(dataname);

    } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
    }
    return appMV + "";
}

//获取id
public static String getManifestData(Context mContext,String dataname){
    String metaStr = "";
    try {
        ApplicationInfo applicationInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
        if (applicationInfo != null) {
            if (applicationInfo.metaData != null) {
                // Bundle.getInt returns 0 for a missing or non-int key, so 5012 becomes "5012" and
                // an absent key becomes "0"; null metaData leaves the result empty.
                metaStr += applicationInfo.metaData.getInt(dataname);
                Log.e("ash***********",metaStr);
            }
        }
    } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
    }
    return metaStr;
}
}
