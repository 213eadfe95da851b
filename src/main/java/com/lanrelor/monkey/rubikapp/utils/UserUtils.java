/*
 * Keeps the logged-in user's state in shared preferences, under keys from UserConfig, and provides
 * the exits back to the home screen. The getters and setters each read or write one key.
 * clearLoginInfo is the single logout step: it unregisters push, drops the login flag and the HTTP
 * session, and blanks the session id, account and real name. logoutToHome and resetToHome run it
 * before returning to HomeMainActivity, while goToHome returns without clearing anything.
 */
package com.lanrelor.monkey.rubikapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.lanbevo.lanrelor.httpclient.context.AppHttpContexts;
import com.lanbevo.lanrelor.rubikui.utils.ActivityUtils;
import com.lanbevo.lanrelor.rubikui.utils.SharePreferenceUtils;
import com.tencent.android.tpush.XGPushManager;
import com.lanrelor.monkey.rubikapp.config.UserConfig;
import com.lanrelor.monkey.rubikapp.home.HomeMainActivity;

/**
 * User utils
 */
public class UserUtils {
    public static Dialog dialog;

    //退出登录,并回到首页
    public static void logoutToHome(Context context) {
        // Login data is cleared before navigating, so the home screen already sees the logged-out
        // state.
        clearLoginInfo(context);
        ActivityUtils.backToActivity(context, HomeMainActivity.class, new ActivityUtils.ActivityExecute() {
            @Override
            public void execute(Activity activity) {
            }
        });
    }

    /**
     * Only the login flag, session id, account and real name are reset. Phone, nickname, token,
     * user id and avatar keep their stored values after logout.
     */
    public static void clearLoginInfo(Context context) {
        XGPushManager.unregisterPush(context);
        setLoggedIn(context, false);
        // The session id is blanked to "" rather than removed; RouteUtils treats a blank value as
        // not logged in.
        setSessionId(context, "");
        setAccount(context, "");
        setRealName(context, "");
        AppHttpContexts.setSession(null);
    }

    //清除登录信息，并回到首页
    public static void resetToHome(Context context) {
        clearLoginInfo(context);
        ActivityUtils.backToActivity(context, HomeMainActivity.class, new ActivityUtils.ActivityExecute() {
            @Override
            public void execute(Activity activity) {
            }
        });
    }

    //跳转到首页
    public static void goToHome(Context context) {
        ActivityUtils.backToActivity(context, HomeMainActivity.class, new ActivityUtils.ActivityExecute() {
            @Override
            public void execute(Activity activity) {
            }
        });
    }

    /**
     * Returns the stored login flag, which clearLoginInfo sets to false.
     */
    public static Boolean isLoggedIn(Context context) {
        return SharePreferenceUtils.getBoolean(context, UserConfig.KEY_LOGIN);
    }

    public static void setLoggedIn(Context context, Boolean v) {
        SharePreferenceUtils.putBoolean(context, UserConfig.KEY_LOGIN, v);
    }

    public static void setAccount(Context context, String account) {
        SharePreferenceUtils.putString(context, UserConfig.KEY_ACCOUNT, account);
    }

    public static String getAccount(Context context) {
        return SharePreferenceUtils.getString(context, UserConfig.KEY_ACCOUNT);
    }

    public static String getNickname(Context context) {
        return SharePreferenceUtils.getString(context, UserConfig.KEY_NICKNAME);
    }

    public static void setNickname(Context context, String v) {
        SharePreferenceUtils.putString(context, UserConfig.KEY_NICKNAME, v);
    }

    public static String getToken(Context context) {
        return SharePreferenceUtils.getString(context, UserConfig.KEY_TOKEN);
    }

    public static void setToken(Context context, String v) {
        SharePreferenceUtils.putString(context, UserConfig.KEY_TOKEN, v);
    }

    public static String getPhone(Context context) {
        return SharePreferenceUtils.getString(context, UserConfig.KEY_PHONE);
    }

    /**
     * Written by UserUpdatePhoneSubmitActivity just before resetToHome; it survives that call
     * because clearLoginInfo does not touch this key.
     */
    public static void setPhone(Context context, String v) {
        SharePreferenceUtils.putString(context, UserConfig.KEY_PHONE, v);
    }

    public static void setSessionId(Context context, String v) {
        SharePreferenceUtils.putString(context, UserConfig.KEY_SESSION_ID, v);
    }

    public static String getSessionId(Context context) {
        return SharePreferenceUtils.getString(context, UserConfig.KEY_SESSION_ID);
    }

    public static void setUserId(Context context, String v) {
        SharePreferenceUtils.putString(context, UserConfig.KEY_USER_ID, v);
    }

    public static String getUserId(Context context) {
        return SharePreferenceUtils.getString(context, UserConfig.KEY_USER_ID);
    }

    public static void setAvatarUrl(Context context, String v) {
        SharePreferenceUtils.putString(context, UserConfig.KEY_AVATAR_URL, v);
    }

    public static String getAvatarUrl(Context context) {
        return SharePreferenceUtils.getString(context, UserConfig.KEY_AVATAR_URL);
    }

    public static void setRealName(Context context, String v) {
        SharePreferenceUtils.putString(context, UserConfig.KEY_REAL_NAME, v);
    }

    public static String getRealName(Context context) {
        return SharePreferenceUtils.getString(context, UserConfig.KEY_REAL_NAME);
    }
}
