/*
 * Checks that the common dialog's title, cancel text and message visibility follow its view model
 * after showing. Its two buttons should call the matching DialogCallback method, with the
 * dismissible flag deciding whether confirm also closes the dialog.
 */
package com.lb.timecountdown.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.dialog.base.DialogCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonCCDialogTest {

    /** The dialog shows its view model; a non-dismissible one stays open after confirm, the cancel button closes it. */
    @Test
    public void buttonsRunTheActionAndDismissibleDecidesClosing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonCCDialog dialog = new CommonCCDialog(activity);
        // calls[0] counts onCancel and calls[1] onConfirm; an array lets the anonymous callback
        // change them.
        final int[] calls = new int[2];
        dialog.dialogAction = new DialogCallback() {
            @Override
            public void onCancel() {
                calls[0]++;
            }

            @Override
            public void onConfirm() {
                calls[1]++;
            }
        };
        dialog.binding.viewModel.title.set("是否要退出APP!");
        dialog.binding.viewModel.messageVisible.set(false);
        dialog.binding.viewModel.cancelText.set("取消");
        dialog.show();
        // Idling the main looper lets the bound views take the view model's values before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("是否要退出APP!", dialog.binding.titleText.getText().toString());
        assertEquals("取消", dialog.binding.buttonText.getText().toString());
        assertEquals(View.GONE, dialog.binding.contentText.getVisibility());

        dialog.binding.viewModel.dismissible.set(false);
        // Called directly with a null view; with dismissible false the dialog should run onConfirm
        // yet stay showing.
        dialog.rightClick(null);
        assertEquals(1, calls[1]);
        assertTrue(dialog.isShowing());

        dialog.binding.viewModel.dismissible.set(true);
        // The clock moves on one second so the second click does not happen at the same instant as
        // the first.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // buttonText shows "取消", so clicking it should run onCancel and, being dismissible now,
        // close the dialog.
        dialog.binding.buttonText.performClick();
        assertEquals(1, calls[0]);
        assertFalse(dialog.isShowing());
    }
}
