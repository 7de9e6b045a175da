/*
 * Runs the focus screen bound to a real TimeService instance, whose own timer is cancelled so that
 * time advances only when the test runs CountdownTask by hand. State flows from service to screen.
 * The tests cover starting and cancelling a session, the pause budget and its expiry, and deep
 * mode ending a session after ten seconds away. They also cover skins kept only after a reward
 * video, the stop dialog's back button, and releasing the player after a media error.
 */
package com.lb.timecountdown.app.focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import com.lb.timecountdown.R;
import com.lb.timecountdown.app.ScreenTestSupport;
import com.lb.timecountdown.db.entity.FocusItem;
import com.lb.timecountdown.dialog.ChangeSkinSelectDialog;
import com.lb.timecountdown.service.TimeService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.config.BgPresets;
import app.databinding.ActivityFocusModeBinding;
import app.focus.core.data.CountdownTask;
import app.util.AdSdkHelper;
import server.ApiServer;

/**
 * The focus screen against a running TimeService; the service's 1 s timer is stopped and its
 * tick is run by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class FocusModeActivityTest {

    /**
     * Kept so tearDown can destroy the service, unless a test has already done so.
     */
    private ServiceController<TimeService> serviceController;
    private TimeService service;
    private ActivityController<FocusModeActivity> controller;
    private FocusModeActivity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        serviceController = Robolectric.buildService(TimeService.class).create();
        service = serviceController.get();
        // Cancelling the timer leaves tick() as the only source of countdown ticks.
        service.timer.cancel();
        // Binding to the service returns this instance's binder, so the screen talks to the same
        // service the test inspects.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TimeService.class),
                service.onBind(new Intent(app, TimeService.class)));
        controller = Robolectric.buildActivity(FocusModeActivity.class).setup();
        activity = controller.get();
        // Lets the bindings run and the click throttle (500 ms) pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        // A test may have ended the service itself; its onDestroy drops the timer.
        if (service.timer != null) {
            serviceController.destroy();
        }
    }

    private ActivityFocusModeBinding binding() {
        // The binding field is cast to the focus-mode binding type to reach its generated views.
        return (ActivityFocusModeBinding) activity.binding7;
    }

    /**
     * Each run is one one-second tick; idling afterwards delivers the updates the service posts to
     * the main thread.
     */
    private void tick(int times) {
        for (int i = 0; i < times; i++) {
            new CountdownTask(service).run();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(View view) {
        view.performClick();
        // One second of idling lets the bindings run and the 500 ms click throttle pass before the
        // next click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aStartedSessionShowsTheServiceTicksAndAnEarlyStopKeepsNoRecord() {
        // The service answered the screen's state request: stopped, 5 min picked.
        assertEquals(3, activity.mode);
        // 300 seconds is the five-minute default.
        assertEquals(300, binding().circleSeekBar.getTextProgress());

        // The first click on mboundView9 starts a session, moving the service to state 1 with a
        // 60-second pause budget.
        click(binding().mboundView9);
        assertEquals(1, service.state);
        assertEquals(60, activity.focusItem.getPauseDuration());
        tick(3);
        assertEquals(3, service.focusItem.getFocusDuration());
        // Three ticks leave 300 − 3 = 297 s, shown as "04:57".
        assertEquals("04:57", binding().circleSeekBar.getProgressText());
        assertEquals("取消(7)", binding().cancelText.getText().toString());

        // The reference is kept to prove that cancelling replaces the session object rather than
        // resetting it.
        FocusItem session = activity.focusItem;
        click(binding().cancelText);
        assertEquals("10秒以下的专注不做记录", ShadowToast.getTextOfLatestToast());
        assertEquals(3, activity.mode);
        assertEquals(3, service.state);
        assertNotSame(session, activity.focusItem);
        assertEquals(0, activity.focusItem.getFocusDuration());
    }

    @Test
    public void aPauseLastsItsBudgetThenTheSessionGoesOn() {
        click(binding().mboundView9);
        // A second click on the same control pauses, switching the screen to mode 2 and opening
        // the countdown dialog.
        click(binding().mboundView9);
        assertEquals(2, activity.mode);
        assertEquals("1:00", activity.countdownDialog.binding.viewModel.message.get());
        tick(1);
        assertEquals("0:59", activity.countdownDialog.binding.viewModel.message.get());
        // Focus time does not grow while paused; only the pause budget is spent.
        assertEquals(0, service.focusItem.getFocusDuration());

        // The remaining 59 ticks use up the 60-second budget, so the session resumes and one pause
        // is recorded.
        tick(59);
        assertEquals(1, activity.mode);
        assertFalse(activity.countdownDialog != null && activity.countdownDialog.isShowing());
        assertEquals(1, activity.focusItem.getPauseTimeDuration().size());
        // With the budget gone, a further pause is refused with a toast and the mode stays 1.
        click(binding().mboundView9);
        assertEquals("已无暂停时长", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.mode);
    }

    @Test
    public void deepModeRefusesPauseAndEndsTheSessionAfterTenSecondsAway() {
        // mboundView7 asks to switch to deep mode, which takes effect only once its dialog is
        // confirmed.
        click(binding().mboundView7);
        activity.commonDialog.rightClick(null);
        assertEquals(2, service.focusItem.getDepth());
        assertTrue(activity.screenKeepOn);

        click(binding().mboundView9);
        click(binding().mboundView9);
        assertEquals("深度专注模式下无法使用暂停", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.mode);

        // Leaving the screen while in deep mode makes the service post its warning notification.
        controller.pause().stop();
        assertTrue(service.notificationState);
        // Moving the notice time back by 6000 ms makes 6 s look elapsed, so the next tick warns
        // that 4 s remain.
        service.depthNoticeTime -= 6000;
        tick(1);
        assertEquals("4秒后将终止进度，点击返回", noticeText());
        // Another 4000 ms makes 10 s in all, so the next tick stops the session and posts the end
        // notice.
        service.depthNoticeTime -= 4000;
        tick(1);
        assertEquals(3, service.state);
        assertFalse(service.notificationState);
        assertEquals("因您退出时间过长，进度已终止。", noticeText());

        // Back on the screen, the service's state (stopped) is taken over.
        controller.restart().resume();
        assertEquals(3, activity.mode);
    }

    /** Opens the skin picker, taps the skin with this id and asks to use it, which starts the reward video. */
    private void chooseSkin(int id) {
        // mboundView6 opens the skin picker dialog, which is searched by its visible text.
        click(binding().mboundView6);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((View) ScreenTestSupport.findText(picker, BgPresets.skinNames[id]).getParent()).performClick();
        ScreenTestSupport.findText(picker, activity.getString(R.string.skin_watch_video)).performClick();
    }

    @Test
    public void aTappedSkinIsPreviewedAndKeptOnlyAfterItsRewardVideoHasPlayedThrough() throws Exception {
        ApiServer server = ScreenTestSupport.startServer();
        // The configs loaded here outlast the server, which is stopped straight away.
        ScreenTestSupport.loadAdConfigs();
        server.stop();

        activity.changeSkin(null);
        ChangeSkinSelectDialog dialog = (ChangeSkinSelectDialog) ShadowDialog.getLatestDialog();
        dialog.adapter.onItemClick(dialog.adapter.items.get(0), 0);
        // Tapping the first item previews skin 1 and hides the plan background.
        assertEquals(1, activity.skinId);
        assertEquals(View.INVISIBLE, binding().planBackground.getVisibility());
        // "btn_confirm" goes back to the skin in use.
        dialog.confirmButton.performClick();
        assertEquals(3, activity.skinId);
        assertEquals(View.VISIBLE, binding().planBackground.getVisibility());

        chooseSkin(2);
        ScreenTestSupport.watchRewardVideo(activity, false);
        // After an early close, the stored skin id keeps its default of 3.
        assertEquals(3, AdSdkHelper.getValue(activity, "chnage_skin_select_id", 3));

        chooseSkin(2);
        ScreenTestSupport.watchRewardVideo(activity, true);
        assertEquals(2, AdSdkHelper.getValue(activity, "chnage_skin_select_id", 3));
    }

    @Test
    public void depthBeforeTheServiceHasAnsweredDoesNothing() {
        // While the service is unregistered from EventBus, the new screen's state request goes
        // unanswered.
        EventBus.getDefault().unregister(service);
        ActivityController<FocusModeActivity> early = Robolectric.buildActivity(FocusModeActivity.class).setup();
        // The service is registered again before idling, yet the request sent during setup never
        // reaches it.
        EventBus.getDefault().register(service);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ActivityFocusModeBinding) early.get().binding7).mboundView7.performClick();
        // Without the service's answer there is no focus item, so the depth click changes nothing.
        assertNull(early.get().focusItem);
        early.pause().stop().destroy();
    }

    @Test
    public void backOnTheStopDialogLeavesTheSoundAsItWas() {
        click(binding().mboundView9);
        // mboundView11 is the stop control; it opens a dialog whose left button is the back
        // choice.
        click(binding().mboundView11);
        activity.commonDialog.onLeftClick(null);
        // The sound was off before, so going back must leave it off on both the screen and the
        // service.
        assertFalse(activity.bgmPlaying);
        assertFalse(service.bgmPlaying);
    }

    @Test
    public void aConfirmedSkinIsTheOneShown() {
        activity.changeSkin(null);
        ChangeSkinSelectDialog dialog = (ChangeSkinSelectDialog) ShadowDialog.getLatestDialog();
        dialog.adapter.onItemClick(dialog.adapter.items.get(0), 0);
        // Calling the listener directly keeps the previewed skin instead of returning to the one
        // in use.
        dialog.listener.onConfirm();
        assertEquals(1, activity.skinId);
        assertEquals(View.INVISIBLE, binding().planBackground.getVisibility());
    }

    @Test
    public void aPlayerErrorEndsTheSoundAndTheServiceReleasesThePlayer() {
        // Each source reports a 60,000 ms duration with no preparation delay, so playback can
        // start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        click(binding().mboundView10);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((View) ScreenTestSupport.findText(picker, BgPresets.bgmNames[0]).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MediaPlayer player = service.player.player;
        // Status 2 holds while the sound is playing.
        assertEquals(2, service.player.status);
        // The error callback is held to the player's state rules: a call they don't allow fails.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        // The error moves the player to status 3; ASSERT mode fails the test if the handler makes
        // a call the player's state does not allow.
        shadowOf(player).invokeErrorListener(MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0);
        assertEquals(3, service.player.status);
        // Back in silent mode, so the release done by onDestroy is not checked against the error
        // state.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.SILENT);

        serviceController.destroy();
        // Destroying the service drops its player and leaves the MediaPlayer in the END state,
        // which means it was released.
        assertNull(service.player);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    private String noticeText() {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service posts its deep-mode notices under id 99; this reads the text of the latest
        // one.
        Notification notification = shadowOf(manager).getNotification(99);
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }
}
