/*
 * Checks the application wiring under Robolectric. The test application is RubikApplication,
 * IMContextControl hands out that same application, and the patient flag is set. Launching
 * HomeMainActivity must forward straight to UserCenterActivity and finish itself.
 */
package com.lanrelor.monkey.rubikapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lanrelor.monkey.rubikapp.RubikApplication;
import com.lanrelor.monkey.rubikapp.user.activity.UserCenterActivity;
import com.tencent.qcloud.sdk.ManagerConstant;
import com.tencent.qcloud.timchat.IMContextControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeMainActivityTest {
    @Test
    public void appStartsAndLauncherOpensUserCenter() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof RubikApplication);
        assertTrue(IMContextControl.getContext() instanceof RubikApplication);
        assertTrue(ManagerConstant.IS_PATIENT);
        HomeMainActivity home = Robolectric.setupActivity(HomeMainActivity.class);
        assertEquals(UserCenterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
