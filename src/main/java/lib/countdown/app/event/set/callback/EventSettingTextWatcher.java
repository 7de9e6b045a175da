/*
 * A TextWatcher for the event setting screen's name input. Only afterTextChanged acts, toggling
 * activity.binding.clearButton from the current text.
 */
package lib.countdown.app.event.set.callback;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lb.timecountdown.app.event.set.EventSettingActivity;

/**
 * Shows the name input's clear button only while the name is not empty.
 */
public class EventSettingTextWatcher implements TextWatcher {

    /**
     * The screen whose binding holds the clear button; the watcher keeps it for as long as the
     * input keeps the watcher.
     */
    public final EventSettingActivity activity;

    public EventSettingTextWatcher(EventSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, whether typed or set in code, so clearing the text hides the
        // button at once. GONE also frees the button's space.
        activity.binding.clearButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }
}
