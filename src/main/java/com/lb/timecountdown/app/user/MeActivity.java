/*
 * Shows the personal centre screen: the signed-in user's nickname, number and avatar, with actions
 * to change the avatar, rename, log out and open the privacy and terms pages. initViews fills a
 * MeViewModel only when the user type is User.USER_INFOR. For the avatar it uses a locally picked
 * path saved under "head_path" in place of the remote avatar URL. changeHeader and
 * onActivityResult share headerRequestCode, and the picked path is saved so later visits load it.
 * Renaming changes the server first and only then the cached user JSON and the view model, while
 * logout clears stored credentials and the database before signing in again as a temporary user.
 */
package com.lb.timecountdown.app.user;

import core.util.AppUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.lb.timecountdown.R;
import com.lb.timecountdown.app.TimeBaseActivity;
import com.lb.timecountdown.app.h5.H5Activity;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.bean.User;
import com.lb.timecountdown.bean.request.EditUserRequest;
import com.lb.timecountdown.db.DBManager;
import com.lb.timecountdown.dialog.RenameDialog;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.umeng.analytics.MobclickAgent;

import app.sync.EventSyncHelper;
import app.net.request.ApiClient;
import app.net.request.BaseObserver;
import app.databinding.ActivityMeBinding;
import app.ui.user.MeActivityListener;
import app.ui.user.MeActionListener;
import app.ui.user.MeViewModel;
import app.ui.user.TempLoginCallback;
import app.util.AdSdkHelper;
import app.ad.express.AdManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的Activity
 */
public class MeActivity extends TimeBaseActivity implements MeActionListener {

    /**
     * Set in initViews; the rename callback and onActivityResult write through it, so they rely on
     * initViews having run first.
     */
    public ActivityMeBinding binding;
    /**
     * Request code passed to the image picker in changeHeader and matched in onActivityResult;
     * both places must see the same value.
     */
    public int headerRequestCode = 102;

    // Starts the event sync; MeActivityListener receives its result.
    public static void startSync(MeActivity activity) {
        EventSyncHelper.sync(activity, false, new MeActivityListener(activity));
    }

    /**
     * Hides the loading indicator that logout shows, then closes this screen.
     */
    public static void dismissAndFinish(MeActivity activity) {
        activity.dismissLoading();
        activity.finish();
    }

    /**
     * Asks for storage (the sync saves background files), then syncs whether or not it is granted.
     */
    public static void checkStoragePermission(final MeActivity activity) {
        XXPermissions.with(activity).permission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                startSync(activity);
            }

            @Override
            public void noPermission(List<String> denied, boolean never) {
                startSync(activity);
            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_me;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding = (ActivityMeBinding) dataBinding;
        binding.setClickHandler(this);
        adjustStatusBarMargin(binding.titleBar);
        MeViewModel viewModel = new MeViewModel();
        viewModel.title.set("个人中心");
        // Only a user of type User.USER_INFOR gets nickname, number and avatar; for any other type
        // the view model carries just the title, so those fields stay empty.
        if (userType == User.USER_INFOR) {
            viewModel.nickname.set(userInfor.getNickname());
            viewModel.signature.set(userInfor.getUser_no());
            // A non-empty head_path means an image was picked earlier in onActivityResult; that
            // file is used and the server avatar is not loaded. For example, after picking a
            // gallery photo, the remote URL is no longer shown on later visits.
            String headPath = (String) AdSdkHelper.getValue(MeActivity.this, "head_path", "");
            if (headPath.isEmpty()) {
                Glide.with(MeActivity.this)
                        .load(userInfor.getAvatar())
                        .placeholder(R.drawable.ic_defaut_avatar)
                        .error(R.drawable.ic_defaut_avatar)
                        .into(binding.headImage);
            } else {
                Glide.with(MeActivity.this)
                        .asDrawable()
                        .load(headPath)
                        .placeholder(R.drawable.ic_defaut_avatar)
                        .error(R.drawable.ic_defaut_avatar)
                        .into(binding.headImage);
            }
        }
        binding.setViewModel(viewModel);
        // Loads a 400 by 700 banner into adContainer each time the views are built.
        AdManager.getInstance().loadBannerAd(this, "YOUR_BANNER_AD_ID", 400, 700, binding.adContainer);
    }

    @Override
    public void changeHeader(View v) {
        MobclickAgent.onEvent(context, "click_change_head");
        Intent intent = new Intent(this, ImageGridActivity.class);  //跳转到选择相册界面。
        // The picked images come back in onActivityResult under headerRequestCode.
        startActivityForResult(intent, headerRequestCode);
    }

    @Override
    public void editName(View v) {
        String curName = userInfor.getName();
        RenameDialog dialog = new RenameDialog(this, "修改昵称");
        dialog.listener = new RenameDialog.OnRenameListener() {
            @Override
            public void onConfirm(final String name) {
                // Sends the new name together with the current sex and birthday, so those fields
                // are resent unchanged. A null name or birthday part becomes an empty string; for
                // example, a user with no birth year sends "" for it.
                EditUserRequest request = new EditUserRequest(
                        name == null ? "" : name,
                        userInfor.getSex(),
                        userInfor.getBirthday_year() == null ? "" : userInfor.getBirthday_year(),
                        userInfor.getBirthday_month() == null ? "" : userInfor.getBirthday_month(),
                        userInfor.getBirthday_day() == null ? "" : userInfor.getBirthday_day());
                BaseObserver<String> baseObserver = new BaseObserver<String>(MeActivity.this) {
                    @Override
                    public void onSuccess(String data) {
                        // Local state changes only after the server accepts: the nickname is set
                        // on userInfor, the global user is updated and re-serialized under
                        // "userInfor", and then the screen shows it. On failure none of these
                        // change and only a toast appears.
                        userInfor.setNickname(name);
                        User user = IApplication.instance.user;
                        user.setUserInfor(userInfor);
                        AdSdkHelper.putString("userInfor", AppUtils.toJson(user));
                        binding.viewModel.nickname.set(name);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        AdSdkHelper.showToast(MeActivity.this, "修改失败");
                    }
                };

                ApiClient.getTokenService().editUserInfo(request)
                        .compose(upstream -> AppUtils.applySchedulers(MeActivity.this, upstream))
                        .subscribe(baseObserver);
            }

            @Override
            public void cancel() {
            }
        };
        dialog.show();

    }

    @Override
    public void toUserCentre(View v) {

    }

    @Override
    @SuppressLint("CheckResult")
    public void logout(View v) {
        // The loading indicator stays up while local data is cleared and the temporary login runs;
        // dismissAndFinish in this class hides it and closes the screen.
        showLoading();
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // The cached user and token are removed and the app is marked logged out before
                // the in-memory user is dropped and the database wiped, so the old account's data
                // is gone before the temporary login starts.
                AdSdkHelper.remove("userInfor");
                AdSdkHelper.remove("token");
                AdSdkHelper.putValue(MeActivity.this, "is_login", false);
                IApplication.instance.user = null;
                DBManager.getInstance(getApplicationContext()).deleteSQL();
                // The single emission only triggers the consumer below; its value is never read.
                emitter.onNext(true);
                emitter.onComplete();
            }
        }).compose(new ObservableTransformer<Object, Object>() {
            @Override
            public ObservableSource<Object> apply(Observable<Object> upstream) {
                return AppUtils.applySchedulers(MeActivity.this, upstream);
            }
        }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // Sign in again as a temporary user once the local data is cleared
                AppUtils.temporaryLogin(
                        MeActivity.this,
                        AdSdkHelper.getDeviceId(MeActivity.this),
                        new TempLoginCallback(MeActivity.this, MeActivity.this, false));
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004: the image picker returned the selected items
        if (resultCode == 1004) {
            if (data != null && requestCode == headerRequestCode) {
                // The picker returns its choices as a serializable list; only the first item's
                // path is used, both for display and as the head_path that initViews reads later.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                AdSdkHelper.putValue(MeActivity.this, "head_path", images.get(0).path);
                Glide.with(MeActivity.this)
                        .load(images.get(0).path)
                        .into(binding.headImage);
            } else {
                Toast.makeText(MeActivity.this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void rightClick(View v) {

    }

    @Override
    public void outAct(View v) {
        finish();
    }

    @Override
    public void privacy(View v) {
        // Privacy and terms differ only in the number passed to H5Activity.launch.
        H5Activity.launch(this, 3);
    }

    @Override
    public void terms(View v) {
        H5Activity.launch(this, 4);
    }
}
