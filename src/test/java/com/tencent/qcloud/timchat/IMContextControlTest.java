package com.tencent.qcloud.timchat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import com.tencent.TIMManager;
import com.tencent.TIMOfflinePushNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IMContextControlTest {
    @Test
    public void offlinePushNotifiesAndRegisterChecksValues() {
        TIMManager.getInstance().receiveOfflinePush(new TIMOfflinePushNotification("李医生", "您有一条新消息"));
        Notification n = shadowOf(IMContextControl.getContext().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("李医生", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您有一条新消息", n.extras.getString(Notification.EXTRA_TEXT));
        assertThrows(IllegalArgumentException.class, () -> IMContextControl.newInstance(RuntimeEnvironment.getApplication()).registerOfflinePush(1, "id", null));
    }
}
