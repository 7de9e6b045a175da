/*
 * On subscribe, replaces the stored events with the received list. It deletes every event item,
 * saves the received items, then emits one true and completes. The delete comes first, so earlier
 * events are cleared before the new ones are written.
 */
package app.sync;

import com.lb.timecountdown.bean.BaseListBean;
import com.lb.timecountdown.db.dao.EventDao;
import com.lb.timecountdown.db.entity.EventItem;

import app.net.request.AuthObserver;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class SaveEventListTask implements ObservableOnSubscribe<Boolean> {
    public final BaseListBean<EventItem> list;

    public SaveEventListTask(AuthObserver<BaseListBean<EventItem>> observer, BaseListBean<EventItem> list) {
        this.list = list;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
        List<EventItem> eventItemList = list.getList();
        EventDao.delAllEventItem();
        EventDao.saveEventItemList(eventItemList);
        emitter.onNext(true);
        emitter.onComplete();
    }
}
