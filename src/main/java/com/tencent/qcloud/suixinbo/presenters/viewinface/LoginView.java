/*
 * LoginHelper calls loginSucc after the audio/video context starts, and loginFail on error.
 */
package com.tencent.qcloud.suixinbo.presenters.viewinface;

/**
 * 登录结果回调
 */
public interface LoginView {
    void loginSucc();

    void loginFail();
}
