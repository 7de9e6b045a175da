/*
 * On subscribe, saves the received label list, then emits one true and completes; unlike the event
 * task, it deletes nothing first.
 */
package app.sync;

import com.lb.timecountdown.bean.LabelListBean;
import com.lb.timecountdown.db.dao.LabelDao;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class SaveLabelListTask implements ObservableOnSubscribe<Boolean> {
    public final LabelListBean labels;

    public SaveLabelListTask(EventSyncHelper.LabelSaveStage labelSaveStage, LabelListBean labels) {
        this.labels = labels;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
        LabelDao.saveEventLabelList(labels.getList());
        emitter.onNext(true);
        emitter.onComplete();
    }
}
