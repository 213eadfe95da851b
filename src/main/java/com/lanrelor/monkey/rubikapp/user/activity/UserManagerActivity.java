/*
 * Account management screen that shows its layout under a header titled user_manager and opens
 * UserUpdatePhoneActivity when the lisltv_phone row is tapped.
 */
package com.lanrelor.monkey.rubikapp.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanbevo.lanrelor.rubikui.widget.HeaderView;
import com.lanrelor.monkey.rubikapp.R;

/**
 * 账户管理
 */
public class UserManagerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sb_user_manager);
        new HeaderView(this).setTitle(R.string.user_manager);
        // The row must exist in layout_sb_user_manager, or findViewById returns null here. Each
        // tap starts a new phone-update screen.
        findViewById(R.id.lisltv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserManagerActivity.this, UserUpdatePhoneActivity.class));
            }
        });
    }
}
