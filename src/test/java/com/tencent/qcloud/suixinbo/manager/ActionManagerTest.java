package com.tencent.qcloud.suixinbo.manager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.tencent.qcloud.suixinbo.R;
import com.tencent.qcloud.suixinbo.views.LiveActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActionManagerTest {
    Activity a = Robolectric.setupActivity(Activity.class);

    Intent next(int s) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s));
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void videoActionOpensRoomAfterLogin() throws Exception {
        ActionManager.getInstance(a).setData(new JSONObject("{v1:'u1',v2:'张三',v3:'d1',v4:'李医生',v5:1234,v6:'sig',v7:'1400',v8:'88'}")).startVideoAction();
        assertNull(next(0));
        assertEquals("正在进入视频问诊", ShadowToast.getTextOfLatestToast());
        ActivityController<LiveActivity> c = Robolectric.buildActivity(LiveActivity.class, next(1)).setup();
        assertEquals("房间号：1234", ((TextView) c.get().findViewById(R.id.live_room)).getText().toString());
        assertEquals("主持人：张三", ((TextView) c.get().findViewById(R.id.live_host)).getText().toString());
        assertTrue(LiveActivity.isActive);
        c.destroy();
        assertFalse(LiveActivity.isActive);
    }

    @Test
    public void noAppIdThrowsEmptySigAndLoginActionOpenNothing() throws Exception {
        assertThrows(IllegalArgumentException.class,
                () -> ActionManager.getInstance(a).setData("u1", "张三", "d1", "李医生", 1, "sig", "0", "88").startVideoAction());
        ActionManager.getInstance(a).setData("u1", "张三", "d1", "李医生", 1, "", "1400", "88").startVideoAction();
        assertNull(ShadowDialog.getLatestDialog());
        ActionManager.getInstance(a).setLoginData(new JSONObject("{identifier:'u1',sig:'s',appid:'1400',type:'88'}")).startLoginAction();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(next(2));
    }
}
