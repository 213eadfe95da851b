/*
 * Hosts WapLinkMainFragment in a plain activity, built from a WaplinkEnterModel, and replays
 * page-finished callbacks by hand to check the header buttons. The right button leads to the home
 * URL and hides on the home page, and group pages show the home icon on the left. The test also
 * checks the JavaScript image callback, and that the left button asks for confirmation before the
 * host activity finishes.
 */
package com.lanbevo.waplink.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import com.lanbevo.waplink.R;
import com.lanbevo.waplink.model.WaplinkEnterModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WapLinkMainFragmentTest {

    @Test
    public void fragment() {
        Activity a = Robolectric.setupActivity(Activity.class);
        WaplinkEnterModel m = new WaplinkEnterModel();
        m.url = "https://h.example/a.html";
        m.homeUrl = "https://h.example/home.html";
        m.shareData = "快来看_";
        m.groupPages = new String[]{"g1", "g2"};
        m.filterPages = new String[]{"f1"};
        WapLinkMainFragment f = WapLinkMainFragment.newInstance(m);
        // commitNow attaches the fragment synchronously, so its webView and buttons exist on the
        // next line.
        a.getFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        ShadowWebView sw = shadowOf(f.webView);
        assertEquals(m.url, sw.getLastLoadedUrl());
        sw.getWebViewClient().onPageFinished(f.webView, m.url);
        assertEquals(View.VISIBLE, f.rightButton.getVisibility());
        f.rightButton.performClick();
        assertEquals(m.homeUrl, sw.getLastLoadedUrl());
        sw.getWebViewClient().onPageFinished(f.webView, m.homeUrl);
        assertEquals(View.GONE, f.rightButton.getVisibility());
        sw.getWebViewClient().onPageFinished(f.webView, m.url);
        sw.getWebViewClient().onPageFinished(f.webView, "https://h.example/g1.html");
        assertEquals(R.drawable.bg_interhos_home_unselect, shadowOf(f.leftButton.getDrawable()).getCreatedFromResId());

        f.sendImageResult("i.png", "cb");
        assertEquals("cb({\"R\":200,\"imageUrl\":\"i.png\"})", sw.getLastEvaluatedJavascript());

        f.getView().findViewById(R.id.ibtn_left_small).performClick();
        assertTrue(f.confirmDialog.isShowing());
        assertFalse(a.isFinishing());
        ((AlertDialog) f.confirmDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button's handler runs through a posted message, so the main looper is
        // drained before checking that the activity is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
