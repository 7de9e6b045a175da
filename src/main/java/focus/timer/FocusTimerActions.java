/*
 * Click handlers for the focus timer screen, adding playback, appearance and record controls to
 * the toolbar handlers.
 */
package focus.timer;

import android.view.View;

import app.ui.toolbar.ToolbarActionListener;

public interface FocusTimerActions extends ToolbarActionListener {
    void bgm(View view);

    void changeSkin(View view);

    void depth(View view);

    void openRecords(View view);

    void light(View view);

    void play(View view);

    void stop(View view);

    void stopFocus(View view);
}
