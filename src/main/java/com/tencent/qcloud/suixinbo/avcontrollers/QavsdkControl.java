/*
 * Eager singleton holding one AVContext. It is null until startContext runs, and each call
 * replaces it. The context is built from the application context and the current Constants values,
 * so those must be filled first.
 */
package com.tencent.qcloud.suixinbo.avcontrollers;

import android.content.Context;

import com.tencent.av.sdk.AVContext;
import com.tencent.qcloud.suixinbo.utils.Constants;

/**
 * 音视频SDK上下文，登录IM后启动
 */
public class QavsdkControl {
    private static final QavsdkControl instance = new QavsdkControl();
    private AVContext mAVContext;

    public static QavsdkControl getInstance() {
        return instance;
    }

    public void startContext(Context context, String identifier, String userSig) {
        mAVContext = new AVContext(context.getApplicationContext(), Constants.SDK_APPID, Constants.ACCOUNT_TYPE,
                identifier, userSig);
    }

    public AVContext getAVContext() {
        return mAVContext;
    }
}
