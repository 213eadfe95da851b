/*
 * Launches EmptyWapActivity and expects the default header title. It then clicks the small left
 * header button and expects the activity to finish. The same default title shows up in
 * WapLinkMainActivityTest when a page title is blank.
 */
package com.lanbevo.waplink.activity;

import static org.junit.Assert.*;

import android.widget.TextView;

import com.lanbevo.waplink.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmptyWapActivityTest {

    @Test
    public void backCloses() {
        EmptyWapActivity a = Robolectric.setupActivity(EmptyWapActivity.class);
        assertEquals("互联网医院", ((TextView) a.findViewById(R.id.tv_header_title)).getText().toString());
        a.findViewById(R.id.ibtn_left_small).performClick();
        assertTrue(a.isFinishing());
    }
}
