/*
 * Click handlers for the main menu entries, each receiving the tapped view; MainActions extends
 * this interface.
 */
package app.main;

import android.view.View;

public interface MenuActions {
    void about(View view);

    void contactCustomerService(View view);

    void instructions(View view);

    void mainBg(View view);

    void more(View view);

    void privacy(View view);

    void sort(View view);

    void terms(View view);

    void toProblemFeedback(View view);
}
