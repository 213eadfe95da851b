/*
 * Runs once per process start and sets up process-wide services in a fixed order: activity
 * helpers, the HTTP session read through UserUtils, the web-link config with false, the IM context
 * and the audio/video manager.
 */
package com.lanrelor.monkey.rubikapp;

import android.app.Application;

import com.lanbevo.lanrelor.httpclient.context.AppHttpContexts;
import com.lanbevo.lanrelor.rubikui.utils.ActivityUtils;
import com.lanbevo.waplink.config.AppWapLinkConfig;
import com.lanrelor.monkey.rubikapp.utils.UserUtils;
import com.tencent.qcloud.suixinbo.QavsdkControlManager;
import com.tencent.qcloud.timchat.IMContextControl;

/**
 * 应用入口：初始化网页容器配置、IM 上下文和音视频管理
 */
public class RubikApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ActivityUtils.init(this);
        AppHttpContexts.setSession(UserUtils.getSessionId(this));
        AppWapLinkConfig.init(this, false);
        IMContextControl.newInstance(this);
        QavsdkControlManager.newInstance(this);
    }
}
