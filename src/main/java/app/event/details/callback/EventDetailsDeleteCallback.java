/*
 * Handles the server's answer to a delete request for the event shown in an EventDetailsActivity.
 * Both outcomes mark the activity's eventItem with is_delete = 1 and then pass the activity to
 * EventDetailsActivity.deleteEvent. On failure, sync_operate is also set to true before that call,
 * so deleteEvent sees the flag on the same item.
 */
package app.event.details.callback;

import android.content.Context;
import android.util.Log;

import com.lb.timecountdown.app.event.details.EventDetailsActivity;
import app.net.request.BaseObserver;

/**
 * 删除事件回调
 *
 */
public class EventDetailsDeleteCallback extends BaseObserver<String> {

    public final EventDetailsActivity activity;

    public EventDetailsDeleteCallback(EventDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable e, String errorMsg) {
        Log.e("SWH_PRACRICE", " 删除服务器 对应事件 失败");
        // Both flags are set before deleteEvent runs because deleteEvent reads them from the
        // shared activity.eventItem.
        activity.eventItem.setSync_operate(true);
        activity.eventItem.setIs_delete(1);
        EventDetailsActivity.deleteEvent(activity);
    }

    @Override
    public void onSuccess(String model) {
        activity.eventItem.setIs_delete(1);
        EventDetailsActivity.deleteEvent(activity);
    }
}
