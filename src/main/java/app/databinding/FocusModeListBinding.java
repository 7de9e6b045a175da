/*
 * Exposes the focus-mode list screen's views and its two variables to callers. The constructor
 * stores the spacer and both RecyclerViews in final fields, and the abstract setters, which a
 * concrete subclass implements, are the only way to pass in the list's view model and pager
 * actions.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import focus.timer.list.FocusListPagerActions;
import focus.timer.list.FocusListViewModel;

/**
 * Caller side of the binding of activity_focus_mode_list (FocusModeListActivity); the impl is
 * ActivityFocusModeListBinding. pagerActionsPlaceholder is the status-bar spacer above the title.
 */
public abstract class FocusModeListBinding extends ViewDataBinding {
    public final View pagerActionsPlaceholder;
    public final RecyclerView listRecycler;
    public final RecyclerView pageRecycler;
    /**
     * The last values given to the setters.
     */
    public FocusListViewModel viewModel;
    public FocusListPagerActions pagerActions;

    /**
     * listRecycler and pageRecycler are both RecyclerView, so their order is checked only by
     * position: swapping them would compile and bind each list to the other view.
     */
    public FocusModeListBinding(Object bindingComponent, View root, int localFieldCount
            , View pagerActionsPlaceholder, RecyclerView listRecycler, RecyclerView pageRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.pagerActionsPlaceholder = pagerActionsPlaceholder;
        this.listRecycler = listRecycler;
        this.pageRecycler = pageRecycler;
    }

    public abstract void setViewModel(@Nullable FocusListViewModel viewModel);

    public abstract void setPagerActions(@Nullable FocusListPagerActions pagerActions);
}
