/*
 * Holds the activity only for runOnUiThread, because the WebView must be driven from the UI
 * thread; sendCallback may be called from any thread.
 */
package com.lanbevo.waplink.utils;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/** Calls the page's JavaScript functions. */
public class WebJSUtils {
    private final Activity activity;
    private final WebView webView;

    public WebJSUtils(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /** Runs the page's function {@code callback} with {@code data} as its argument. */
    public void sendCallback(String callback, JSONObject data) {
        // The JSON text is used as a literal argument: callback done with {"ok":true} runs
        // done({"ok":true}).
        final String script = callback + "(" + data + ")";
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(script, null);
            }
        });
    }
}
