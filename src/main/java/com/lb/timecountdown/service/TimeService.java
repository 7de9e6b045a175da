/*
 * Runs a long-lived Android service that owns one focus countdown session and its looping
 * background sound, and changes them mostly in response to EventBus events. onCreate registers for
 * events and for screen on/off broadcasts, puts the service in the foreground on Android O and
 * later, and schedules a CountdownTask every second. onDestroy cancels the timer, unregisters the
 * receiver and EventBus, and releases the player. The per-second tick does three things: it
 * advances focus time while state is 1, counts pause time down while state is 2, and, after the
 * user leaves during deep focus, checks how long they have been away. Finished sessions go through
 * syncFocusItem, which uploads or skips the record and then resets focusItem and posts a type 9
 * snapshot.
 */
package com.lb.timecountdown.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.lb.timecountdown.app.focus.FocusModeActivity;
import com.lb.timecountdown.db.entity.FocusItem;
import com.umeng.analytics.MobclickAgent;
import com.lb.timecountdown.R;

import core.util.AppUtils;
import com.lb.timecountdown.ITimeServiceAidlInterface;
import app.focus.core.data.CountdownTask;
import app.focus.core.data.FocusSyncSource;
import app.focus.core.data.PlayerListener;
import com.lb.timecountdown.app.event.bus.EventRefreshEvent;
import com.lb.timecountdown.app.event.bus.FocusRecord;
import app.event.message.EmptyMarker;
import app.net.request.ApiClient;
import app.net.request.AuthObserver;
import app.player.MediaPlayerHelper;
import app.util.ColorUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimeService extends ProcessService {

    public Timer timer;
    public TimerTask timerTask;
    public LockScreenReceiver lockScreenReceiver;
    /**
     * Guards the away-time check in checkTimeout against case 10 of eventBusEntity, which sets
     * depthNoticeTime and notificationState; other state changes are not taken under it.
     */
    public final Object lock = new Object();
    public MediaPlayerHelper player;
    /**
     * Matches the id 99 that onCreate passes to startForeground.
     */
    public int notificationId = 99;
    /**
     * Copied from the FocusRecord in case 7 and echoed back in snapshots; this class only stores
     * it, and resetFocusItem sets it to 0.
     */
    public long pauseStartTime = 0;
    /**
     * Volatile because handlers may run on different threads. It is 0 after a stop event; 1 counts
     * focus seconds up; 2 counts pause seconds down. It becomes 3 on timeout, on a state-3 change,
     * or when a screen attaches while idle.
     */
    public volatile int state = 0;
    public boolean bgmPlaying = false;
    public FocusItem focusItem;

    public boolean screenKeepOn = false;
    /**
     * Time in milliseconds when the user left during deep focus; checkTimeout measures away time
     * from it.
     */
    public long depthNoticeTime;
    /**
     * True while away-time checks should run on each tick; set by case 10, cleared by case 10 or
     * by a timeout.
     */
    public volatile boolean notificationState;
    public String bgmName;

    /**
     * Passes RemoteService as the companion service that onStartCommand later starts and binds.
     */
    public TimeService() {
        super(RemoteService.class);
    }

    /**
     * Builds an Observable from FocusSyncSource, runs it through AppUtils.applySchedulers and
     * calls resetAndNotify on each emitted value. It is called after an upload attempt whether or
     * not it succeeded. A null service is rejected up front rather than failing inside the lambda.
     */
    public static void submitAndReset(TimeService service) {
        if (service == null) {
            throw new NullPointerException();
        }

        Observable.create(new FocusSyncSource(service))
                .compose(upstream -> AppUtils.applySchedulers(service, upstream))
                .subscribe(value -> {
                    service.resetAndNotify();
                });
    }

    /**
     * Called on each tick while notificationState is true. Example: after leaving at time T, ticks
     * from T+6s to T+9s refresh the warning. The tick at T+10s ends the session with interrupt 3,
     * syncs it, stops the sound and clears notificationState, so the checks stop.
     */
    public final void checkTimeout() {
        synchronized (lock) {
            if (System.currentTimeMillis() - depthNoticeTime >= 10000) {
                state = 3;
                focusItem.setInterrupt(3);
                syncFocusItem();
                // Records the interrupt as an analytics event, wrapped in a page start and end for
                // this service.
                MobclickAgent.onPageStart("TimeService");
                MobclickAgent.onEvent(TimeService.this, "focus_interrupt_app");
                MobclickAgent.onPageEnd("TimeService");
                if (player != null) {
                    bgmPlaying = false;
                    player.stop();
                }
                showNotification(notificationId, FocusModeActivity.class, "因您退出时间过长，进度已终止。");
                notificationState = false;
            } else if (System.currentTimeMillis() - depthNoticeTime >= 6000) {
                showNotification(notificationId, FocusModeActivity.class, "4秒后将终止进度，点击返回");
            }
        }
    }

    /**
     * Replaces focusItem with a fresh record: depth 1, zero durations, empty pause lists, both
     * timestamps now. It also clears the session flags kept beside it; state and player are left
     * as they are.
     */
    public final void resetFocusItem() {
        focusItem = new FocusItem();
        focusItem.setDepth(1);
        focusItem.setInterrupt(0);
        focusItem.setPauseDuration(0);
        focusItem.setFocusDuration(0);
        focusItem.setPauseTime(new ArrayList<>());
        focusItem.setCompleteTime(System.currentTimeMillis());
        focusItem.setDuration(0);
        focusItem.setTime(System.currentTimeMillis());
        focusItem.setPauseTimeDuration(new ArrayList<>());
        focusItem.setSync_operate(false);
        focusItem.setIs_delete(0);
        focusItem.setOperate(0);
        pauseStartTime = 0;
        bgmPlaying = false;
        screenKeepOn = false;
    }

    /**
     * Drops the reference so case 8 builds a new player next time; bgmPlaying is cleared even when
     * no player exists.
     */
    public final void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
        }
        bgmPlaying = false;
        player = null;
    }

    /**
     * Posts type 9 with the current state and a FocusRecord snapshot of the freshly reset record.
     */
    public final void resetAndNotify() {
        resetFocusItem();
        EventBus.getDefault().post(new EventRefreshEvent(9, state, new FocusRecord(bgmPlaying, screenKeepOn,
                pauseStartTime, focusItem)));
    }

    /**
     * Sessions with under 10 focus seconds are discarded without upload. Longer ones go to the
     * server: on success the server's copy replaces focusItem, and on failure the local copy gets
     * sync_operate true and operate 1. Either way submitAndReset follows, so focusItem keeps the
     * finished values until the request completes.
     */
    public final void syncFocusItem() {
        if (focusItem.getFocusDuration() < 10) {
            resetAndNotify();
        } else {
            ApiClient.getTokenService()
                    .setCountDownFocus(focusItem)
                    .compose(upstream -> AppUtils.applySchedulers(this, upstream))
                    .subscribe(new AuthObserver<FocusItem>(this, false) {
                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            Log.e("SWH_PRACRICE", " 上传服务器专注记录失败  ");
                            focusItem.setSync_operate(true);
                            focusItem.setOperate(1);
                            submitAndReset(TimeService.this);
                        }

                        @Override
                        public void onSuccess(FocusItem serverItem) {
                            focusItem = serverItem;
                            submitAndReset(TimeService.this);
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    private void sendMessage(EmptyMarker message) {

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void eventBusEntity() {

    }

    /**
     * Single dispatcher for EventRefreshEvent; in POSTING mode it runs on whichever thread posted
     * the event. flag true marks ticks, and anything else is a command chosen by type.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void eventBusEntity(EventRefreshEvent event) {

        if (event.flag) {
            // once-per-second tick from the timer
            if (event.type == 1) {
                if (state == 1) {
                    // Example with duration 1500: at 1499 the tick makes 1500, equal to duration.
                    // The session completes with interrupt 1 and the sound is released; it is
                    // posted as type 3 with 1500 and true.
                    int focusDuration = 1 + focusItem.getFocusDuration();
                    if (focusDuration <= focusItem.getDuration()) {
                        focusItem.setFocusDuration(focusDuration);
                        if (focusDuration == focusItem.getDuration()) {
                            focusItem.setInterrupt(1);
                            focusItem.setCompleteTime(System.currentTimeMillis());
                            releasePlayer();
                        }
                    } else {
                        // Reached only when the count would pass duration; it is clamped back to
                        // duration and completed again, so the posted value never exceeds
                        // duration.
                        focusItem.setInterrupt(1);
                        focusItem.setCompleteTime(System.currentTimeMillis());
                        focusDuration = focusItem.getDuration();
                        focusItem.setFocusDuration(focusDuration);
                        releasePlayer();
                    }
                    EventBus.getDefault().post(new EventRefreshEvent(3, focusDuration, focusItem.getInterrupt() == 1));
                } else if (state == 2) {
                    // The player is paused on every paused tick, not only on entering state 2.
                    if (player != null) {
                        player.pause();
                    }
                    // Example: pause 1 becomes 0, stored and posted as 0 with false. At 0 the
                    // stored value stays 0 but -1 is posted, still with false.
                    int pauseDuration = focusItem.getPauseDuration() - 1;
                    focusItem.setPauseDuration(Math.max(pauseDuration, 0));
                    EventBus.getDefault().post(new EventRefreshEvent(4, pauseDuration, pauseDuration > 0));
                }

                // Away-time checks run after the state update, on the same tick.
                if (notificationState) {
                    Log.d("SWH_PRACRICE", "NotificationState :" + notificationState);
                    checkTimeout();
                }
            }
        } else {
            switch (event.type) {
                case 12003:
                    // focus stopped
                    state = 0;
                    // Releasing rather than stopping frees the media resources; bgmName is kept
                    // for later reports.
                    releasePlayer();
                    break;
                case 5:
                    // depth of the focus session
                    boolean depth = event.enabled;
                    // Deep focus keeps the screen on; only event 6 or resetFocusItem turns that off.
                    if (depth) {
                        screenKeepOn = true;
                    }
                    focusItem.setDepth(depth ? 2 : 1);
                    break;
                case 2:
                    // report the current state to a newly attached screen
                    if (state == 0) {
                        // An idle service reports state 3 with a fresh record instead of 0.
                        state = 3;
                        resetFocusItem();
                    }
                    EventBus.getDefault().post(new EventRefreshEvent(2, state, bgmName,
                            new FocusRecord(bgmPlaying, screenKeepOn, pauseStartTime, focusItem)));
                    break;
                case 7:
                    // focus state changed
                    FocusRecord focusRecord = event.record;
                    // The incoming focusItem must be adopted before the state-3 branch, because
                    // syncFocusItem uploads whatever focusItem holds.
                    pauseStartTime = focusRecord.pauseStartTime;
                    state = event.value;
                    focusItem = focusRecord.focusItem;
                    if (state == 2) {
                        if (player != null) {
                            player.pause();
                        }
                    } else if (state == 3) {
                        // Sync runs before the sound stops; under 10 seconds it resets and posts
                        // type 9 at once.
                        syncFocusItem();

                        if (player != null) {
                            bgmPlaying = false;
                            player.stop();
                        }
                    } else {
                        // Any other state resumes the sound only if it was switched on.
                        if (bgmPlaying) {
                            if (player != null) {
                                player.resume();
                            }
                        }
                    }
                    break;
                case 6:
                    screenKeepOn = event.enabled;
                    break;
                case 8:
                    // background sound switched on or off
                    bgmPlaying = event.enabled;
                    bgmName = event.tag;

                    if (bgmPlaying) {
                        // The player is created once and reused; later switches only change its
                        // settings.
                        if (player == null) {

                            player = new MediaPlayerHelper();
                            player.visualizerEnabled = false;
                            player.looping = true;
                            player.listener = new PlayerListener(this);
                        }
                        // Each switch sets the asset name, turns off restartOnPrepare and rewinds
                        // seekPosition to 0 before preparing.
                        player.assetPath = bgmName;
                        player.restartOnPrepare = false;
                        player.seekPosition = 0;
                        player.sourceType = 3;
                        // With an empty name the settings are kept but nothing is prepared, so no
                        // sound starts.
                        if (!TextUtils.isEmpty(bgmName)) {
                            player.preparePlayer();
                        }
                    } else if (player != null) {
                        // Switching off stops but keeps the player, unlike releasePlayer.
                        player.stop();
                    }
                    break;
                case 10:
                    // app left or resumed during a focus session
                    synchronized (lock) {
                        // Only depth 2 with enabled true starts the away timer; depthNoticeTime is
                        // taken here and read by checkTimeout under the same lock.
                        if (focusItem.getDepth() == 2 && event.enabled) {
                            notificationId = 99;
                            notificationState = true;
                            depthNoticeTime = System.currentTimeMillis();
                            showNotification(notificationId, FocusModeActivity.class, "您正在进行深度专注模式，退出时间过长会终止进度");
                            Log.d("SWH_PRACRICE", "DEPTH_FOCUS_NOTICE设置 发送通知  NotificationState :" + notificationState);
                        } else {
                            // Any other case, including coming back, cancels the checks and
                            // restores the plain running notification.
                            notificationState = false;
                            showNotification(notificationId, FocusModeActivity.class, ColorUtils.getString(R.string.app_name) + "服务运行中");
                            Log.d("SWH_PRACRICE", "DEPTH_FOCUS_NOTICE设置 不发送通知  NotificationState :" + notificationState);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Each bind gets a new AIDL stub that reports this class name; onHeartbeat does nothing.
     */
    @Override
    public IBinder onBind(Intent intent) {
        logInfo("onBind");
        return new ITimeServiceAidlInterface.Stub() {
            /**
             * 返回本服务的类名
             *
             * @return 本服务的类名
             * @throws RemoteException
             */
            @Override
            public String getServiceName() throws RemoteException {
                return TimeService.class.getName();
            }

            @Override
            public void onHeartbeat() {
            }
        };
    }

    @Override
    public void onCreate() {
        logInfo("onCreate");

        // Registration precedes scheduling the timer, whose first run has no delay.
        EventBus.getDefault().register(this);

        lockScreenReceiver = new LockScreenReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Screen on and off broadcasts go to LockScreenReceiver at the highest filter priority.
        filter.setPriority(Integer.MAX_VALUE);
        registerReceiver(lockScreenReceiver, filter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // The channel has high importance but is silent: sound is cleared, vibration is off,
            // and the notification is hidden on the lock screen.
            NotificationChannel channel = new NotificationChannel("foreground", "倒计时服务通知", NotificationManager.IMPORTANCE_HIGH);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            channel.setDescription("时间倒计时服务通知");
            channel.setLightColor(Color.GREEN);
            channel.setName("服务通知");
            channel.setSound(null, null);
            channel.enableVibration(false);
            notificationManager.createNotificationChannel(channel);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "foreground");
            notificationBuilder.setContentTitle(getString(R.string.app_name));
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setContentText("请勿关闭状态栏常驻以确保专注模式与小组件正常运行");
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.setBigContentTitle(getString(R.string.app_name));
            style.setSummaryText(getString(R.string.app_name));
            style.bigText("请勿关闭状态栏常驻以确保专注模式与小组件正常运行");
            notificationBuilder.setStyle(style);
            notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setShowWhen(true);
            notificationBuilder.setSmallIcon(R.mipmap.ic_notification);
            // Posted with id 99 and then passed to startForeground under the same id.
            NotificationManagerCompat.from(this).notify(99, notificationBuilder.build());
            startForeground(99, notificationBuilder.build());
        }

        // Any earlier timer is cancelled before a new one is scheduled, so only one ticks per
        // service.
        if (timerTask != null) {
            timerTask.cancel();
        }

        timerTask = null;

        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        timer = new Timer();
        timerTask = new CountdownTask(this);
        // First run immediately, then every 1000 ms on the Timer's own background thread.
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    public void onDestroy() {
        logInfo("onDestroy");

        // Ticks are cancelled first; then the receiver, the player and the EventBus registration
        // are released in turn.
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = null;

        if (timer != null) {
            timer.cancel();
        }
        timer = null;

        unregisterReceiver(lockScreenReceiver);
        releasePlayer();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starts and binds RemoteService with BIND_IMPORTANT on each start command, storing the
        // bind result in the inherited bound flag. START_STICKY asks the system to recreate this
        // service if it is killed.
        startService(new Intent(this, RemoteService.class));
        bound = bindService(new Intent(this, RemoteService.class), connection, Context.BIND_IMPORTANT);
        return START_STICKY;
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        logInfo("onUnbind");
        return super.onUnbind(intent);
    }


}
