/*
 * Checks both ends of push handling. Signing in makes the app send the device token from its Umeng
 * registration to the server, and serverRecord reads that token back with a direct OkHttp call. A
 * pushed message goes through the app's broadcast to a notification, and tapping it opens
 * FocusModeActivity. The vendor path through MipushActivity must do the same, but only for a body
 * it can parse. The tests share the main looper and need it idled after each step, so that queued
 * callbacks and receivers run.
 */
package app.push;

import static com.lb.timecountdown.app.ScreenTestSupport.login;
import static com.lb.timecountdown.app.ScreenTestSupport.startServer;
import static com.lb.timecountdown.app.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lb.timecountdown.app.focus.FocusModeActivity;
import com.lb.timecountdown.app.umeng.MipushActivity;
import com.lb.timecountdown.application.IApplication;
import com.umeng.message.UmengMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.util.AdSdkHelper;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = IApplication.class)
public class PushTest {

    /** The user's record on the server (POST /api/v1/me), as JSON text. */
    private static String serverRecord(ApiServer server, String token) throws Exception {
        // The server reads the record with an empty POST, and the Authorization header picks whose
        // record comes back.
        Request me = new Request.Builder().url(server.baseUrl() + "api/v1/me").header("Authorization", "Bearer " + token)
                .post(RequestBody.create(null, "")).build();
        // The raw JSON text is returned, so callers look for a field by string match and don't
        // parse it.
        return new OkHttpClient().newCall(me).execute().body().string();
    }

    @Test
    public void theRegisteredDeviceTokenIsSavedAndSentForTheSignedInUser() throws Exception {
        ApiServer server = startServer();
        // The token is saved to preferences as well, where the app's registration callback looks
        // for it.
        String token = login("push-device");

        // IApplication registered with Umeng at start; the token comes back on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // A non-empty deviceToken in preferences shows that the registration callback has run on
        // the looper.
        String deviceToken = AdSdkHelper.getString("deviceToken");
        assertTrue(deviceToken.length() > 0);
        // Polls until the server's record holds exactly this device token. A failed request counts
        // as not yet, so the wait ends only on success or after 10 s.
        waitFor(() -> {
            try {
                return serverRecord(server, token).contains("\"device_token\":\"" + deviceToken + "\"");
            } catch (Exception e) {
                return false;
            }
        });
        server.stop();
    }

    @Test
    public void aPushedMessageOpensTheFocusScreenItNamesWhenTapped() throws Exception {
        // The event_type "1" in extra is the value this test expects to lead to FocusModeActivity,
        // and the title is checked on the posted notification.
        String message = "{\"display_type\":\"notification\",\"msg_id\":\"m1\",\"body\":{\"title\":\"专注\",\"text\":\"开始专注\"},\"extra\":{\"event_type\":\"1\"}}";
        // The push channel: a broadcast posts a notification; its tap goes to NotificationClickHandler.
        IApplication.instance.sendBroadcast(new Intent(UmengMessageReceiver.ACTION_MESSAGE)
                .setPackage(IApplication.instance.getPackageName()).putExtra(UmengMessageReceiver.EXTRA_BODY, message));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) IApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        // This takes the first posted notification, which relies on nothing else having posted one
        // earlier in this test.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("专注", shadowOf(notification).getContentTitle());
        // Sending the PendingIntent and idling the looper delivers the tap, and the resulting
        // start is recorded on the application's shadow.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FocusModeActivity.class.getName(), shadowOf(IApplication.instance).getNextStartedActivity().getComponent().getClassName());

        // The vendor channel opens MipushActivity with the message body; one it can't parse keeps it open.
        Intent broken = new Intent(IApplication.instance, MipushActivity.class).putExtra("body", "not json");
        // A body that isn't JSON must start nothing and leave the activity open.
        MipushActivity unparsed = Robolectric.buildActivity(MipushActivity.class, broken).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(unparsed).getNextStartedActivity());
        assertFalse(unparsed.isFinishing());

        Intent click = new Intent(IApplication.instance, MipushActivity.class).putExtra("body", message);
        // The same message body that worked through the broadcast must also open the focus screen
        // from here, after which the activity finishes itself.
        MipushActivity vendor = Robolectric.buildActivity(MipushActivity.class, click).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FocusModeActivity.class.getName(), shadowOf(vendor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(vendor.isFinishing());
    }
}
