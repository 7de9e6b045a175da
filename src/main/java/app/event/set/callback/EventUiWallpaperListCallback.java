/*
 * Handles the authenticated wallpaper-list request for the event UI settings screen. On success,
 * each returned wallpaper is appended to activity.localWallpapers as a style 4 entry. Success and
 * failure both dismiss the loading indicator and then show category 1. A null result adds nothing.
 */
package app.event.set.callback;

import android.content.Context;

import app.ad.model.ComponentStyle;
import com.lb.timecountdown.app.event.set.EventUiSettingActivity;
import app.net.request.AuthObserver;
import com.lb.timecountdown.bean.Wallpaper;

import java.util.List;

/**
 * 事件配置界面，背景
 */
public class EventUiWallpaperListCallback extends AuthObserver<List<Wallpaper>> {

    public final EventUiSettingActivity activity;

    public EventUiWallpaperListCallback(EventUiSettingActivity activity, Context context, Boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Wallpaper> model) {
        if (model != null) {
            for (int i = 0; i < model.size(); i++) {
                ComponentStyle wallpaper = new ComponentStyle();
                wallpaper.set(4, model.get(i).getUrl(), model.get(i).getThumb_url(), model.get(i).getBg_name(), model.get(i).getThumb_name());
                // Entries are appended, not replaced, so a repeated successful call adds the same
                // wallpapers again.
                activity.localWallpapers.add(wallpaper);
            }
        }
        // The loading indicator is dismissed before the category is shown, on both outcomes.
        activity.dismissLoading();
        EventUiSettingActivity.showCategory(activity, 1);
    }

    @Override
    public void onFailure(Throwable e, String errorMsg) {
        // A failure still shows category 1, just with no added entries.
        activity.dismissLoading();
        EventUiSettingActivity.showCategory(activity, 1);
    }
}
