/*
 * First step of changing the phone number. The user types a new number and presses submit, which
 * fetches an image code for that number through ImageCodeUtils. Once the code is accepted,
 * onCodeValidated opens UserUpdatePhoneSubmitActivity with the typed number as the "phone" extra.
 * onLoadFinish opens the same page in the same way.
 */
package com.lanrelor.monkey.rubikapp.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lanbevo.lanrelor.httpclient.base.BaseLoadingActivity;
import com.lanrelor.monkey.rubikapp.R;
import com.lanrelor.monkey.rubikapp.utils.ImageCodeUtils;
import com.lanrelor.monkey.rubikapp.utils.TextWatcherUtils;
import com.lanrelor.monkey.rubikapp.widget.ListItemSBSingleLineEdit;
import com.lanbevo.lanrelor.rubikui.widget.HeaderView;

/**
 * 修改手机号码
 */
public class UserUpdatePhoneActivity extends BaseLoadingActivity<String>
        implements ImageCodeUtils.ImageCodeListener {

    private ListItemSBSingleLineEdit phoneEdit;
    private Button submitButton;

    /**
     * Usable only after init in onCreate has run, since refreshImageCode relies on the dialog and
     * activity set there.
     */
    ImageCodeUtils imageCodeUtils = new ImageCodeUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sb_user_update_phone);
        initViews();

        // Must follow initViews, because it needs phoneEdit's EditText. ImageCodeUtils reads that
        // text on each request, so it always sends the number typed at that moment.
        imageCodeUtils.init(this, phoneEdit.getEditText(), "3", this);

        initSubmit();
    }

    private void initSubmit() {
        new TextWatcherUtils().addEditText(phoneEdit.getEditText()).setButton(submitButton);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取图形验证码
                imageCodeUtils.refreshImageCode();
            }
        });
    }

    private void initViews() {
        new HeaderView(this).setTitle(R.string.user_manager_phone);
        phoneEdit = (ListItemSBSingleLineEdit) findViewById(R.id.lisle_phone);
        submitButton = (Button) findViewById(R.id.btn_submit);
    }

    @Override
    public void onLoadFinish(String data) {
        startActivity(new Intent(this, UserUpdatePhoneSubmitActivity.class)
                .putExtra("phone", phoneEdit.getEditValue()));
    }

    @Override
    public void onCodeValidated() {
        // Reads the edit value at this moment, so the next page gets the number as it stands when
        // the code is accepted.
        startActivity(new Intent(this, UserUpdatePhoneSubmitActivity.class)
                .putExtra("phone", phoneEdit.getEditValue()));
    }
}
