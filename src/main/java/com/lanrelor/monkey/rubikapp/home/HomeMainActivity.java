/*
 * Entry screen that opens UserCenterActivity and finishes itself at once, so Back from the user
 * center does not return here.
 */
package com.lanrelor.monkey.rubikapp.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanrelor.monkey.rubikapp.user.activity.UserCenterActivity;

/**
 * 启动页：打开用户中心并关闭自己
 */
public class HomeMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, UserCenterActivity.class));
        finish();
    }
}
