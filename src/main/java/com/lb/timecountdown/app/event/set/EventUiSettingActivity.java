/*
 * Lets the user restyle one countdown event (background, font colour, typeface and shadow colour)
 * and previews every change live. handleIntent parses the event from JSON and keeps a copy in
 * originalItem, which exiting and saving compare against. bind, registered as the style adapter's
 * listener, writes a chosen style into eventItem, and refreshPreview redraws the image, Lottie or
 * video view according to imgBgType. Tab changes reload the style list through an Rx task, and
 * video downloads report back through an EventBus NamedToggle that starts playback. Saving returns
 * the event as JSON with result code 2001, but a changed background of type 1 or 4 first requires
 * a reward video to end with RESULT_OK.
 */
package com.lb.timecountdown.app.event.set;

import core.util.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.lb.timecountdown.R;
import com.lb.timecountdown.app.TimeBaseActivity;
import com.lb.timecountdown.app.ad.RewardVideoActivity;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.db.entity.EventItem;
import com.moor.imkf.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import app.config.BgPresets;
import app.config.FileKeyProvider;
import app.databinding.EventUiBinding;
import app.dialog.base.DialogCallback;
import app.ad.model.ComponentStyle;
import app.ad.model.ComponentStyleAdapter;
import app.event.set.callback.EventSettingMarker;
import app.event.set.callback.EventUiOptionsLoadTask;
import app.event.set.callback.EventUiWallpaperListCallback;
import app.event.set.callback.EventUiWallpaperPageCallback;
import app.event.set.callback.SettingsFormModel;
import app.event.message.NamedToggle;
import app.sync.SyncConfig;
import app.util.AdSdkHelper;
import app.util.ColorUtils;
import app.ui.binding.ItemBinder;

import io.reactivex.Observable;
import com.bumptech.glide.Glide;
import com.airbnb.lottie.LottieDrawable;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class EventUiSettingActivity extends TimeBaseActivity implements EventSettingMarker, ItemBinder, MediaPlayer.OnCompletionListener {
    /**
     * Working copy that bind and the crop result edit; finishWithResult serialises it.
     */
    public EventItem eventItem;
    /**
     * Snapshot made in handleIntent with the copy constructor; outAct compares it with equals, and
     * confirmSave compares its bg_url.
     */
    public EventItem originalItem;
    public EventUiBinding binding;

    public ComponentStyleAdapter wallpaperAdapter;
    /**
     * Starts as an empty style in initViews and is handed to the adapter as its selection on every
     * showCategory load.
     */
    public ComponentStyle selectedWallpaper;
    public List<ComponentStyle> localWallpapers;
    public List<ComponentStyle> serverWallpapers;
    public List<ComponentStyle> allWallpapers;

    /**
     * Fixed crop output name in the image dir; every crop overwrites it, so the crop result copies
     * it to a timestamped name before use.
     */
    public String bgFileName = "event_bg.png";

    /**
     * Returns the same context as getHostContext; the tab listener uses both for analytics events.
     */
    public static Context getContext(EventUiSettingActivity activity) {
        return activity.context;
    }

    public static Context getHostContext(EventUiSettingActivity activity) {
        return activity.context;
    }

    public static void closeActivity(EventUiSettingActivity activity) {
        activity.finish();
    }

    @Override
    public void outAct(View v) {
        try {
            if (!eventItem.equals(originalItem)) {
                confirmSave();
            } else {
                finish();
            }
        } catch (Exception ignored) {
            finish();
        }
    }

    @Override
    public void rightClick(View v) {
        confirmSave();
    }

    /**
     * Callers read the event back from the "event_item_json" extra; the result code is 2001, not
     * RESULT_OK.
     */
    public final void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("event_item_json", AppUtils.toJson(eventItem));
        setResult(2001,intent);
        finish();
    }
    //询问是否保存；更换了动态或视频壁纸时需先看完激励视频
    public final void confirmSave() {
        showCommonDialog(true, "是否保存！", false, null, true, "取消", true, "确认",new DialogCallback(){
            @Override
            public void onConfirm() {
                // Only a type 1 or 4 background whose bg_url differs from the original needs the
                // ad; reselecting the same video saves directly.
                if ((eventItem.getImgBgType() == 1 || eventItem.getImgBgType() == 4) && !eventItem.getBg_url().equals(originalItem.getBg_url())) {
                    // The outcome comes back to onActivityResult as request 101.
                    startActivityForResult(new Intent(EventUiSettingActivity.this, RewardVideoActivity.class)
                            .putExtra("code_id", "945640617"), 101);
                }else{
                    finishWithResult();
                }
            }
            @Override
            public void onCancel() {
                finish();
            }
        });

    }

    /**
     * Stops any running Lottie animation or video first so switching types never leaves the old
     * background playing, then shows one view by imgBgType and reapplies the font style to all
     * three texts.
     */
    public final void refreshPreview() {
        if (binding.preview.lottieView.isAnimating()) {
            binding.preview.lottieView.pauseAnimation();
            binding.preview.lottieView.cancelAnimation();
        }
        if (binding.preview.videoView.isPlaying()) {
            binding.preview.videoView.stopPlayback();
        }
        if (eventItem.getImgBgType() == 2){
            // For type 2, bg_url holds a resource name (set in bind), which is turned back into a
            // drawable id here.
            int index = ColorUtils.getDrawableId(eventItem.getBg_url());
            Glide.with(context).load(Integer.valueOf(index))
                    .placeholder(R.drawable.app11)
                    .error(R.drawable.app11)
                    .into(binding.preview.imageView);
            binding.preview.imageView.setVisibility(View.VISIBLE);
            binding.preview.lottieView.setVisibility(View.GONE);
            binding.preview.videoView.setVisibility(View.GONE);
        }
        else if (eventItem.getImgBgType() == 3){
            // Type 3 is a cropped photo whose timestamped file name sits in bg_name under the
            // image dir.
            Glide.with(context).load(FileKeyProvider.getImageDir() + eventItem.getBg_name())
                    .placeholder(R.drawable.app11)
                    .error(R.drawable.app11)
                    .into(binding.preview.imageView);
            binding.preview.imageView.setVisibility(View.VISIBLE);
            binding.preview.videoView.setVisibility(View.GONE);
            binding.preview.lottieView.setVisibility(View.GONE);
        } else if (eventItem.getImgBgType() == 1 && AdSdkHelper.isAssetExists(eventItem.getBg_name())) {
            binding.preview.lottieView.setImageAssetsFolder("images");
            binding.preview.lottieView.setAnimation(eventItem.getBg_name());
            binding.preview.lottieView.setRepeatCount(LottieDrawable.INFINITE);
            binding.preview.lottieView.playAnimation();

            binding.preview.imageView.setVisibility(View.GONE);
            binding.preview.videoView.setVisibility(View.GONE);
            binding.preview.lottieView.setVisibility(View.VISIBLE);
        } else if (eventItem.getImgBgType() == 5) {
            // Type 5 is a still image loaded from the server URL plus the relative bg_url.
            Glide.with(context).load(SyncConfig.serverUrl + eventItem.getBg_url())
                    .placeholder(R.drawable.app11)
                    .error(R.drawable.app11)
                    .into(binding.preview.imageView);
            binding.preview.imageView.setVisibility(View.VISIBLE);
            binding.preview.videoView.setVisibility(View.GONE);
            binding.preview.lottieView.setVisibility(View.GONE);

        } else if (eventItem.getImgBgType() == 4) {
            // Type 4 shows the server thumbnail while the video is downloaded; eventFileMessage
            // swaps in the video view once the file is reported.
            Glide.with(context).load(SyncConfig.serverUrl + eventItem.getBg_thumb_url())
                    .placeholder(R.drawable.app11)
                    .error(R.drawable.app11)
                    .into(binding.preview.imageView);
            binding.preview.imageView.setVisibility(View.VISIBLE);
            binding.preview.videoView.setVisibility(View.GONE);
            binding.preview.lottieView.setVisibility(View.GONE);
            AppUtils.downloadFile(this, eventItem.getBg_url(), eventItem.getBg_name());
        }
        // fontType indexes BgPresets.typefaces directly, so it must lie within that array's
        // bounds.
        Typeface tf = BgPresets.typefaces[eventItem.getFontType()];
        binding.nameText.setTypeface(tf);
        // All three texts share radius 10 and a 1,1 offset so the shadow looks the same on each.
        binding.nameText.setShadowLayer(10.0f, 1.0f, 1.0f, eventItem.getFontShadeColorInt());
        binding.nameText.setTextColor(eventItem.getFontColorInt());
        binding.timeText.setTypeface(tf);
        binding.timeText.setTextColor(eventItem.getFontColorInt());
        binding.timeText.setShadowLayer(10.0f, 1.0f, 1.0f, eventItem.getFontShadeColorInt());
        binding.timeNameText.setTypeface(tf);
        binding.timeNameText.setShadowLayer(10.0f, 1.0f, 1.0f, eventItem.getFontShadeColorInt());
        binding.timeNameText.setTextColor(eventItem.getFontColorInt());
    }

    @Override
    public void bind(Object item, int viewType) {
        ComponentStyle style=(ComponentStyle)item;
        // A background entry with viewType 0 opens the system image picker (request 2) instead of
        // applying a style.
        if (style.type == 1 && viewType == 0) {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 2);
        } else {
            switch (style.type) {
                case 1://壁纸
                    // Fields map across by position, not by name: name becomes bg_url, assetName
                    // the thumb name, url bg_name and path the thumb url; refreshPreview reads
                    // them under the bg_* names.
                    eventItem.setImgBgType(style.source);
                    eventItem.setBg_url(style.name);
                    eventItem.setBg_thumb_name(style.assetName);
                    eventItem.setBg_name(style.url);
                    eventItem.setBg_thumb_url(style.path);

                    // Source 2 is a bundled drawable, so bg_url is replaced by its full resource
                    // name, which refreshPreview resolves back to an id.
                    if(style.source ==2){
                        eventItem.setBg_url(ColorUtils.getResources().getResourceName(style.resId));
                    }
                    break;
                case 2://字体颜色
                    eventItem.setFontColorInt(style.color);
                    break;
                case 3://字型
                    eventItem.setFontType(style.fontIndex);
                    break;
                case 4://字阴影色
                    eventItem.setFontShadeColorInt(style.color);
                    break;
                // Type 0 copies the background fields the same way but skips the resource-name
                // step.
                case 0:
                    eventItem.setImgBgType(style.source);
                    eventItem.setBg_url(style.name);
                    eventItem.setBg_thumb_name(style.assetName);
                    eventItem.setBg_name(style.url);
                    eventItem.setBg_thumb_url(style.path);
                    break;
            }
            // Redraws after every change so the preview always matches eventItem.
            refreshPreview();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                Log.d("SWH_PRACRICE", "--------------------------选择照片回调-------------------------");
                // A cancelled picker returns null data, and nothing changes.
                if (null == data) {
                    return;
                }
                Uri originalUri = data.getData();
                Intent intent = new Intent("com.android.camera.action.CROP");
                intent.setDataAndType(originalUri, "image/*");
                // With return-data false the cropped image arrives only in this file, not in the
                // result extras.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(FileKeyProvider.getImageDir() + bgFileName)));
                intent.putExtra("return-data", false);
                intent.putExtra("crop", "true");
                // Fixes a 360 by 640 portrait crop, a 9:16 ratio.
                intent.putExtra("aspectX", 360);
                intent.putExtra("aspectY", 640);
                intent.putExtra("outputX", 360);
                intent.putExtra("outputY", 640);
                intent.putExtra("scale", true);
                intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
                intent.putExtra("noFaceDetection", true);
                startActivityForResult(intent, 3);
                break;
            case 3:
                if (null == data) {
                    return;
                }
                Log.d("SWH_PRACRICE", "--------------------------剪切回调-------------------------");
                // A timestamped name keeps this background apart from later crops, which reuse
                // bgFileName.
                String bgName = System.currentTimeMillis() + ".png";
                AdSdkHelper.copyFile(new File(FileKeyProvider.getImageDir() + bgFileName), bgName);
                eventItem.setBg_name(bgName);
                eventItem.setBg_thumb_name(bgName);
                // Type 3 makes refreshPreview load bg_name from the image dir; bg_url is left
                // unchanged.
                eventItem.setImgBgType(3);
                refreshPreview();
                break;
            case 101:
                // Only a completed video saves; closing early shows a toast and keeps the user
                // here with the edits intact.
                if (Activity.RESULT_OK == resultCode) {
                    LogUtils.e("视频播放完成");
                    finishWithResult();
                } else {
                    AdSdkHelper.showToast(IApplication.appContext, "提前关闭广告无法完成保存");
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_ui_setting;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // binding is taken from dataBinding here, before any other use in this method.
        adjustStatusBarMargin((binding = (EventUiBinding) dataBinding).titleBar);
        binding.setActivity(this);
        SettingsFormModel formModel = new SettingsFormModel();
        formModel.title.set("修改样式");
        formModel.rightText.set("确认");
        formModel.rightVisible.set(true);
        // Relies on handleIntent having set eventItem before views are built.
        formModel.eventName.set(eventItem.getName());
        formModel.timeText.set(AdSdkHelper.formatTime(eventItem.getTimeFormat(),
                Math.abs(AdSdkHelper.getTargetTime(eventItem.getLoop_type(), eventItem.getTime()) - System.currentTimeMillis())));
        formModel.timeName.set(eventItem.getTime_name());
        binding.setModel(formModel);
        // Registers for NamedToggle download results that eventFileMessage handles.
        EventBus.getDefault().register(this);

        wallpaperAdapter = new ComponentStyleAdapter(this);
        wallpaperAdapter.listener = this;
        selectedWallpaper = new ComponentStyle();
        binding.styleList.setAdapter(wallpaperAdapter);

        // Maps tabs to category types: default 0, local 1, server 2, font 3, video 4.
        binding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_def:
                        showCategory(EventUiSettingActivity.this, 0);
                        break;
                    case R.id.rb_local:
                        MobclickAgent.onEvent(getContext(EventUiSettingActivity.this), "event_bg_num");
                        showCategory(EventUiSettingActivity.this, 1);
                        break;
                    case R.id.rb_server:
                        showCategory(EventUiSettingActivity.this, 2);
                        break;
                    case R.id.rb_video:
                        showCategory(EventUiSettingActivity.this, 4);
                        break;
                    case R.id.rb_font_type:
                        MobclickAgent.onEvent(getHostContext(EventUiSettingActivity.this), "event_font_style_num");
                        showCategory(EventUiSettingActivity.this, 3);
                        break;
                }
            }
        });
        // The first load fetches list type 2 through the page callback.
        showLoadingWithMessage("加载服务器壁纸...");
        serverWallpapers = new ArrayList<>();
        localWallpapers = new ArrayList<>();
        AppUtils.loadWallpapers(this, 2, new EventUiWallpaperPageCallback(this, this, false));
    }

    /**
     * Delivered on the main thread because it touches the preview views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFileMessage(NamedToggle message) {
        if (message.enabled) {
            // name carries the downloaded file's path, which is matched against the file dir plus
            // bg_name.
            String localUrl = message.name;
            // A download for a background chosen earlier shows nothing.
            if (!localUrl.equals(FileKeyProvider.getFileDir() + eventItem.getBg_name())) {
                return;
            }
            if (binding.preview.videoView.isPlaying()) {
                binding.preview.videoView.stopPlayback();
            }
            binding.preview.imageView.setVisibility(View.GONE);
            binding.preview.videoView.setVisibility(View.VISIBLE);
            binding.preview.lottieView.setVisibility(View.GONE);
            binding.preview.videoView.setVideoURI(Uri.fromFile(new File(localUrl)));
            binding.preview.videoView.start();
            // onCompletion restarts playback for type 4, so the video loops.
            binding.preview.videoView.setOnCompletionListener(this);
        } else {
            // enabled false means the download failed.
            AdSdkHelper.showToast(EventUiSettingActivity.this, "下载失败！");
        }
    }

    /**
     * Resets allWallpapers before requesting list type 3.
     */
    public static void loadLocalWallpapers(EventUiSettingActivity activity) {
        activity.allWallpapers = new ArrayList<>();
        AppUtils.loadWallpapers(activity, 3, new EventUiWallpaperListCallback(activity, activity,false));
    }


    /**
     * Builds the list off the main thread through EventUiOptionsLoadTask and the shared
     * schedulers, then on the result scrolls to the top, hides the loader and replaces the
     * adapter's items.
     */
    public static void showCategory(EventUiSettingActivity activity, int type) {
        activity.showLoading();
        Observable<List<ComponentStyle>> observable = Observable.create(new EventUiOptionsLoadTask(activity, type));
        Context context = activity.context;
        observable.compose(source -> AppUtils.applySchedulers(context, source))
                .subscribe(value -> {
                    activity.binding.styleList.scrollToPosition(0);
                    activity.dismissLoading();
                    ComponentStyleAdapter adapter = activity.wallpaperAdapter;
                    // Reassigned on each load so the new list marks the current selection.
                    adapter.selected = activity.selectedWallpaper;
                    adapter.items.clear();
                    activity.wallpaperAdapter.items.addAll(value);
                    activity.wallpaperAdapter.notifyDataSetChanged();
                });
    }

    @Override
    public void handleIntent(Intent intent) {
        String itemJson = intent.getStringExtra("event_item_json");
        if (!TextUtils.isEmpty(itemJson)) {
            eventItem = AppUtils.fromJson(itemJson, EventItem.class);
        }
        if (eventItem == null) {
            finish();
        }
        originalItem = new EventItem(eventItem);
    }

    @Override
    public void loadData() {
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshPreview();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (eventItem.getImgBgType() == 4) {
            binding.preview.videoView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (eventItem.getImgBgType() == 1) {
            if (binding.preview.lottieView.isAnimating()) {
                binding.preview.lottieView.pauseAnimation();
            }
        }

    }

    @Override
    public void onStop() {
        // Stops the video before super.onStop while the view is still active.
        if (binding.preview.videoView.isPlaying()) {
            binding.preview.videoView.stopPlayback();
        }
        super.onStop();
    }

    @Override
    public void onRestart() {
        if (eventItem != null) {
            if (eventItem.getImgBgType() == 4) {
                AppUtils.downloadFile(this, eventItem.getBg_url(), eventItem.getBg_name());
            }
        }

        super.onRestart();
    }
}
