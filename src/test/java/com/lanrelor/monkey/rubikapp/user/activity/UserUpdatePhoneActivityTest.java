/*
 * Walks the phone change flow from the user manager through the number and code screens to logout.
 * next() asserts which activity was started and returns its intent so the next screen can be built
 * from it; type() fills the phone field on either screen. The image code dialog must reject a
 * wrong code and issue a new one. The SMS screen must reject a wrong code without logging out.
 * After the resend delay, a new image code brings a new SMS code, whose entry saves the number,
 * logs out and returns home.
 */
package com.lanrelor.monkey.rubikapp.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.monkey.rubikapp.R;
import com.lanrelor.monkey.rubikapp.home.HomeMainActivity;
import com.lanrelor.monkey.rubikapp.utils.UserUtils;
import com.lanrelor.monkey.rubikapp.widget.ListItemSBSingleLineEdit;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import server.TestApi;

@RunWith(RobolectricTestRunner.class)
public class UserUpdatePhoneActivityTest {
    static final String PHONE = "13912345678";

    static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    static void type(Activity a, String text) {
        ((ListItemSBSingleLineEdit) a.findViewById(R.id.lisle_phone)).getEditText().setText(text);
    }

    @Test
    public void changePhone() {
        ApiServer server = TestApi.server();
        UserUtils.setLoggedIn(RuntimeEnvironment.getApplication(), true);
        UserManagerActivity m = Robolectric.setupActivity(UserManagerActivity.class);
        m.findViewById(R.id.lisltv_phone).performClick();
        Activity a = Robolectric.buildActivity(UserUpdatePhoneActivity.class, next(m, UserUpdatePhoneActivity.class)).setup().get();
        View submit = a.findViewById(R.id.btn_submit);
        // Submit stays disabled until a number is typed.
        assertFalse(submit.isEnabled());
        type(a, PHONE);
        submit.performClick();
        TestApi.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        ImageView image = d.findViewById(R.id.icv_image);
        TestApi.await(() -> image.getDrawable() != null);
        // The current image code is kept so the test can show that a wrong entry replaces it.
        String first = server.imageCode(PHONE, "3");
        EditText input = d.findViewById(R.id.icv_input);
        TextView result = d.findViewById(R.id.icv_result);
        input.setText("0000");
        TestApi.await(() -> result.getVisibility() == View.VISIBLE);
        assertEquals("图形验证码错误", result.getText().toString());
        assertNotEquals(first, server.imageCode(PHONE, "3"));
        // Entering the current code closes the dialog and opens the SMS screen.
        input.setText(server.imageCode(PHONE, "3"));
        TestApi.await(() -> !d.isShowing());

        Activity s = Robolectric.buildActivity(UserUpdatePhoneSubmitActivity.class, next(a, UserUpdatePhoneSubmitActivity.class)).setup().get();
        // The tip masks the middle four digits of the number.
        assertEquals("短信验证码已发送至 139****5678", ((TextView) s.findViewById(R.id.tv_tip)).getText().toString());
        type(s, "x");
        s.findViewById(R.id.btn_submit).performClick();
        TestApi.await(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(UserUtils.isLoggedIn(s));
        assertNull(shadowOf(s).getNextStartedActivity());
        String sms = server.smsCode(PHONE);
        // The looper is advanced 61 seconds so the resend countdown has run out before the link is
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        s.findViewById(R.id.tv_msg_again).performClick();
        // Resending opens a new image code dialog, told apart from the first one by identity.
        TestApi.await(() -> ShadowDialog.getLatestDialog() != d && ShadowDialog.getLatestDialog().isShowing());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.icv_input)).setText(server.imageCode(PHONE, "3"));
        TestApi.await(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals(sms, server.smsCode(PHONE));
        // The correct SMS code saves the phone, logs the user out and opens the home screen.
        type(s, server.smsCode(PHONE));
        s.findViewById(R.id.btn_submit).performClick();
        TestApi.await(s::isFinishing);
        assertEquals(PHONE, UserUtils.getPhone(s));
        assertFalse(UserUtils.isLoggedIn(s));
        next(s, HomeMainActivity.class);
    }
}
