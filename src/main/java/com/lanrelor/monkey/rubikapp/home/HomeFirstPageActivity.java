/*
 * Empty screen class whose static newsCount holds the unread count process-wide.
 */
package com.lanrelor.monkey.rubikapp.home;

import android.app.Activity;

/**
 * 首页（所属模块不在本源码中），保存未读消息数
 */
public class HomeFirstPageActivity extends Activity {
    public static long newsCount;
}
