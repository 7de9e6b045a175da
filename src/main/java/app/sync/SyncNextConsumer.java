package app.sync;

import io.reactivex.functions.Consumer;

/**
 * Ignores the emitted value and calls nextStep.next() each time a value arrives.
 */
public final class SyncNextConsumer implements Consumer<Object> {
    private final EventSyncHelper.NextStep nextStep;

    public SyncNextConsumer(EventSyncHelper.NextStep nextStep) {
        this.nextStep = nextStep;
    }

    @Override
    public final void accept(Object result) {
        nextStep.next();
    }
}
