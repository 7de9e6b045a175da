/*
 * Toolbar handlers plus previous-page and next-page clicks for the focus record list.
 */
package focus.timer.list;

import android.view.View;

import app.ui.toolbar.ToolbarActionListener;

public interface FocusListPagerActions extends ToolbarActionListener {
    void previousPage(View view);

    void nextPage(View view);
}
