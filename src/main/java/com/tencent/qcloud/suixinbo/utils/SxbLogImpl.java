/*
 * Only writes one info line with the package name under tag SxbLog when init is called.
 */
package com.tencent.qcloud.suixinbo.utils;

import android.content.Context;
import android.util.Log;

/**
 * 随心播日志
 */
public class SxbLogImpl {
    private static final String TAG = "SxbLog";

    public static void init(Context context) {
        Log.i(TAG, "init " + context.getPackageName());
    }
}
