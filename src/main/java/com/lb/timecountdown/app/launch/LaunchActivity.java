/*
 * Runs the startup chain from permission request through user sync, optional seeding of default
 * data and a privacy prompt, and ends by opening a widget's event, the guide, a splash ad or the
 * main screen. loadData asks for storage permission, and both outcomes call syncUser, which is
 * guarded to run once. A saved user is refreshed and sent to checkPrivacy. Otherwise a temporary
 * login leads to onUserSynced, which may insert default labels and then default events before
 * checkPrivacy. Stored flags named firstLaunch, firstLabel and firstEvent decide each one-time
 * step. openHomeOrWidget posts delayedJumpTask, and releaseActivity cancels it.
 */
package com.lb.timecountdown.app.launch;

import core.util.AppUtils;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.lb.timecountdown.app.TimeBaseActivity;
import com.lb.timecountdown.app.ad.SplashActivity;
import com.lb.timecountdown.app.event.details.EventDetailsActivity;
import com.lb.timecountdown.app.main.MainActivity;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.bean.AdConfigBean;
import com.lb.timecountdown.bean.User;
import com.lb.timecountdown.bean.UserInfor;
import com.lb.timecountdown.bean.request.AdConfigRequest;
import com.lb.timecountdown.db.dao.EventDao;
import com.lb.timecountdown.db.entity.EventItem;
import com.lb.timecountdown.db.entity.EventLabel;
import com.lb.timecountdown.dialog.PrivacyDialog;
import com.lb.timecountdown.service.TimeService;
import com.moor.imkf.utils.LogUtils;
import com.lb.timecountdown.R;

import app.launch.ads.AdConfigCallback;
import app.config.BgPresets;
import app.sync.EventSyncHelper;
import app.sync.ClearCallback;
import app.net.request.ApiClient;
import app.net.request.BaseObserver;
import app.net.request.AuthObserver;
import app.label.Marker;
import app.util.AdSdkHelper;
import app.util.ColorUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LaunchActivity extends TimeBaseActivity {

    /**
     * Set in loadData and read in openHomeOrWidget so that time already spent is subtracted from
     * the jump delay. For example, 700 ms of sync gives a 1300 ms delay.
     */
    public long startTime;

    /**
     * Set inside the synchronized syncUser and never reset, so the user sync starts at most once
     * per activity instance.
     */
    public volatile boolean isLoginRunning = false;

    public String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public int launchType; //0 正常启动 1 桌面小部件启动

    public int appWidgetId; //桌面小部件的id


    /*
       延时跳转：首次启动进入引导页，否则进入开屏广告或主页
    */
    public Runnable delayedJumpTask = new Runnable() {
        @Override
        public void run() {
            // firstLaunch is cleared only here, not in checkPrivacy. The privacy dialog therefore
            // appears on each launch that does not reach this point, and the same flag also picks
            // the one-time guide.
            Boolean first = (Boolean) AdSdkHelper.getValue(IApplication.instance, "firstLaunch", true);
            if (first) {
                AdSdkHelper.putValue(IApplication.instance, "firstLaunch", false);
                startActivityTo(GuideActivity.class);
            } else {
                openSplashOrMain(LaunchActivity.this);
            }
            // Despite its name, finishAfterDelay finishes at once. The waiting already happened
            // because this runnable is posted with postDelayed.
            finishAfterDelay(LaunchActivity.this);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int flags = intent.getFlags();
        // When the system brings an existing task to the front, this new instance closes rather
        // than repeating the startup flow over it.
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    public void handleIntent(Intent intent) {
        // The default of 0 means a normal launch. appWidgetId matters only when launchType is 1.
        launchType = intent.getIntExtra("launch_type", 0);
        appWidgetId = intent.getIntExtra("app_widget_id", 0);
        darkStatusBarFont = true;
        // The ad configuration request runs independently of the permission and login chain
        // started in loadData, and AdConfigCallback handles its result.
        AdConfigCallback callback = new AdConfigCallback(this, this, false);
        AdConfigRequest request = new AdConfigRequest();
        request.channel = "" + AdSdkHelper.getChannel(this);
        ApiClient.getTokenService().getAdList(request)
                .compose(response -> AppUtils.applySchedulers(this, response))
                .subscribe(callback);
    }

    @Override
    public void loadData() {
        startTime = System.currentTimeMillis(); //开启启动页计时
        // Both the granted and the denied callbacks continue to syncUser, so a missing storage
        // permission never blocks startup. The never flag only adds a toast.
        XXPermissions.with(this).permission(permissions).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                logPermissionGranted(LaunchActivity.this, "XXPermissions有权限[" + all + "]：" + AppUtils.listToString(granted));
                syncUser(); //同步用户信息
            }

            @Override
            public void noPermission(List<String> denied, boolean never) {
                if (never) {
                    AdSdkHelper.showToast(IApplication.instance, "权限全部被拒绝");
                }
                logPermissionDenied(LaunchActivity.this, "XXPermissions缺少权限[" + never + "]：" + AppUtils.listToString(denied));
                syncUser(); //权限缺少
            }
        });
    }

    /*
     同步用户信息
     1.已有用户时刷新用户信息，成功后更新到IApplication的全局实例中
     2.没有用户时以临时用户登录
    */
    public final synchronized void syncUser() {
        // Returns early if a second call arrives, for example from a repeated permission callback,
        // so a second login cannot start.
        if (isLoginRunning) return; //同步只能执行一次
        isLoginRunning = true;
        // Any userType other than USER_NULL means a saved user exists. That user is refreshed and
        // goes straight to the privacy check, with no default-data seeding on either outcome.
        if (userType != User.USER_NULL) { //已有用户
            AuthObserver<UserInfor> observer = new AuthObserver<UserInfor>(this, false) {
                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    Log.e("SWH_PRACRICE", "更新用户信息失败");
                    startPrivacyCheck(LaunchActivity.this);
                }

                @Override
                public void onSuccess(UserInfor data) {
                    User user = IApplication.instance.user;
                    user.setUserInfor(data);
                    // The merged user is persisted as JSON under userInfor, next to the in-memory
                    // copy on IApplication.
                    AdSdkHelper.putString("userInfor", AppUtils.toJson(user));
                    IApplication.instance.user = user;
                    startPrivacyCheck(LaunchActivity.this);
                }
            };
            ApiClient.getTokenService().getUserInfo()
                    .compose(response -> AppUtils.applySchedulers(this, response))
                    .subscribe(observer);
        } else { //没有用户，以临时用户登录
            // The temporary user is requested with the device id. Success and failure both end in
            // onUserSynced, which re-reads the user and decides whether to seed data.
            AppUtils.temporaryLogin(this, AdSdkHelper.getDeviceId(this), new BaseObserver<UserInfor>(this, false) {
                @Override
                public void onFailure(Throwable e, String errorMsg) { //拿用户信息失败
                    Log.e("SWH_PRACRICE", " 临时用户登录失败 ");
                    onUserSynced(LaunchActivity.this);
                }

                @Override
                public void onSuccess(UserInfor data) {
                    User user = new User(User.TEMPORARY_USER_INFOR, data);
                    AdSdkHelper.putString("userInfor", AppUtils.toJson(user));
                    // The token is stored under its own key, apart from the serialized user.
                    AdSdkHelper.putString("token", data.getToken());
                    IApplication.instance.user = user;
                    AppUtils.notifyUserChanged();
                    onUserSynced(LaunchActivity.this);
                }
            });
        }
    }


    /*
    默认标签创建逻辑
    1.默认标签：生活，工作，纪念日，仅在 firstLabel 标志为真时插入
    2.插入成功后标志位才被清零
    */

    public final void ensureDefaultLabels() {
        // A single timestamp is given to the three labels and passed on to insertDefaultEvents, so
        // the seeded data shares one creation time.
        long currentTime = System.currentTimeMillis();
        Boolean first = (Boolean) AdSdkHelper.getValue(IApplication.instance, "firstLabel", true);
        if (first) {
            List<EventLabel> labelList = new ArrayList<>();
            labelList.add(new EventLabel("生活", currentTime, 0));
            labelList.add(new EventLabel("工作", currentTime, 0));
            labelList.add(new EventLabel("纪念日", currentTime, 0));
            EventSyncHelper.syncLabels(LaunchActivity.this, false, labelList, new ClearCallback() {
                @Override
                public void clear(boolean success) {
                    // The flag is cleared only on success, so a failed label sync is attempted
                    // again the next time the chain reaches this method. The chain continues
                    // either way.
                    if (success) {
                        AdSdkHelper.putValue(IApplication.instance, "firstLabel", false);
                    }
                    onLabelsReady(LaunchActivity.this, currentTime);
                }
            });
        } else {
            insertDefaultEvents(currentTime);
        }
    }


    /*
    新用户缺省插入三个事件
    1.默认事件仅在 firstEvent 标志为真时插入
    2.插入成功后标志位才被清零
    */
    public final void insertDefaultEvents(long currentTime) {
        Boolean first = (Boolean) AdSdkHelper.getValue(IApplication.instance, "firstEvent", true);
        if (first) {
            // All three events share the first preset colour and the second preset icon, and the
            // icon is stored as a resource name rather than an id.
            int color = ColorUtils.getColor(BgPresets.colors[0]);
            List<EventItem> eventList = new ArrayList<>();
            // The two fixed events carry hard-coded timestamps and ready-made date text. Only the
            // third event's text comes from formatDate on the current time.
            eventList.add(new EventItem("2021新年", AdSdkHelper.parseTime("2021-01-01 00:00:00", "yyyy-MM-dd HH:mm:ss"), 0, 0, 1, 1
                    , "2021年01月01日 00:00 星期五", "全部", 0, 1, ColorUtils.getResources().getResourceName(BgPresets.iconIds[1]), color, 0, 1, 2));
            eventList.add(new EventItem("2020进度", AdSdkHelper.parseTime("2020-01-01 00:00:00", "yyyy-MM-dd HH:mm:ss"), 0, 0, 1, 1
                    , "2020年01月01日 00:00 星期三", "全部", 0, 1, ColorUtils.getResources().getResourceName(BgPresets.iconIds[1]), color, 0, 1, 2));
            eventList.add(new EventItem("开始使用" + getString(R.string.app_name), currentTime, 0, 0, 1, 1
                    , AdSdkHelper.formatDate(new Date(currentTime), true, true, true, true, true), "全部", 0, 1, ColorUtils.getResources().getResourceName(BgPresets.iconIds[1]), color, 0, 1, 2));
            EventSyncHelper.syncEvents(LaunchActivity.this, false, eventList, new ClearCallback() {
                @Override
                public void clear(boolean success) {
                    // As with labels, firstEvent stays true after a failed sync, so seeding is
                    // tried again on a later run.
                    if (success) {
                        AdSdkHelper.putValue(IApplication.instance, "firstEvent", false);
                    }
                    startPrivacyCheck(LaunchActivity.this);
                }
            });
        } else {
            // startPrivacyCheck in the callback above and this direct call both end in
            // checkPrivacy.
            checkPrivacy();
        }
    }


    public static void startPrivacyCheck(LaunchActivity activity) {
        activity.checkPrivacy();
    }

    /*
    用户信息同步后比较创建时间与登录时间：
    创建时间早于登录时间则直接进入隐私检查，否则先插入默认数据
    */
    public static void onUserSynced(LaunchActivity activity) {
        // refreshUser runs before userType and userInfor are read, so the decision uses the state
        // left by the login callback. With no user, seeding is skipped.
        activity.refreshUser();
        if (activity.userType == User.USER_NULL) {
            activity.checkPrivacy();
        } else {
            // Both timestamps must be present to compare. If either is empty, the user is treated
            // as new. For example, created and login both at 10:00:00 are equal, so defaults are
            // seeded. A login at 10:05:00 would skip seeding.
            if (!TextUtils.isEmpty(activity.userInfor.getCreated_at()) &&
                    !TextUtils.isEmpty(activity.userInfor.getLogin_time())) {
                long createTime = AdSdkHelper.parseTime(activity.userInfor.getCreated_at(), "yyyy-MM-dd HH:mm:ss");
                long loginTime = AdSdkHelper.parseTime(activity.userInfor.getLogin_time(), "yyyy-MM-dd HH:mm:ss");
                Log.d("SWH_PRACRICE", "create:" + createTime + "|||||||||| login:" + loginTime);
                if (createTime < loginTime) { //创建时间 < 登录时间 => 过去的用户
                    activity.checkPrivacy();
                } else {//创建时间 >= 登录时间 => 新用户
                    activity.ensureDefaultLabels();
                }
            } else {
                activity.ensureDefaultLabels();
            }
        }
    }

    public static void onPrivacyAccepted(LaunchActivity activity) {
        activity.openHomeOrWidget();
    }

    public static void onPrivacyRejected(LaunchActivity activity) {
        activity.finish();
    }

    public static void onLabelsReady(LaunchActivity activity, long currentTime) {
        activity.insertDefaultEvents(currentTime);
    }

    // 首次启动时先弹出隐私政策弹框
    public final void checkPrivacy() {
        Boolean first = (Boolean) AdSdkHelper.getValue(IApplication.instance, "firstLaunch", true);
        Log.d("SWH_PRACRICE", "第一次启动状态：" + first);
        if (first) {
            PrivacyDialog dialog = new PrivacyDialog(this);
            // Accepting continues to openHomeOrWidget. Rejecting finishes the activity without
            // starting the guide or the main screen.
            dialog.listener = new Marker() {
                @Override
                public void canDO(boolean allow) {
                    if (allow) {
                        onPrivacyAccepted(LaunchActivity.this);
                    } else {
                        onPrivacyRejected(LaunchActivity.this);
                    }
                }
            };
            dialog.show();
        } else {
            openHomeOrWidget();
        }
    }

    public final void openHomeOrWidget() {
        if (launchType == 1) { //从桌面小部件启动
            // The widget's event is found through the id stored under widget_<appWidgetId>. If no
            // event comes back, startup falls through to the normal delayed jump.
            EventItem eventItem = EventDao.getById(AdSdkHelper.getString("widget_" + appWidgetId));
            if (eventItem != null) {
                Intent intent = new Intent(this, EventDetailsActivity.class);
                intent.putExtra("event_item_json", AppUtils.toJson(eventItem));
                startActivity(intent);
                finish();
                return;
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        // This keeps the launch screen up for about 2000 ms from loadData. If 2500 ms have already
        // passed, the delay is negative and the Handler runs the task as soon as possible.
        IApplication.mainHandler.postDelayed(delayedJumpTask, 2000 - elapsedTime);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void initService() {
        // Android 8.0 (API 26) limits starting services from the background, so
        // startForegroundService is used from that version on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  //Android 8.0及以上以前台服务启动
            startForegroundService(new Intent(this, TimeService.class));
        } else {
            startService(new Intent(this, TimeService.class));
        }
    }


    @Override
    public void releaseActivity() {
        // Cancels a pending jump so that no new screen is started after this activity is released.
        IApplication.mainHandler.removeCallbacks(delayedJumpTask);
    }

    public static void finishAfterDelay(LaunchActivity activity) {
        activity.finish();
    }

    public static void openSplashOrMain(LaunchActivity activity) {
        List<AdConfigBean> list = IApplication.instance.getAdConfigs();
        LogUtils.e("开关数据" + list);
        boolean splashEnabled = false;
        // Every entry is scanned, and the splash is shown only if some entry has id
        // SPLASH_AD_CODE_ID and status "1". An empty list goes straight to MainActivity.
        for (AdConfigBean config : list) {
            if ("SPLASH_AD_CODE_ID".equals(config.getId()) && config.getStatus().equals("1")) { //开启
                splashEnabled = true;
            }
        }
        if (!splashEnabled) {
            LogUtils.e("符合云控条件，不展示广告");
            activity.startActivity(new Intent(activity,MainActivity.class));
            activity.finish();
        } else {
            activity.startActivityTo(SplashActivity.class);
            activity.finish();
        }
    }

    /**
     * Both logging helpers forward to logEvent. They differ only in which permission callback
     * calls them.
     */
    public static void logPermissionGranted(LaunchActivity activity, String message) {
        activity.logEvent(message);
    }

    public static void logPermissionDenied(LaunchActivity activity, String message) {
        activity.logEvent(message);
    }


}
