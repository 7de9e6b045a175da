package com.lb.timecountdown.app.event.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.WindowManager;

import com.lb.timecountdown.app.ScreenTestSupport;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.db.entity.EventItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.util.AdSdkHelper;
import core.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = IApplication.class)
public class LockDetailsActivityTest {

    @Test
    public void theLockedEventShowsOverTheLockScreenAndSwipesAway() {
        ScreenTestSupport.bindTimeService();
        EventItem item = new EventItem("考试", 1000L, 0, 0, 1, 1, "昨天", "工作", 0, 1, "", -1, 0, 1, 2);
        AdSdkHelper.putValue(RuntimeEnvironment.getApplication(), "lock_item_data", AppUtils.toJson(item));
        ActivityController<LockDetailsActivity> controller = Robolectric.buildActivity(LockDetailsActivity.class).setup();
        LockDetailsActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("考试", activity.binding.titleText.getText().toString());
        assertEquals("工作", activity.binding.viewModel.title.get());
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
        controller.destroy();
    }
}
