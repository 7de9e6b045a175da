// Stand-in for SwipeBackHelper (com.jude.swipbackhelper.RelateSlider), which no registry serves:
// while a page is swiped away, the page below it slides in from offset pixels to the left.
package com.jude.swipbackhelper;

public class RelateSlider implements SwipeListener {
    private static final int DEFAULT_OFFSET = 40;

    public SwipeBackPage curPage;
    public int offset = 500;

    public RelateSlider(SwipeBackPage curPage) {
        this.curPage = curPage;
    }

    @Override
    public void onScroll(float percent, int px) {
        SwipeBackLayout below = previousLayout();
        if (below != null) {
            below.setX(percent == 0 ? 0 : Math.min(-offset * Math.max(1 - percent, 0) + DEFAULT_OFFSET, 0));
        }
    }

    @Override
    public void onEdgeTouch() {
    }

    @Override
    public void onScrollToClose() {
        SwipeBackLayout below = previousLayout();
        if (below != null) {
            below.setX(0);
        }
    }

    private SwipeBackLayout previousLayout() {
        SwipeBackPage page = SwipeBackHelper.getPrePage(curPage);
        return page == null ? null : page.mSwipeBackLayout;
    }
}
