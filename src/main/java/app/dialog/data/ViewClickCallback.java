/*
 * Two click hooks, one for the left view and one for the right, each given the clicked view.
 */
package app.dialog.data;

import android.view.View;

public interface ViewClickCallback {
    void onLeftClick(View view);
    void rightClick(View view);
}
