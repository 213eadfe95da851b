package com.lanrelor.monkey.rubikapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lanbevo.lanrelor.httpclient.context.AppHttpContexts;
import com.lanrelor.monkey.rubikapp.home.HomeMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserUtilsTest {
    @Test
    public void logoutClearsLoginKeysAndGoesHome() {
        Activity a = Robolectric.setupActivity(Activity.class);
        UserUtils.setLoggedIn(a, true);
        UserUtils.setSessionId(a, "s");
        UserUtils.setAccount(a, "zhang");
        UserUtils.setRealName(a, "张三");
        UserUtils.setPhone(a, "13900000000");
        AppHttpContexts.setSession("s");
        assertTrue(UserUtils.isLoggedIn(a));
        UserUtils.logoutToHome(a);
        assertFalse(UserUtils.isLoggedIn(a));
        assertEquals("", UserUtils.getSessionId(a) + UserUtils.getAccount(a) + UserUtils.getRealName(a));
        assertEquals("13900000000", UserUtils.getPhone(a));
        assertNull(AppHttpContexts.getSession());
        assertEquals(HomeMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
