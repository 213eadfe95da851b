/*
 * Exercises RequestBuilder end to end against the TestApi server from one Robolectric activity.
 * The BaseLoadingActivity subclass stores whatever reaches its finish and error callbacks, so the
 * test can wait on those fields. The run covers custom parse and finish handlers, default delivery
 * of the raw body, a rejected call with a loading dialog and a custom what, and connection
 * failures with and without a custom exception handler.
 */
package com.lanbevo.lanrelor.httpclient.builder;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Message;
import android.text.SpannableStringBuilder;

import com.lanbevo.lanrelor.httpclient.base.BaseLoadingActivity;
import com.lanbevo.lanrelor.httpclient.context.AppHttpContexts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.TestApi;

@RunWith(RobolectricTestRunner.class)
public class RequestBuilderTest {
    public static class A extends BaseLoadingActivity<Object> {
        Object data;
        Message error;

        @Override
        public void onLoadFinish(Object data) {
            this.data = data;
        }

        @Override
        public void onLoadError(Message msg) {
            error = msg;
        }
    }

    @Test
    public void roundTrip() {
        // The news count is set for session s1 before that session is chosen, so the parsed
        // newsCount below reads 3.
        TestApi.server().setNewsCount("s1", 3);
        AppHttpContexts.setSession("s1");
        A a = Robolectric.setupActivity(A.class);
        Object[] got = new Object[2];
        new RequestBuilder(a, a).api("PatientHP").param("module", new SpannableStringBuilder("tip"))
                .setParse(d -> d.optInt("newsCount")).setFinish(d -> got[0] = d).request();
        TestApi.await(() -> got[0] != null);
        assertEquals(3, got[0]);
        // Without setParse or setFinish, the raw response body reaches the activity's onLoadFinish
        // as a string.
        new RequestBuilder(a).api("PatientHP").param("module", "tip").request();
        TestApi.await(() -> a.data != null);
        assertEquals("{\"newsCount\":3}", a.data);

        // The server rejects this call. The test expects the what value on the error message, the
        // server's message as a toast, and the loading dialog dismissed.
        new RequestBuilder(a).api("U001025").setWhat(-1).showLoading().param("phone", "1").request();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestApi.await(() -> a.error != null);
        assertEquals(-1, a.error.what);
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        String url = System.getProperty("api.url");
        // api.url is pointed at an address where both requests are expected to fail. The finally
        // block restores the old value for later tests.
        System.setProperty("api.url", "http://127.0.0.1:1/");
        try {
            new RequestBuilder(a).api("PatientHP").setHttpException((act, r) -> got[1] = act).request();
            TestApi.await(() -> got[1] == a);
            new RequestBuilder(a).api("PatientHP").request();
            TestApi.await(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("api.url", url);
        }
    }
}
