/*
 * Carries a container view while acting as a DislikeDialog listener.
 */
package app.ad.express;

import android.view.ViewGroup;

import com.lb.timecountdown.dialog.DislikeDialog;

public class DislikeHolder implements DislikeDialog.DislikeListener {
    public ViewGroup container;
}
