package com.tencent.qcloud.timchat.model;

import static org.junit.Assert.*;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DoctorExtModelTest {
    @Test
    public void parcelRoundTrip() {
        DoctorExtModel m = new DoctorExtModel("问", new ArrayList<>(Arrays.asList("p1")), "王", "du", "主任", "1",
                "eu", "好", "5", "0", "mu", null);
        m.setRequestBack("api", "data");
        Parcel p = Parcel.obtain();
        m.writeToParcel(p, 0);
        p.setDataPosition(0);
        DoctorExtModel r = DoctorExtModel.CREATOR.createFromParcel(p);
        assertEquals(Arrays.asList("问", "王", "du", "主任", "1", "eu", "好", "5", "0", "mu", "api", "data"),
                Arrays.asList(r.firstMsg, r.doctorName, r.doctorUrl, r.doctorTital, r.satatus, r.evaluateUrl,
                        r.evaluate, r.score, r.isUser, r.missionUrl, r.apiUrl, r.apiData));
        assertEquals(m.firstPicUrl, r.firstPicUrl);
        assertNull(r.memberList);
    }
}
