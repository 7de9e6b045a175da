/*
 * An Rx source that lowers the event's label counter by one and then writes the activity's
 * eventItem through EventDao. When subscribed, it emits a single true and completes. Exceptions
 * thrown by the DAO calls leave subscribe, so neither onNext nor onComplete runs for them.
 */
package app.event.details.callback;

import android.text.TextUtils;

import com.lb.timecountdown.app.event.details.EventDetailsActivity;
import com.lb.timecountdown.db.dao.EventDao;
import com.lb.timecountdown.db.dao.LabelDao;
import com.lb.timecountdown.db.entity.EventLabel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class EventDetailsUpdateTask implements ObservableOnSubscribe<Boolean> {

    public final EventDetailsActivity activity;

    public EventDetailsUpdateTask(EventDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
        // An empty category name, or the name "全部", skips the label step entirely.
        if (!TextUtils.isEmpty(activity.eventItem.getCateName()) && !"全部".equals(activity.eventItem.getCateName())) {
            EventLabel label = LabelDao.getByName(activity.eventItem.getCateName());
            if (label != null) {
                // The count is clamped at zero, so a label already at 0 stays 0 instead of
                // becoming -1.
                label.setCount(Math.max(label.getCount() - 1, 0));
                LabelDao.updateEventLabel(label);
            }
        }
        EventDao.updateEventItem(activity.eventItem);
        e.onNext(true);
        e.onComplete();
    }
}
