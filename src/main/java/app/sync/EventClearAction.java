/*
 * Deletes stored events and then starts the next step. clear(true) removes every event item, and
 * clear(false) calls delSync_operateEventItem instead. After either, one true value reaches
 * ConfirmNextConsumer, which calls nextStep.next(). AppUtils.applySchedulers, given the activity,
 * sets how the work is scheduled.
 */
package app.sync;

import com.lb.timecountdown.db.dao.EventDao;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableTransformer;

import core.util.AppUtils;

public final class EventClearAction implements ClearCallback {
    public final RxAppCompatActivity activity;
    public final EventSyncHelper.NextStep nextStep;

    public EventClearAction(RxAppCompatActivity activity, EventSyncHelper.NextStep nextStep) {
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
                            EventDao.delAllEventItem();
                        } else {
                            EventDao.delSync_operateEventItem();
                        }
                        // Emitted only after the delete returns, so the next step starts after the
                        // table changes. If the delete throws, nothing is emitted and the next
                        // step does not run.
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                })
                .compose((ObservableTransformer<Object, Object>) upstream -> AppUtils.applySchedulers(activity, upstream))
                .subscribe(new ConfirmNextConsumer(nextStep));
    }
}
