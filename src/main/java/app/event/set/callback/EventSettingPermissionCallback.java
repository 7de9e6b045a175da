/*
 * Permission-request callback for the event settings screen. Whether the permissions are granted
 * or denied, it calls EventSettingActivity.requestWriteSettings with the activity. The permission
 * lists and the isAll and quick flags are ignored, so the next step runs on every outcome.
 */
package app.event.set.callback;

import com.hjq.permissions.OnPermission;
import com.lb.timecountdown.app.event.set.EventSettingActivity;

import java.util.List;

public class EventSettingPermissionCallback implements OnPermission {

    public final EventSettingActivity activity;

    public EventSettingPermissionCallback(EventSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        EventSettingActivity.requestWriteSettings(activity);
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        EventSettingActivity.requestWriteSettings(activity);
    }
}
