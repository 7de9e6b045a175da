package com.lb.timecountdown.app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lb.timecountdown.app.main.MainActivity;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.bean.AdConfigBean;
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
        UserInfor userInfor = new UserInfor();
        userInfor.setUser_no("u1");
        IApplication.instance.user = new User(User.USER_INFOR, userInfor);
        IApplication.instance.adConfigs = new ArrayList<>();
        IApplication.instance.adConfigs.add(new AdConfigBean("REWARD_VIDEO_CODE_ID", "激励视频", "1", "", ""));
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void splashAdShowsAndCountsThenLeadsToMain() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(0);
        assertEquals(1, activity.container.getChildCount());
        assertEquals(AdSdkHelper.formatDate(System.currentTimeMillis()),
                AdSdkHelper.getValue(activity, "splash_time", ""));
        assertEquals(1, AdSdkHelper.getValue(activity, SplashConstants.splashCountKey, 0));
        assertFalse(activity.isFinishing());

        // The placeholder splash times out after 3 s.
        idle(3);
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    private static RewardVideoActivity startRewardVideo() {
        Intent intent = new Intent().putExtra("code_id", "REWARD_VIDEO_CODE_ID");
        RewardVideoActivity activity = Robolectric.buildActivity(RewardVideoActivity.class, intent).setup().get();
        idle(0);
        return activity;
    }

    @Test
    public void rewardIsVerifiedOnlyOnceTheVideoHasPlayedThrough() {
        RewardVideoActivity activity = startRewardVideo();
        idle(4);
        assertFalse(activity.isFinishing());
        idle(1);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void closingTheRewardVideoEarlyGivesNoReward() {
        RewardVideoActivity activity = startRewardVideo();
        idle(2);
        findText(activity.getWindow().getDecorView(), "关闭").performClick();
        idle(10);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void rewardVideoSwitchedOffPassesAtOnce() {
        IApplication.instance.adConfigs.clear();
        RewardVideoActivity activity = startRewardVideo();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
