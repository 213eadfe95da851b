/*
 * String keys for the user's saved fields. Writers and readers must use the same constant, because
 * changing a value leaves data stored under the old key unread.
 */
package com.lanrelor.monkey.rubikapp.config;

/**
 * 用户信息在偏好设置中的键
 */
public class UserConfig {
    public static final String KEY_LOGIN = "login";
    public static final String KEY_ACCOUNT = "account";
    public static final String KEY_NICKNAME = "nickname";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_SESSION_ID = "session_id";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_AVATAR_URL = "avatar_url";
    public static final String KEY_REAL_NAME = "real_name";
}
