package app.event.set.callback;

import com.lb.timecountdown.app.event.set.EventSettingActivity;
import app.sync.ClearCallback;
import com.lb.timecountdown.db.entity.EventItem;

public class EventSettingItemCallback implements ClearCallback {

    public final EventSettingActivity parent;
    public final EventItem item;

    /**
     * Keeps the item to install on the activity when clear fires.
     */
    public EventSettingItemCallback(EventSettingActivity parent, EventItem item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void clear(boolean success) {
        // The success flag is ignored. The activity's item is replaced before syncing, so the
        // sync uses this item.
        parent.eventItem = item;
        EventSettingActivity.syncEventData(parent);
    }
}
