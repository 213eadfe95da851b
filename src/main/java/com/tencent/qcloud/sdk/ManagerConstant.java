/*
 * Process-wide flags and push settings shared by the IM and audio/video code. setXiaoMiOfflinePush
 * fills the three MIPUSH fields together, and they stay 0 or null until it runs.
 */
package com.tencent.qcloud.sdk;

/**
 * IM / 音视频模块的公共设置
 */
public class ManagerConstant {
    public static boolean IS_PATIENT = false;
    public static boolean DEBUG = false;

    // 小米离线推送
    public static long MIPUSH_BUSSID;
    public static String MIPUSH_APPID;
    public static String MIPUSH_APPKEY;

    public static void setXiaoMiOfflinePush(long accountId, String appId, String appKey) {
        MIPUSH_BUSSID = accountId;
        MIPUSH_APPID = appId;
        MIPUSH_APPKEY = appKey;
    }
}
