/*
 * One call that initialises the TIMManager singleton that LoginHelper later uses to log in.
 */
package com.tencent.qcloud.suixinbo.presenters;

import android.content.Context;

import com.tencent.TIMManager;

/**
 * 初始化业务：IM SDK
 */
public class InitBusinessHelper {

    public static void initApp(Context context) {
        TIMManager.getInstance().init(context);
    }
}
