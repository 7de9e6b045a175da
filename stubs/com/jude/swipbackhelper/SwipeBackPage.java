// Stand-in for SwipeBackHelper (com.jude.swipbackhelper.SwipeBackPage), which no registry serves:
// one activity's swipe-back state. Its fields are public because LockDetailsActivity inlines the
// library's own steps on them.
package com.jude.swipbackhelper;

import android.app.Activity;

public class SwipeBackPage {
    public boolean mEnable = true;
    public boolean mRelativeEnable = false;
    public Activity mActivity;
    public SwipeBackLayout mSwipeBackLayout;
    public RelateSlider slider;

    public SwipeBackPage(Activity activity) {
        mActivity = activity;
    }
}
