/*
 * A stateless, shared touch listener that forwards every touch to
 * EventSettingActivity.onRemarksTouch. It returns false, so the event is never consumed and the
 * view's own touch handling still runs.
 */
package app.event.set.callback;

import android.view.MotionEvent;
import android.view.View;

import com.lb.timecountdown.app.event.set.EventSettingActivity;

public final class EventSettingTouchListener implements View.OnTouchListener {

    public static final EventSettingTouchListener INSTANCE = new EventSettingTouchListener();

    /**
     * The private constructor makes INSTANCE the only way to get this listener.
     */
    private EventSettingTouchListener() {
        super();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        EventSettingActivity.onRemarksTouch(v, event);
        return false;
    }
}
