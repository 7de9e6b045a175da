package com.lb.timecountdown.app.event.lock;

import shared.base.app.common.util.AppUtils;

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

import lib.countdown.core.config.FontConfig;
import lib.countdown.core.config.ImageConfig;
import lib.countdown.core.databinding.LockDetailsBinding;
import lib.countdown.core.event.refresh.EventRefreshEvent;
import lib.countdown.core.net.NetConfig;
import app.event.details.callback.EventDetailsActions;
import lib.countdown.core.ui.lock.model.EventDetailsState;
import app.event.lock.callback.LockDetailsDeleteCallback;
import app.event.lock.callback.LockDetailsUpdateTask;
import lib.countdown.core.util.ColorUtils;
import lib.countdown.core.util.CommonUtils;
import app.ad.express.AdManager;
import app.dialog.base.DialogCallback;

import e.a.p;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one event read from the "lock_item_data" preference, with a swipe-back page and a
 * background chosen by the event's image type.
 */
public class LockDetailsActivity extends TimeBaseActivity
        implements MediaPlayer.OnCompletionListener, EventDetailsActions {

    public LockDetailsBinding binding;
    public EventItem eventItem;
    public String cateName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_details;
    }

    @Override
    public void handleIntent(Intent intent) {
        loadEventItem();
    }

    /**
     * An empty preference skips parsing. The activity finishes only if no event was ever loaded,
     * so an event from an earlier load is kept when the preference is empty.
     */
    public final void loadEventItem() {
        String json = (String) CommonUtils.getPreference(this, "lock_item_data", "");
        if (!TextUtils.isEmpty(json)) {
            eventItem = AppUtils.fromJson(json, EventItem.class);
        }
        if (eventItem == null) {
            finish();
        }
    }

    @Override
    public void edit(View view) {
        Intent intent = new Intent(this, EventSettingActivity.class);
        intent.putExtra("state", true);
        intent.putExtra("event_item_json", AppUtils.toJson(eventItem));
        // Request code 1002 is matched in onActivityResult. That handler reloads the event from
        // preferences rather than reading the result data.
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

    public static void verifyUnlock(LockDetailsActivity v) {
        v.showLoading();
        final LockDetailsUpdateTask task = new LockDetailsUpdateTask(v);
        e.a.l.a(task).a((p<Object, Object>) value ->
                AppUtils.applySchedulers(v, value)).a((e.a.y.g_2<Boolean>) value -> {
                    v.onUnlockResult(value);
                });
    }

    public void onUnlockResult(Boolean value) throws Exception {
        dismissLoading();
        finish();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding = (LockDetailsBinding) dataBinding;
        adjustStatusBarMargin(binding.root);
        binding.setActions(this);
        EventDetailsState state = new EventDetailsState();
        // Uses the absolute distance to the target time, so a target 90 000 ms in the past and one
        // 90 000 ms ahead both format as 90 000 ms.
        state.countdown.set(CommonUtils.formatDuration(eventItem.getTimeFormat(),
                Math.abs(CommonUtils.getTargetTime(
                        eventItem.getLoop_type(), eventItem.getTime()) - System.currentTimeMillis())));
        state.timeName.set(eventItem.getTime_name());
        binding.setState(state);
        h.a.a.c_2.a().c(this);
        AdManager.getInstance().loadBannerAd(this, "YOUR_AD_CODE_ID", 600, 180, binding.adContainer);
        // show over the lock screen and dismiss the keyguard
        getWindow().addFlags(4718592);
        // 滑动退出设置
        d.h.a.d_2 page = d.h.a.b_2.a(this);
        // Reuses the page already stored for this activity and pushes a new one only when none
        // exists, so the lookup below finds one.
        if (page == null) {
            page = d.h.a.b_2.a.push(new d.h.a.d_2(this));
        }
        // Color 0 is fully transparent, for both the window and the decor view.
        page.c.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        page.c.getWindow().getDecorView().setBackgroundColor(0);
        (page.d = new d.h.a.c_2(page.c)).setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        page.e = new d.h.a.a_2(page);
        d.h.a.d_2 currentPage = d.h.a.b_2.a(this);
        if (currentPage == null) {
            throw new RuntimeException("You Should call SwipeBackHelper.onCreate(activity) first");
        }
        currentPage.a = true;
        currentPage.d.setEnableGesture(true);
        if (!currentPage.a && !currentPage.b) {
            FrameLayout swipeLayout = currentPage.d;
            Activity pageActivity = currentPage.c;
            if (swipeLayout.getParent() != null) {
                ViewGroup content = (ViewGroup) swipeLayout.getChildAt(0);
                ViewGroup decorView = (ViewGroup) pageActivity.getWindow().getDecorView();
                decorView.removeView(swipeLayout);
                swipeLayout.removeView(content);
                decorView.addView(content);
            }
        } else {
            currentPage.d.a(currentPage.c);
        }
        d.h.a.c_2 layout = currentPage.d;
        Activity owner = currentPage.c;
        layout.f.a(owner, 0.5F);
        currentPage.b = true;
        d.h.a.a_2 slider = currentPage.e;
        d.h.a.c_2 sliderLayout = slider.a.d;
        if (sliderLayout.i == null) {
            sliderLayout.i = new ArrayList<>();
        }
        sliderLayout.i.add(slider);
        currentPage.e.b = 300;
    }

    @Override
    public void outAct(View view) {
        finish();
    }

    @h.a.a.i_2(threadMode = ThreadMode.MAIN)
    public void eventBusEntity(EventRefreshEvent event) {
        // Events with refresh false are ignored. Type 1 recomputes only the countdown text, not
        // the background or fonts.
        if (!event.refresh) {
            return;
        }
        if (event.type == 1) {
            binding.viewModel.countdown.set(CommonUtils.formatDuration(eventItem.getTimeFormat(),
                    Math.abs(CommonUtils.getTargetTime(
                            eventItem.getLoop_type(), eventItem.getTime()) - System.currentTimeMillis())));
        }
    }

    /**
     * Removes the page pushed in initViews and clears its activity reference before the superclass
     * teardown. This throws if no page was stored for this activity.
     */
    @Override
    public void onDestroy() {
        d.h.a.d_2 page = d.h.a.b_2.a(this);
        if (page == null) {
            throw new RuntimeException("You Should call SwipeBackHelper.onCreate(activity) first");
        }
        d.h.a.b_2.a.remove(page);
        page.c = null;
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshView();
    }

    public final void refreshView() {
        if (binding.bg.animView.f()) {
            binding.bg.animView.g();
            binding.bg.animView.c();
        }
        // The category name is fixed on the first resume, so later changes to the event's category
        // are not shown here. An empty category shows "全部".
        if (TextUtils.isEmpty(cateName)) {
            cateName = TextUtils.isEmpty(eventItem.getCateName()) ? "全部" : eventItem.getCateName();
        }
        binding.viewModel.cateName.set(cateName);
        binding.viewModel.eventName.set(eventItem.getName());
        binding.viewModel.countdown.set(CommonUtils.formatDuration(eventItem.getTimeFormat(),
                Math.abs(CommonUtils.getTargetTime(
                        eventItem.getLoop_type(), eventItem.getTime()) - System.currentTimeMillis())));
        binding.viewModel.timeName.set(eventItem.getTime_name());
        // Each branch makes imageView or animView the only visible background view. Any other type
        // code leaves the views as the previous resume left them.
        if (eventItem.getImgBgType() == 2) {  // 纯色
            int res = ColorUtils.getColorRes(eventItem.getBg_url());
            binding.bg.imageView.setImageResource(res);
            binding.bg.imageView.setVisibility(View.VISIBLE);
            binding.bg.animView.setVisibility(View.GONE);
            binding.bg.mediaPlayer.setVisibility(View.GONE);
        } else if (eventItem.getImgBgType() == 3) {  // 默认图片
            d.c.a.c_2.d(context)
                    .a(ImageConfig.getBaseUrl() + eventItem.getBg_name())
                    .c(R.color.default_gray_radius)
                    .a(R.color.default_gray_radius)
                    .a(binding.bg.imageView);
            binding.bg.imageView.setVisibility(View.VISIBLE);
            binding.bg.animView.setVisibility(View.GONE);
            binding.bg.mediaPlayer.setVisibility(View.GONE);
        } else if (eventItem.getImgBgType() == 1) {  // 动画
            // When the named animation is unavailable, nothing changes and the previous background
            // stays.
            if (CommonUtils.hasAnimation(eventItem.getBg_name())) {
                binding.bg.animView.setImageAssetsFolder("images");
                binding.bg.animView.setAnimation(eventItem.getBg_name());
                binding.bg.animView.j();
                binding.bg.animView.h();
                binding.bg.imageView.setVisibility(View.GONE);
                binding.bg.animView.setVisibility(View.VISIBLE);
                binding.bg.mediaPlayer.setVisibility(View.GONE);
            }
        } else if (eventItem.getImgBgType() == 5) {  // 网络图片
            d.c.a.c_2.d(context)
                    .a(NetConfig.BASE_URL + eventItem.getBg_url())
                    .c(R.color.default_gray_radius)
                    .a(R.color.default_gray_radius)
                    .a(binding.bg.imageView);
            binding.bg.imageView.setVisibility(View.VISIBLE);
            binding.bg.animView.setVisibility(View.GONE);
            binding.bg.mediaPlayer.setVisibility(View.GONE);
        } else if (eventItem.getImgBgType() == 4) {  // 视频
            // The thumbnail stays visible while the video is prepared. The mediaPlayer view is
            // hidden in this branch.
            d.c.a.c_2.d(context)
                    .a(NetConfig.BASE_URL + eventItem.getBg_thumb_url())
                    .c(R.color.default_gray_radius)
                    .a(R.color.default_gray_radius)
                    .a(binding.bg.imageView);
            binding.bg.imageView.setVisibility(View.VISIBLE);
            binding.bg.animView.setVisibility(View.GONE);
            binding.bg.mediaPlayer.setVisibility(View.GONE);
            AppUtils.prepareVideo(this, eventItem.getBg_url(), eventItem.getBg_name());

        }

        // fontType indexes TYPEFACES directly, so a value outside the array throws
        // ArrayIndexOutOfBoundsException.
        Typeface typeface = FontConfig.TYPEFACES[eventItem.getFontType()];
        // The title, time and tip texts share one typeface, colour and shadow so that they stay
        // uniform.
        binding.titleText.setTypeface(typeface);
        binding.titleText.setTextColor(eventItem.getFontColorInt());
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
        // When this is the only activity in its task, MainActivity is started first so that
        // closing does not leave the task empty.
        if (isTaskRoot()) {
            startActivityTo(MainActivity.class);
        }
        super.releaseActivity();
    }

    @Override
    public void hideLoading() {
        binding.viewModel.shown.set(true);
        binding.viewModel.loading.set(true);
        dismissLoading();
    }

    @Override
    public void executePendingBindings() {
        binding.viewModel.shown.set(false);
        binding.viewModel.loading.set(false);
        dataBinding.c();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result reloads the event, whatever the result code. A null result keeps the
        // event already shown.
        if (requestCode == 1002) {
            if (data == null) {
                return;
            }
            loadEventItem();
        }
    }

    /**
     * Restarts playback only for the video type, 4. Other types never start the player here.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // loop the video background
        if (eventItem.getImgBgType() == 4) {
            binding.bg.mediaPlayer.start();
        }
    }
}
