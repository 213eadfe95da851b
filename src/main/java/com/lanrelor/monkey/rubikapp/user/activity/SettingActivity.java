package com.lanrelor.monkey.rubikapp.user.activity;

import android.app.Activity;

/**
 * 设置（所属模块不在本源码中）
 */
public class SettingActivity extends Activity {
}
