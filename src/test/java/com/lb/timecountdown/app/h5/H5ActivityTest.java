/*
 * Checks the in-app web page launcher. A second launch made while one is still pending starts
 * nothing. The page loads with the app and platform query parameters. Backing out before the page
 * loads finishes the activity, and destroying it clears the launching flag. Setup clears the
 * shared WebView and that static flag so each test starts unguarded.
 */
package com.lb.timecountdown.app.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lb.timecountdown.application.IApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.util.AdSdkHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = IApplication.class)
public class H5ActivityTest {

    @Before
    public void reset() {
        AdSdkHelper.sharedWebView = null;
        H5Activity.launching = false;
    }

    @Test
    public void thePrivacyPageOpensOnceAndBackBeforeItLoadsCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // The first launch starts an activity; the second, made while launching is still set,
        // starts none.
        H5Activity.launch(app, 3);
        Intent intent = shadowOf(app).getNextStartedActivity();
        H5Activity.launch(app, 4);
        assertNull(shadowOf(app).getNextStartedActivity());

        ActivityController<H5Activity> controller = Robolectric.buildActivity(H5Activity.class, intent).setup();
        H5Activity h5 = controller.get();
        assertEquals("隐私协议", h5.binding.titleText.getText().toString());
        String url = shadowOf(h5.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://h5.app.example/h5/app_daojishi/privacy_example.html?app_id=0006&app_version="));
        // The URL must end with the device's Android release, taken from the running build.
        assertTrue(url, url.endsWith("&platform=android&platform_version=" + android.os.Build.VERSION.RELEASE));

        // outAct with a null view is the back action; after destroy, launching must be false again
        // or later launches would be dropped.
        h5.outAct(null);
        assertTrue(h5.isFinishing());
        controller.pause().stop().destroy();
        assertFalse(H5Activity.launching);
    }
}
