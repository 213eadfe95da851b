package com.tencent.qcloud.suixinbo;

import static com.tencent.qcloud.suixinbo.QavsdkControlManager.context;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.tencent.TIMCustomElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.qcloud.suixinbo.manager.ActionManager;
import com.tencent.qcloud.suixinbo.utils.Constants;
import com.tencent.qcloud.suixinbo.views.LiveActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class QavsdkControlManagerTest {
    Application app = RuntimeEnvironment.getApplication();

    Intent call() {
        TIMManager.getInstance().receiveMessages(Collections.singletonList(new TIMMessage("d1", null,
                new TIMUserProfile("d1", "李医生"), new TIMCustomElem("{\"userAction\":2049,\"room_num\":4321}".getBytes()))));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void callOpensLiveOnceLoggedInAndNotWhenLive() throws Exception {
        context = app; // the manager keeps the JVM's first Application; Robolectric makes one per test
        Constants.SDK_APPID = 0;
        assertNull(call());
        ActionManager.getInstance(Robolectric.setupActivity(android.app.Activity.class))
                .setLoginData(new JSONObject("{identifier:'u1',sig:'s',appid:'1400',type:'88'}")).startLoginAction();
        Intent i = call();
        assertEquals(1, i.getIntExtra("extra_data_call_flag", 0));
        assertEquals(1, i.getIntExtra("id_status", 0));
        ActivityController<LiveActivity> c = Robolectric.buildActivity(LiveActivity.class, i).setup();
        assertEquals("房间号：4321", ((TextView) c.get().findViewById(R.id.live_room)).getText().toString());
        assertNull(call());
        c.destroy();
    }
}
