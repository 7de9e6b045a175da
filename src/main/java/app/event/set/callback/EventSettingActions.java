/*
 * Callback interface for the event settings screen that adds seven View-taking click handlers to
 * the toolbar listener contract.
 */
package app.event.set.callback;

import android.view.View;

import app.ui.toolbar.ToolbarActionListener;

public interface EventSettingActions extends ToolbarActionListener {
    void inputClear(View view);

    void eventWarn(View view);

    void groupManage(View view);

    void bgStyle(View view);

    void timeFormat(View view);

    void timeSetting(View view);

    void showDesktopTips(View view);
}
