/*
 * Drives WapLinkMainActivity through its web view without loading any pages. start() builds the
 * activity and keeps its shadow web view and WebViewClient; load() replays a navigation by pushing
 * a history entry and calling the client's start and finish callbacks. One long test walks a
 * single activity through header icons, back handling, special URLs, errors, titles, JavaScript
 * results, new intents and local file interception. The other tests cover closable mode and
 * sharing.
 */
package com.lanbevo.waplink.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanbevo.waplink.R;
import com.lanbevo.waplink.config.AppWapLinkConfig;
import com.lanbevo.waplink.config.ConfigBuilder;
import com.tencent.qcloud.suixinbo.views.LiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import server.ApiServer;
import server.TestApi;

@RunWith(RobolectricTestRunner.class)
public class WapLinkMainActivityTest {
    static final String H = "https://h.example/";
    ApiServer server = TestApi.server();
    WapLinkMainActivity a;
    ShadowWebView sw;
    WebViewClient c;

    WapLinkMainActivity start(Intent i) {
        a = Robolectric.buildActivity(WapLinkMainActivity.class, i).setup().get();
        sw = shadowOf(a.webView);
        c = sw.getWebViewClient();
        return a;
    }

    Intent intent(String url) {
        return new Intent(RuntimeEnvironment.getApplication(), WapLinkMainActivity.class).putExtra("url", url);
    }

    /**
     * Robolectric's web view fires no client callbacks by itself, so each navigation is replayed
     * in the order a real load produces.
     */
    void load(String url) {
        sw.pushEntryToHistory(url);
        c.onPageStarted(a.webView, url, null);
        c.onPageFinished(a.webView, url);
    }

    View v(int id) {
        return a.findViewById(id);
    }

    /**
     * The resource id the drawable was created from tells the home icon apart from the back icon.
     */
    int leftIcon() {
        return shadowOf(((ImageButton) v(R.id.ibtn_left_small)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void container() throws Exception {
        // Later pages whose URLs contain pay, act and done exercise these extras: the exit dialog,
        // the hidden right button and finishing.
        start(intent(H + "index.html").putExtra("warn_urls", new String[]{"pay"})
                .putExtra("action_url", "act").putExtra("finish_url", "done"));
        assertEquals(H + "index.html", sw.getLastLoadedUrl());
        load(H + "index.html");
        assertEquals(R.drawable.bg_interhos_home_unselect, leftIcon());
        // A second page switches the left icon to back, and one left click goes back once.
        load(H + "list.html");
        assertEquals(R.drawable.bg_interhos_back_unselect, leftIcon());
        assertEquals(View.VISIBLE, v(R.id.ibtn_right_small).getVisibility());
        v(R.id.ibtn_left_small).performClick();
        assertEquals(1, sw.getGoBackInvocations());

        // action=gohome brings back the home icon. Back then reloads the start URL, and once that
        // visit is reported the history is cleared.
        load(H + "a.html?action=gohome");
        assertEquals(R.drawable.bg_interhos_home_unselect, leftIcon());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(H + "index.html", sw.getLastLoadedUrl());
        c.doUpdateVisitedHistory(a.webView, H + "index.html", false);
        assertTrue(sw.wasClearHistoryCalled());

        load(H + "pay.html");
        // On a warn page the left button opens the exit dialog instead of going back.
        v(R.id.ibtn_left_small).performClick();
        assertTrue(a.exitDialog.isShowing());
        a.exitDialog.dismiss();
        load(H + "act.html");
        assertEquals(View.GONE, v(R.id.ibtn_right_small).getVisibility());
        load(H + "b.html?action=none");
        assertEquals(View.VISIBLE, v(R.id.tv_header_extra).getVisibility());

        // An error reported between start and finish hides the web view; tapping the error image
        // reloads.
        c.onPageStarted(a.webView, H + "bad.html", null);
        c.onReceivedError(a.webView, -2, "", H + "bad.html");
        c.onPageFinished(a.webView, H + "bad.html");
        assertEquals(View.GONE, a.webView.getVisibility());
        v(R.id.iv_error).performClick();
        assertEquals(1, sw.getReloadInvocations());

        TextView title = (TextView) v(R.id.tv_header_title);
        sw.getWebChromeClient().onReceivedTitle(a.webView, "标题");
        assertEquals("标题", title.getText().toString());
        sw.getWebChromeClient().onReceivedTitle(a.webView, " ");
        assertEquals("互联网医院", title.getText().toString());

        // A PDF URL is handed to another activity as intent data.
        c.onPageStarted(a.webView, H + "r.pdf", null);
        assertEquals(Uri.parse(H + "r.pdf"), shadowOf(a).getNextStartedActivity().getData());

        // The image result reaches the page as a call to the named callback, carrying R 200 and
        // the image URL.
        a.sendImageResult("i.png", "cb");
        assertEquals("cb({\"R\":200,\"imageUrl\":\"i.png\"})", sw.getLastEvaluatedJavascript());

        sw.pushEntryToHistory(H + "c.html");
        // Result code 1002 reloads the current history entry.
        a.onActivityResult(0, 1002, null);
        assertEquals(H + "c.html", sw.getLastLoadedUrl());

        a.onNewIntent(new Intent("com.lanbevo.waplink.activity.WapLinkMainActivity.ACTION_NEW_URL").putExtra("new_url", H + "n.html"));
        assertEquals(H + "n.html", sw.getLastLoadedUrl());
        // A waplink open link with u loads that page and makes it the home URL. One without u only
        // has to not throw. A live link starts LiveActivity after a delay, which is why the looper
        // idles for two seconds.
        a.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("waplink://open?u=" + H + "deep.html")));
        assertEquals(H + "deep.html", a.webViewUtils.homeUrl);
        assertEquals(H + "deep.html", sw.getLastLoadedUrl());
        a.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("waplink://open")));
        a.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("waplink://live?p={\"v1\":\"u\",\"v5\":7,\"v6\":\"s\",\"v7\":\"14\",\"v8\":\"1\"}")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LiveActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // A file in the resource directory answers a js/ request for the same name, ignoring the
        // query. Returning null for other names lets the web view fetch them itself.
        File f = new File(AppWapLinkConfig.getResourceDir(), "app.js");
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), "var x;".getBytes());
        assertEquals("var x;", new String(c.shouldInterceptRequest(a.webView, H + "js/app.js?v=1").getData().readAllBytes()));
        assertNull(c.shouldInterceptRequest(a.webView, H + "js/other.js"));

        c.onPageStarted(a.webView, H + "done.html", null);
        assertTrue(a.isFinishing());
        // An intent without url is rejected, while a waplink open link works as the launch intent.
        assertThrows(IllegalArgumentException.class, () -> start(intent(null)));
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("waplink://open?u=" + H + "link.html")));
        assertEquals(H + "link.html", sw.getLastLoadedUrl());
    }

    @Test
    public void closeEnabledExitsOnDoubleBack() {
        // The builder is shared config, so the flag is reset in finally to keep other tests on the
        // default.
        ConfigBuilder b = AppWapLinkConfig.getInstance().getBuilder();
        b.setCloseEnabled(true);
        try {
            start(intent(H + "index.html"));
            load(H + "index.html");
            assertEquals("首页", ((TextView) v(R.id.tv_header_extra)).getText().toString());
            assertEquals(View.VISIBLE, v(R.id.tv_header_extra).getVisibility());
            // In closable mode the first back only shows a toast; the second back finishes.
            a.onKeyDown(KeyEvent.KEYCODE_BACK, null);
            assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
            assertFalse(a.isFinishing());
            a.onKeyDown(KeyEvent.KEYCODE_BACK, null);
            assertTrue(a.isFinishing());
        } finally {
            b.setCloseEnabled(false);
        }
        start(intent(H + "index.html"));
        a.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void shareReport() {
        // Share data with nothing after the underscore still builds the dialog. The next launch
        // adds a page URL after it.
        assertNotNull(start(intent(H + "index.html").putExtra("share_data", "快来看_")).shareDialog);
        start(intent(H + "index.html").putExtra("share_data", "快来看_" + H + "s.html"));
        // Starting the ghfx page opens the dialog. Picking the first target closes it, and its
        // report reaches the server.
        c.onPageStarted(a.webView, H + "ghfx.html", null);
        assertTrue(a.shareDialog.isShowing());
        a.shareDialog.findViewById(R.id.share_1).performClick();
        assertFalse(a.shareDialog.isShowing());
        TestApi.await(() -> server.shareReports().contains("1"));
    }
}
