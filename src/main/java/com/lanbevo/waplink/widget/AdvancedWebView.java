/*
 * Wraps every chrome client it is given, so that file-input clicks reach a system picker started
 * from the hosting activity. The activity must pass its onActivityResult to this view, which
 * returns the chosen uri to the page and clears the stored callback.
 */
package com.lanbevo.waplink.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A WebView whose page file inputs open a file picker; the picked file goes back to the page
 * through {@link #onActivityResult(int, int, Intent)}.
 */
public class AdvancedWebView extends WebView {
    /**
     * Request code that onActivityResult matches; results with other codes are left alone.
     */
    static final int REQUEST_FILE = 51426;

    private ValueCallback<Uri[]> fileCallback;

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The given client gets its callbacks; the file chooser stays with this view. */
    @Override
    public void setWebChromeClient(final WebChromeClient client) {
        // Only progress and title reach the given client; its other callbacks are not forwarded.
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                client.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                client.onReceivedTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // Returning false hands the request back to WebView, and the callback is not kept.
                if (!(getContext() instanceof Activity)) {
                    return false;
                }
                fileCallback = callback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
                ((Activity) getContext()).startActivityForResult(intent, REQUEST_FILE);
                return true;
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FILE || fileCallback == null) {
            return;
        }
        // A cancelled pick or an empty result sends null, which WebView treats as no file
        // selected. Only a single uri is ever returned.
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        fileCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        fileCallback = null;
    }
}
