package app.focus.core.data;

import com.lb.timecountdown.app.event.bus.EventRefreshEvent;
import com.lb.timecountdown.service.TimeService;

import org.greenrobot.eventbus.EventBus;

import java.util.TimerTask;

/**
 * The app's one 1-second tick, run by TimeService's Timer. It posts message type 1 (from the
 * timer), which drives the focus session and every countdown screen.
 */
public class CountdownTask extends TimerTask {
    public final TimeService service;

    public CountdownTask(TimeService service) {
        this.service = service;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new EventRefreshEvent(1));
    }
}
