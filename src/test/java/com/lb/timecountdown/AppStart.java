/*
 * Plays the device's part at start-up and prints what the app shows. It grants every permission
 * the manifest requests and resolves the launcher activity from the package manager. After binding
 * TimeService, it idles the main looper every 50 ms until a dialog shows, the activity finishes or
 * 10 s pass. It then prints the activity, its visible texts, any dialogs still showing, the next
 * activity started and the last toast.
 */
package com.lb.timecountdown;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lb.timecountdown.app.ScreenTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric, its host here, and prints what is on screen; not a test (`mvn -B test` leaves it
 * out). Run it by name, after starting the server stand-in with the README's command: `mvn -B test -Dtest=AppStart`.
 * It does the host's part only: the app is installed with its runtime permissions granted (as `adb install -g`), the
 * launcher's intent starts its launcher activity, bindService reaches the app's own TimeService, and the main looper
 * runs while the server answers, until a dialog shows or the first screen hands on to the next (10 s at most).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions come from the installed manifest, so a newly added permission is granted
        // without changing this code.
        String[] permissions = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Launcher intent: " + launcher);
        // The launcher component is only known by name at run time, so it is loaded by reflection
        // and checked to be an Activity.
        Class<? extends Activity> launchClass = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // This has to come before setup(), which is when the launch screen binds TimeService.
        ScreenTestSupport.bindTimeService();
        Activity activity = Robolectric.buildActivity(launchClass, launcher).setup().get();
        // The sleep in the loop's update gives the server's background threads time to answer
        // between idles.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The loop stops at whichever comes first, a dialog or the first screen finishing,
            // because either one means the start-up has reached a screen a user would act on.
            if ((dialog != null && dialog.isShowing()) || activity.isFinishing()) {
                break;
            }
        }

        System.out.println("Activity: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        printTexts(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("Dialog: " + dialog.getClass().getName());
                printTexts(dialog.getWindow().getDecorView());
            }
        }
        // Peeking leaves the started intent in place, so the report doesn't consume it.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null) {
            System.out.println("Next activity: " + next.getComponent().getClassName());
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Walks the view tree depth first and prints only TextViews that are shown and not empty, in
     * layout order.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("    " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
