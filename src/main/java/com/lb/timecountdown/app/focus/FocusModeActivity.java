/*
 * Runs a focus-timer screen: the user picks a length on a circular seek bar, then starts, pauses,
 * resumes or interrupts a session, and can toggle background noise, keep-screen-on and depth mode
 * or change the skin. The activity does not count time itself. Each action updates the shared
 * FocusItem and posts a FocusEvent, and the timing side answers with EventRefreshEvent messages
 * that eventBusEntity handles on the main thread (type 2 full state, 3 elapsed seconds, 4
 * remaining pause, 9 item). The field mode decides which actions are allowed, and it is changed
 * only after the matching event has been posted. skinId selects the icon and color set that
 * applySkin and every update*Button method use.
 */
package com.lb.timecountdown.app.focus;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.NotificationManagerCompat;

import app.config.BgPresets;
import app.databinding.FocusModeBinding;
import com.lb.timecountdown.app.event.bus.EventRefreshEvent;
import com.lb.timecountdown.app.event.bus.FocusEvent;
import com.lb.timecountdown.app.event.bus.FocusRecord;
import focus.timer.FocusTimerActions;
import focus.timer.FocusTimerViewModel;
import app.label.ui.SkinEditAdapter;
import app.dialog.base.BaseAlertDialog;
import app.dialog.base.DialogCallback;
import app.label.model.ChangeSkinDataBean;
import app.label.model.CommonDataBean;
import app.util.AdSdkHelper;
import app.util.ColorUtils;
import app.countdown.core.util.SettingsJumpListener;
import app.ad.express.AdManager;

import com.lb.timecountdown.R;
import com.lb.timecountdown.app.TimeBaseActivity;
import com.lb.timecountdown.app.focus.count.FocusModeListActivity;
import com.lb.timecountdown.app.main.MainActivity;
import com.lb.timecountdown.db.entity.FocusItem;
import com.lb.timecountdown.dialog.ChangeSkinSelectDialog;
import com.lb.timecountdown.dialog.CommonCCDialog;
import com.lb.timecountdown.dialog.NormalListViewSelectDialog;
import com.lb.timecountdown.ui.CircleSeekBar;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 专注模式计时界面。
 */
public class FocusModeActivity extends TimeBaseActivity implements FocusTimerActions, DialogCallback {

    /**
     * Holds FOCUS_START, FOCUS_PAUSE or FOCUS_STOP. handleIntent sets it to FOCUS_STOP, a type-2
     * event overwrites it from event.value, and play, exit, depth, rightClick and openRecords
     * branch on it.
     */
    public volatile int mode;// 1: 开始, 2: 暂停, 3: 停止
    /**
     * updateLightButton reads this field, not its parameter, for the window flag, so it must be
     * assigned before that method runs.
     */
    public boolean screenKeepOn;// true: 开启屏幕常亮, false: 关闭屏幕常亮
    /**
     * Decides whether bgm() opens the picker or turns the music off; stop() saves a copy of it
     * before muting.
     */
    public boolean bgmPlaying;
    /**
     * The value field of the chosen CommonDataBean; stop() hands it back when the user cancels the
     * interrupt dialog.
     */
    public String bgmName;
    /**
     * The current session record; null until a type 9 or type 2 event supplies it, and play()
     * ignores a start while it is null.
     */
    public FocusItem focusItem;
    /**
     * Wall-clock milliseconds at which the current pause began, 0 when not paused; resumeFocus
     * turns the gap into seconds.
     */
    public long pauseStartTime;
    /**
     * Built on first use by showCountdownTime and reused for every pause tick; set back to null
     * when a pause ends so the next pause builds a fresh one.
     */
    public CommonCCDialog countdownDialog;

    /**
     * Skin in use, 1 to 4. It is read from the stored value "chnage_skin_select_id" with default
     * 3. The update*Button methods switch on it, and any other value leaves the buttons unchanged.
     */
    public int skinId = 3;
    /**
     * Skin id that was in effect when the skin picker was opened.
     */
    public int lastSkinId;
    /**
     * The layout binding cast in initViews; every view access goes through it, so nothing may
     * touch views before initViews has run.
     */
    public FocusModeBinding binding7;
    /**
     * Once-per-session guard for completeFocus; interruptFocus clears it so the next session can
     * complete again.
     */
    public boolean focusCompleted = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_focus_mode;
    }

    @Override
    public void loadData() {

    }

    /**
     * Hides the title, back, share and records controls before flushing the bindings; hideLoading
     * shows them again once state has arrived.
     */
    @Override
    public void executePendingBindings() {
        binding7.model.showRight.set(false);
        binding7.model.showBack.set(false);
        binding7.model.showTitle.set(false);
        binding7.model.showRecords.set(false);
        dataBinding.executePendingBindings();
    }

    /**
     * Registers with EventBus here, before onStart posts its request, so the state reply can reach
     * eventBusEntity. Every session starts in the stopped mode.
     */
    @Override
    public void handleIntent(Intent intent) {
        EventBus.getDefault().register(this);

        mode = FOCUS_STOP;
        skinId = (int) AdSdkHelper.getValue(this, "chnage_skin_select_id", 3);

    }

    /**
     * Builds the title-bar model and keeps the loading view up until a state event calls
     * dismissLoading. It also loads the banner and paints the saved skin.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        binding7 = (FocusModeBinding) dataBinding;
        adjustStatusBarMargin(binding7.titleBar);
        binding7.setActions(this);
        FocusTimerViewModel model = new FocusTimerViewModel();
        model.title.set("专注模式");
        model.showTitle.set(true);
        model.showBack.set(true);
        model.showRight.set(true);
        binding7.setModel(model);
        showLoading();

        AdManager.getInstance().loadBannerAd(this, "YOUR_AD_SLOT_ID", 600, 180, binding7.adContainer);

        // A skinId of -1 falls back to skin 3. Any other value goes to applySkin unchanged, and
        // ids outside 1 to 4 only produce a toast there.
        if (skinId == -1) {
            applySkin(3);
        } else {

            applySkin(skinId);
        }
    }


    @Override
    public void outAct(View v) {
        // The back arrow follows the same rules as exit().
        exit();
    }

    @Override
    public void rightClick(View v) {
        // Sharing is offered only while no session is running; when paused or stopped it goes
        // through shareWithListener with no dismiss listener.
        if (mode != FOCUS_START) {
            shareWithListener("focus_share_num", null);
        }
    }

    @Override
    public void exit() {
        // When stopped, posts FocusEvent(12003) and closes. When running or paused, the screen
        // closes only if there is no item or the item is in normal mode (depth 1); depth mode (2)
        // shows a toast asking the user to interrupt first.
        if (mode == FOCUS_STOP) {
            EventBus.getDefault().post(new FocusEvent(12003));
            finish();
        } else {
            if (focusItem == null || focusItem.getDepth() == 1) {
                finish();
            } else {
                AdSdkHelper.showToast(this, "中断事件后，可返回主页");
            }

        }
    }

    /**
     * Interrupts right away as a user stop, without the confirmation that stop() shows.
     */
    @Override
    public void stopFocus(View v) {
        interruptFocus(FocusModeActivity.FOCUS_STOP_USER);
    }

    @Override
    public void hideLoading() {
        binding7.model.showRight.set(true);
        binding7.model.showBack.set(true);
        binding7.model.showTitle.set(true);
        binding7.model.showRecords.set(true);
        dismissLoading();
    }

    /**
     * Each time the screen resumes while system notifications are off, a dialog offers to open the
     * settings page through SettingsJumpListener.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            CommonCCDialog dialog = new CommonCCDialog(this);
            dialog.binding.viewModel.title.set("需要打开系统通知权限才能发送通知！");
            dialog.binding.viewModel.messageVisible.set(false);
            dialog.binding.viewModel.cancelText.set("取消");
            dialog.binding.viewModel.confirmText.set("确认");
            dialog.dialogAction = new SettingsJumpListener(this);
            dialog.show();
        }

        // Posts FocusEvent(10, false) on every resume. It pairs with onPause, which posts
        // FocusEvent(10, true).
        EventBus.getDefault().post(new FocusEvent(10, false));

    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a running depth-mode session (depth 2, FOCUS_START) reports that the screen was
        // left; paused or normal-mode sessions post nothing here.
        if (focusItem != null && focusItem.getDepth() == 2 && mode == FOCUS_START) {
            EventBus.getDefault().post(new FocusEvent(10, true));
        }
    }

    /**
     * Runs on the main thread because it touches views. Events whose flag is false are dropped,
     * and the rest are dispatched by type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEntity(EventRefreshEvent event) {
        // 修改行为事件
        if (!event.flag) {
            return;
        }
        boolean depth;
        switch (event.type) {
            // Type 3 carries elapsed focus seconds in value. It moves the seek bar and refreshes
            // the cancel countdown, and enabled marks the session as finished.
            case 3:
                // 专注时长刷新
                int duration = event.value;
                focusItem.setFocusDuration(duration);
                binding7.circleSeekBar.setProgress(duration);
                updateCancelButton(mode);
                if (event.enabled) {
                    completeFocus();
                }
                break;
            // Type 9 replaces only the item, its depth button and the pause start; mode and the
            // other buttons stay as they are.
            case 9:
                focusItem = event.record.focusItem;

                dismissLoading();
                if (focusItem == null) {
                    return;
                }
                depth = focusItem.getDepth() == 2;
                updateDepthButton(depth);
                pauseStartTime = event.record.pauseStartTime;
                break;
            // Type 2 restores the whole screen: item, depth, music, keep-screen-on, mode, pause
            // start, then the buttons and the seek bar. A null item stops after the loading view
            // is dismissed.
            case 2:
                // 恢复计时服务中的完整状态
                focusItem = event.record.focusItem;

                dismissLoading();
                if (focusItem == null) {
                    return;
                }
                depth = focusItem.getDepth() == 2;
                updateDepthButton(depth);
                // iSend is false so that restoring the music state does not post FocusEvent(8)
                // back to the side that sent it.
                setBgmState(event.record.bgmPlaying, event.tag, false);
                // The assignment inside the argument sets the field first, which updateLightButton
                // needs for the keep-screen-on flag.
                updateLightButton(screenKeepOn = event.record.screenKeepOn);
                mode = event.value;
                pauseStartTime = event.record.pauseStartTime;
                updatePlayButton(mode == FOCUS_START);
                updateStopButton(mode == FOCUS_STOP);
                updateCancelButton(mode);

                // Stopped goes back to the picker range, the same arguments interruptFocus uses,
                // with the progress cleared.
                if (mode == FOCUS_STOP) {
                    binding7.circleSeekBar.setRange(false, 1, 36, 300);
                    binding7.circleSeekBar.setProgress(0);
                } else {
                    // The upper bound is at least 300: a stored duration of 120 gives 0 to 300,
                    // and one of 1500 gives 0 to 1500.
                    binding7.circleSeekBar.setRange(true, 0, Math.max(focusItem.getDuration(), 300), 1);
                    binding7.circleSeekBar.setProgress(focusItem.getFocusDuration());
                    // An item already marked complete reopens the completion dialog on restore;
                    // focusCompleted keeps it from being shown twice.
                    if (focusItem.getInterrupt() == FOCUS_STOP_COMPLETE) {
                        completeFocus();
                    }
                }
                break;
            case 4:
                // 剩余暂停时长刷新
                focusItem.setPauseDuration(Math.max(event.value, 0));
                if (event.enabled) {
                    showCountdownTime(event.value);
                } else {
                    if (countdownDialog != null && countdownDialog.isShowing()) {
                        countdownDialog.dismiss();
                    }
                    countdownDialog = null;
                    // resumeFocus does nothing unless mode is FOCUS_PAUSE, so a late type-4 event
                    // after a manual resume has no effect.
                    resumeFocus();
                }
                break;

            default:
                break;
        }
    }

    /**
     * The parameter shadows the field, so callers pass the mode to display; play passes
     * FOCUS_START while the field still says stop. The button shows while fewer than 10 seconds
     * have passed: 3 seconds elapsed shows "取消(7)", and at 10 or more it is hidden. This matches
     * interruptFocus, which warns that sessions under 10 seconds are not recorded.
     */
    public final void updateCancelButton(int mode) {
        boolean isShow = mode != FOCUS_STOP && (focusItem.getFocusDuration() < 10);

        Log.d("DEV_PRACRICE", "isShow:" + isShow + "  getDuration:" + focusItem.getFocusDuration());
        if (isShow) {
            binding7.cancelText.setText(new StringBuilder().append("取消(").append(10 - focusItem.getFocusDuration()).append(")").toString());
            binding7.cancelText.setVisibility(View.VISIBLE);
        } else {
            binding7.cancelText.setVisibility(View.GONE);
        }
    }

    /**
     * Formats remaining pause seconds as m:ss: 125 becomes "2:05", 59 becomes "0:59" and 600
     * becomes "10:00".
     */
    public final void showCountdownTime(int duration) {
        if (countdownDialog == null) {
            countdownDialog = new CommonCCDialog(this);
            // The dialog's buttons call back into this activity, so its single "继续计时" button
            // arrives at onCancel and resumes the timer.
            countdownDialog.dialogAction = this;
            countdownDialog.setTextColors(ColorUtils.getColor(2130968656),
                    ColorUtils.getColor(2130968667),
                    Gravity.CENTER,
                    ColorUtils.getColor(2130968655));
            // Touches outside the dialog are ignored, so a pause ends only through the button or
            // the type-4 countdown.
            countdownDialog.setCanceledOnTouchOutside(false);
            countdownDialog.setCanceledOnTouchOutside(false);
            countdownDialog.binding.viewModel.title.set("剩余暂停");
            countdownDialog.binding.viewModel.cancelText.set("继续计时");
            // 只显示一个按钮，而且固定是取消的
            countdownDialog.binding.viewModel.showConfirm.set(false);
        }
        int minutes = duration / 60;
        int seconds = duration % 60;
        String minuStr = minutes + "";
        // Seconds below 10 get a leading zero; minutes are not padded.
        String secondStr = seconds > 9 ? seconds + "" : ("0" + seconds);
        String timeStr = minuStr + ":" + secondStr;
        countdownDialog.binding.viewModel.message.set(timeStr);
        // Repeated ticks only update the message; the dialog is shown once per pause.
        if (!countdownDialog.isShowing()) {
            countdownDialog.show();
        }
    }

    @Override
    public void onConfirm() {
    }

    /**
     * The countdown dialog's "继续计时" button ends the pause early.
     */
    @Override
    public void onCancel() {
        resumeFocus();
    }

    /**
     * One button serves three states: stopped starts a session, paused resumes it, and running
     * pauses it when the item is in normal mode with pause budget left.
     */
    @Override
    public void play(View view) {
        if (mode == FOCUS_STOP) {
            if (mode == FOCUS_STOP && focusItem != null) {
                MobclickAgent.onEvent(this, "focus_start_num");

                // The number shown on the seek bar becomes the session length. Normal mode (depth
                // 1) gets a pause budget of 20% of it, truncated: 1500 gives 300 and 37 gives 7.
                // Depth mode keeps whatever pause duration the item already has.
                int progress = binding7.circleSeekBar.getTextProgress();
                if (focusItem.getDepth() == 1) {
                    focusItem.setPauseDuration((int) (progress * 0.2));
                }
                focusItem.setDuration(progress);
                focusItem.setFocusDuration(0);
                focusItem.setTime(System.currentTimeMillis());
                pauseStartTime = 0;
                // Switches the seek bar from the picker range to a 0-to-length progress range for
                // the running session.
                binding7.circleSeekBar.setRange(true, 0, progress, 1);
                updatePlayButton(true);
                updateStopButton(false);
                updateCancelButton(FOCUS_START);
                // The start is posted while mode still reads FOCUS_STOP; mode changes only after
                // the post.
                postEvent(new FocusEvent(7, FOCUS_START, new FocusRecord(focusItem, pauseStartTime)));
                mode = FOCUS_START;

            }
        } else if (mode == FOCUS_PAUSE) {
            resumeFocus();
        } else if (mode == FOCUS_START && focusItem != null) {
            // Depth mode (2) allows no pauses.
            if (focusItem.getDepth() == 2) {
                AdSdkHelper.showToast(this, "深度专注模式下无法使用暂停");
            } else {
                if (focusItem.getPauseDuration() > 0) {
                    // The pause start goes into the item's pause-time list and this field;
                    // resumeFocus later adds the pause's length in seconds.
                    pauseStartTime = System.currentTimeMillis();
                    focusItem.getPauseTime().add(pauseStartTime);
                    showCountdownTime(focusItem.getPauseDuration());
                    updatePlayButton(false);

                    postEvent(new FocusEvent(7, FOCUS_PAUSE, new FocusRecord(focusItem, pauseStartTime)));
                    mode = FOCUS_PAUSE;
                } else {
                    AdSdkHelper.showToast(this, "已无暂停时长");
                }
            }
        }
    }

    /**
     * Works only from a paused state. It adds the pause length in whole seconds to
     * pauseTimeDuration and clears pauseStartTime before posting, so the record sent carries 0.
     */
    public final void resumeFocus() {
        if (mode != FOCUS_PAUSE) {
            return;
        }
        if (pauseStartTime > 0) {
            // Converts milliseconds to seconds and truncates: a 90 500 ms pause is stored as 90.
            int duration = (int) ((System.currentTimeMillis() - pauseStartTime) * 0.001);
            focusItem.getPauseTimeDuration().add((long) duration);
        }
        pauseStartTime = 0;
        updatePlayButton(true);
        updateStopButton(false);

        postEvent(new FocusEvent(7, FOCUS_START, new FocusRecord(focusItem, pauseStartTime)));
        mode = FOCUS_START;
    }

    /**
     * Shows the completion dialog once per session. "再次计时" (cancel) and closing the dialog both
     * end the session with FOCUS_STOP_COMPLETE. "分享给好友" (confirm) opens sharing with this same
     * listener as its dismiss listener, so closing the share sheet also ends the session.
     */
    public final void completeFocus() {
        if (focusCompleted) {
            return;
        }
        focusCompleted = true;
        MobclickAgent.onEvent(this, "focus_complete_num");
        showCommonDialog(true,
                "已完成本次专注",
                true,
                "可在记录里查看本次专注记录",
                true,
                "再次计时",
                true,
                "分享给好友",
                new DialogCloseListener(this) {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        interruptFocus(FOCUS_STOP_COMPLETE);
                    }

                    @Override
                    public void onCancel() {
                        interruptFocus(FOCUS_STOP_COMPLETE);
                    }

                    @Override
                    public void onConfirm() {
                        showDialogFor(FocusModeActivity.this, "focus_share_num", this);
                        // Detaches this listener from commonDialog after the share sheet is
                        // opened.
                        FocusModeActivity.this.commonDialog.dialogAction = null;
                    }
                });
    }

    /**
     * Asks for confirmation only while running or paused. The music is muted while the dialog is
     * up; "返回" restores the earlier music state and "中断" ends the session as a user stop.
     */
    @Override
    public void stop(View view) {
        if (mode == FOCUS_START || mode == FOCUS_PAUSE) {
            // Must be captured before the setBgmState(false) call below overwrites bgmPlaying.
            final boolean bgmWasPlaying = bgmPlaying;
            showCommonDialog(true, "确认是否中断", false, null, true, "返回", true, "中断", new DialogCallback() {
                @Override
                public void onConfirm() {
                    interruptFocus(FocusModeActivity.FOCUS_STOP_USER);
                }

                @Override
                public void onCancel() {
                    setBgmState(bgmWasPlaying, bgmName, true);
                }
            });
            // Background music is paused while the confirm dialog is up. "返回" (cancel) turns it
            // back on if it was on.
            setBgmState(false, bgmName, true);
        }
    }

    public final void interruptFocus(int stopReason) {
        // Only user stops are reported to analytics; completions arrive here with
        // FOCUS_STOP_COMPLETE and are not.
        if (stopReason == FOCUS_STOP_USER) {
            MobclickAgent.onEvent(this, "focus_interrupt_user");
        }
        // Puts the seek bar and buttons back into the stopped layout before the stop event is
        // posted.
        binding7.circleSeekBar.setRange(false, 1, 36, 300);
        updateCancelButton(FOCUS_STOP);
        updateStopButton(true);
        updatePlayButton(false);
        focusItem.setInterrupt(stopReason);
        // The loading view stays until the next type 2 or 9 event calls dismissLoading.
        showLoading();
        if (focusItem.getFocusDuration() < 10) {
            AdSdkHelper.showToast(this, "10秒以下的专注不做记录");
        }
        // A stop made while paused still carries that pause's start time in the record.
        postEvent(new FocusEvent(7, FOCUS_STOP, new FocusRecord(focusItem, pauseStartTime)));
        mode = FOCUS_STOP;
        focusCompleted = false;
    }

    @Override
    public void light(View view) {
        // Toggles from the field's current value; setScreenKeepOn may refuse to turn it off.
        setScreenKeepOn(!screenKeepOn);
    }

    /**
     * Turning keep-screen-on off is refused in depth mode, and turning it on is always accepted.
     * An accepted change posts FocusEvent(6) and updates the window flag and the button.
     */
    public final void setScreenKeepOn(boolean isScreenKeepOn) {
        if (!isScreenKeepOn && focusItem != null && focusItem.getDepth() == 2) {
            AdSdkHelper.showToast(FocusModeActivity.this, "深度模式需保持常亮，可手动降低屏幕亮度");
        } else {
            // Set the field before calling updateLightButton: that method reads this.screenKeepOn
            // for the window flag and the parameter only for the colors.
            screenKeepOn = isScreenKeepOn;
            postEvent(new FocusEvent(6, isScreenKeepOn));
            updateLightButton(isScreenKeepOn);
            AdSdkHelper.showToast(FocusModeActivity.this, isScreenKeepOn ? "开启屏幕常亮" : "已关闭");
        }
    }

    @Override
    public void changeSkin(View v) {
        // Remembers the skin in effect when the picker opened.
        lastSkinId = skinId;
        ChangeSkinSelectDialog changeSkinDialog = new ChangeSkinSelectDialog(this, "主题选择");
        ArrayList<ChangeSkinDataBean> skinNames = new ArrayList<>();
        ChangeSkinDataBean skinBean;
        // Starts at index 1, so index 0 of skinNames is never listed and each bean's id equals its
        // array index.
        for (int i = 1; i < BgPresets.skinNames.length; i++) {
            skinBean = new ChangeSkinDataBean(BgPresets.skinNames[i], i);
            skinNames.add(skinBean);
        }
        // Captured so Cancel can repaint the skin that was active when the picker opened.
        int inIndex = skinId;
        ChangeSkinSelectDialog.SkinSelectListener listener = new FocusSkinSelectListener(this, changeSkinDialog) {
            @Override
            public void onCancel() {
                // Cancel repaints the original skin; skinId itself never changed during the
                // preview.
                applySkin(inIndex);
                changeSkinDialog.dismiss();
            }

            @Override
            public void onItemSelected(ChangeSkinDataBean dataBean) {
                int skinIdCur = dataBean.id;
                // Tapping an item only previews it. skinId keeps its old value, so any button
                // updates during the preview still use the old skin's icons.
                applySkin(skinIdCur);
            }

            @Override
            public void onConfirm() {
                // Confirm commits the adapter's selection to skinId. It is written to storage only
                // in onActivityResult.
                skinId = changeSkinDialog.adapter.selectedId;
                changeSkinDialog.dismiss();
            }
        };
        // The listener and items are set and the current skin is marked before show(), so the
        // dialog opens with the right selection.
        changeSkinDialog.adapter.items.clear();
        changeSkinDialog.listener = listener;
        changeSkinDialog.adapter.items.addAll(skinNames);
        changeSkinDialog.adapter.setSelectedId(inIndex);
        changeSkinDialog.show();
    }

    /**
     * Paints the full look for skins 1 to 4: background, seek-bar colors and thumb, icons, label
     * colors and text size. Any other id only shows a toast. It leaves skinId unchanged and sets
     * each icon to a fixed image for the skin, whatever the button's current state.
     */
    public final void applySkin(int skinIdCur) {
        switch (skinIdCur) {
            // Skin 1 hides the plan background and the pause view and uses 30 dp progress text.
            case 1: {
                binding7.focusRoot.setBackground(getResources().getDrawable(2131100020));
                binding7.planBackground.setVisibility(View.INVISIBLE);
                binding7.circleSeekBar.setProgressFrontColor(getResources().getColor(2130968576));
                binding7.circleSeekBar.setProgressThumb(2131099772);
                binding7.circleSeekBar.setProgressBackgroundColor(getResources().getColor(2130968860));
                binding7.depthIcon.setImageResource(2131099857);
                binding7.lightIcon.setImageResource(2131099864);
                binding7.playIcon.setImageResource(2131099870);
                binding7.bgmIcon.setImageResource(2131099850);
                binding7.stopIcon.setImageResource(2131099872);
                binding7.pauseView.setVisibility(View.INVISIBLE);
                CircleSeekBar seekBar = binding7.circleSeekBar;
                // The paint is changed directly, so the view is invalidated to redraw with the
                // default typeface.
                seekBar.textPaint.setTypeface(Typeface.DEFAULT);
                seekBar.invalidate();
                binding7.dividerLine.setBackgroundColor(ColorUtils.getColor(2130968860));
                binding7.circleSeekBar.setProgressTextColor(ColorUtils.getColor(2130968860));

                binding7.depthText.setTextColor(getResources().getColor(2130968580));
                binding7.lightText.setTextColor(getResources().getColor(2130968580));
                binding7.playText.setTextColor(getResources().getColor(2130968860));
                binding7.bgmText.setTextColor(getResources().getColor(2130968580));
                binding7.stopText.setTextColor(getResources().getColor(2130968580));

                // dp2px converts dp to pixels for the current screen density.
                binding7.circleSeekBar.setProgressTextSize(AdSdkHelper.dp2px(this, 30.0F));

                break;
            }
            // Skin 2 shows the plan background, hides the pause view and uses 45 dp text.
            case 2:
                binding7.focusRoot.setBackground(getResources().getDrawable(2131099854));
                binding7.planBackground.setVisibility(View.VISIBLE);
                binding7.planBackground.setBackground(getResources().getDrawable(2131099876));
                binding7.circleSeekBar.setProgressFrontColor(getResources().getColor(2130968587));
                binding7.circleSeekBar.setProgressBackgroundColor(getResources().getColor(2130968860));
                binding7.circleSeekBar.setProgressThumb(2131099879);
                binding7.depthIcon.setImageResource(2131099880);
                binding7.lightIcon.setImageResource(2131099882);
                binding7.playIcon.setImageResource(2131099883);
                binding7.bgmIcon.setImageResource(2131099884);
                binding7.stopIcon.setImageResource(2131099885);
                binding7.pauseView.setVisibility(View.INVISIBLE);

                // Skins 2 and 4 call refreshStyle instead of resetting the typeface by hand.
                binding7.circleSeekBar.refreshStyle();

                binding7.dividerLine.setBackgroundColor(ColorUtils.getColor(2130968860));
                binding7.circleSeekBar.setProgressTextColor(ColorUtils.getColor(2130968860));

                binding7.depthText.setTextColor(getResources().getColor(2130968860));
                binding7.lightText.setTextColor(getResources().getColor(2130968860));
                binding7.playText.setTextColor(getResources().getColor(2130968860));
                binding7.bgmText.setTextColor(getResources().getColor(2130968860));
                binding7.stopText.setTextColor(getResources().getColor(2130968860));

                binding7.circleSeekBar.setProgressTextSize(AdSdkHelper.dp2px(this, 45.0F));

                break;
            // Skin 3 shows both the plan background and the pause view and uses 30 dp text.
            case 3: {
                binding7.focusRoot.setBackgroundColor(getResources().getColor(2130968579));
                binding7.planBackground.setVisibility(View.VISIBLE);
                binding7.planBackground.setBackground(getResources().getDrawable(2131099877));
                binding7.circleSeekBar.setProgressFrontColor(getResources().getColor(2130968583));
                binding7.circleSeekBar.setProgressBackgroundColor(getResources().getColor(2130968860));
                binding7.circleSeekBar.setProgressThumb(2131099911);
                binding7.depthIcon.setImageResource(2131099901);
                binding7.lightIcon.setImageResource(2131099903);
                binding7.playIcon.setImageResource(2131099904);
                binding7.bgmIcon.setImageResource(2131099905);
                binding7.stopIcon.setImageResource(2131099906);
                binding7.pauseView.setVisibility(View.VISIBLE);

                binding7.depthText.setTextColor(getResources().getColor(2130968589));
                binding7.lightText.setTextColor(getResources().getColor(2130968586));
                binding7.playText.setTextColor(getResources().getColor(2130968586));
                binding7.bgmText.setTextColor(getResources().getColor(2130968586));
                binding7.stopText.setTextColor(getResources().getColor(2130968586));

                binding7.circleSeekBar.invalidate();
                CircleSeekBar seekBar = binding7.circleSeekBar;
                seekBar.textPaint.setTypeface(Typeface.DEFAULT);
                seekBar.invalidate();

                binding7.dividerLine.setBackgroundColor(ColorUtils.getColor(2130968860));
                binding7.circleSeekBar.setProgressTextColor(ColorUtils.getColor(2130968860));

                binding7.circleSeekBar.setProgressTextSize(AdSdkHelper.dp2px(this, 30.0F));

                break;
            }
            // Skin 4 shows the plan background, hides the pause view and uses 45 dp text.
            case 4:
                binding7.focusRoot.setBackgroundColor(getResources().getColor(2130968584));
                binding7.planBackground.setVisibility(View.VISIBLE);
                binding7.planBackground.setBackground(getResources().getDrawable(2131099878));
                // This progress text color is replaced by the setProgressTextColor call at the end
                // of this case.
                binding7.circleSeekBar.setProgressTextColor(getResources().getColor(2130968584));
                binding7.circleSeekBar.setProgressFrontColor(getResources().getColor(2130968581));
                binding7.circleSeekBar.setProgressBackgroundColor(getResources().getColor(2130968860));
                binding7.circleSeekBar.setProgressThumb(2131099773);
                binding7.depthIcon.setImageResource(2131099891);
                binding7.lightIcon.setImageResource(2131099893);
                binding7.playIcon.setImageResource(2131099894);
                binding7.bgmIcon.setImageResource(2131099895);
                binding7.stopIcon.setImageResource(2131099896);
                binding7.pauseView.setVisibility(View.INVISIBLE);

                binding7.depthText.setTextColor(getResources().getColor(2130968580));
                binding7.lightText.setTextColor(getResources().getColor(2130968580));
                binding7.playText.setTextColor(getResources().getColor(2130968580));
                binding7.bgmText.setTextColor(getResources().getColor(2130968580));
                binding7.stopText.setTextColor(getResources().getColor(2130968580));

                binding7.circleSeekBar.refreshStyle();
                binding7.circleSeekBar.setProgressTextSize(AdSdkHelper.dp2px(this, 45.0F));

                binding7.dividerLine.setBackgroundColor(ColorUtils.getColor(2130968581));
                binding7.circleSeekBar.setProgressTextColor(ColorUtils.getColor(2130968581));

                break;
            default:// 敬请期待
                AdSdkHelper.showToast(this, "功能尚待开发");
                break;
        }

    }

    /**
     * Sets the depth button's icon and label color for the current skin. Skins 2 and 4 keep the
     * label color fixed and change only the icon, and ids outside 1 to 4 change nothing.
     */
    public final void updateDepthButton(boolean isDepth) {
        switch (skinId) {
            case 1:
                binding7.depthText.setTextColor(ColorUtils.getColor(isDepth ? 2130968655 : 2130968668));
                binding7.depthIcon.setImageResource(isDepth ? 2131099857 : 2131099856);
                break;
            case 2:
                binding7.depthText.setTextColor(ColorUtils.getColor(2130968860));
                binding7.depthIcon.setImageResource(isDepth ? 2131099880 : 2131099886);
                break;
            case 3:
                binding7.depthText.setTextColor(ColorUtils.getColor(isDepth ? 2130968589 : 2130968860));
                binding7.depthIcon.setImageResource(isDepth ? 2131099901 : 2131099907);
                break;
            case 4:
                binding7.depthText.setTextColor(ColorUtils.getColor(2130968580));
                binding7.depthIcon.setImageResource(isDepth ? 2131099891 : 2131099897);
                break;
        }
    }

    /**
     * The window flag comes from the field and the colors from the parameter, so both must carry
     * the same value when this is called.
     */
    public final void updateLightButton(boolean screenKeepOn) {
        if (this.screenKeepOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            // 不常亮
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        switch (skinId) {
            case 1:
                binding7.lightText.setTextColor(ColorUtils.getColor(screenKeepOn ? 2130968860 : 2130968668));
                binding7.lightIcon.setImageResource(screenKeepOn ? 2131099864 : 2131099863);
                break;
            case 2:
                binding7.lightIcon.setImageResource(screenKeepOn ? 2131099882 : 2131099887);
                binding7.lightText.setTextColor(ColorUtils.getColor(2130968860));
                break;
            case 3:
                binding7.lightText.setTextColor(ColorUtils.getColor(screenKeepOn ? 2130968586 : 2130968860));
                binding7.lightIcon.setImageResource(screenKeepOn ? 2131099903 : 2131099908);
                break;
            case 4:
                binding7.lightText.setTextColor(ColorUtils.getColor(2130968580));
                binding7.lightIcon.setImageResource(screenKeepOn ? 2131099893 : 2131099898);
                break;
        }
    }

    /**
     * activated means a session is running, so the label reads "暂停" (pause); otherwise it reads
     * "开始" (start). The label is set for every skin, while the icon and color only for skins 1 to
     * 4.
     */
    public final void updatePlayButton(boolean activated) {
        binding7.playText.setText(activated ? "暂停" : "开始");
        switch (skinId) {
            case 1:
                binding7.playText.setTextColor(ColorUtils.getColor(2130968860));
                binding7.playIcon.setImageResource(activated ? 2131099869 : 2131099870);
                break;
            case 2:
                binding7.playText.setTextColor(ColorUtils.getColor(2130968860));
                binding7.playIcon.setImageResource(activated ? 2131099888 : 2131099883);
                break;
            case 3:
                binding7.playText.setTextColor(ColorUtils.getColor(activated ? 2130968860 : 2130968586));
                binding7.playIcon.setImageResource(activated ? 2131099909 : 2131099904);
                break;
            case 4:
                binding7.playText.setTextColor(ColorUtils.getColor(2130968580));
                binding7.playIcon.setImageResource(activated ? 2131099899 : 2131099894);
                break;
        }
    }

    /**
     * activated means the session is stopped; interruptFocus and a stopped type-2 restore pass
     * true.
     */
    public final void updateStopButton(boolean activated) {
        switch (skinId) {
            case 1:
                binding7.stopText.setTextColor(ColorUtils.getColor(activated ? 2130968668 : 2130968860));
                binding7.stopIcon.setImageResource(activated ? 2131099871 : 2131099872);
                break;
            case 2:
                binding7.stopText.setTextColor(ColorUtils.getColor(2130968860));
                binding7.stopIcon.setImageResource(activated ? 2131099881 : 2131099885);
                break;
            case 3:
                binding7.stopText.setTextColor(ColorUtils.getColor(activated ? 2130968860 : 2130968586));
                binding7.stopIcon.setImageResource(activated ? 2131099902 : 2131099906);
                break;
            case 4:
                binding7.stopText.setTextColor(ColorUtils.getColor(2130968580));
                binding7.stopIcon.setImageResource(activated ? 2131099892 : 2131099896);
                break;
        }
    }

    @Override
    public void bgm(View view) {
        // When no music is playing, the button opens a picker built from the parallel arrays
        // bgmNames and bgmFiles; when music is playing, it turns the music off.
        if (!bgmPlaying) {
            NormalListViewSelectDialog colorDialog = new NormalListViewSelectDialog(this, "白噪音选择");
            ArrayList<CommonDataBean> bgmNames = new ArrayList<>();
            for (int i = 0; i < BgPresets.bgmNames.length; i++) {
                CommonDataBean dataBean = new CommonDataBean(BgPresets.bgmNames[i], i, BgPresets.bgmFiles[i]);
                bgmNames.add(dataBean);
            }

            NormalListViewSelectDialog.OnItemSelectedListener l = new NormalListViewSelectDialog.OnItemSelectedListener() {
                @Override
                public void onItemSelected(CommonDataBean item) {
                    // The assignment stores the chosen value in bgmName before setBgmState stores
                    // it again.
                    setBgmState(true, bgmName = item.value, true);
                    Log.d("DEV_PRACRICE", "isBgm :" + bgmPlaying);
                }

            };
            colorDialog.adapter.items.clear();
            colorDialog.listener = l;
            colorDialog.adapter.items.addAll(bgmNames);
            SkinEditAdapter adapter = colorDialog.adapter;
            // Turns off editing in the shared list adapter before the list is redrawn.
            adapter.editable = false;
            adapter.notifyDataSetChanged();
            colorDialog.show();
        } else {
            setBgmState(false, null, true);
            Log.d("DEV_PRACRICE", "isBgm :" + bgmPlaying);
        }
    }

    /**
     * Stores the music name and state, and posts FocusEvent(8) only when iSend is true so the
     * sound side acts. State restores pass false.
     */
    public final void setBgmState(boolean isPlaying, String bgmName, boolean iSend) {
        this.bgmName = bgmName;
        bgmPlaying = isPlaying;
        if (iSend) {
            postEvent(new FocusEvent(8, isPlaying, bgmName));
        }
        switch (skinId) {
            case 1:
                binding7.bgmText.setTextColor(ColorUtils.getColor(isPlaying ? 2130968860 : 2130968668));
                binding7.bgmIcon.setImageResource(isPlaying ? 2131099850 : 2131099849);
                break;
            case 2:
                binding7.bgmText.setTextColor(ColorUtils.getColor(2130968860));
                binding7.bgmIcon.setImageResource(isPlaying ? 2131099884 : 2131099889);
                break;
            case 3:
                binding7.bgmText.setTextColor(ColorUtils.getColor(isPlaying ? 2130968586 : 2130968860));
                binding7.bgmIcon.setImageResource(isPlaying ? 2131099905 : 2131099910);
                break;
            case 4:
                binding7.bgmText.setTextColor(ColorUtils.getColor(2130968580));
                binding7.bgmIcon.setImageResource(isPlaying ? 2131099895 : 2131099900);
                break;
        }
    }

    /**
     * Depth mode can change only while stopped. Turning it on needs confirmation, and an item
     * already in depth mode turns it off directly. A null item does nothing.
     */
    @Override
    public void depth(View view) {
        if (mode != FOCUS_STOP) {
            AdSdkHelper.showToast(FocusModeActivity.this, "请先中断当前事件后再切换模式");
            return;
        }
        // Turning depth on needs confirmation; an item in depth mode turns it off directly.
        if (focusItem != null && focusItem.getDepth() == 1) {
            showCommonDialog(true, "开启深度专注模式", true, "深度专注模式下，无法使用暂停功能\n请打开系统通知，并保持app一直在前\n台运行若离开app，则会终止计时", true, "取消", true, "确认", new DialogCallback() {
                @Override
                public void onConfirm() {
                    setDepthMode(true);
                }

                @Override
                public void onCancel() {
                }
            });
        } else if (focusItem != null) {
            setDepthMode(false);
        }

    }

    /**
     * Posts FocusEvent(5) first, then updates the button and, when turning on, forces
     * keep-screen-on through setScreenKeepOn, which posts FocusEvent(6) and shows its own toast.
     * The item's depth changes last. Turning depth off leaves keep-screen-on as it was.
     */
    public final void setDepthMode(boolean depth) {
        postEvent(new FocusEvent(5, depth));
        updateDepthButton(depth);
        if (depth) {
            setScreenKeepOn(true);
        }
        Log.d("DEV_PRACRICE", "isDepth :" + depth);
        focusItem.setDepth(depth ? 2 : 1);
    }

    @Override
    public void openRecords(View view) {
        // The records screen is blocked only while a session is running; paused or stopped
        // sessions can open it.
        if (mode != FOCUS_START) {
            startActivityTo(FocusModeListActivity.class);
        }

    }

    /**
     * Values of mode.
     */
    private static final int FOCUS_START = 1;
    private static final int FOCUS_PAUSE = 2;
    private static final int FOCUS_STOP = 3;
    // 中断原因：1 为完成，2 为用户主动中断
    private static final int FOCUS_STOP_USER = 2;
    private static final int FOCUS_STOP_COMPLETE = 1;


    /**
     * Static bridge to shareWithListener that returns its result; completeFocus uses it to pass
     * its listener as the share sheet's dismiss listener.
     */
    public static boolean showDialogFor(FocusModeActivity activity, String type, DialogInterface.OnDismissListener listener) {
        return activity.shareWithListener(type, listener);
    }

    @Override
    public void exitBeforeCheck() {
        // If this screen is the root of its task, MainActivity is started before the base exit
        // runs.
        if (isTaskRoot()) {
            startActivityTo(MainActivity.class);
        }
        super.exitBeforeCheck();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 101 with RESULT_OK is the only place in this class that saves skinId under
        // "chnage_skin_select_id".
        if (RESULT_OK == resultCode && requestCode == 101) {
            AdSdkHelper.putValue(this, "chnage_skin_select_id", skinId);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asks for the current timer state on every start; the type-2 EventRefreshEvent in
        // eventBusEntity restores the screen from it.
        EventBus.getDefault().post(new FocusEvent(2));
    }

    /**
     * CommonCCDialog ends the session through this when the completion dialog is closed other
     * than by its buttons.
     */
    public static void interruptFocusFor(FocusModeActivity activity, int stopReason) {
        // A stop reason of FOCUS_STOP_USER (2) also records the user-interrupt analytics event.
        activity.interruptFocus(stopReason);
    }

    /**
     * ChangeSkinSelectDialog previews a tapped skin through this.
     */
    public static void applySkinFor(FocusModeActivity activity, int skinIdCur) {
        // Paints the skin without changing skinId, the same as a preview inside changeSkin.
        activity.applySkin(skinIdCur);
    }

    /**
     * The skin dialog's listener; the dialog reads the focus screen and itself from it.
     */
    public abstract static class FocusSkinSelectListener implements ChangeSkinSelectDialog.SkinSelectListener {
        /**
         * The screen that builds the picker; its overrides call applySkin on it.
         */
        public final FocusModeActivity activity;
        /**
         * The skin picker whose adapter selection onConfirm reads and which the listener
         * dismisses.
         */
        public final ChangeSkinSelectDialog dialog;

        public FocusSkinSelectListener(FocusModeActivity activity, ChangeSkinSelectDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }
    }

    /**
     * Action of the completion dialog; CommonCCDialog reads activity from it.
     */
    public abstract static class DialogCloseListener extends BaseAlertDialog {
        /**
         * The screen whose session the completion dialog ends through interruptFocus.
         */
        public final FocusModeActivity activity;

        public DialogCloseListener(FocusModeActivity activity) {
            this.activity = activity;
        }
    }

}
