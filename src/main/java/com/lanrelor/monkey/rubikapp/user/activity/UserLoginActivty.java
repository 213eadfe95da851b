package com.lanrelor.monkey.rubikapp.user.activity;

import android.app.Activity;

/**
 * 登录（所属模块不在本源码中）
 */
public class UserLoginActivty extends Activity {
}
