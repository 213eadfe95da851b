/*
 * Second step of changing the phone number. The user enters the SMS code sent to the new number;
 * submit sends U001025 with the number and the code. On success the new number is stored, the
 * login is cleared and the app returns to the home screen. A 60-second countdown controls when the
 * resend link appears. The resend link first passes an image code check for the same number; only
 * then does onCodeValidated restart the countdown.
 */
package com.lanrelor.monkey.rubikapp.user.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.f2prateek.dart.Optional;
import com.lanbevo.lanrelor.httpclient.base.BaseLoadingActivity;
import com.lanbevo.lanrelor.httpclient.builder.RequestBuilder;
import com.lanbevo.lanrelor.httpclient.utils.Toaster;
import com.lanbevo.lanrelor.httpclient.widget.BI;
import com.lanbevo.lanrelor.rubikui.utils.ViewUtils;
import com.lanrelor.monkey.rubikapp.R;
import com.lanrelor.monkey.rubikapp.utils.ImageCodeUtils;
import com.lanrelor.monkey.rubikapp.utils.TextWatcherUtils;
import com.lanrelor.monkey.rubikapp.utils.UserUtils;
import com.lanrelor.monkey.rubikapp.widget.ListItemSBSingleLineEdit;
import com.lanbevo.lanrelor.rubikui.widget.HeaderView;

import icepick.State;

/**
 * 修改手机号码的提交页面
 */
public class UserUpdatePhoneSubmitActivity extends BaseLoadingActivity<String>
        implements ImageCodeUtils.ImageCodeListener {

    public static String TAG = UserUpdatePhoneSubmitActivity.class.getSimpleName();

    ListItemSBSingleLineEdit phoneEdit;

    private Button submitButton;
    private TextView tipView;
    private TextView msgAgainView;

    /**
     * Created in startTimer during onCreate; onDestroy and onCodeValidated both call it without a
     * null check.
     */
    private TimeCount timeCount;
    private TextView timeView;
    private LinearLayout againLayout;
    private LinearLayout timeLayout;

    @Optional
    @State
    String phone;

    ImageCodeUtils imageCodeUtils = new ImageCodeUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before anything else reads phone, since startTimer and the hidden EditText below
        // both use it.
        restoreState(savedInstanceState);
        setContentLayout(R.layout.layout_sb_user_update_phone_submit);
        initViews();

        // 重新获取短信验证码时, 图形验证码按手机号码请求 (lisle_phone 在此页输入的是短信验证码)
        EditText phoneText = new EditText(this);
        // The number is copied once here, so later image code requests always use the value phone
        // had during onCreate.
        phoneText.setText(phone);
        imageCodeUtils.init(this, phoneText, "3", this);

        initListeners();

        // The countdown starts as soon as the page opens, so the resend link is hidden at first.
        startTimer();
    }

    private void startTimer() {
        timeCount = new TimeCount(timeView, againLayout, timeLayout);
        timeCount.start();

        //xxx 发送到 xxx手机
        tipView.setText(
                getString(R.string.user_update_phone_msg_send,
                        phone.substring(0, 3) + "****"
                                + phone.substring(7)));
    }

    private void initViews() {
        new HeaderView(this).setTitle(R.string.user_manager_phone);
        phoneEdit = (ListItemSBSingleLineEdit) findViewById(R.id.lisle_phone);
        submitButton = (Button) findViewById(R.id.btn_submit);
        msgAgainView = (TextView) findViewById(R.id.tv_msg_again);

        tipView = (TextView) findViewById(R.id.tv_tip);
        timeView = (TextView) findViewById(R.id.tv_time);
        againLayout = (LinearLayout) findViewById(R.id.llyt_again);
        timeLayout = (LinearLayout) findViewById(R.id.llyt_time);
    }

    private void initListeners() {
        new TextWatcherUtils().addEditText(phoneEdit.getEditText()).setButton(submitButton);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 验证验证码是否正确
                new RequestBuilder(UserUpdatePhoneSubmitActivity.this).api("U001025")
                        .setWhat(-1)
                        .showLoading()
                        .param("phone", phone)
                        .param("valid", phoneEdit.getEditValue()).request();
            }
        });
        msgAgainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取短信验证码
                imageCodeUtils.refreshImageCode();
            }
        });
    }

    private void restoreState(Bundle savedInstanceState) {
        BI.restore(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BI.save(this, outState);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before the activity goes away so no further tick or finish updates its views.
        timeCount.cancel();
        super.onDestroy();
    }

    @Override
    public void onLoadFinish(String data) {
        // 验证验证码成功，修改手机号码成功，退出登录
        UserUtils.setPhone(this, phone);
        UserUtils.resetToHome(this);
        finish();
    }

    @Override
    public void onCodeValidated() {
        // Puts the layouts back into the counting state, the reverse of TimeCount.onFinish, and
        // restarts the same timer instance.
        Toaster.show(this, R.string.user_sms_msg);
        ViewUtils.setGone(againLayout, true);
        ViewUtils.setGone(timeLayout, false);
        timeCount.start();
    }

    /**
     * Counts down 60 seconds in one-second steps, writing the seconds left into timeText. When it
     * ends, it swaps timeLayout out and againLayout in.
     */
    public static class TimeCount extends CountDownTimer {
        private TextView timeText;
        private LinearLayout againLayout;
        private LinearLayout timeLayout;

        public TimeCount(TextView timeText, LinearLayout againLayout, LinearLayout timeLayout) {
            super(60 * 1000, 1000);
            this.timeText = timeText;
            this.againLayout = againLayout;
            this.timeLayout = timeLayout;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction. For example 59400 ms left shows "59", so the
            // display runs from 59 down to 1 rather than reaching 0.
            timeText.setText(String.valueOf(millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            ViewUtils.setGone(againLayout, false);
            ViewUtils.setGone(timeLayout, true);
        }
    }
}
