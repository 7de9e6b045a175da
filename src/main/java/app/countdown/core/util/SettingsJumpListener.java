/*
 * Dialog callback that sends the user from the current activity to the system settings for this
 * package.
 */
package app.countdown.core.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.dialog.base.DialogCallback;

/**
 * Confirm of the "notifications are off" dialog: opens the system page where the user can allow
 * this app's notifications.
 */
public class SettingsJumpListener implements DialogCallback {
    public final Activity activity;

    public SettingsJumpListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Intent intent;
        // ACTION_APP_NOTIFICATION_SETTINGS exists from API 26 and takes the package as an extra.
        // Older releases fall back to the app details page, which identifies the app by a package:
        // URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }

    /**
     * Cancelling leaves the user in the app with the notification setting unchanged.
     */
    @Override
    public void onCancel() {
    }
}
