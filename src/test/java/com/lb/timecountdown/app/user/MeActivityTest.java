/*
 * Runs MeActivity against a local ApiServer with a real signed-in account. Before each test a code
 * is sent to the phone number and the login uses the code the server reports for it. The token and
 * user are then stored where the app reads them. The nickname test checks the change on screen, in
 * the stored userInfor and through the same token service. The logout test checks the user drops
 * to the temporary type, is_login is false and no sync is left running.
 */
package com.lb.timecountdown.app.user;

import static com.lb.timecountdown.app.ScreenTestSupport.bindTimeService;
import static com.lb.timecountdown.app.ScreenTestSupport.resetDatabase;
import static com.lb.timecountdown.app.ScreenTestSupport.startServer;
import static com.lb.timecountdown.app.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.lb.timecountdown.R;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.bean.User;
import com.lb.timecountdown.bean.UserInfor;
import com.lb.timecountdown.bean.request.LoginRequest;
import com.lb.timecountdown.bean.request.SendCodeRequest;
import com.lb.timecountdown.dialog.RenameDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.net.request.ApiClient;
import app.net.request.ApiService;
import app.sync.EventSyncHelper;
import app.util.AdSdkHelper;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = IApplication.class)
public class MeActivityTest {

    private ApiServer server;
    private ApiService api;

    @Before
    public void signIn() throws Exception {
        server = startServer();
        resetDatabase(false);
        // The token service the app itself uses, kept so the test can read the server's state
        // after the screen acts.
        api = ApiClient.getTokenService();
        api.sendCode(new SendCodeRequest("13900139000")).blockingFirst();
        // server.codeFor returns the code just sent for that number, so the login succeeds.
        UserInfor info = api.login(new LoginRequest("13900139000", server.codeFor("13900139000"))).blockingFirst().getData();
        // Stored under token so that later requests from both the app and this test carry the
        // account.
        AdSdkHelper.putString("token", info.getToken());
        IApplication.instance.user = new User(User.USER_INFOR, info);
        bindTimeService();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aNewNicknameIsSavedOnTheServerAndShown() throws Exception {
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        me.editName(null);
        // editName opens a RenameDialog, which is the latest dialog shown.
        RenameDialog dialog = (RenameDialog) ShadowDialog.getLatestDialog();
        dialog.nameInput.setText("小明");
        dialog.findViewById(R.id.done).performClick();
        // Polled until the label shows the new name; the stored userInfor and the server's record
        // are checked after it.
        waitFor(() -> "小明".equals(me.binding.nicknameText.getText().toString()));
        assertTrue(AdSdkHelper.getString("userInfor").contains("小明"));
        assertEquals("小明", api.getUserInfo().blockingFirst().getData().getNickname());
    }

    @Test
    public void logoutLeavesAsAGuestOnceSynced() throws Exception {
        // Write storage permission is granted before the screen opens, so logout runs with it in
        // place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        me.logout(null);
        // Logout finishes the screen only at the end of its work, so the test waits for that.
        waitFor(me::isFinishing);
        assertEquals(User.TEMPORARY_USER_INFOR, IApplication.instance.user.type);
        assertEquals(false, AdSdkHelper.getValue(me, "is_login", true));
        // After leaving as a guest, no sync may still be marked as running.
        assertFalse(EventSyncHelper.syncing);
    }
}
