package com.bralavik.androidwebo;

import android.content.Context;

import java.io.IOException;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Channel settings that the installed APK carries as META-INF entries. */
public class GlobalUtil {

    // 渠道号
    public static String initChannelContent(Context context) {
        return readApkEntry(context, "META-INF/channel");
    }

    // GDT 渠道配置，格式：ID|KEY
    public static String initChannelGdt(Context context) {
        return readApkEntry(context, "META-INF/gdtchannel");
    }

    // The entry's text, or "" when the APK has no such entry or can't be read.
    private static String readApkEntry(Context context, String name) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            ZipEntry entry = apk.getEntry(name);
            if (entry == null) {
                return "";
            }
            Scanner text = new Scanner(apk.getInputStream(entry), "UTF-8").useDelimiter("\\A");
            return text.hasNext() ? text.next() : "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
