// Stand-in for SwipeBackHelper (com.jude.swipbackhelper.SwipeListener), which no registry serves.
package com.jude.swipbackhelper;

public interface SwipeListener {
    void onScroll(float percent, int px);

    void onEdgeTouch();

    void onScrollToClose();
}
