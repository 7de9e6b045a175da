/*
 * Builds the option list for one style category of the event UI settings screen and stores it in
 * the activity. When subscribed, it sets activity.selectedWallpaper from the current eventItem and
 * refills the shared activity.allWallpapers list for that category. It then emits that same list
 * object and completes. Type 0 gives background images, 1 tinted backgrounds, 2 font colors, 3
 * font types and 4 font shade colors. Any other type emits nothing and only completes. The list is
 * created lazily and reused on every run.
 */
package app.event.set.callback;

import app.ad.model.ComponentStyle;
import app.config.BgPresets;
import com.lb.timecountdown.app.event.set.EventUiSettingActivity;
import app.util.ColorUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class EventUiOptionsLoadTask implements ObservableOnSubscribe<List<ComponentStyle>> {

    public final EventUiSettingActivity activity;
    /**
     * The category code, from 0 to 4, decides which branch fills the list.
     */
    public final int type;

    public EventUiOptionsLoadTask(EventUiSettingActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void subscribe(ObservableEmitter<List<ComponentStyle>> e) throws Exception {
        if (type == 0) {
            // The type on selectedWallpaper records which category is active, so it is set before
            // the selection values are copied in.
            activity.selectedWallpaper.type = 0;
            // The selection is copied from the item's background fields so the current choice can
            // be matched against the options.
            activity.selectedWallpaper.set(activity.eventItem.getImgBgType(),
                    activity.eventItem.getBg_url(),
                    activity.eventItem.getBg_thumb_url(),
                    activity.eventItem.getBg_name(),
                    activity.eventItem.getBg_thumb_name());

            if (activity.allWallpapers == null) {
                activity.allWallpapers = new ArrayList<>();
            }
            // The list is cleared in place instead of being replaced, so anything holding this
            // list sees the new contents.
            activity.allWallpapers.clear();
            for (int i = 0; i < BgPresets.bgThumbNames.length; i++) {
                ComponentStyle wallpaper = new ComponentStyle();
                // Preset images use style 1 with empty URLs and are identified only by their
                // bundled names.
                wallpaper.set(1, "", "", BgPresets.bgNames[i], BgPresets.bgThumbNames[i]);
                activity.allWallpapers.add(wallpaper);
            }
            // activity.localWallpapers are appended after the presets. They are added by
            // EventUiWallpaperListCallback as style 4 entries.
            activity.allWallpapers.addAll(activity.localWallpapers);
            e.onNext(activity.allWallpapers);
        } else if (type == 1) {
            activity.selectedWallpaper.type = 1;
            int color = 0;
            // A color is resolved only for background type 2. Other types keep 0. For example, an
            // image background passes color 0 to setWithCount.
            if (activity.eventItem.getImgBgType() == 2) {
                color = ColorUtils.getDrawableId(activity.eventItem.getBg_url());
            }
            activity.selectedWallpaper.setWithCount(activity.eventItem.getImgBgType(), activity.eventItem.getBg_url(), activity.eventItem.getBg_thumb_url(), activity.eventItem.getBg_name(), activity.eventItem.getBg_thumb_name(), color);
            if (activity.allWallpapers == null) {
                activity.allWallpapers = new ArrayList<>();
            }
            activity.allWallpapers.clear();
            for (int i = 0; i < BgPresets.bgAlphas.length; i++) {
                ComponentStyle wallpaper = new ComponentStyle();
                // Each preset tint becomes a style 2 entry with empty URLs and names, carrying its
                // bgAlphas value.
                wallpaper.setWithCount(2, "", "", "", "", BgPresets.bgAlphas[i]);
                activity.allWallpapers.add(wallpaper);
            }
            // activity.serverWallpapers, added by EventUiWallpaperPageCallback as style 5 entries,
            // follow the tint presets.
            activity.allWallpapers.addAll(activity.serverWallpapers);
            e.onNext(activity.allWallpapers);
        } else if (type == 2) {
            activity.selectedWallpaper.type = 2;
            activity.selectedWallpaper.color = activity.eventItem.getFontColorInt();
            if (activity.allWallpapers == null) {
                activity.allWallpapers = new ArrayList<>();
            }
            activity.allWallpapers.clear();
            for (int i = 0; i < BgPresets.fontColors.length; i++) {
                ComponentStyle wallpaper = new ComponentStyle();
                wallpaper.type = 2;
                // Preset color values go through ColorUtils.getColor before use, while the
                // selection uses the item's integer color directly.
                wallpaper.color = ColorUtils.getColor(BgPresets.fontColors[i]);
                activity.allWallpapers.add(wallpaper);
            }
            e.onNext(activity.allWallpapers);
        } else if (type == 3) {
            activity.selectedWallpaper.type = 3;
            activity.selectedWallpaper.fontIndex = activity.eventItem.getFontType();
            if (activity.allWallpapers == null) {
                activity.allWallpapers = new ArrayList<>();
            }
            activity.allWallpapers.clear();
            for (int i = 0; i < BgPresets.fontTypes.length; i++) {
                ComponentStyle wallpaper = new ComponentStyle();
                wallpaper.type = 3;
                // Font options are identified only by their index into BgPresets.fontTypes, which
                // is matched against the item's font type.
                wallpaper.fontIndex = i;
                activity.allWallpapers.add(wallpaper);
            }
            e.onNext(activity.allWallpapers);
        } else if (type == 4) {
            activity.selectedWallpaper.type = 4;
            activity.selectedWallpaper.color = activity.eventItem.getFontShadeColorInt();
            if (activity.allWallpapers == null) {
                activity.allWallpapers = new ArrayList<>();
            }
            activity.allWallpapers.clear();
            for (int i = 0; i < BgPresets.fontShadeColors.length; i++) {
                ComponentStyle wallpaper = new ComponentStyle();
                wallpaper.type = 4;
                wallpaper.color = ColorUtils.getColor(BgPresets.fontShadeColors[i]);
                activity.allWallpapers.add(wallpaper);
            }
            e.onNext(activity.allWallpapers);
        }
        // onComplete runs for every type, including codes outside 0 to 4, which produce no list.
        e.onComplete();
    }
}
