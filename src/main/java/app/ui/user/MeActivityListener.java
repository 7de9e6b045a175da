/*
 * Closes the profile screen when a clear finishes; success and failure both lead to dismissing and
 * finishing it.
 */
package app.ui.user;

import com.lb.timecountdown.app.user.MeActivity;

import app.sync.ClearCallback;

public class MeActivityListener implements ClearCallback {

    public final MeActivity activity;

    public MeActivityListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void clear(boolean success) {
        MeActivity.dismissAndFinish(activity);
    }
}
