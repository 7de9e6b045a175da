/*
 * Joins the toolbar and menu click handlers and adds three more view callbacks.
 */
package app.main;

import android.view.View;

import app.ui.toolbar.ToolbarActionListener;

public interface MainActions extends ToolbarActionListener, MenuActions {
    void attentive(View view);

    void share(View view);

    void titleClick(View view);
}
