/*
 * Static helpers used across screens. Every server call follows one path: an ApiClient service
 * builds the request, applySchedulers moves the work to io threads and the result to the main
 * thread, bound to the calling screen's lifecycle, and an observer or callback handles success and
 * failure. Downloads also map the response body through a save function that writes the file under
 * FileKeyProvider's directories. Their results reach screens through EventBus or directly through
 * the views. EventSyncHelper.syncing and IApplication.user are shared state read here.
 */
package core.util;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonParseException;
import com.lb.timecountdown.app.event.lock.LockDetailsActivity;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.base.activity.BaseActivity;
import com.lb.timecountdown.bean.BgBean;
import com.lb.timecountdown.bean.User;
import com.lb.timecountdown.bean.UserInfor;
import com.lb.timecountdown.bean.Wallpaper;
import com.lb.timecountdown.bean.request.DeviceRequest;
import com.lb.timecountdown.bean.request.TemporaryLoginRequest;
import com.lb.timecountdown.db.DBManager;
import com.trello.rxlifecycle3.LifecycleProvider;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.DownloadResultCallback;
import app.config.EmptyBitmapCallback;
import app.config.FileKeyProvider;
import app.event.message.NamedToggle;
import app.event.message.StatusData;
import app.gson.GsonProvider;
import app.net.request.ApiClient;
import app.net.request.AuthObserver;
import app.net.request.BaseObserver;
import app.net.request.SaveBitmapFunction;
import app.net.request.SaveFileFunction;
import app.sync.EventSyncHelper;
import app.sync.SyncConfig;
import app.util.AdSdkHelper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Rx scheduling, JSON, and the server calls that several screens share.
 */
public class AppUtils {

    private static final String TAG = "AppUtils";

    /**
     * Runs up on the io threads and delivers on the main thread; bound to ctx's lifecycle when
     * ctx has one (an RxAppCompatActivity), otherwise (a service, a plain context) unbound. While a
     * sync runs, its steps are not bound: the sync runs to its end and resets EventSyncHelper.syncing.
     */
    @SuppressWarnings("unchecked")
    public static <T> Observable<T> applySchedulers(Object ctx, Observable<T> up) {
        // subscribeOn puts the request, and the map save steps placed before compose, on io
        // threads. observeOn moves everything after it, including the subscriber, to the main
        // thread, which is why subscribers here can touch views.
        Observable<T> scheduled = up.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // syncing is read when the chain is assembled, because compose calls this at once. A later
        // change of the flag does not rebind a stream that is already built.
        if (ctx instanceof LifecycleProvider && !EventSyncHelper.syncing) {
            // bindToLifecycle ends the stream at the lifecycle event opposite to the provider's
            // current one; for example, a stream built in onCreate ends at onDestroy.
            return scheduled.compose(((LifecycleProvider<Object>) ctx).<T>bindToLifecycle());
        }
        return scheduled;
    }

    public static String toJson(Object object) {
        return GsonProvider.gson.toJson(object);
    }

    /**
     * Null for text that Gson can't parse.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            // Malformed text throws JsonSyntaxException, which is a JsonParseException, so it also
            // ends in null.
            return GsonProvider.gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String listToString(List<String> list) {
        // Null and an empty list both give ""; ["a", "b"] gives "a,b".
        return list == null ? "" : TextUtils.join(",", list);
    }

    /**
     * The message shown to the user for a failed request.
     */
    public static String getErrorMessage(Throwable e) {
        // Order matters. The timeout, connect and unknown-host exceptions are all IOExceptions, so
        // they must be checked before the IOException branch, or they would all get its generic
        // network text. HttpException carries the response status; for example, 500 gives the
        // server-error text ending in "(500)".
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后再试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            return "服务器错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException) {
            return "数据解析错误";
        } else if (e instanceof IOException) {
            return "网络异常，请稍后再试";
        }
        return "请求失败，请稍后再试";
    }

    /**
     * Signs this device in as a temporary user; the observer stores the user.
     */
    public static void temporaryLogin(BaseActivity activity, String deviceId, BaseObserver<UserInfor> observer) {
        // Composed through applySchedulers with activity, so the observer gets the result on the
        // main thread, bound to the activity when it is a LifecycleProvider.
        ApiClient.getTokenService().temporaryLogin(new TemporaryLoginRequest(deviceId))
                .compose(up -> applySchedulers(activity, up))
                .subscribe(observer);
    }

    /**
     * After IApplication.user changed: drops entities cached for the previous user and sends the
     * push token for the new one. After a login, main syncs the account's records as it does at
     * its start.
     */
    public static void notifyUserChanged() {
        if (DBManager.daoSession != null) {
            // Cleared before the token upload and the sync event, so no later read returns an
            // entity cached for the old user.
            DBManager.daoSession.clear();
        }
        onPushRegistered();
        // Only a USER_INFOR user triggers the sync event; other user types just get the cache
        // clear and the token upload.
        if (IApplication.instance.user.type == User.USER_INFOR) {
            EventBus.getDefault().post(new StatusData(5, true));
        }
    }

    /**
     * Sends the push device token (SP "deviceToken") to the server for the signed-in user.
     */
    public static void onPushRegistered() {
        String deviceToken = AdSdkHelper.getString("deviceToken");
        // Both the push token and the login token must be present; a null or empty value in either
        // skips the upload, and nothing is queued.
        if (TextUtils.isEmpty(deviceToken) || TextUtils.isEmpty(AdSdkHelper.getString("token"))) {
            // Sent again by notifyUserChanged once someone is signed in.
            return;
        }
        // IApplication.instance is the scheduling context because no screen is at hand.
        ApiClient.getTokenService().uploadDeviceToken(new DeviceRequest(deviceToken, android.os.Build.MANUFACTURER))
                .compose(up -> applySchedulers(IApplication.instance, up))
                .subscribe(new BaseObserver<String>(IApplication.instance, false) {
                    @Override
                    public void onSuccess(String data) {
                        Log.d(TAG, "device token sent");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A failed upload is only logged, and the token is sent again the next
                        // time this method runs.
                        Log.w(TAG, "device token not sent: " + errorMsg);
                    }
                });
    }

    /**
     * Deletes the event with this server id on the server.
     */
    public static void deleteEvent(BaseActivity activity, long id, BaseObserver<String> observer) {
        Map<String, Object> request = new HashMap<>();
        // The id goes under the key "event_id" as a boxed Long.
        request.put("event_id", id);
        ApiClient.getTokenService().delCountDown(request)
                .compose(up -> applySchedulers(activity, up))
                .subscribe(observer);
    }

    /**
     * The server's wallpapers of a type (1 main screen, 2 and 3 event styles).
     */
    public static void loadWallpapers(BaseActivity activity, int type, AuthObserver<List<Wallpaper>> observer) {
        Map<String, Object> request = new HashMap<>();
        // For example, type 1 sends {"type": 1}, the main-screen list.
        request.put("type", type);
        ApiClient.getTokenService().getWallpaperList(request)
                .compose(up -> applySchedulers(activity, up))
                .subscribe(observer);
    }

    /**
     * Makes the server file url available as FileKeyProvider.getFileDir() + name, then posts a
     * NamedToggle with that path and whether it worked.
     */
    public static void downloadFile(BaseActivity activity, String url, String name) {
        final String path = FileKeyProvider.getFileDir() + name;
        // Any existing file at path counts as done: no download is made and its content isn't
        // checked.
        if (new File(path).exists()) {
            // Posted after the caller's current work, once its screen has subscribed.
            IApplication.mainHandler.post(() -> EventBus.getDefault().post(new NamedToggle(path, true)));
            return;
        }
        // SaveFileFunction writes the body under name on the io thread, and
        // DownloadResultCallback, not this method, posts the outcome.
        ApiClient.getPlainService().downloadFile(url)
                .map(new SaveFileFunction(name))
                .compose(up -> applySchedulers(activity, up))
                .subscribe(new DownloadResultCallback(activity, true, name));
    }

    /**
     * The lock screen's video background: the server file url, kept as FileKeyProvider.getFileDir()
     * + name, takes the thumbnail's place once it is on the device and loops through the screen's
     * onCompletion. A failed download leaves the thumbnail.
     */
    public static void prepareVideo(LockDetailsActivity activity, String url, String name) {
        final File file = new File(FileKeyProvider.getFileDir() + name);
        // An existing file short-circuits to true, so one subscriber handles both cases; otherwise
        // the save function's Boolean says whether the write worked.
        Observable<Boolean> saved = file.exists() ? Observable.just(true)
                : ApiClient.getPlainService().downloadFile(url).map(new SaveFileFunction(name));
        saved.compose(up -> applySchedulers(activity, up)).subscribe(done -> {
            // A false result from the save keeps the thumbnail, and the video view isn't touched.
            if (!done) {
                return;
            }
            // The thumbnail is swapped for the video view before the file is set and played.
            activity.binding.bg.imageView.setVisibility(View.GONE);
            activity.binding.bg.videoView.setVisibility(View.VISIBLE);
            activity.binding.bg.videoView.setVideoURI(Uri.fromFile(file));
            activity.binding.bg.videoView.setOnCompletionListener(activity);
            activity.binding.bg.videoView.start();
        }, e -> Log.w(TAG, "video not downloaded: " + getErrorMessage(e)));
    }

    /**
     * Shows a main-screen background: a bundled picture (type 1) or a server picture (type 2),
     * from its local copy when there is one. keepCopy saves a server picture for next time.
     */
    public static void showBg(BaseActivity activity, BgBean bg, ImageView view, boolean keepCopy) {
        // A null bean leaves the view showing what it had.
        if (bg == null) {
            return;
        }
        if (bg.getType() == 1) {
            view.setImageResource(bg.getRes());
            return;
        }
        File local = new File(FileKeyProvider.getImageDir() + bg.getFile_name());
        // The empty-name check comes first because, with an empty name, local is the image
        // directory itself, which may exist and would then be handed to Glide as a picture.
        if (!TextUtils.isEmpty(bg.getFile_name()) && local.exists()) {
            Glide.with(activity).load(local).into(view);
            return;
        }
        // bg.getUrl() is relative to SyncConfig.serverUrl.
        Glide.with(activity).load(SyncConfig.serverUrl + bg.getUrl()).into(view);
        if (keepCopy && !TextUtils.isEmpty(bg.getFile_name())) {
            // The copy is fetched apart from the Glide load and saved by SaveBitmapFunction under
            // the same file name the check above looks for, so later calls can take the local
            // branch.
            ApiClient.getPlainService().downloadFile(bg.getUrl())
                    .map(new SaveBitmapFunction(bg.getFile_name()))
                    .compose(up -> applySchedulers(activity, up))
                    .subscribe(new EmptyBitmapCallback(activity, false));
        }
    }

    /**
     * Tints view with color: its picture when image is true (an ImageView), else its background.
     */
    public static void setViewColor(Activity activity, int color, View view, boolean image) {
        if (image && view instanceof ImageView) {
            ((ImageView) view).setColorFilter(color, PorterDuff.Mode.SRC_IN);
            return;
        }
        // Reached for any view when image is false, and also for a non-ImageView when image is
        // true.
        Drawable background = view.getBackground();
        if (background != null) {
            // mutate gives this view its own drawable state, so drawables loaded from the same
            // resource in other views aren't tinted too. A view without a background is left
            // unchanged.
            background.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
