/*
 * Home-screen widget provider that shows how long until, or since, a saved event. onUpdate finds
 * the event id stored for each widget, loads the event and draws it through updateWidget, which
 * other code can also call directly. When updateWidget gets no event, it shows prompt text
 * instead, and a tap opens the configuration screen. Each widget's tap target is its own
 * PendingIntent.
 */
package com.lb.timecountdown.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.lb.timecountdown.R;
import com.lb.timecountdown.app.launch.LaunchActivity;
import com.lb.timecountdown.app.widget.EventWidgetConfigActivity;
import com.lb.timecountdown.db.dao.EventDao;
import com.lb.timecountdown.db.entity.EventItem;

import app.config.FileKeyProvider;
import app.util.AdSdkHelper;
import app.util.ColorUtils;

public class EventAppWidget
        extends AppWidgetProvider {

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int i = 0; i < appWidgetIds.length; i++) {
            int appWidgetId = appWidgetIds[i];
            // The key is "widget_" plus the widget id, so widget 7 reads "widget_7". A null result
            // means no event is bound, and that widget is not redrawn here.
            Long eventId = AdSdkHelper.getLong("widget_" + appWidgetId);
            if (eventId != null) {
                // If getById yields null, updateWidget falls back to the prompt layout.
                EventItem item = EventDao.getById(eventId);
                updateWidget(context, appWidgetManager, appWidgetId, item);
            }
        }
    }

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, EventItem item) {
        Intent intent = new Intent();
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);
        if (item != null) {
            // The background image depends on the image type: 3 decodes a thumbnail file, 2 uses a
            // drawable resource id derived from getBg_url, and any other value uses the default
            // widget background.
            switch (item.getImgBgType()) {
                case 3:
                    // The image directory and file name are joined with no separator added, so
                    // getImageDir() must end with one.
                    Bitmap thumbnail = BitmapFactory.decodeFile(FileKeyProvider.getImageDir() + item.getBg_thumb_name());
                    remoteViews.setImageViewBitmap(R.id.bgImageView, thumbnail);
                    break;
                case 2:
                    int bgResId = ColorUtils.getDrawableId(item.getBg_url());
                    remoteViews.setImageViewResource(R.id.bgImageView, bgResId);
                    break;
                default:
                    remoteViews.setImageViewResource(R.id.bgImageView, R.drawable.widget_app_bg);
            }
            // nextTime comes from the loop type together with the stored time, and remaining is
            // measured against the current clock.
            long nextTime = AdSdkHelper.getTargetTime(item.getLoop_type(), item.getTime());
            // A positive remaining means the time is still ahead, a negative one that it has passed.
            // The text shows only the size, so the label carries the sign. With 90,000 ms either
            // way, both show the same duration but get different labels.
            long remaining = nextTime - System.currentTimeMillis();
            remoteViews.setTextViewText(R.id.totalTimeView, AdSdkHelper.formatTime(item.getTimeFormat(), Math.abs(remaining)));
            remoteViews.setTextViewText(R.id.eventNameView, item.getName());
            remoteViews.setTextViewText(R.id.timeNameView, item.getTime_name());
            remoteViews.setTextViewText(R.id.timeMsgView, remaining > 0 ? "剩余" : "已过");
            intent.setClass(context, LaunchActivity.class);
            intent.putExtra("launch_type", 1);
            intent.putExtra("app_widget_id", appWidgetId);
        } else {
            // These are fixed texts for a widget with no event bound.
            remoteViews.setTextViewText(R.id.totalTimeView, "0天0时0分0秒");
            remoteViews.setTextViewText(R.id.eventNameView, "点击选择添加事件");
            remoteViews.setTextViewText(R.id.timeNameView, "点击进入APP");
            remoteViews.setTextViewText(R.id.timeMsgView, "剩余");
            intent.setClass(context, EventWidgetConfigActivity.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        }
        // Using appWidgetId as the request code keeps one PendingIntent per widget. PendingIntents
        // that differ only in extras are treated as the same, so with FLAG_UPDATE_CURRENT, widgets
        // sharing a request code would overwrite each other's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.widget_layout, pendingIntent);
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }
}
