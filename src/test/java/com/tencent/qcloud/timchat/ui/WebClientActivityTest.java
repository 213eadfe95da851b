package com.tencent.qcloud.timchat.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.tencent.qcloud.timchat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebClientActivityTest {
    @Test
    public void loadsUrlAndSendReturnsTitle() {
        Intent it = new Intent().putExtra("url", "https://x.example/a").putExtra("title", "课").putExtra("flag", 1);
        WebClientActivity a = Robolectric.buildActivity(WebClientActivity.class, it).setup().get();
        assertEquals("课", ((TextView) a.findViewById(R.id.header_title)).getText().toString());
        assertEquals("https://x.example/a", shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
        TextView send = a.findViewById(R.id.header_right_small);
        assertEquals(View.VISIBLE, send.getVisibility());
        assertEquals("发送", send.getText().toString());
        send.performClick();
        assertEquals(100, shadowOf(a).getResultCode());
        assertEquals("课", shadowOf(a).getResultIntent().getStringExtra(WebClientActivity.RESULT_DATA_MISSIONARY));
        assertTrue(a.isFinishing());
    }

    @Test
    public void otherFlagHidesSend() {
        Intent it = new Intent().putExtra("url", "https://x.example/a");
        WebClientActivity a = Robolectric.buildActivity(WebClientActivity.class, it).setup().get();
        View send = a.findViewById(R.id.header_right_small);
        assertEquals(View.GONE, send.getVisibility());
        send.performClick();
        assertFalse(a.isFinishing());
    }
}
