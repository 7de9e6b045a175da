package app.sync;

import com.lb.timecountdown.db.dao.LabelDao;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import e.a.l;
import e.a.m;
import e.a.n;
import e.a.p;

/**
 * Deletes local labels, then hands over to nextStep through SyncNextConsumer.
 */
public final class LabelClearAction implements ClearCallback {
    public final RxAppCompatActivity activity;
    public final EventSyncHelper.NextStep nextStep;

    public LabelClearAction(RxAppCompatActivity activity, EventSyncHelper.NextStep nextStep) {
        this.activity = activity;
        this.nextStep = nextStep;
    }

    @Override
    public void clear(boolean all) {
        l
                .a(new n<Boolean>() {
                    @Override
                    public void a(m<Boolean> emitter) throws Exception {
                        // true deletes every label; false calls delSync_operateEventLabel.
                        if (all) {
                            LabelDao.delAllEventLabel();
                        } else {
                            LabelDao.delSync_operateEventLabel();
                        }
                        // Reached only when the delete returns normally.
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                })
                .a((p<Object, Object>) upstream -> a.a.a.b.g.l.b(activity, upstream))
                .a(new SyncNextConsumer(nextStep));
    }
}
