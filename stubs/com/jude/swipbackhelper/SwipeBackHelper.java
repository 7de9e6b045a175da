// Stand-in for SwipeBackHelper (com.jude:swipebackhelper, package com.jude.swipbackhelper), which no
// registry serves: the stack of swipe-back pages, one per activity. LockDetailsActivity inlines the
// library's own onCreate/onDestroy steps, so the members it touches are public here.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.Stack;

public class SwipeBackHelper {
    public static final Stack<SwipeBackPage> mPageStack = new Stack<>();

    public static SwipeBackPage findHelperByActivity(Activity activity) {
        for (SwipeBackPage page : mPageStack) {
            if (page.mActivity == activity) {
                return page;
            }
        }
        return null;
    }

    /** The page below page on the stack, or null. */
    static SwipeBackPage getPrePage(SwipeBackPage page) {
        int index = mPageStack.indexOf(page);
        return index > 0 ? mPageStack.get(index - 1) : null;
    }
}
