/*
 * Logs into IM. On success it starts the audio/video context with the same identifier and
 * signature, then tells the optional LoginView. On failure it logs the error code and description
 * and reports loginFail.
 */
package com.tencent.qcloud.suixinbo.presenters;

import android.content.Context;
import android.util.Log;

import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.tencent.qcloud.suixinbo.avcontrollers.QavsdkControl;
import com.tencent.qcloud.suixinbo.presenters.viewinface.LoginView;

/**
 * 登录IM，成功后启动音视频上下文
 */
public class LoginHelper {
    private static final String TAG = "LoginHelper";
    private Context mContext;
    private LoginView mLoginView;

    public LoginHelper(Context context) {
        // Without a LoginView the login still starts the audio/video context, but no caller is
        // told the outcome.
        this(context, null);
    }

    public LoginHelper(Context context, LoginView loginView) {
        mContext = context;
        mLoginView = loginView;
    }

    public void imLogin(final String identify, final String userSig) {
        TIMManager.getInstance().login(identify, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.w(TAG, "IM login failed: " + code + " " + desc);
                if (mLoginView != null) {
                    mLoginView.loginFail();
                }
            }

            @Override
            public void onSuccess() {
                // Started before loginSucc so the view can already use the AVContext from
                // QavsdkControl.
                QavsdkControl.getInstance().startContext(mContext, identify, userSig);
                if (mLoginView != null) {
                    mLoginView.loginSucc();
                }
            }
        });
    }
}
