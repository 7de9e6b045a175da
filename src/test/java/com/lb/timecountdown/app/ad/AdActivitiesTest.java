/*
 * Runs SplashActivity and RewardVideoActivity against placeholder ads and drives the main looper
 * clock by hand. Each test starts with a signed-in user. The splash test checks the ad view, the
 * day and count it records, and the hand-off to MainActivity after its 3 s timeout. The reward
 * test checks that with no ad switches the video screen finishes at once and reports success.
 */
package com.lb.timecountdown.app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lb.timecountdown.app.main.MainActivity;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.bean.User;
import com.lb.timecountdown.bean.UserInfor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

import app.config.SplashConstants;
import app.util.AdSdkHelper;

/** The ad screens against the Pangle stand-in's placeholder ads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = IApplication.class)
public class AdActivitiesTest {

    @Before
    public void setUp() {
        // Both screens expect a signed-in user, so one with user_no "u1" is set before each test.
        UserInfor userInfor = new UserInfor();
        userInfor.setUser_no("u1");
        IApplication.instance.user = new User(User.USER_INFOR, userInfor);
    }

    private static void idle(int seconds) {
        // idleFor moves the looper's clock forward and runs every task that comes due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void splashAdShowsAndCountsThenLeadsToMain() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling for zero time runs the work already queued without advancing the clock.
        idle(0);
        assertEquals(1, activity.container.getChildCount());
        // The splash records today's date under "splash_time" and starts its show count at 1.
        assertEquals(AdSdkHelper.formatDate(System.currentTimeMillis()),
                AdSdkHelper.getValue(activity, "splash_time", ""));
        assertEquals(1, AdSdkHelper.getValue(activity, SplashConstants.splashCountKey, 0));
        assertFalse(activity.isFinishing());

        // The placeholder splash times out after 3 s.
        idle(3);
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A second poll returns null, which proves MainActivity was started only once.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rewardVideoSwitchedOffPassesAtOnce() {
        // An empty ad config list means no switch is on, so the reward video is skipped and
        // RESULT_OK comes back at once.
        IApplication.instance.adConfigs = new ArrayList<>();
        Intent intent = new Intent().putExtra("code_id", "REWARD_VIDEO_CODE_ID");
        RewardVideoActivity activity = Robolectric.buildActivity(RewardVideoActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
