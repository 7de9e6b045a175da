/*
 * Exposes the lock-screen event page to callers: its spacer, ad container, title, time and tip
 * texts, and the included background binding. The constructor links that included binding so the
 * two are flushed together. The abstract setters hand over the actions and the event view model.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lb.timecountdown.app.event.details.callback.EventDetailsViewModel;

import app.event.details.callback.EventDetailsActions;

/**
 * Caller-side binding of activity_event_lock (impl: ActivityEventLockBinding), the event shown over the
 * lock screen.
 */
public abstract class LockDetailsBinding extends ViewDataBinding {
    /** The status-bar spacer at the top. */
    public final View root;
    public final ViewGroup adContainer;
    public final IncludeBgBinding bg;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView tipText;

    public EventDetailsActions actions;
    public EventDetailsViewModel viewModel;

    public LockDetailsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View statusBar,
                              ViewGroup adContainer, IncludeBgBinding bg, TextView titleText, TextView timeText,
                              TextView tipText) {
        super(bindingComponent, root, localFieldCount);
        // The field named root receives the statusBar argument, while the inflated root given to
        // super remains available through getRoot().
        this.root = statusBar;
        this.adContainer = adContainer;
        this.bg = bg;
        // Makes bg a contained binding, so executing this binding's pending bindings also flushes
        // the background's.
        setContainedBinding(bg);
        this.titleText = titleText;
        this.timeText = timeText;
        this.tipText = tipText;
    }

    public abstract void setActions(EventDetailsActions actions);

    public abstract void setViewModel(EventDetailsViewModel viewModel);
}
