/*
 * Holds the single ViewPager that callers reach through this binding and declares no variables. A
 * concrete subclass maps the layout and passes the pager in, and it stays fixed for the binding's
 * life.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Caller-side base of the guide binding (GuideActivity); the mapper builds ActivityGuideBinding.
 */
public abstract class ActivityViewPagerBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager viewPager;

    public ActivityViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }
}
