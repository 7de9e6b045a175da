/*
 * Observable fields that data binding watches, so setting any of them redraws the bound views
 * without further calls.
 */
package com.lb.timecountdown.app.event.details.callback;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * State of the event details and lock-screen details pages: title (category), event name,
 * countdown text and date text; the action row and the content hide while loading.
 */
public class EventDetailsViewModel {

    public ObservableField<String> title = new ObservableField<>();

    public ObservableField<String> name = new ObservableField<>();

    public ObservableField<String> time = new ObservableField<>();

    public ObservableField<String> timeName = new ObservableField<>();

    /**
     * Both start true, so the action row and the content show until code sets them false; each set
     * notifies the bound views.
     */
    public ObservableBoolean actionsVisible = new ObservableBoolean(true);

    public ObservableBoolean contentVisible = new ObservableBoolean(true);
}
