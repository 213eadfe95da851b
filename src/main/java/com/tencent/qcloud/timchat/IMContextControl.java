/*
 * Holds one process-wide controller and the application Context, both created on first use from an
 * Application. Construction initialises Foreground with the application and, in the main process
 * only, sets a TIMManager offline push listener that hands each notification to PushUtil.
 * registerOfflinePush stores the push credentials in ManagerConstant first, then, only in the main
 * process on a matching device manufacturer, passes the values read back from ManagerConstant to
 * MiPushClient. getContext returns null until newInstance has run once.
 */
package com.tencent.qcloud.timchat;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.tencent.TIMManager;
import com.tencent.TIMOfflinePushListener;
import com.tencent.TIMOfflinePushNotification;
import com.tencent.qalsdk.sdk.MsfSdkUtils;
import com.tencent.qcloud.sdk.ManagerConstant;
import com.tencent.qcloud.timchat.utils.Foreground;
import com.tencent.qcloud.timchat.utils.PushUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.Locale;

/**
 * Context控制器
 */
public class IMContextControl {
    private static IMContextControl imContextControl;
    private static Context context;

    /**
     * The class lock makes concurrent first calls build a single instance; every later call
     * returns that instance and ignores its application argument.
     */
    public static final IMContextControl newInstance(Application application) {
        synchronized (IMContextControl.class) {
            if (imContextControl == null) {
                imContextControl = new IMContextControl(application);
            }
        }
        return imContextControl;
    }

    private IMContextControl(Application application) {
        Foreground.init(application);
        // Stored statically so getContext can serve code that has no Context of its own.
        context = application;
        if (MsfSdkUtils.isMainProcess(context)) {
            TIMManager.getInstance().setOfflinePushListener(new TIMOfflinePushListener() {
                @Override
                public void handleNotification(TIMOfflinePushNotification notification) {
                    PushUtil.getInstance().PushOfflineNotify(notification);
                }
            });
        }
    }

    /**
     * 注册小米推送服务
     */
    public void registerOfflinePush(long xiaoMiAccountId, String xiaoMiAppId, String xiaoMiAppKey) {
        // A zero account id or a null id or key is rejected before anything is stored.
        if (xiaoMiAccountId == 0 || xiaoMiAppId == null || xiaoMiAppKey == null) {
            throw new IllegalArgumentException("miRegisterId or miAppId or miAppKey is null ");
        }
        ManagerConstant.setXiaoMiOfflinePush(xiaoMiAccountId, xiaoMiAppId, xiaoMiAppKey);
        // Lowercasing with a fixed English locale keeps the substring match the same whatever the
        // device language is.
        if (MsfSdkUtils.isMainProcess(context) && Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).contains("xiaomi")) {//MIUi手机才能注册小米推送
            MiPushClient.a(context, ManagerConstant.MIPUSH_APPID, ManagerConstant.MIPUSH_APPKEY);
        }
    }

    public static Context getContext() {
        return context;
    }
}
