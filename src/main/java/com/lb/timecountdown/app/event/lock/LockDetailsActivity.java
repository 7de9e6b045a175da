/*
 * Shows one countdown event, read as JSON from a stored preference, on a screen that can appear
 * over the lock screen. loadEventItem sets eventItem, which initViews and refreshView then
 * dereference, so it must run first. initViews binds the view model, registers for refresh events,
 * loads a banner ad and wires up swipe-to-exit; each onResume, refreshView redraws the text, fonts
 * and background from eventItem. Editing opens the settings screen with request 1002, and the
 * result reloads eventItem before the next onResume redraws it. Deleting asks for confirmation and
 * hands the event id to AppUtils.deleteEvent with a callback bound to this activity.
 */
package com.lb.timecountdown.app.event.lock;

import core.util.AppUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lb.timecountdown.R;
import com.lb.timecountdown.app.TimeBaseActivity;
import com.lb.timecountdown.app.event.set.EventSettingActivity;
import com.lb.timecountdown.app.main.MainActivity;
import com.lb.timecountdown.db.entity.EventItem;

import app.config.BgPresets;
import app.config.FileKeyProvider;
import app.databinding.LockDetailsBinding;
import com.lb.timecountdown.app.event.bus.EventRefreshEvent;
import app.sync.SyncConfig;
import app.event.details.callback.EventDetailsActions;
import com.lb.timecountdown.app.event.details.callback.EventDetailsViewModel;
import app.event.lock.callback.LockDetailsDeleteCallback;
import app.event.lock.callback.LockDetailsUpdateTask;
import app.util.ColorUtils;
import app.util.AdSdkHelper;
import app.ad.express.AdManager;
import app.dialog.base.DialogCallback;

import io.reactivex.Observable;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.jude.swipbackhelper.RelateSlider;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.jude.swipbackhelper.SwipeBackLayout;
import com.jude.swipbackhelper.SwipeBackPage;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public class LockDetailsActivity extends TimeBaseActivity
        implements MediaPlayer.OnCompletionListener, EventDetailsActions {

    /**
     * Cast from the base class's dataBinding in initViews, so it is null until then.
     */
    public LockDetailsBinding binding;
    public EventItem eventItem;
    /**
     * Category title, filled from eventItem only while empty, so later refreshes keep the first
     * value even after an edit changes the category.
     */
    public String cateName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_lock;
    }

    @Override
    public void handleIntent(Intent intent) {
        loadEventItem();
    }

    public final void loadEventItem() {
        // The key falls back to an empty string, so a missing entry leaves eventItem as it was
        // rather than clearing it.
        String json = (String) AdSdkHelper.getValue(this, "lock_item_data", "");
        if (!TextUtils.isEmpty(json)) {
            eventItem = AppUtils.fromJson(json, EventItem.class);
        }
        // Without an event there is nothing to show, so the screen closes; after a reload with no
        // stored JSON the previous item stays.
        if (eventItem == null) {
            finish();
        }
    }

    @Override
    public void edit(View view) {
        Intent intent = new Intent(this, EventSettingActivity.class);
        intent.putExtra("state", true);
        intent.putExtra("event_item_json", AppUtils.toJson(eventItem));
        // Request 1002 is the code onActivityResult checks before reloading the event.
        startActivityForResult(intent, 1002);
    }

    @Override
    public void share(View view) {
        shareWithListener("event_share_num", null);
    }

    @Override
    public void setLockScree(View view) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void rightClick(View v) {
        showCommonDialog(true, "确认是否删除？", true,
                "被删除的事件无法恢复，请谨慎操作", true,
                "取消", true,
                "确认", new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        // A null id is sent as 0.
                        AppUtils.deleteEvent(LockDetailsActivity.this,
                                eventItem.getId() == null ? 0 : eventItem.getId(),
                                new LockDetailsDeleteCallback(LockDetailsActivity.this, LockDetailsActivity.this));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Shows the loading state, runs LockDetailsUpdateTask as an Observable on the schedulers
     * AppUtils.applySchedulers picks, then hands the emitted value to onEventDeleted.
     */
    public static void deleteEvent(LockDetailsActivity activity) {
        activity.showLoading();
        final LockDetailsUpdateTask task = new LockDetailsUpdateTask(activity);
        Observable.create(task).compose(value ->
                AppUtils.applySchedulers(activity, value)).subscribe(value -> {
                    activity.onEventDeleted(value);
                });
    }

    /**
     * The value is ignored; any emission dismisses loading and closes the screen.
     */
    public void onEventDeleted(Boolean value) throws Exception {
        dismissLoading();
        finish();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding = (LockDetailsBinding) dataBinding;
        adjustStatusBarMargin(binding.root);
        binding.setActions(this);
        EventDetailsViewModel state = new EventDetailsViewModel();
        // The absolute difference makes past and future targets both show a positive span, e.g. a
        // target two minutes away and one two minutes past both format 120000 ms.
        state.time.set(AdSdkHelper.formatTime(eventItem.getTimeFormat(),
                Math.abs(AdSdkHelper.getTargetTime(
                        eventItem.getLoop_type(), eventItem.getTime()) - System.currentTimeMillis())));
        state.timeName.set(eventItem.getTime_name());
        binding.setViewModel(state);
        // Needed for eventBusEntity to receive EventRefreshEvent posts on the main thread.
        EventBus.getDefault().register(this);
        AdManager.getInstance().loadBannerAd(this, "YOUR_AD_CODE_ID", 600, 180, binding.adContainer);
        // show over the lock screen and dismiss the keyguard
        getWindow().addFlags(4718592);
        // 滑动退出设置
        SwipeBackPage page = SwipeBackHelper.findHelperByActivity(this);
        // Creates and pushes a page for this activity when SwipeBackHelper has none, so the lookup
        // below finds one.
        if (page == null) {
            page = SwipeBackHelper.mPageStack.push(new SwipeBackPage(this));
        }
        // Colour 0 is fully transparent, clearing both the window background and the decor view's
        // colour.
        page.mActivity.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        page.mActivity.getWindow().getDecorView().setBackgroundColor(0);
        (page.mSwipeBackLayout = new SwipeBackLayout(page.mActivity)).setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        page.slider = new RelateSlider(page);
        // Looked up again after the push; the exception fires only if the page stack still lacks
        // this activity.
        SwipeBackPage currentPage = SwipeBackHelper.findHelperByActivity(this);
        if (currentPage == null) {
            throw new RuntimeException("You Should call SwipeBackHelper.onCreate(activity) first");
        }
        currentPage.mEnable = true;
        currentPage.mSwipeBackLayout.setEnableGesture(true);
        if (!currentPage.mEnable && !currentPage.mRelativeEnable) {
            FrameLayout swipeLayout = currentPage.mSwipeBackLayout;
            Activity pageActivity = currentPage.mActivity;
            if (swipeLayout.getParent() != null) {
                ViewGroup content = (ViewGroup) swipeLayout.getChildAt(0);
                ViewGroup decorView = (ViewGroup) pageActivity.getWindow().getDecorView();
                decorView.removeView(swipeLayout);
                swipeLayout.removeView(content);
                decorView.addView(content);
            }
        } else {
            // Wraps the activity's content in the swipe layout so the drag gesture applies to the
            // whole screen.
            currentPage.mSwipeBackLayout.attachToActivity(currentPage.mActivity);
        }
        SwipeBackLayout layout = currentPage.mSwipeBackLayout;
        Activity owner = currentPage.mActivity;
        // Edge sensitivity of 0.5 for starting a swipe.
        layout.setSensitivity(owner, 0.5F);
        currentPage.mRelativeEnable = true;
        RelateSlider slider = currentPage.slider;
        SwipeBackLayout sliderLayout = slider.curPage.mSwipeBackLayout;
        // The listener list is created lazily, so it must exist before the slider registers itself
        // to hear swipe progress.
        if (sliderLayout.mListeners == null) {
            sliderLayout.mListeners = new ArrayList<>();
        }
        sliderLayout.mListeners.add(slider);
        // Offset of 300 used by the related slider.
        currentPage.slider.offset = 300;
    }

    @Override
    public void outAct(View view) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEntity(EventRefreshEvent event) {
        // Events without the flag set are ignored, and only type 1 recomputes the time text here.
        if (!event.flag) {
            return;
        }
        if (event.type == 1) {
            binding.viewModel.time.set(AdSdkHelper.formatTime(eventItem.getTimeFormat(),
                    Math.abs(AdSdkHelper.getTargetTime(
                            eventItem.getLoop_type(), eventItem.getTime()) - System.currentTimeMillis())));
        }
    }

    @Override
    public void onDestroy() {
        // Removing the page and clearing its activity reference keeps the helper's stack from
        // holding this destroyed activity.
        SwipeBackPage page = SwipeBackHelper.findHelperByActivity(this);
        if (page == null) {
            throw new RuntimeException("You Should call SwipeBackHelper.onCreate(activity) first");
        }
        SwipeBackHelper.mPageStack.remove(page);
        page.mActivity = null;
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshView();
    }

    public final void refreshView() {
        // Stops a running animation before the background is rebuilt, so repeated resumes don't
        // leave an earlier animation playing.
        if (binding.bg.lottieView.isAnimating()) {
            binding.bg.lottieView.pauseAnimation();
            binding.bg.lottieView.cancelAnimation();
        }
        if (TextUtils.isEmpty(cateName)) {
            // Uses the label for "all" when the event has no category name.
            cateName = TextUtils.isEmpty(eventItem.getCateName()) ? "全部" : eventItem.getCateName();
        }
        binding.viewModel.title.set(cateName);
        binding.viewModel.name.set(eventItem.getName());
        binding.viewModel.time.set(AdSdkHelper.formatTime(eventItem.getTimeFormat(),
                Math.abs(AdSdkHelper.getTargetTime(
                        eventItem.getLoop_type(), eventItem.getTime()) - System.currentTimeMillis())));
        binding.viewModel.timeName.set(eventItem.getTime_name());
        // Each branch shows only one of the three background views; a type outside 1 to 5 changes
        // none of them.
        if (eventItem.getImgBgType() == 2) {  // 纯色
            int res = ColorUtils.getDrawableId(eventItem.getBg_url());
            binding.bg.imageView.setImageResource(res);
            binding.bg.imageView.setVisibility(View.VISIBLE);
            binding.bg.lottieView.setVisibility(View.GONE);
            binding.bg.videoView.setVisibility(View.GONE);
        } else if (eventItem.getImgBgType() == 3) {  // 默认图片
            Glide.with(context)
                    .load(FileKeyProvider.getImageDir() + eventItem.getBg_name())
                    .placeholder(R.color.default_gray_radius)
                    .error(R.color.default_gray_radius)
                    .into(binding.bg.imageView);
            binding.bg.imageView.setVisibility(View.VISIBLE);
            binding.bg.lottieView.setVisibility(View.GONE);
            binding.bg.videoView.setVisibility(View.GONE);
        } else if (eventItem.getImgBgType() == 1) {  // 动画
            // When the animation asset is missing, nothing is loaded and the views keep their
            // previous visibility.
            if (AdSdkHelper.isAssetExists(eventItem.getBg_name())) {
                binding.bg.lottieView.setImageAssetsFolder("images");
                binding.bg.lottieView.setAnimation(eventItem.getBg_name());
                binding.bg.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                binding.bg.lottieView.playAnimation();
                binding.bg.imageView.setVisibility(View.GONE);
                binding.bg.lottieView.setVisibility(View.VISIBLE);
                binding.bg.videoView.setVisibility(View.GONE);
            }
        } else if (eventItem.getImgBgType() == 5) {  // 网络图片
            Glide.with(context)
                    .load(SyncConfig.serverUrl + eventItem.getBg_url())
                    .placeholder(R.color.default_gray_radius)
                    .error(R.color.default_gray_radius)
                    .into(binding.bg.imageView);
            binding.bg.imageView.setVisibility(View.VISIBLE);
            binding.bg.lottieView.setVisibility(View.GONE);
            binding.bg.videoView.setVisibility(View.GONE);
        } else if (eventItem.getImgBgType() == 4) {  // 视频
            Glide.with(context)
                    .load(SyncConfig.serverUrl + eventItem.getBg_thumb_url())
                    .placeholder(R.color.default_gray_radius)
                    .error(R.color.default_gray_radius)
                    .into(binding.bg.imageView);
            binding.bg.imageView.setVisibility(View.VISIBLE);
            binding.bg.lottieView.setVisibility(View.GONE);
            binding.bg.videoView.setVisibility(View.GONE);
            AppUtils.prepareVideo(this, eventItem.getBg_url(), eventItem.getBg_name());

        }

        // fontType is used directly as an array index, so it must be a valid index into
        // BgPresets.typefaces or this throws.
        Typeface typeface = BgPresets.typefaces[eventItem.getFontType()];
        binding.titleText.setTypeface(typeface);
        binding.titleText.setTextColor(eventItem.getFontColorInt());
        // Shadow radius 10 with a 1-pixel offset right and down, in the event's shade colour; the
        // same settings repeat for the time and tip text.
        binding.titleText.setShadowLayer(10.0F, 1.0F, 1.0F,
                eventItem.getFontShadeColorInt());

        binding.timeText.setTypeface(typeface);
        binding.timeText.setTextColor(eventItem.getFontColorInt());
        binding.timeText.setShadowLayer(10.0F, 1.0F, 1.0F,
                eventItem.getFontShadeColorInt());

        binding.tipText.setTypeface(typeface);
        binding.tipText.setTextColor(eventItem.getFontColorInt());
        binding.tipText.setShadowLayer(10.0F, 1.0F, 1.0F,
                eventItem.getFontShadeColorInt());
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void releaseActivity() {
        // When this screen is the task root, MainActivity is started so that leaving doesn't end
        // the task with no screen left.
        if (isTaskRoot()) {
            startActivityTo(MainActivity.class);
        }
        super.releaseActivity();
    }

    @Override
    public void hideLoading() {
        // Shows the actions and content that executePendingBindings hid.
        binding.viewModel.actionsVisible.set(true);
        binding.viewModel.contentVisible.set(true);
        dismissLoading();
    }

    @Override
    public void executePendingBindings() {
        // Hides actions and content before flushing bindings, so the screen stays hidden until
        // hideLoading shows it again.
        binding.viewModel.actionsVisible.set(false);
        binding.viewModel.contentVisible.set(false);
        dataBinding.executePendingBindings();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the edit request triggers a reload, and a null result leaves the current event in
        // place; the following onResume redraws whatever eventItem holds.
        if (requestCode == 1002) {
            if (data == null) {
                return;
            }
            loadEventItem();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // loop the video background
        if (eventItem.getImgBgType() == 4) {
            binding.bg.videoView.start();
        }
    }
}
