package app.focus.core.data;

import com.lb.timecountdown.db.dao.FocusDao;
import com.lb.timecountdown.db.entity.FocusItem;
import com.lb.timecountdown.service.TimeService;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Last step of a finished session: a record that the server did not take (sync_operate true) is
 * kept in the database, so the record list uploads it later. Then one value says "done".
 */
public class FocusSyncSource implements ObservableOnSubscribe<Object> {
    public final TimeService service;

    public FocusSyncSource(TimeService service) {
        this.service = service;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        FocusItem item = service.focusItem;
        if (item != null && item.getSync_operate()) {
            FocusDao.saveFocusItem(item);
        }
        emitter.onNext(true);
        emitter.onComplete();
    }
}
