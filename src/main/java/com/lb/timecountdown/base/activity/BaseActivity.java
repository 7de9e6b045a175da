/*
 * Gives every screen a shared frame: a fixed start-up sequence of overridable hooks, the signed-in
 * user copied from the application object, one loading dialog with paired busy-state hooks, a
 * generic message dialog, and screenshot sharing to WeChat and QQ. The loading flag ties
 * showLoadingWithMessage, dismissLoading and hideLoading together, so the dialog opens once per
 * loading period and the busy hooks run in pairs. shareScreenshot keeps its choice dialog so that
 * dismissDialogs can close it. Back presses and every finish go through exit and exitBeforeCheck,
 * and onDestroy makes sure releaseActivity runs at most once.
 */
package com.lb.timecountdown.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lb.timecountdown.R;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.base.dialog.AppDialog;
import com.lb.timecountdown.bean.User;
import com.lb.timecountdown.bean.UserInfor;
import com.lb.timecountdown.dialog.CommonCCDialog;
import com.lb.timecountdown.dialog.LoadingDialog;
import com.tencent.connect.share.QQShare;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import app.config.FileKeyProvider;
import app.dialog.base.DialogCallback;
import app.dialog.data.DialogViewModel;
import app.image.save.BitmapSaveSource;
import app.image.save.SaveBitmapCallback;
import app.share.QqShareManager;
import app.share.ShareListener;
import app.share.WxShareManager;
import app.util.AdSdkHelper;
import core.util.AppUtils;
import io.reactivex.Observable;

/**
 * Base of every screen. onCreate runs the hooks in this order: the layout of getLayoutId() bound
 * into dataBinding, handleIntent, the status bar, initFlags, initViews, initService, loadData.
 * releaseActivity runs once when the screen is destroyed; a destroyed screen leaves the EventBus.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    // The screenshot that shareWithListener shares, in the image folder.
    private static final String SHARE_FILE = "share_screenshot.jpg";

    /**
     * Binding of the getLayoutId() layout, set in onCreate; it is null until then, which is why
     * executePendingBindings checks it.
     */
    public ViewDataBinding dataBinding;
    /**
     * Set to this in onCreate, before any hook runs.
     */
    public Context context;
    /**
     * User.USER_NULL, USER_INFOR or TEMPORARY_USER_INFOR, and that user's data (see refreshUser).
     */
    public int userType;
    public UserInfor userInfor;
    /**
     * Set in handleIntent for dark status bar icons on a light screen.
     */
    public boolean darkStatusBarFont;
    /**
     * The dialog last opened by showCommonDialog.
     */
    public CommonCCDialog commonDialog;

    /**
     * Created on the first showLoadingWithMessage and reused afterwards, so its cancel listener is
     * attached only once.
     */
    private LoadingDialog loadingDialog;
    /**
     * True from the moment the loading dialog is first shown until dismissLoading or onDestroy; it
     * keeps the show and hide hooks paired.
     */
    private boolean loading;
    /**
     * Set by shareScreenshot to the choice dialog it opens, so dismissDialogs can close it.
     */
    private Dialog shareDialog;
    /**
     * Guards releaseActivity so it runs at most once; onCreate sets it early when it stops after
     * handleIntent has finished the screen.
     */
    private boolean released;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Read before the layout is bound, so handleIntent and initViews already see userType and
        // userInfor.
        refreshUser();
        // Must come before handleIntent and initViews, which use dataBinding.
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        handleIntent(getIntent());
        if (isFinishing()) {
            // handleIntent found nothing to show and closed the screen: nothing more is set up,
            // so there is nothing to release either.
            released = true;
            return;
        }
        // Runs after handleIntent, so a darkStatusBarFont set there picks the icon colour;
        // changing the flag later has no effect because this runs only here.
        setUpStatusBar();
        initFlags();
        initViews(savedInstanceState);
        initService();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user may have signed in or out on another screen.
        refreshUser();
    }

    @Override
    protected void onDestroy() {
        // Closed without the hideLoading hook: the screen's views are going away.
        loading = false;
        // isShowing keeps a dialog that was never shown, or is already closed, from being
        // dismissed again.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (!released) {
            released = true;
            // Runs before EventBus unregistration and super.onDestroy, so overrides can still
            // reach the views and their EventBus registration.
            releaseActivity();
        }
        // A closed screen hears no more events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the back key goes through exit(); overriding exit changes what
        // back does.
        exit();
    }

    @Override
    public void finish() {
        // Runs on every finish call, including those from exit and from a handleIntent that closes
        // the screen early; repeated finish calls run it again.
        exitBeforeCheck();
        super.finish();
    }

    /**
     * Resource id handed to DataBindingUtil.setContentView in onCreate.
     */
    public abstract int getLayoutId();

    /**
     * Runs after the layout is bound and before the status bar is set up; calling finish here
     * makes onCreate stop before the remaining hooks.
     */
    public void handleIntent(Intent intent) {
    }

    /**
     * savedInstanceState is null on a fresh start and holds the saved state after the screen is
     * recreated.
     */
    public void initViews(Bundle savedInstanceState) {
    }

    /**
     * Last step of onCreate, after initService.
     */
    public void loadData() {
    }

    /**
     * Runs after the layout is set and before initViews (e.g. binding a service).
     */
    public void initFlags() {
    }

    /**
     * Runs after initViews and before loadData.
     */
    public void initService() {
    }

    /**
     * Runs once when the screen is destroyed.
     */
    public void releaseActivity() {
    }

    /**
     * The back action; by default the screen closes.
     */
    public void exit() {
        // finish() runs exitBeforeCheck first.
        finish();
    }

    /**
     * Runs each time before the screen finishes.
     */
    public void exitBeforeCheck() {
    }

    public void refreshUser() {
        // The application's user is read on every call rather than cached, so sign-in changes made
        // elsewhere are picked up.
        User user = IApplication.instance.user;
        // No user maps to User.USER_NULL with a null userInfor, so callers can test userType
        // alone.
        userType = user == null ? User.USER_NULL : user.type;
        userInfor = user == null ? null : user.userInfor;
    }

    public void startActivityTo(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void logEvent(String message) {
        if (!TextUtils.isEmpty(message)) {
            // The tag is the runtime subclass's simple name, so each log line shows which screen
            // wrote it; null or empty messages are dropped.
            Log.i(getClass().getSimpleName(), message);
        }
    }

    public void showLoading() {
        showLoadingWithMessage(null);
    }

    /**
     * Shows the loading dialog (message null: the default text) and, when it wasn't shown yet,
     * puts the screen into its busy state through executePendingBindings().
     */
    public void showLoadingWithMessage(String message) {
        // Skipped on a closing screen, so no new dialog outlives it.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            // Backing out of the dialog ends the loading like dismissLoading().
            loadingDialog.setOnCancelListener(dialog -> dismissLoading());
        }
        // The text is updated on every call, so a second call while loading only changes the
        // message.
        loadingDialog.messageView.setText(message == null ? getString(R.string.loading_text) : message);
        // Only the first call of a loading period shows the dialog and runs the busy hook; loading
        // stays true until dismissLoading.
        if (!loading) {
            loading = true;
            loadingDialog.show();
            executePendingBindings();
        }
    }

    /**
     * Closes the loading dialog and lets the screen leave its busy state through hideLoading().
     * Does nothing when no loading is shown, so hideLoading overrides may call it again.
     */
    public void dismissLoading() {
        if (!loading) {
            return;
        }
        // Cleared before the dialog closes and hideLoading runs; the default hideLoading calls
        // back here and stops at the check above.
        loading = false;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        hideLoading();
    }

    /**
     * Busy-state hook, run when the loading dialog opens. Overrides lock their views, then bind.
     */
    public void executePendingBindings() {
        if (dataBinding != null) {
            // Applies pending binding changes immediately instead of waiting for the next frame.
            dataBinding.executePendingBindings();
        }
    }

    /**
     * Busy-state hook, run when the loading dialog closes. Overrides restore their views.
     */
    public void hideLoading() {
        // While loading is true this clears the flag and closes the dialog, then comes back here
        // once and stops at dismissLoading's check.
        dismissLoading();
    }

    /**
     * Closes the open dialogs except the loading dialog.
     */
    public void dismissDialogs() {
        // Only the newest dialog from showCommonDialog and the share choice are tracked; the
        // loading dialog is left to dismissLoading so the busy hooks stay paired.
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    /**
     * Opens a CommonCCDialog with the given title, message and buttons (each shown or not);
     * callback gets the button clicks.
     */
    public void showCommonDialog(boolean titleVisible, String title, boolean messageVisible, String message,
                                 boolean cancelVisible, String cancelText, boolean confirmVisible, String confirmText,
                                 DialogCallback callback) {
        if (isFinishing()) {
            return;
        }
        CommonCCDialog dialog = new CommonCCDialog(this);
        DialogViewModel model = dialog.binding.viewModel;
        // A hidden title is stored as null; the other parts keep their text and use separate
        // visibility flags.
        model.title.set(titleVisible ? title : null);
        model.messageVisible.set(messageVisible);
        model.message.set(message);
        model.cancelVisible.set(cancelVisible);
        model.cancelText.set(cancelText);
        model.showConfirm.set(confirmVisible);
        model.confirmText.set(confirmText);
        // Button clicks reach callback through dialogAction.
        dialog.dialogAction = callback;
        // Each call builds a new dialog and overwrites this reference, so dismissDialogs reaches
        // only the newest one.
        commonDialog = dialog;
        dialog.show();
    }

    /**
     * Shares a watermarked screenshot of this screen through the share choice dialog, which
     * passes its close to listener. False when there is nothing to capture yet.
     */
    public boolean shareWithListener(String umengEventId, DialogInterface.OnDismissListener listener) {
        // The event is recorded before the size check, so it is counted even when nothing gets
        // shared.
        MobclickAgent.onEvent(this, umengEventId);
        View decor = getWindow().getDecorView();
        // Width or height is zero until the window has been laid out, and createBitmap rejects a
        // zero size.
        if (decor.getWidth() <= 0 || decor.getHeight() <= 0) {
            return false;
        }
        Bitmap screenshot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the whole decor view, status bar area included, as it looks at this moment.
        decor.draw(new Canvas(screenshot));
        // A true return means a capture was made and handed to the save step, not that sharing
        // succeeded.
        Observable.create(new BitmapSaveSource(this, screenshot))
                .compose(up -> AppUtils.applySchedulers(this, up))
                .subscribe(new SaveBitmapCallback(this, SHARE_FILE, listener));
        return true;
    }

    /**
     * A copy of bitmap with the app's water mark in its lower right corner.
     */
    public static Bitmap makeWatermark(BaseActivity activity, Bitmap bitmap) {
        // The copy is made mutable because a Canvas can only draw onto a mutable bitmap; the
        // bitmap passed in stays unchanged.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Drawable mark = ContextCompat.getDrawable(activity, R.drawable.water_mark);
        if (mark != null) {
            // The mark is a quarter of the image width, its height is scaled to keep the
            // drawable's aspect ratio, and the margin is one thirtieth of the width. For example,
            // a 1080x1920 image with a 200x100 mark gives width 270, height 135 and margin 36, so
            // the bounds run from 774,1749 to 1044,1884.
            int width = result.getWidth() / 4;
            // A drawable without an intrinsic width, such as a plain colour that reports -1, is
            // drawn square.
            int height = mark.getIntrinsicWidth() > 0
                    ? width * mark.getIntrinsicHeight() / mark.getIntrinsicWidth() : width;
            int margin = result.getWidth() / 30;
            mark.setBounds(result.getWidth() - margin - width, result.getHeight() - margin - height,
                    result.getWidth() - margin, result.getHeight() - margin);
            mark.draw(new Canvas(result));
        }
        return result;
    }

    /**
     * Saves bitmap as fileName in the image folder and opens the share choice: WeChat friend or
     * moments, QQ friend or QZone. Without a bitmap the saved file is shared; without either the
     * share ends at once. listener hears the end either way.
     */
    public static void shareScreenshot(final BaseActivity activity, String fileName, Bitmap bitmap,
                                       final DialogInterface.OnDismissListener listener) {
        // Plain concatenation: fileName is appended directly to whatever getImageDir returns.
        final String path = FileKeyProvider.getImageDir() + fileName;
        if (bitmap != null) {
            // The bitmap is written to path first, because the QQ options share the file at path
            // while WeChat gets the bitmap itself.
            AdSdkHelper.saveBitmap(bitmap, path);
        }
        // Without a bitmap, a file saved earlier at path is decoded instead; decodeFile can still
        // return null if the file can't be read.
        final Bitmap image = bitmap != null ? bitmap
                : new File(path).exists() ? BitmapFactory.decodeFile(path) : null;
        // On failure a toast is shown and listener is called with a null dialog, so listeners must
        // not rely on their argument.
        if (image == null || activity.isFinishing()) {
            AdSdkHelper.showToast(activity, "分享失败");
            if (listener != null) {
                listener.onDismiss(null);
            }
            return;
        }
        // Shown at the bottom across the full width, with its height fitting the layout.
        final Dialog dialog = new AppDialog(activity);
        dialog.setContentView(R.layout.dialog_share_choice);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Every button, cancel included, dismisses the dialog, so listener runs once after any
        // choice and also when the dialog is closed some other way.
        dialog.findViewById(R.id.share_weixin).setOnClickListener(v -> {
            WxShareManager.getInstance().shareImage(image, 1);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.share_weixin_zone).setOnClickListener(v -> {
            WxShareManager.getInstance().shareImage(image, 2);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.share_qq).setOnClickListener(v -> {
            shareToQq(activity, path, false);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.share_qq_zone).setOnClickListener(v -> {
            shareToQq(activity, path, true);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.share_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(listener);
        // Kept so dismissDialogs can close it; the next share replaces it.
        activity.shareDialog = dialog;
        dialog.show();
    }

    private static void shareToQq(BaseActivity activity, String path, boolean qzone) {
        Bundle params = new Bundle();
        // Image share by local file path, so the file written in shareScreenshot must exist when
        // QQ reads it.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, path);
        if (qzone) {
            // This flag asks QQ to open the QZone share at once.
            params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
        }
        // Each share gets its own new ShareListener; nothing in this class hears the result.
        QqShareManager.getInstance().tencent.shareToQQ(activity, params, new ShareListener());
    }

    /**
     * Moves view down by the status bar height (the screens draw under a see-through status bar).
     */
    public void adjustStatusBarMargin(View view) {
        // A null view, or one whose params carry no margins, is left as it is.
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Adds to the current margin, so calling this twice on the same view shifts it twice; for
        // example, a 16px margin with a 63px status bar becomes 79px.
        params.topMargin += statusBarHeight();
        view.setLayoutParams(params);
    }

    private int statusBarHeight() {
        // The system dimen is looked up by name; when the platform has none the result is 0 and
        // the margin stays unchanged.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    private void setUpStatusBar() {
        Window window = getWindow();
        // Needed for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Lets the content draw behind the transparent status bar; adjustStatusBarMargin moves
        // views back below it.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Dark icons exist only from API 23; older versions keep light icons.
        if (darkStatusBarFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
