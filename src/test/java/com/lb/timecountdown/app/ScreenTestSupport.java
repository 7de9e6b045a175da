package com.lb.timecountdown.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;

import com.lb.timecountdown.service.TimeService;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.databinding.TimeServiceAidl;

/** What the screen tests share: the TimeService that TimeBaseActivity binds, and waiting for a result. */
public final class ScreenTestSupport {

    private ScreenTestSupport() {
    }

    public static void bindTimeService() {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), TimeService.class), new TimeServiceAidl.Stub() {
                    @Override
                    public String getCountdownText() {
                        return "00:00";
                    }

                    @Override
                    public void resetCountdown() {
                    }
                });
    }

    /** Runs the main looper until done holds (a server answer has come back), at most 10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
