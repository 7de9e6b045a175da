/*
 * Wraps LabelListViewSelectDialog.removeLabel for the given dialog and label as an RxJava source,
 * so the removal runs only when an observer subscribes, on the scheduler it is subscribed on.
 */
package app.label;

import com.lb.timecountdown.db.entity.EventLabel;
import com.lb.timecountdown.dialog.LabelListViewSelectDialog;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class LabelDeleteOnSubscribe implements ObservableOnSubscribe<Boolean> {

    public final LabelListViewSelectDialog dialog;
    public final EventLabel label;

    public LabelDeleteOnSubscribe(LabelListViewSelectDialog dialog, EventLabel label) {
        this.dialog = dialog;
        this.label = label;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
        // Emits the single result of removeLabel before completing.
        emitter.onNext(LabelListViewSelectDialog.removeLabel(dialog, label));
        emitter.onComplete();
    }
}
