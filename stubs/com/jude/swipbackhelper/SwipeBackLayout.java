// Stand-in for SwipeBackHelper (com.jude.swipbackhelper.SwipeBackLayout), which no registry serves:
// a frame that takes over an activity's decor content; dragging it from the left edge slides the
// content away, and past the threshold (or flung right) the activity finishes. mListeners is public
// because LockDetailsActivity inlines the library's addSwipeListener.
package com.jude.swipbackhelper;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.List;

/**
 * attachToActivity moves the decor view's first child into this layout and puts the layout into
 * the decor in its place. ViewDragHelper then captures only that content, and only after a
 * left-edge touch. Each move stores left, so onLayout can put the offset back after a relayout,
 * and reports the percent to the listeners. The activity is finished without animation once the
 * content is a full width to the right.
 */
public class SwipeBackLayout extends FrameLayout {
    private static final float SCROLL_THRESHOLD = 0.3f;

    public List<SwipeListener> mListeners;
    private boolean enable = true;
    private ViewDragHelper dragHelper;
    private Activity activity;
    private View contentView;
    private int contentLeft;
    private float scrollPercent;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = createDragHelper(1f);
    }

    private ViewDragHelper createDragHelper(float sensitivity) {
        ViewDragHelper helper = ViewDragHelper.create(this, sensitivity, new DragCallback());
        helper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        return helper;
    }

    public void setEnableGesture(boolean enable) {
        this.enable = enable;
    }

    /** Sensitivity 0..1: lower needs a longer move before a drag starts. */
    public void setSensitivity(Context context, float sensitivity) {
        dragHelper = createDragHelper(Math.max(0.01f, Math.min(1f, sensitivity)));
    }

    public void attachToActivity(Activity activity) {
        if (getParent() != null) {
            return;
        }
        this.activity = activity;
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decorChild.setBackgroundResource(background);
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return enable && contentView != null && dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable || contentView == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (contentView != null && contentLeft != 0) {
            contentView.offsetLeftAndRight(contentLeft - contentView.getLeft());
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            boolean edge = dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
            if (edge && mListeners != null) {
                for (SwipeListener listener : mListeners) {
                    listener.onEdgeTouch();
                }
            }
            return enable && child == contentView && edge;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return 1;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            contentLeft = left;
            scrollPercent = changedView.getWidth() == 0 ? 0 : (float) left / changedView.getWidth();
            if (mListeners != null) {
                for (SwipeListener listener : mListeners) {
                    listener.onScroll(scrollPercent, left);
                }
            }
            if (scrollPercent >= 1 && activity != null && !activity.isFinishing()) {
                if (mListeners != null) {
                    for (SwipeListener listener : mListeners) {
                        listener.onScrollToClose();
                    }
                }
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // A release is treated as a close when the fling is to the right, or when there is no
            // fling and the content is past 0.3 of the width. For example, at rest with 400 of
            // 1000 px dragged, 0.4 > 0.3, so the content settles at 1000. That move reaches
            // percent 1 and finishes the activity. A leftward fling always settles back to 0.
            boolean close = xvel > 0 || (xvel == 0 && scrollPercent > SCROLL_THRESHOLD);
            dragHelper.settleCapturedViewAt(close ? releasedChild.getWidth() : 0, 0);
            invalidate();
        }
    }
}
