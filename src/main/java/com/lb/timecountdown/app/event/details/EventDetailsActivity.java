/*
 * Detail screen for one countdown event, which arrives as JSON in the "event_item_json" extra and
 * also comes back that way after an edit. refreshView draws the title, name, the time distance
 * from now, the chosen background and fonts, and runs on every resume. Edit, share, delete and
 * lock-screen actions are reached through EventDetailsActions. The event's JSON is stored in the
 * "lock_item_data" preference when the event is locked to the lock screen. EventBus events refresh
 * the time text and switch the background to a downloaded video.
 */
package com.lb.timecountdown.app.event.details;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lb.timecountdown.R;
import com.lb.timecountdown.app.TimeBaseActivity;
import app.util.AdSdkHelper;
import app.ad.express.AdManager;
import app.config.BgPresets;
import app.config.FileKeyProvider;
import app.databinding.ActivityEventDetailsBinding;
import app.dialog.base.DialogCallback;
import com.lb.timecountdown.app.event.bus.EventRefreshEvent;
import app.event.details.callback.EventDetailsActions;
import app.event.details.callback.EventDetailsDeleteCallback;
import app.event.details.callback.EventDetailsUpdateTask;
import com.lb.timecountdown.app.event.details.callback.EventDetailsViewModel;
import app.event.message.NamedToggle;
import com.lb.timecountdown.app.event.set.EventSettingActivity;
import com.lb.timecountdown.app.main.MainActivity;
import app.sync.SyncConfig;
import com.lb.timecountdown.db.entity.EventItem;
import com.lb.timecountdown.dialog.CommonCCDialog;
import core.util.AppUtils;
import app.util.ColorUtils;
import com.airbnb.lottie.LottieDrawable;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

public class EventDetailsActivity extends TimeBaseActivity implements EventDetailsActions, MediaPlayer.OnCompletionListener {


    public ActivityEventDetailsBinding binding;
    public String title;
    /**
     * Null until readIntent parses a JSON extra; most methods dereference it without a check.
     */
    public EventItem eventItem;
    /**
     * Request code for the app settings screen opened from the permission dialog; 1002 is the edit
     * screen.
     */
    public int requestCode = 103;


    @Override
    public void handleIntent(Intent intent) {
        readIntent(intent);
    }

    /**
     * Used for the start intent and for the edit result. An empty JSON leaves the current item as
     * it was, so an empty edit result keeps the old event, while an empty start intent leaves it
     * null and closes the screen.
     */
    public final void readIntent(Intent intent){
        title = intent.getStringExtra("title");
        String eventJson = intent.getStringExtra("event_item_json");
        if (!TextUtils.isEmpty(eventJson)) {
            eventItem = AppUtils.fromJson(eventJson, EventItem.class);
        }
        if (eventItem == null){
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_details;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding = (ActivityEventDetailsBinding) dataBinding;
        adjustStatusBarMargin(binding.statusBar);
        binding.setActions(this);
        EventDetailsViewModel viewModel = new EventDetailsViewModel();
        viewModel.title.set(title);
        viewModel.name.set(eventItem.getName());
        // The distance is an absolute value, so a target one hour ahead and one hour past both
        // give 3,600,000 ms to format.
        viewModel.time.set(AdSdkHelper.formatTime(eventItem.getTimeFormat(), Math.abs(System.currentTimeMillis() - AdSdkHelper.getTargetTime(eventItem.getLoop_type(), eventItem.getTime())))
        );
        viewModel.timeName.set(eventItem.getTime_name());

        binding.setViewModel(viewModel);

        // Needed for the two @Subscribe handlers below to receive events.
        EventBus.getDefault().register(this);
        // Loads a 600 by 180 banner into bannerContainer.
        AdManager.getInstance().loadBannerAd(this,"YOUR_BANNER_CODE_ID",600,180,binding.bannerContainer);
        String lockJson = (String) AdSdkHelper.getValue(this, "lock_item_data", "");
        EventItem lockedItem = AppUtils.fromJson(lockJson, EventItem.class);

        // Only a non-empty stored value is compared. The match is by name, so any event whose name
        // equals the locked one shows the cancel label.
        if (!lockJson.isEmpty()){
            if (lockedItem.getName().equals(eventItem.getName())){
                binding.lockScreenText.setText("取消锁屏");
            }
        }

    }

    @Override
    public void loadData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEntity(EventRefreshEvent event) {
        // Events with flag false are ignored, and only type 1 does anything: it recomputes the
        // time text from the current clock.
        if (!event.flag) return;
        if (event.type == 1) {
            String time = AdSdkHelper.formatTime(eventItem.getTimeFormat(), Math.abs(System.currentTimeMillis() - AdSdkHelper.getTargetTime(eventItem.getLoop_type(), eventItem.getTime())));
            binding.viewModel.time.set(time
            );
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFileMessage(NamedToggle event) {
        // When enabled is true, the event name is used as the path of a local video file; any
        // other value only shows a download-failed toast.
        if (event.enabled) {
            String fileName = event.name;
            // Stops a video already playing before the new URI is set.
            if (binding.background.videoView.isPlaying()){
                binding.background.videoView.stopPlayback();
            }
            binding.background.imageView.setVisibility(View.GONE);
            binding.background.lottieView.setVisibility(View.GONE);
            binding.background.videoView.setVisibility(View.VISIBLE);
            binding.background.videoView.setVideoURI(Uri.fromFile(new File(fileName)));
            binding.background.videoView.start();
            // Completion goes to onCompletion, which loops only for background type 4.
            binding.background.videoView.setOnCompletionListener(this);
        } else {
            AdSdkHelper.showToast(EventDetailsActivity.this, "下载失败！");
        }
    }


    /**
     * Hides actions and content before the pending bindings run; hideLoading shows them again.
     */
    @Override
    public void executePendingBindings() {
        binding.viewModel.actionsVisible.set(false);
        binding.viewModel.contentVisible.set(false);
        dataBinding.executePendingBindings();
    }

    @Override
    public void hideLoading() {
        binding.viewModel.actionsVisible.set(true);
        binding.viewModel.contentVisible.set(true);
        dismissLoading();
    }

    @Override
    public void outAct(View view) {
        finish();
    }

    @Override
    public void edit(View view) {
        Intent intent = new Intent(this, EventSettingActivity.class);
        intent.putExtra("state", true);
        intent.putExtra("event_item_json", AppUtils.toJson(eventItem));
        startActivityForResult(intent, 1002);
    }

    @Override
    public void share(View view) {
        shareWithListener(
                "event_share_num",
                null
        );
    }

    @Override
    public void rightClick(View view) {
        // Asks for confirmation first; cancel does nothing.
        showCommonDialog(true, "确认是否删除？", true, "被删除的事件无法恢复，请谨慎操作", true, "取消", true, "确认", new DialogCallback() {
            @Override
            public void onConfirm() {
                EventDetailsActivity activity = EventDetailsActivity.this;
                // A null id is passed as 0.
                AppUtils.deleteEvent(activity, activity.eventItem.getId() != null ? activity.eventItem.getId() : 0,
                        new EventDetailsDeleteCallback(activity, activity));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void setLockScree(View view) {
        MobclickAgent.onEvent(context, "click_change_head");
        // The permission is only this stored flag, not a check of the system state; it is set
        // after a return from the settings screen.
        boolean permission = (boolean)AdSdkHelper.getValue(this,"lock_permission",false);

        if (!permission){
            CommonCCDialog dialog = new CommonCCDialog(this);
            dialog.binding.viewModel.title.set("当前锁屏组件权限未开启，请确认");
            dialog.binding.viewModel.messageVisible.set(false);
            dialog.binding.viewModel.cancelText.set("不开启");
            dialog.binding.viewModel.confirmText.set("去开启");
            dialog.dialogAction = new DialogCallback() {
                @Override
                public void onConfirm() {
                    Intent localIntent = new Intent();
                    // Opens this app's system details page; the result comes back under
                    // requestCode 103.
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(localIntent, requestCode);
                }

                @Override
                public void onCancel() {

                }
            };
            dialog.show();
        }else {
            // The flag is already set, so the lock state flips directly.
            toggleLockScreen();
        }
    }

    /**
     * The label is the state: text equal to R.string.example_widget means not locked. The stored
     * JSON is the item as shown, including one read back from an edit.
     */
    public final void toggleLockScreen(){
        String lockJson = AppUtils.toJson(eventItem);
        if (binding.lockScreenText.getText().equals(getString(R.string.example_widget))){
            AdSdkHelper.putValue(this,"lock_item_data",lockJson);
            AdSdkHelper.showToast(this, "设置成功");
            binding.lockScreenText.setText("取消锁屏");
        }else {
            AdSdkHelper.putValue(this,"lock_item_data","");
            binding.lockScreenText.setText(getString(R.string.example_widget));
            AdSdkHelper.showToast(this, "取消成功");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An edit result replaces eventItem through readIntent. onActivityResult runs before
        // onResume, so refreshView then draws the edited event.
        if (requestCode == 1002) {
            if (data == null) return;
            readIntent(data);
        } else if (requestCode == this.requestCode) {
            toggleLockScreen();
            AdSdkHelper.putValue(this,"lock_permission",true);
        }
    }

    /**
     * Shows loading and runs EventDetailsUpdateTask on the schedulers set by
     * AppUtils.applySchedulers. The screen closes on the first emitted value, whatever that value
     * is.
     */
    public static void deleteEvent(EventDetailsActivity activity) {
        activity.showLoading();
        Observable.create(new EventDetailsUpdateTask(activity))
                .compose(upstream -> AppUtils.applySchedulers(activity, upstream))
                .subscribe(aBoolean -> {
                    activity.dismissLoading();
                    activity.finish();
                });
    }

    public final void refreshView() {
        // Stops any running animation first, so a background switched away from type 1 does not
        // keep animating.
        if (binding.background.lottieView.isAnimating()){
            binding.background.lottieView.pauseAnimation();
            binding.background.lottieView.cancelAnimation();
        }
        // A missing title falls back to the category name, or "全部" when that is empty too.
        if (TextUtils.isEmpty(title)) {
            title = TextUtils.isEmpty(eventItem.getCateName()) ? "全部" : eventItem.getCateName();
        }
        binding.viewModel.title.set(title);
        binding.viewModel.name.set(eventItem.getName());
        binding.viewModel.time.set(AdSdkHelper.formatTime(eventItem.getTimeFormat(), Math.abs(System.currentTimeMillis() - AdSdkHelper.getTargetTime(eventItem.getLoop_type(), eventItem.getTime())))
        );
        binding.viewModel.timeName.set(eventItem.getTime_name());
        // Background by type: 2 uses a bundled resource named by bg_url, and 3 loads the image
        // base URL plus bg_name. 1 plays an asset animation only if the asset exists. 5 loads
        // SyncConfig.serverUrl plus bg_url, and 4 shows a thumbnail while the video downloads. Other
        // values leave the views unchanged.
        if (eventItem.getImgBgType() == 2) {
            int resourceId = ColorUtils.getDrawableId(eventItem.getBg_url());
            binding.background.imageView.setImageResource(resourceId);
            binding.background.imageView.setVisibility(View.VISIBLE);
            binding.background.lottieView.setVisibility(View.GONE);
            binding.background.videoView.setVisibility(View.GONE);
        } else if (eventItem.getImgBgType() == 3) {
            Glide.with(context).load(FileKeyProvider.getImageDir() + eventItem.getBg_name())
                    .placeholder(R.mipmap.bg_def)
                    .error(R.mipmap.bg_def)
                    .into(binding.background.imageView);
            binding.background.imageView.setVisibility(View.VISIBLE);
            binding.background.lottieView.setVisibility(View.GONE);
            binding.background.videoView.setVisibility(View.GONE);
        } else if (eventItem.getImgBgType() == 1 && AdSdkHelper.isAssetExists(eventItem.getBg_name())) {
            binding.background.lottieView.setImageAssetsFolder("images");
            binding.background.lottieView.setAnimation(eventItem.getBg_name());
            binding.background.lottieView.setRepeatCount(LottieDrawable.INFINITE);
            binding.background.lottieView.playAnimation();
            binding.background.imageView.setVisibility(View.GONE);
            binding.background.lottieView.setVisibility(View.VISIBLE);
            binding.background.videoView.setVisibility(View.GONE);
        } else if (eventItem.getImgBgType() == 5) {
            Glide.with(context).load(SyncConfig.serverUrl + eventItem.getBg_url())
                    .placeholder(R.mipmap.bg_def)
                    .error(R.mipmap.bg_def)
                    .into(binding.background.imageView);
            binding.background.imageView.setVisibility(View.VISIBLE);
            binding.background.lottieView.setVisibility(View.GONE);
            binding.background.videoView.setVisibility(View.GONE);
        } else if (eventItem.getImgBgType() == 4) {
            Glide.with(context).load(SyncConfig.serverUrl + eventItem.getBg_thumb_url())
                    .placeholder(R.mipmap.bg_def)
                    .error(R.mipmap.bg_def)
                    .into(binding.background.imageView);
            binding.background.imageView.setVisibility(View.VISIBLE);
            binding.background.lottieView.setVisibility(View.GONE);
            binding.background.videoView.setVisibility(View.GONE);
            AppUtils.downloadFile(this, eventItem.getBg_url(), eventItem.getBg_name());
        }

        // getFontType must be a valid index into BgPresets.typefaces. The same typeface, colour
        // and shadow (radius 10, offset 1,1) go to all three text views.
        Typeface typeface = BgPresets.typefaces[eventItem.getFontType()];
        binding.nameText.setTypeface(typeface);
        binding.nameText.setTextColor(eventItem.getFontColorInt());
        binding.nameText.setShadowLayer(10f, 1, 1, eventItem.getFontShadeColorInt());
        binding.timeText.setTypeface(typeface);
        binding.timeText.setTextColor(eventItem.getFontColorInt());
        binding.timeText.setShadowLayer(10f, 1, 1, eventItem.getFontShadeColorInt());
        binding.timeNameText.setTypeface(typeface);
        binding.timeNameText.setTextColor(eventItem.getFontColorInt());
        binding.timeNameText.setShadowLayer(10f, 1, 1, eventItem.getFontShadeColorInt());
    }


    @Override
    public void releaseActivity() {
        // When this is the only activity in its task, MainActivity is started so that closing the
        // details does not leave the app.
        if (isTaskRoot()) {
            startActivityTo(MainActivity.class);
        }
        super.releaseActivity();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Restarting only for type 4 makes the downloaded video background loop.
        if (eventItem.getImgBgType() == 4) {
            binding.background.videoView.start();
        }
    }

    @Override
    public void onRestart() {
        // onStop stopped the video, so the file is requested again; playback comes back only
        // through eventFileMessage.
        if (eventItem != null && eventItem.getImgBgType() == 4) {
            AppUtils.downloadFile(this, eventItem.getBg_url(), eventItem.getBg_name());
        }
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the time text and background are redrawn after an edit or on
        // return to the screen.
        refreshView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only a running type 1 animation; refreshView cancels it on the next resume before
        // drawing again.
        if (eventItem.getImgBgType() == 1 && binding.background.lottieView.isAnimating()){
            binding.background.lottieView.pauseAnimation();
        }
    }

    @Override
    public void onStop() {
        if (binding.background.videoView.isPlaying()) {
            // stopPlayback releases the player, which is why onRestart sets up the video again
            // rather than resuming it.
            binding.background.videoView.stopPlayback();
        }
        super.onStop();
    }

}
