package com.bralavik.androidwebo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** The page screen: the manifest's GAME_URL in a WebView, with WebJSutils as "webutils". */
public class NewActivity extends Activity {
    // The running page screen; WebJSutils.pay_close finishes it.
    public static Activity AActivity;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AActivity = this;
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebJSutils(this), "webutils");
        setContentView(webView);
        webView.loadUrl(appliction.getManifestStringData(this, "GAME_URL"));
    }
}
