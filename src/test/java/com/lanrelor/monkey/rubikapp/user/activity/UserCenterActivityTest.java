/*
 * Checks UserCenterActivity's list rows and news icon. The helpers read a row's text, the resource
 * id of the news icon, and the short class name started by clicking a view. The test starts with
 * the local default rows and waits for the server's rows and their Glide-loaded icons. It then
 * logs in under a session with three unread news and expects the icon to switch and each entry to
 * open its screen.
 */
package com.lanrelor.monkey.rubikapp.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.lanbevo.lanrelor.httpclient.context.AppHttpContexts;
import com.lanrelor.monkey.rubikapp.R;
import com.lanrelor.monkey.rubikapp.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.TestApi;

@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {
    static String row(ViewGroup list, int i) {
        return ((TextView) list.getChildAt(i)).getText().toString();
    }

    static int icon(UserCenterActivity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.hv_right)).getDrawable()).getCreatedFromResId();
    }

    static String opens(UserCenterActivity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void rowsThenServerRowsAndNewsIconWhenLoggedIn() {
        TestApi.server().setNewsCount("s2", 3);
        ActivityController<UserCenterActivity> c = Robolectric.buildActivity(UserCenterActivity.class).create();
        UserCenterActivity a = c.get();
        ViewGroup list = a.findViewById(R.id.rclv);
        list.measure(0, 0); // the list adds its rows on its layout pass
        assertEquals("我的医生", row(list, 0));
        // Starting and resuming brings the server's rows, which replace the local ones, three in
        // all.
        c.start().resume().visible();
        TestApi.await(() -> "我的问诊".equals(row(list, 0)));
        assertEquals(3, list.getChildCount());
        assertEquals("我的预约", row(list, 2));
        TestApi.await(() -> ((TextView) list.getChildAt(0)).getCompoundDrawables()[0] instanceof GlideDrawable);
        assertEquals(R.drawable.ico_home_page_news_read, icon(a));

        UserUtils.setLoggedIn(a, true);
        AppHttpContexts.setSession("s2");
        // The test relies on a pause and resume to refresh after login; with three unread news for
        // s2 the icon switches.
        c.pause().resume();
        TestApi.await(() -> icon(a) == R.drawable.ico_home_page_news);
        assertEquals(View.VISIBLE, a.findViewById(R.id.hv_right).getVisibility());
        assertEquals(".user.activity.NewsListActivity", opens(a, R.id.hv_right));
        assertEquals(".user.activity.UserManagerActivity", opens(a, R.id.lisltv_manager));
        assertEquals(".user.activity.SettingActivity", opens(a, R.id.lisltv_setting));
        // The session is cleared so later tests start without one.
        AppHttpContexts.setSession(null);
    }
}
