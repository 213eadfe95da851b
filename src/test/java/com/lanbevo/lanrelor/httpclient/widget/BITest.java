/*
 * Launches A with a phone extra and calls BI.restore with a null bundle, asserting that the @State
 * field then holds the extra. It then changes the field, saves it into a bundle and restores a
 * fresh activity launched with the same intent, asserting that the changed value wins over the
 * extra.
 */
package com.lanbevo.lanrelor.httpclient.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import icepick.State;

@RunWith(RobolectricTestRunner.class)
public class BITest {
    public static class A extends Activity {
        @State
        String phone;
    }

    @Test
    public void restoresAndSaves() {
        Intent intent = new Intent().putExtra("phone", "13800000000");
        A a = Robolectric.buildActivity(A.class, intent).create().get();
        BI.restore(a, null);
        assertEquals("13800000000", a.phone);
        a.phone = "13900000000";
        Bundle saved = new Bundle();
        BI.save(a, saved);
        A b = Robolectric.buildActivity(A.class, intent).create().get();
        BI.restore(b, saved);
        assertEquals("13900000000", b.phone);
    }
}
