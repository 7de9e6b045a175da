package app.sync;

import com.lb.timecountdown.db.dao.EventDao;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import e.a.l;
import e.a.m;
import e.a.n;
import e.a.p;

/**
 * Deletes local events, then hands over to nextStep through ConfirmNextConsumer.
 */
public final class EventClearAction implements ClearCallback {
    public final RxAppCompatActivity activity;
    public final EventSyncHelper.NextStep nextStep;

    public EventClearAction(RxAppCompatActivity activity, EventSyncHelper.NextStep nextStep) {
        this.activity = activity;
        this.nextStep = nextStep;
    }

    @Override
    public void clear(boolean all) {
        l
                .a(new n<Boolean>() {
                    @Override
                    public void a(m<Boolean> emitter) throws Exception {
                        // true deletes every event; false calls delSync_operateEventItem.
                        if (all) {
                            EventDao.delAllEventItem();
                        } else {
                            EventDao.delSync_operateEventItem();
                        }
                        // Reached only when the delete returns normally.
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                })
                .a((p<Object, Object>) upstream -> a.a.a.b.g.l.b(activity, upstream))
                .a(new ConfirmNextConsumer(nextStep));
    }
}
