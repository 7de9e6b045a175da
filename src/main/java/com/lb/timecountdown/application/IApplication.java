/*
 * Sets up process-wide state before any screen: static handles to the application, its context and
 * a main-thread handler, plus the server address and the database session. It reads the saved user
 * and ad switches from stored JSON and starts the outside SDKs for push, ads and image picking. It
 * also counts started screens, so that after Home the splash shows once over the current screen
 * when the app returns.
 */
package com.lb.timecountdown.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.reflect.TypeToken;
import com.lb.timecountdown.R;
import com.lb.timecountdown.app.ad.SplashActivity;
import com.lb.timecountdown.bean.AdConfigBean;
import com.lb.timecountdown.bean.User;
import com.lb.timecountdown.bean.UserInfor;
import com.lb.timecountdown.db.DBManager;
import com.lb.timecountdown.db.DaoMaster;
import com.lb.timecountdown.utils.GlideLoader;
import com.lzy.imagepicker.ImagePicker;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

import app.ad.express.AdManager;
import app.gson.GsonProvider;
import app.push.NotificationClickHandler;
import app.push.PushMessageHandler;
import app.push.PushRegisterCallback;
import app.sync.SyncConfig;
import app.util.AdSdkHelper;

/**
 * The application: the server address, the database, the saved user and ad switches, and the
 * outside SDKs, all set up before the first screen.
 */
public class IApplication extends Application implements Application.ActivityLifecycleCallbacks {

    // Keys of the outside SDKs (placeholders: the real keys of this app go here).
    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    private static final String PANGLE_APP_ID = "YOUR_PANGLE_APP_ID";

    /**
     * Set at the start of onCreate; code that reads it, such as RingtoneUtils, must run after
     * that.
     */
    public static IApplication instance;
    public static Context appContext;
    public static Handler mainHandler;

    /**
     * The signed-in user (real or temporary), null when there is none.
     */
    public User user;
    /**
     * The ad slot switches from the server (SP "ad_om_off").
     */
    public List<AdConfigBean> adConfigs;
    /**
     * Screens started and not yet stopped; 0 while the app is in the background.
     */
    public int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
        SyncConfig.serverUrl = getString(R.string.server_url);

        DBManager dbManager = DBManager.getInstance(this);
        // Opens the writable database on the main thread at startup and keeps the session in
        // DBManager.daoSession.
        DBManager.daoSession = new DaoMaster(dbManager.openHelper.getWritableDb()).newSession();

        user = readUser();
        adConfigs = readAdConfigs();
        initSdks();
        // A Home press of an earlier process leads to a cold start, not to the hot-start splash.
        AdSdkHelper.putValue(this, "main_time_to_splash", 0L);
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * Back to the front after Home (HomeWatcherReceiver stored "main_time_to_splash"): the splash
     * shows once over the screen and finishes back to it.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old count, so only the first screen started while the
        // count is 0 checks the key. Moving between screens starts the new one before the old one
        // stops, so the count goes from 1 to 2 and no splash shows.
        if (startedActivities++ == 0 && (long) AdSdkHelper.getValue(this, "main_time_to_splash", 0L) != 0L) {
            // Cleared at once, so the splash shows only for this return; the next return from the
            // background needs the key stored again.
            AdSdkHelper.putValue(this, "main_time_to_splash", 0L);
            // The server's splash switch decides, as at a cold start (LaunchActivity.openSplashOrMain).
            if (AdManager.getInstance().isAdEnabled("SPLASH_AD_CODE_ID")) {
                activity.startActivity(new Intent(activity, SplashActivity.class).putExtra("is_main", 1));
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Paired with the increment above; once every screen has stopped the count is back to 0.
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public UserInfor getUserInfor() {
        // Returns null while no user is signed in.
        return user == null ? null : user.userInfor;
    }

    public List<AdConfigBean> getAdConfigs() {
        // Never returns null; a missing list becomes an empty one that is kept in the field.
        if (adConfigs == null) {
            adConfigs = new ArrayList<>();
        }
        return adConfigs;
    }

    private User readUser() {
        // If the saved text is null, Gson returns null and user stays null.
        return GsonProvider.gson.fromJson(AdSdkHelper.getString("userInfor"), User.class);
    }

    private List<AdConfigBean> readAdConfigs() {
        List<AdConfigBean> list = GsonProvider.gson.fromJson(AdSdkHelper.getString("ad_om_off"),
                new TypeToken<List<AdConfigBean>>() {
                }.getType());
        // A null result becomes an empty list, so adConfigs is non-null right after onCreate.
        return list == null ? new ArrayList<AdConfigBean>() : list;
    }

    private void initSdks() {
        UMConfigure.init(this, UMENG_APP_KEY, AdSdkHelper.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE,
                UMENG_MESSAGE_SECRET);
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.setMessageHandler(new PushMessageHandler(this));
        pushAgent.setNotificationClickHandler(new NotificationClickHandler(this));
        pushAgent.register(new PushRegisterCallback(this));

        TTAdSdk.init(this, new TTAdConfig.Builder().appId(PANGLE_APP_ID).appName(getString(R.string.app_name)).build());

        // Sets the image loader on the shared ImagePicker instance once for the whole app.
        ImagePicker.getInstance().setImageLoader(new GlideLoader());
    }
}
