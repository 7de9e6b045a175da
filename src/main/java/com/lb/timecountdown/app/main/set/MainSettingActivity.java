/*
 * Lets the user choose the home screen background. The saved background is drawn first, behind a
 * preview list of events. A picker is then filled with the preset images, and the first page of
 * wallpapers is requested. Tapping an entry redraws the background at once. One entry opens the
 * gallery instead, and the picked photo goes through a system crop step before it becomes the
 * selection. The choice is held only in selectedBg until the confirm button stores it as JSON;
 * leaving by the back action drops it.
 */
package com.lb.timecountdown.app.main.set;

import core.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.timecountdown.R;
import com.lb.timecountdown.app.TimeBaseActivity;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.bean.BgBean;
import com.lb.timecountdown.db.EventItemDao;
import com.lb.timecountdown.db.dao.EventDao;
import com.lb.timecountdown.db.entity.EventItem;

import app.ui.setting.wallpaper.WallpaperCallback;
import app.ui.binding.TypedItemBinder;
import app.databinding.ActivityMainSettingBinding;
import app.util.ColorUtils;
import app.util.AdSdkHelper;
import app.config.FileKeyProvider;
import app.config.BgPresets;
import app.ui.countdown.adapter.BgAdapter;
import app.ui.countdown.adapter.EventItemSmallAdapter;
import app.ui.setting.wallpaper.WallpaperLoadCallback;
import app.ui.setting.wallpaper.WallpaperListModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainSettingActivity extends TimeBaseActivity implements WallpaperCallback, TypedItemBinder {

    /**
     * Fixed name of the crop output file in the image directory. Each crop overwrites it, so a
     * successful crop copies it to a unique name before use.
     */
    public String tempImageName = "main_bg.png";
    public ActivityMainSettingBinding binding;
    /**
     * Created only inside loadData's subscriber, so anything that touches it must run after the
     * preset list has been emitted.
     */
    public BgAdapter bgPickerAdapter;
    /**
     * The background being shown, and the one saved on confirm. It starts as the stored home
     * background and is replaced by a picker tap or a finished crop.
     */
    public BgBean selectedBg;

    @Override public int getLayoutId() {
        return R.layout.activity_main_setting;
    }

    @Override public void initViews(Bundle savedInstanceState) {
        binding = (ActivityMainSettingBinding) dataBinding;
        adjustStatusBarMargin(binding.titleBar);
        binding.setActivity(this);
        // Title bar model: the right-hand button is the confirm action handled by rightClick, and
        // it is made visible from the start.
        WallpaperListModel localModel = new WallpaperListModel();
        localModel.title.set("主页背景");
        localModel.buttonText.set("确认");
        localModel.rightVisible.set(true);
        binding.setTitleModel(localModel);
    }

    @Override public void handleIntent(Intent intent) {}

    @Override public void loadData() {
        selectedBg = ColorUtils.getMainBg();
        // The saved background is drawn before the list work starts, so it shows while the loading
        // indicator is up.
        AppUtils.showBg(this, selectedBg, binding.bgImage, true);
        showLoading();

        Context context = this.context;
        // The preset list is produced inside the Observable and all list setup happens in the
        // subscriber, so the picker adapter exists only after the presets are emitted.
        Observable.create(new ObservableOnSubscribe<List<BgBean>>() {
            @Override public void subscribe(ObservableEmitter<List<BgBean>> e) throws Exception {
                e.onNext(loadDefaultBgs(MainSettingActivity.this));
                e.onComplete();
            }
        }).compose(upstream -> AppUtils.applySchedulers(context, upstream)).subscribe(new Consumer<List<BgBean>>() {
            @Override public void accept(List<BgBean> bgBeans) throws Exception {

                // 绑定主页预览条目列表
                EventItemSmallAdapter previewAdapter = new EventItemSmallAdapter(MainSettingActivity.this);
                binding.previewList.setLayoutManager(new LinearLayoutManager(MainSettingActivity.this, RecyclerView.VERTICAL, false));
                binding.previewList.setAdapter(previewAdapter);
                // The preview shows events of the label stored under mainLabelName, defaulting to
                // the all-events label, ordered by order time, with 0 and 5 passed as the last two
                // arguments.
                List<EventItem> items = EventDao.getCustomList((String) AdSdkHelper.getValue(IApplication.instance, "mainLabelName", "全部"), EventItemDao.Properties.OrderTime, 0, 5);
                // A null result becomes an empty list, so the clear and addAll below still run and
                // the preview ends up empty.
                if (items == null) {
                    items = new ArrayList<>();
                }
                previewAdapter.items.clear();
                previewAdapter.items.addAll(items);
                previewAdapter.refreshTime();

                // The adapter gets the current selection. It also gets this activity as its
                // listener, so picker entries come back through bind.
                bgPickerAdapter = new BgAdapter(MainSettingActivity.this, selectedBg);
                bgPickerAdapter.listener = MainSettingActivity.this;
                bgPickerAdapter.items.addAll(bgBeans);
                binding.bgList.setAdapter(bgPickerAdapter);

                // The presets are placed first; the wallpaper request for page 1 runs afterward,
                // with this activity as the callback target.
                AppUtils.loadWallpapers(MainSettingActivity.this, 1, new WallpaperLoadCallback(MainSettingActivity.this, MainSettingActivity.this, false));
            }
        });
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void outAct(View v) {
        finish();
    }

    @Override public void rightClick(View v) {
        // The only place the selection is persisted: it is serialized to JSON under mainImgJsonBg,
        // so a tapped or cropped background is kept only if confirmed here.
        AdSdkHelper.putValue(IApplication.instance, "mainImgJsonBg", AppUtils.toJson(selectedBg));
        finish();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 comes from the gallery pick started in bind, and code 3 from the crop
        // intent started below, so the two steps chain through this method.
        switch (requestCode) {
            // 从相册选择回调
            case 2:
                {
                    Log.d("SWH_PRACRICE", "--------------------------选择照片回调-------------------------");
                    // No data means nothing was picked; the result code is not checked for this
                    // request.
                    if (data == null) return;
                    Uri uri = data.getData();
                    // The picked image goes to the system crop action. With return-data false, it
                    // writes a 360 by 640 PNG (a 9:16 ratio) to the temp file instead of returning
                    // bitmap data.
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.setDataAndType(uri, "image/*");
                    Uri outputUri = Uri.fromFile(new File(FileKeyProvider.getImageDir() + tempImageName));
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                    intent.putExtra("return-data", false);
                    intent.putExtra("crop", "true");
                    intent.putExtra("aspectX", 360);
                    intent.putExtra("aspectY", 640);
                    intent.putExtra("outputX", 360);
                    intent.putExtra("outputY", 640);
                    intent.putExtra("scale", true);
                    intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
                    intent.putExtra("noFaceDetection", true);
                    startActivityForResult(intent, 3);
                }
                break;
            // 剪切回调
            case 3:
                {
                    // A cancelled crop leaves the previous selection untouched.
                    if (resultCode != RESULT_OK) return;
                    Log.d("SWH_PRACRICE", "--------------------------剪切回调-------------------------");
                    // Copying to a millisecond-timestamp name gives this background its own file,
                    // so a later crop that overwrites the temp file does not change it.
                    String newFileName = System.currentTimeMillis() + ".png";
                    AdSdkHelper.copyFile(new File(FileKeyProvider.getImageDir() + tempImageName), newFileName);
                    selectedBg = new BgBean("", newFileName);
                    AppUtils.showBg(this, selectedBg, binding.bgImage, true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives a picker entry together with its position.
     */
    @Override public void bind(Object o, int position) {
        BgBean bgBean = (BgBean) o;

        // 从相册选择一张作为背景
        if (bgBean.getType() == 1 && position == 0) {
            Intent i = new Intent(Intent.ACTION_PICK, null);
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(i, 2);
            return;
        }

        selectedBg = bgBean;
        AppUtils.showBg(this, bgBean, binding.bgImage, true);
    }

    @Override public void hideLoading() {
        // Restores the confirm button that executePendingBindings hides and disables, then closes
        // the loading indicator.
        binding.titleModel.rightVisible.set(true);
        binding.titleModel.rightEnabled.set(true);
        dismissLoading();
    }

    @Override public void executePendingBindings() {
        binding.titleModel.rightVisible.set(false);
        binding.titleModel.rightEnabled.set(false);
        dismissDialogs();
        // Applies the pending binding changes now, so the hidden, disabled confirm button takes
        // effect immediately.
        dataBinding.executePendingBindings();
    }

    /**
     * Dismisses loading and refreshes the picker. It dereferences bgPickerAdapter, so it must only
     * be called after loadData's subscriber has created it.
     */
    public static void refreshBgList(final MainSettingActivity context) {
        context.dismissLoading();
        context.bgPickerAdapter.refresh();
    }

    /**
     * Builds one BgBean per entry of BgPresets.images, in array order; an empty array gives an
     * empty list.
     */
    public static List<BgBean> loadDefaultBgs(final MainSettingActivity context) {
        List<BgBean> result = new ArrayList<>();
        for (int i = 0; i < BgPresets.images.length; i ++) {
            result.add(new BgBean(BgPresets.images[i]));
        }
        return result;
    }

}
