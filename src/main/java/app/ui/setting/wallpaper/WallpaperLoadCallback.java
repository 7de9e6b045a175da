/*
 * Handles the wallpaper list response by turning each entry into a BgBean from its URL and
 * background name. The beans are appended to the activity's picker adapter. Both success and
 * failure end by refreshing the background list, so the picker always redraws with whatever items
 * it holds.
 */
package app.ui.setting.wallpaper;

import android.content.Context;
import android.util.Log;

import com.lb.timecountdown.app.main.set.MainSettingActivity;
import com.lb.timecountdown.bean.BgBean;
import com.lb.timecountdown.bean.Wallpaper;

import app.net.request.AuthObserver;

import java.util.ArrayList;
import java.util.List;

public class WallpaperLoadCallback extends AuthObserver<List<Wallpaper>> {

    public final MainSettingActivity activity;

    public WallpaperLoadCallback(final MainSettingActivity activity, final Context context, final Boolean needLogin) {
        super(context, needLogin);
        this.activity = activity;
    }

    @Override
    public void onSuccess(final List<Wallpaper> content) {
        // A null body adds nothing but still triggers the refresh.
        if (content != null) {
            final List<BgBean> bgEntityList = new ArrayList<>();
            for (int i = 0; i < content.size(); ++i) {
                bgEntityList.add(new BgBean(content.get(i).getUrl(), content.get(i).getBg_name()));
            }
            // Appends rather than replaces, so a second successful load adds the same entries
            // again.
            activity.bgPickerAdapter.items.addAll(bgEntityList);
        }
        MainSettingActivity.refreshBgList(activity);
    }

    @Override
    public void onFailure(Throwable e, String errorMsg) {
        Log.d("SWH_PRACRICE", "服务器主页背景数据加载失败: " + errorMsg);
        MainSettingActivity.refreshBgList(activity);
    }
}
