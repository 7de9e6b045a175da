package app.sync;

import e.a.y.g_2;

public final class SyncNextConsumer implements g_2 {
    private final EventSyncHelper.NextStep nextStep;

    public SyncNextConsumer(EventSyncHelper.NextStep nextStep) {
        this.nextStep = nextStep;
    }

    @Override
    public final void accept(Object result) {
        nextStep.next();
    }
}
