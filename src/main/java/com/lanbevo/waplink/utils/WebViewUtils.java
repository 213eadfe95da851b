/*
 * Helpers for a WebView client. handleUrl routes a url either to the view or to another app, and
 * interceptRequest lets local files in AppWapLinkConfig's resource dir stand in for network
 * responses.
 */
package com.lanbevo.waplink.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.lanbevo.waplink.config.AppWapLinkConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class WebViewUtils {
    public String homeUrl;
    private WebView webView;

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    /** Web urls load in the view; other schemes (tel:, mailto:, ...) go to the system. */
    public void handleUrl(WebJSUtils jsUtils, WebView view, String url) {
        // The prefix checks are case-sensitive, so an HTTP: url takes the intent branch. Other
        // schemes use the context of the view passed to setWebView, which must have been set
        // first.
        if (url.startsWith("http:") || url.startsWith("https:") || url.startsWith("file:")) {
            view.loadUrl(url);
            return;
        }
        try {
            webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Serves the url's file from the resource dir when it is there, else returns the given response. */
    public WebResourceResponse interceptRequest(Context context, WebResourceResponse response, String url) throws IOException {
        // Only the last path segment counts: a path /a/b/app.js with a query maps to the file
        // app.js in the resource dir.
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null) {
            return response;
        }
        File file = new File(AppWapLinkConfig.getResourceDir(), name);
        if (!file.isFile()) {
            return response;
        }
        // The extension is the text after the last dot; an unknown extension gives a null MIME
        // type.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
        return new WebResourceResponse(mimeType, "UTF-8", new FileInputStream(file));
    }
}
