/*
 * Handles the authenticated wallpaper-page request for the event UI settings screen. On success,
 * each returned wallpaper is appended to activity.serverWallpapers as a style 5 entry with count
 * 0. Either outcome then calls EventUiSettingActivity.loadLocalWallpapers. A null result adds
 * nothing.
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
public class EventUiWallpaperPageCallback extends AuthObserver<List<Wallpaper>> {

    public final EventUiSettingActivity activity;

    public EventUiWallpaperPageCallback(EventUiSettingActivity activity, Context context, Boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Wallpaper> model) {
        if (model != null) {
            for (int i = 0; i < model.size(); i++) {
                ComponentStyle wallpaper = new ComponentStyle();
                // The count is 0 for every entry, unlike the tint presets, which carry a bgAlphas
                // value.
                wallpaper.setWithCount(5, model.get(i).getUrl(), model.get(i).getThumb_url(), model.get(i).getBg_name(), model.get(i).getThumb_name(), 0);
                activity.serverWallpapers.add(wallpaper);
            }
        }
        // Chaining here makes the local wallpaper load run only after this request finishes.
        EventUiSettingActivity.loadLocalWallpapers(activity);
    }

    @Override
    public void onFailure(Throwable e, String errorMsg) {
        // A failure still continues to the local wallpaper load, so the next step runs anyway.
        EventUiSettingActivity.loadLocalWallpapers(activity);
    }
}
