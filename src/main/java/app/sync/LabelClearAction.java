/*
 * Deletes stored labels and then starts the next step. clear(true) removes every event label, and
 * clear(false) calls delSync_operateEventLabel instead. After either, one true value reaches
 * SyncNextConsumer, which calls nextStep.next(). AppUtils.applySchedulers, given the activity,
 * sets how the work is scheduled.
 */
package app.sync;

import com.lb.timecountdown.db.dao.LabelDao;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableTransformer;

import core.util.AppUtils;

public final class LabelClearAction implements ClearCallback {
    public final RxAppCompatActivity activity;
    public final EventSyncHelper.NextStep nextStep;

    public LabelClearAction(RxAppCompatActivity activity, EventSyncHelper.NextStep nextStep) {
        this.activity = activity;
        this.nextStep = nextStep;
    }

    @Override
    public void clear(boolean all) {
        Observable
                .create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        if (all) {
                            LabelDao.delAllEventLabel();
                        } else {
                            LabelDao.delSync_operateEventLabel();
                        }
                        // Emitted only after the delete returns; if the delete throws, nothing is
                        // emitted and nextStep.next() is not called.
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                })
                .compose((ObservableTransformer<Object, Object>) upstream -> AppUtils.applySchedulers(activity, upstream))
                .subscribe(new SyncNextConsumer(nextStep));
    }
}
