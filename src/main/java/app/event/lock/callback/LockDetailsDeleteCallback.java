package app.event.lock.callback;

import android.content.Context;
import android.util.Log;

import com.lb.timecountdown.app.event.lock.LockDetailsActivity;
import app.net.request.BaseObserver;

/**
 * 删除事件回调
 *
 */
public class LockDetailsDeleteCallback extends BaseObserver<String> {

    public final LockDetailsActivity activity;

    public LockDetailsDeleteCallback(LockDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable e, String errorMsg) {
        // A failed server delete flags the item with sync_operate before continuing. The success
        // path leaves that flag untouched.
        Log.e("SWH_PRACRICE", " 删除服务器 对应事件 失败");
        // This must be set before deleteEvent runs, so the later steps see the flag.
        activity.eventItem.setSync_operate(true);
        activity.eventItem.setIs_delete(1);
        LockDetailsActivity.deleteEvent(activity);
    }

    @Override
    public void onSuccess(String model) {
        // Both outcomes mark is_delete = 1 and continue through deleteEvent.
        activity.eventItem.setIs_delete(1);
        LockDetailsActivity.deleteEvent(activity);
    }
}
