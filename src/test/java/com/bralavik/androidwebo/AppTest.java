/*
 * Runs the app under Robolectric and checks its observable effects through the log lines that the
 * SDK classes here write for each call, collected per tag by ShadowLog. The startup tests compare
 * the AppLog and GDTAction init lines against the channel values that GlobalUtil reads from the
 * APK's zip entries. Other tests drive the launcher activity's WebView and its "webutils" bridge.
 * Bridge calls return at once and report only after the main looper is idled, so log checks are
 * made before and after idling.
 */
package com.bralavik.androidwebo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.*;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The jobs of shared/JOBS.md, as the host joins the app; expectations follow SERVER_TYPE. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * At most one of these holds, since SERVER_TYPE is a single string; when neither holds,
     * expectStart checks the "sssss" tag instead.
     */
    private static final boolean TT = "TT".equals(BuildConfig.SERVER_TYPE);
    private static final boolean GDT = "GDTGG".equals(BuildConfig.SERVER_TYPE);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Robolectric has already run the application's onCreate before each test, so its startup
     * lines are in the log when a test begins.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startWithoutChannelEntries() {
        // The host made appliction from the manifest; its APK has no channel entry.
        expectStart("1", "YOUR_GDT_USER_ACTION_SET_ID", "YOUR_GDT_APP_SECRET_KEY");
    }

    @Test
    public void startWithTheApksChannelEntries() throws IOException {
        // The temp zip must be in place before onCreate runs again; clearing the log drops the
        // first startup's lines, so only this run's lines are compared.
        app.getApplicationInfo().sourceDir = apkWithChannels();
        ShadowLog.clear();
        app.onCreate();
        expectStart("42", "ID7", "KEY7");
    }

    /**
     * The GDT key setting "ID7|KEY7" is expected to appear split at the bar, as "init(ID7, KEY7,
     * youChannelId)"; without entries the manifest defaults are expected instead.
     */
    private void expectStart(String channel, String gdtId, String gdtKey) {
        assertEquals(TT ? list("setEnableLog(false)", "init(appId=123456, channel="
                + channel + ", uriConfig=0, play=true)") : list(), messages("AppLog"));
        assertEquals(GDT ? list("init(" + gdtId + ", " + gdtKey + ", youChannelId)",
                "logAction(START_APP)") : list(), messages("GDTAction"));
        if (!TT && !GDT) {
            assertEquals(list("ey"), messages("sssss"));
        }
    }

    @Test
    public void channelSettings() throws IOException {
        // Robolectric's default sourceDir has no channel entry, so this gives "".
        assertEquals("", GlobalUtil.initChannelContent(app));
        app.getApplicationInfo().sourceDir = apkWithChannels();
        assertEquals("42", GlobalUtil.initChannelContent(app));
        assertEquals("ID7|KEY7", GlobalUtil.initChannelGdt(app));
        // Opening a file that does not exist throws an IOException, which readApkEntry turns into
        // "".
        app.getApplicationInfo().sourceDir = folder.getRoot() + "/missing.apk";
        assertEquals("", GlobalUtil.initChannelGdt(app));
    }

    @Test
    public void manifestSettings() {
        assertEquals("androidwebo", appliction.getManifestStringData(app, "TT_NAME"));
        // A missing key gives the text "null" from getManifestStringData but "0" from
        // getManifestData.
        assertEquals("null", appliction.getManifestStringData(app, "NO_SUCH_KEY"));
        assertEquals("123456", appliction.getManifestData(app, "TT_APPID"));
        assertEquals("0", appliction.getManifestData(app, "NO_SUCH_KEY"));
    }

    @Test
    public void pageScreen() {
        WebView webView = webView(launch());
        // onCreate stores the activity that owns the WebView in AActivity, which pay_close later
        // finishes.
        assertSame(webView.getContext(), NewActivity.AActivity);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertNotNull(bridge(webView));
        assertEquals("https://example.com/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void pageReports() {
        WebJSutils page = bridge(webView(launch()));
        page.tt_register();
        expectReport("onEventRegister(wechat, true)", "logAction(REGISTER)");
        page.tt_purchase("gift", "flower", "goods7", 2, "wechat", "CNY", true, 600);
        expectReport("onEventPurchase(gift, flower, goods7, 2, wechat, CNY, true, 600)",
                "logAction(PURCHASE, {\"value\":600})");
        page.tt_create_game_role();
        // A null gdt means the event is expected to write no GDTAction line at all.
        expectReport("onEventCreateGameRole()", null);
        page.tt_login();
        expectReport("onEventLogin(, true)", "logAction(PAGE_VIEW, {\"name\":\"登录页面\"})");
        page.tt_update_level(7);
        expectReport("onEventUpdateLevel(7)", null);
    }

    @Test
    public void pageClosesItself() {
        NewActivity activity = launch();
        bridge(webView(activity)).pay_close();
        // The finish is only posted by the call; the activity is still running until the main
        // looper runs it.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    // The call returned at once; its report is made on the main thread.
    private void expectReport(String tt, String gdt) {
        // Nothing may be logged yet, because the report is only queued on the main looper; the log
        // is cleared afterwards so the next event is checked alone.
        assertEquals(list(), messages("GameReportHelper"));
        assertEquals(list(), messages("GDTAction"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TT ? list(tt) : list(), messages("GameReportHelper"));
        assertEquals(GDT && gdt != null ? list(gdt) : list(), messages("GDTAction"));
        ShadowLog.clear();
    }

    private NewActivity launch() {
        // This also checks that NewActivity is the app's launcher activity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(NewActivity.class.getName(), intent.getComponent().getClassName());
        // setup drives create, start and resume; the log is cleared so later checks see only the
        // bridge's lines.
        NewActivity activity = Robolectric.buildActivity(NewActivity.class, intent).setup().get();
        ShadowLog.clear();
        return activity;
    }

    private static WebView webView(NewActivity activity) {
        // setContentView placed the WebView as the only child of the content frame.
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static WebJSutils bridge(WebView webView) {
        return (WebJSutils) shadowOf(webView).getJavascriptInterface("webutils");
    }

    private String apkWithChannels() throws IOException {
        File apk = folder.newFile("channel.apk");
        // Closing the stream in try-with-resources writes the zip's central directory, so the file
        // is complete before ZipFile opens it.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("META-INF/channel"));
            zip.write("42".getBytes());
            zip.putNextEntry(new ZipEntry("META-INF/gdtchannel"));
            zip.write("ID7|KEY7".getBytes());
        }
        return apk.getPath();
    }

    private static List<String> list(String... items) {
        return Arrays.asList(items);
    }

    private static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        // Messages are kept in log order, so assertions on the lists also check the order of
        // calls.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
