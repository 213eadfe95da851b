package com.lanrelor.monkey.rubikapp.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lanbevo.lanrelor.rubikdoctor.FacultyListActivity;
import com.lanbevo.lanrelor.rubikencyclopedia.EncyclopediaMainActivity;
import com.lanbevo.lanrelor.rubiknavigation.HospitalListActivity;
import com.lanbevo.lanrelor.rubiksymptom.SymptomMainActivity;
import com.lanbevo.waplink.activity.EmptyWapActivity;
import com.lanbevo.waplink.activity.WapLinkMainActivity;
import com.lanbevo.waplink.model.WaplinkEnterModel;
import com.lanrelor.monkey.healthnews.web.HealthNewsWebActivity;
import com.lanrelor.monkey.rubikapp.user.activity.UserLoginActivty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RouteUtilsTest {
    Activity a = Robolectric.setupActivity(Activity.class);

    Intent route(String type, String path) {
        RouteUtils.route(a, type, path);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void routes() {
        Class<?>[] screens = {SymptomMainActivity.class, HospitalListActivity.class, FacultyListActivity.class,
                HealthNewsWebActivity.class, EncyclopediaMainActivity.class};
        String[] codes = {"001", "006", "007", "008", "009"};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(screens[i].getName(), route("02", codes[i]).getComponent().getClassName());
        }
        String code = "01100001https://h.example/p.html";
        assertEquals(UserLoginActivty.class.getName(), route("02", code).getComponent().getClassName());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        UserUtils.setSessionId(a, "S1");
        WaplinkEnterModel m = route("02", code).getParcelableExtra("model");
        assertEquals("https://h.example/p.html?S1", m.url);
        assertArrayEquals(new String[]{"action=gohome"}, m.goHomeUrls);

        Intent i = route("03", "");
        assertEquals(EmptyWapActivity.class.getName(), i.getComponent().getClassName());
        i = route("03", "https://h.example/x");
        assertEquals(WapLinkMainActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("https://h.example/x", i.getStringExtra("url"));
        i = route("04", "tel:123");
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(Uri.parse("tel:123"), i.getData());
    }
}
