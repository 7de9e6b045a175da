/*
 * Click handlers for the event details screen: edit, share and setLockScree, each taking the
 * clicked View, on top of the toolbar actions.
 */
package app.event.details.callback;

import android.view.View;

import app.ui.toolbar.ToolbarActionListener;

public interface EventDetailsActions extends ToolbarActionListener {
    void edit(View view);

    void share(View view);

    void setLockScree(View view);

}
