/*
 * Ignores the emitted value and runs nextStep.next() once for each value that arrives.
 */
package app.sync;

import io.reactivex.functions.Consumer;

public final class ConfirmNextConsumer implements Consumer<Object> {
    private final EventSyncHelper.NextStep nextStep;

    public ConfirmNextConsumer(EventSyncHelper.NextStep nextStep) {
        this.nextStep = nextStep;
    }

    @Override
    public final void accept(Object aBoolean) {
        nextStep.next();
    }
}
