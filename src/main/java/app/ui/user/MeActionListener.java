/*
 * Click handlers for the profile screen, adding profile actions to the toolbar callbacks.
 */
package app.ui.user;

import android.view.View;

import app.ui.toolbar.ToolbarActionListener;

public interface MeActionListener extends ToolbarActionListener {

    void changeHeader(View view);

    void toUserCentre(View view);

    void editName(View view);

    void logout(View view);

    void privacy(View view);

    void terms(View view);
}
