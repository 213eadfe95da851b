/*
 * Shows an offline push message as a system notification. The single shared instance gets the app
 * context from IMContextControl. On Android O and later it first makes sure the notification
 * channel exists, then builds a notification whose title and text come from the push. Every call
 * posts under the same fixed id, so a new push replaces the one already shown instead of stacking.
 */
package com.tencent.qcloud.timchat.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.tencent.TIMOfflinePushNotification;
import com.tencent.qcloud.timchat.IMContextControl;
import com.tencent.qcloud.timchat.R;

/**
 * 把离线推送显示为系统通知
 */
public class PushUtil {
    private static final String CHANNEL_ID = "im_push";
    private static final int NOTIFY_ID = 1;
    private static final PushUtil instance = new PushUtil();

    public static PushUtil getInstance() {
        return instance;
    }

    public void PushOfflineNotify(TIMOfflinePushNotification notification) {
        Context context = IMContextControl.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O and later need a channel before posting. Calling this again with the same
            // id does not add a second channel, so it is fine to repeat on every push.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // Auto-cancel removes the notification once the user taps it.
        builder.setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getContent())
                .setAutoCancel(true);
        manager.notify(NOTIFY_ID, builder.build());
    }
}
