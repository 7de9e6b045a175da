package com.lb.timecountdown.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lb.timecountdown.app.ad.RewardVideoActivity;
import com.lb.timecountdown.bean.request.AdConfigRequest;
import com.lb.timecountdown.bean.request.TemporaryLoginRequest;
import com.lb.timecountdown.db.DBManager;
import com.lb.timecountdown.db.DaoMaster;
import com.lb.timecountdown.service.TimeService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.launch.ads.AdConfigCallback;
import app.net.request.ApiClient;
import app.sync.ClearCallback;
import app.sync.EventSyncHelper;
import app.sync.SyncConfig;
import app.util.AdSdkHelper;
import server.ApiServer;

/**
 * What the tests share: the TimeService that TimeBaseActivity binds, waiting for a result, the stand-in
 * server and its ad switches, a reward video watched, a fresh database and a signed-in device.
 */
public final class ScreenTestSupport {

    private ScreenTestSupport() {
    }

    /** Hands TimeBaseActivity's bindService the binder of the app's own TimeService. */
    public static void bindTimeService() {
        // The binder comes from a TimeService made directly rather than started by the framework.
        // It is registered for the service's component, so a bindService aimed at that component
        // receives it.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), TimeService.class), new TimeService().onBind(null));
    }

    /** Starts the stand-in server on a free port and points the app at it. */
    public static ApiServer startServer() throws IOException {
        // Port 0 lets the system choose a free port, so tests never collide over a fixed one.
        ApiServer server = new ApiServer(0).start();
        useServer(server.baseUrl());
        return server;
    }

    /** Takes the server's ad switches as LaunchActivity does: AdConfigCallback keeps them for the app. */
    public static void loadAdConfigs() {
        // This fetches the ad list from the current server, blocking, and hands it to the same
        // callback the launch screen uses. The first constructor argument is null here.
        new AdConfigCallback(null, RuntimeEnvironment.getApplication(), false)
                .onSuccess(ApiClient.getTokenService().getAdList(new AdConfigRequest()).blockingFirst().getData());
    }

    /**
     * Plays the reward video that caller has asked for on the Pangle stand-in, to its end or closed
     * after 2 s, and hands caller the video screen's result.
     */
    public static void watchRewardVideo(Activity caller, boolean toTheEnd) {
        // This takes the started-for-result request off the caller's shadow, so it can't be taken
        // a second time.
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        // Covered by the video, caller is hidden as the system does; a looping animation on it
        // would otherwise run the main looper's clock on.
        View callerWindow = caller.getWindow().getDecorView();
        callerWindow.setVisibility(View.INVISIBLE);
        RewardVideoActivity video = Robolectric.buildActivity(RewardVideoActivity.class, request).setup().get();
        // Five seconds of looper time lets the video play to its end, while two seconds leaves it
        // running so it can be closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(toTheEnd ? 5 : 2));
        if (!toTheEnd) {
            // Closing early means clicking the screen's close text and then pressing back, after
            // which the video screen's result is read.
            findText(video.getWindow().getDecorView(), "关闭").performClick();
            video.onBackPressed();
        }
        callerWindow.setVisibility(View.VISIBLE);
        // Delivers the video's result code and intent to the caller as if the system returned them
        // for this request.
        shadowOf(caller).receiveResult(request, shadowOf(video).getResultCode(), shadowOf(video).getResultIntent());
    }

    /** The first TextView under view that shows text, or null. */
    public static View findText(View view, String text) {
        // contentEquals compares the characters, so styled text with the same content matches too.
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

    /** No network: the device has none, and its server (a stopped stand-in) can't be reached either. */
    public static void goOffline() throws IOException {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the connectivity manager reports that there is no network.
        shadowOf(cm).setActiveNetworkInfo(null);
        // A server started and stopped at once leaves a URL whose port has nothing listening, so
        // requests fail quickly instead of hanging.
        ApiServer down = new ApiServer(0).start();
        down.stop();
        useServer(down.baseUrl());
    }

    /** Points the app's requests at baseUrl: the token service is built again for it. */
    public static void useServer(String baseUrl) {
        SyncConfig.serverUrl = baseUrl;
        // Clearing the cached service makes the next getTokenService build a new one for the new
        // URL. Without this, requests would keep going to the old server.
        ApiClient.tokenService = null;
    }

    /** No sync running and a fresh database (DBManager keeps the first one it opens); closeOld closes the last. */
    public static void resetDatabase(boolean closeOld) {
        // Clears a syncing flag left by an earlier test; otherwise sync() here would wait on a
        // sync that no longer runs.
        EventSyncHelper.syncing = false;
        if (closeOld && DBManager.mInstance != null) {
            // The old helper is closed before the instance is dropped, so its connection isn't
            // left open.
            DBManager.mInstance.openHelper.close();
        }
        // Dropping the singleton makes getInstance open a new database instead of returning the
        // first one.
        DBManager.mInstance = null;
        // As IApplication.onCreate opens it.
        DBManager.daoSession = new DaoMaster(DBManager.getInstance(RuntimeEnvironment.getApplication()).openHelper.getWritableDb()).newSession();
    }

    /** Signs the device in as a temporary user and saves its token as the app does; returns the token. */
    public static String login(String device) {
        // This blocks until the server answers. The token is saved under the same "token" key that
        // the app's requests read.
        String token = ApiClient.getTokenService().temporaryLogin(new TemporaryLoginRequest(device)).blockingFirst().getData().getToken();
        AdSdkHelper.putString("token", token);
        return token;
    }

    /** A content provider for a test: only query, and insert where a test overrides it, do anything. */
    public abstract static class TestProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded. The other members return null or 0, so
            // unused calls do nothing.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Once no sync runs (a screen may have started one), starts one of EventSyncHelper's and waits until it has succeeded. */
    public static void sync(Consumer<ClearCallback> start) throws InterruptedException {
        // Waiting first keeps the new sync from colliding with one a screen has already started.
        waitFor(() -> !EventSyncHelper.syncing);
        // done becomes true only on success, so a failed sync makes waitFor fail after 10 s.
        Boolean[] done = {false};
        start.accept(success -> done[0] = success);
        waitFor(() -> done[0]);
    }

    /** Runs the main looper until done holds (a server answer has come back), at most 10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each pass runs queued main-looper work, then sleeps 20 ms so background threads can post
        // their answers.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The check is repeated after the loop, so a timeout fails the test instead of returning
        // quietly.
        assertTrue(done.getAsBoolean());
    }
}
