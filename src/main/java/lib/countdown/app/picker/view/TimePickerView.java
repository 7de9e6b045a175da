/*
 * Builds the picker's frame in the constructor: a full-screen root with a bottom-anchored content
 * container and a slide-up animation. The root is placed in a new Dialog when options.decorView is
 * null. isShowing and dismiss branch on the same test, reading the dialog's state in dialog mode
 * and the showing flag in overlay mode.
 */
package lib.countdown.app.picker.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import lib.countdown.app.picker.options.TimePickerOptions;

/**
 * Frame of the time picker: a dialog, or an overlay on pickerOptions.decorView (the caller adds
 * rootView itself and sets showing).
 */
public class TimePickerView {
    public TimePickerOptions pickerOptions;
    public Dialog dialog;
    public ViewGroup rootView;
    public ViewGroup contentContainer;
    public boolean showing;
    public boolean animEnabled = true;
    public Animation inAnim;

    public TimePickerView(TimePickerOptions options) {
        pickerOptions = options;
        rootView = new FrameLayout(options.context);
        // Fills its parent, so in overlay mode the root covers all of decorView.
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer = new FrameLayout(options.context);
        // Full width and its own height, pinned to the bottom of the root.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        rootView.addView(contentContainer, params);
        // Y moves from one own height below its place up to its place, so the content slides up
        // from the bottom edge over 200 ms.
        inAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        inAnim.setDuration(200);
        if (isDialog()) {
            dialog = new Dialog(options.context);
            dialog.setContentView(rootView);
            // The window sits at the bottom, spans the full width and takes the content's height.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public boolean isDialog() {
        return pickerOptions.decorView == null;
    }

    public boolean isShowing() {
        if (isDialog()) {
            return dialog != null && dialog.isShowing();
        }
        return showing;
    }

    public void dismiss() {
        if (isDialog()) {
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (showing) {
            // Cleared before removeView; together with the showing check, this makes a second
            // dismiss do nothing.
            showing = false;
            pickerOptions.decorView.removeView(rootView);
        }
    }
}
