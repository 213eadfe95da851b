package com.tencent.qcloud.timchat.ui.customview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemplateTitleTest {
    @Test
    public void backFinishesWith1002() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        TemplateTitle t = new TemplateTitle(a, null);
        a.setContentView(t);
        t.getChildAt(0).performClick();
        assertEquals(1002, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }
}
