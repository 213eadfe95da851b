package com.tencent.qcloud.timchat.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.tencent.qcloud.timchat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {
    @Test
    public void closeLaterCountsDownAndCloses() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] closed = {false};
        Dialog d = DialogUtil.initCloseLaterDialog(a, "结束", () -> closed[0] = true);
        d.show();
        ShadowLooper l = shadowOf(Looper.getMainLooper());
        l.idle();
        TextView tip = d.findViewById(R.id.close_mes_tip);
        assertEquals("6", tip.getText().toString());
        l.idleFor(Duration.ofSeconds(5));
        assertEquals("1", tip.getText().toString());
        assertTrue(d.isShowing());
        assertFalse(closed[0]);
        l.idleFor(Duration.ofSeconds(1));
        assertFalse(d.isShowing());
        assertTrue(closed[0]);
    }

    @Test
    public void closeLaterLeftClosesOnce() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        int[] closed = {0};
        Dialog d = DialogUtil.initCloseLaterDialog(a, "结束", () -> closed[0]++);
        d.show();
        shadowOf(Looper.getMainLooper()).idle();
        d.findViewById(R.id.close_type_1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(1, closed[0]);
    }

    @Test
    public void closeDialogRightDismisses() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog d = DialogUtil.initDoctorCloseDialog(a, null);
        d.show();
        d.findViewById(R.id.close_type_2).performClick();
        assertFalse(d.isShowing());
    }
}
