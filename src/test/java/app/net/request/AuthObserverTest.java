package app.net.request;

import com.lb.timecountdown.app.ScreenTestSupport;
import static com.lb.timecountdown.app.ScreenTestSupport.startServer;
import static com.lb.timecountdown.app.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.lb.timecountdown.app.launch.LaunchActivity;
import com.lb.timecountdown.app.user.login.LoginActivity;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.bean.User;
import com.lb.timecountdown.bean.UserInfor;
import com.lb.timecountdown.db.dao.EventDao;
import com.lb.timecountdown.db.entity.EventItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.util.AdSdkHelper;
import core.util.AppUtils;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = IApplication.class)
public class AuthObserverTest {

    @Test
    public void aTokenTheServerNoLongerKnowsSignsOutToAGuestAndOpensLogin() throws Exception {
        ApiServer server = startServer();
        shadowOf(IApplication.instance).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfor stale = new UserInfor();
        stale.token = "stale";
        // The in-memory user and both saved preferences carry the same unknown token, so it
        // doesn't matter which one the launch screen reads.
        IApplication.instance.user = new User(User.USER_INFOR, stale);
        AdSdkHelper.putString("userInfor", AppUtils.toJson(IApplication.instance.user));
        AdSdkHelper.putString("token", "stale");
        // One local event is stored so the test can show that signing out also empties the
        // database; the count check below makes sure it is really there first.
        EventDao.saveEventItem(new EventItem("考试", 1000L, 0, 0, 1, 1, "time", "工作", 0, 1, "bg", -1, 0, 1, 2));
        assertEquals(1, EventDao.getCount());

        // The launch screen refreshes the saved user: the server answers 10001.
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class);
        // This must come before setup(), because the launch screen binds TimeService while it is
        // being created.
        ScreenTestSupport.bindTimeService();
        ShadowActivity launch = shadowOf(controller.setup().get());
        // Runs the main looper for up to 10 s until the launch screen starts another activity;
        // peek leaves the intent in place for the next line to take.
        waitFor(() -> launch.peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), launch.getNextStartedActivity().getComponent().getClassName());
        // After the server rejects the token, the app falls back to a temporary user with a fresh
        // token.
        assertEquals(User.TEMPORARY_USER_INFOR, IApplication.instance.user.type);
        String token = IApplication.instance.user.userInfor.getToken();
        assertNotEquals("stale", token);
        // The new token and the new user JSON must both be written back to preferences, so the
        // next start doesn't read the rejected sign-in again.
        assertEquals(token, AdSdkHelper.getString("token"));
        assertEquals(AppUtils.toJson(IApplication.instance.user), AdSdkHelper.getString("userInfor"));
        assertEquals(0, EventDao.getCount());
        server.stop();
    }

    @Test
    public void aGetWithoutABodyPassesTheTokenClient() throws Exception {
        ApiServer server = startServer();
        try {
            // downloadQrcode answers with an image body, and its content subtype must be png.
            assertEquals("png", ApiClient.getTokenService().downloadQrcode().blockingFirst().contentType().subtype());
        } finally {
            server.stop();
        }
    }
}
