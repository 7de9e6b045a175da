/*
 * Drives the customer-service path from the main screen. contactCustomerService asks
 * PermissionActivity for permissions with request code 201. The test grants the four permissions,
 * runs that activity to result code 200 and feeds its result back into MainActivity. It then waits
 * until the latest toast is the connection-failure message. Connectivity is switched between
 * steps, so main starts offline and the chat step afterwards sees Wi-Fi.
 */
package com.lb.timecountdown.app.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.lb.timecountdown.app.ScreenTestSupport;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.bean.User;
import com.lb.timecountdown.bean.UserInfor;
import com.service.moor.launch.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The menu's customer service: PermissionActivity, then the 7moor init, which has no server here and fails. */
@RunWith(RobolectricTestRunner.class)
public class MainCustomerServiceTest {

    @Test
    public void contactingCustomerServiceEndsInTheFailureToast() throws Exception {
        ScreenTestSupport.resetDatabase(true);
        // Offline while the main screen starts (no start-up sync), online for the chat.
        ScreenTestSupport.goOffline();
        // Fetched before the screen starts so that its shadow can be switched online once main has
        // gone idle.
        ConnectivityManager cm = (ConnectivityManager) IApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A signed-in user with an empty UserInfor, so contactCustomerService runs as a logged-in
        // account.
        IApplication.instance.user = new User(User.USER_INFOR, new UserInfor());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        ScreenTestSupport.bindTimeService();
        MainActivity main = controller.setup().get();
        // Idling the main looper lets the start-up work queued by MainActivity run while still
        // offline.
        shadowOf(Looper.getMainLooper()).idle();
        // Only now does the active network report a connected Wi-Fi link, so the chat step after
        // the permission screen sees a network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        main.contactCustomerService(null);
        ShadowActivity.IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(201, ask.requestCode);
        assertEquals(PermissionActivity.class.getName(), ask.intent.getComponent().getClassName());
        // Granted before PermissionActivity is built, so that setting it up ends with result code
        // 200, as asserted below.
        shadowOf(IApplication.instance).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity permission = Robolectric.buildActivity(PermissionActivity.class, ask.intent).setup().get();
        assertEquals(200, shadowOf(permission).getResultCode());

        // Hands PermissionActivity's result back to main under the original request, as the system
        // would, which leads to the init whose failure is awaited.
        shadowOf(main).receiveResult(ask.intent, shadowOf(permission).getResultCode(), shadowOf(permission).getResultIntent());
        // Polled rather than asserted once, because the toast appears only after the init attempt
        // runs.
        ScreenTestSupport.waitFor(() -> "客服连接失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }
}
