package com.lanrelor.monkey.rubikapp.user.activity;

import android.app.Activity;

/**
 * 消息列表（所属模块不在本源码中）
 */
public class NewsListActivity extends Activity {
}
