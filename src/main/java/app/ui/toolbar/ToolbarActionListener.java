/*
 * Toolbar click callbacks, rightClick and outAct, each receiving the clicked view.
 */
package app.ui.toolbar;

import android.view.View;

public interface ToolbarActionListener {

    void rightClick(View v);

    void outAct(View view);
    
}
