package app.sync;

import e.a.y.g_2;

public final class ConfirmNextConsumer implements g_2 {
    private final EventSyncHelper.NextStep nextStep;

    public ConfirmNextConsumer(EventSyncHelper.NextStep nextStep) {
        this.nextStep = nextStep;
    }

    @Override
    public final void accept(Object aBoolean) {
        nextStep.next();
    }
}
