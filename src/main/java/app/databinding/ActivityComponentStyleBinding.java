/*
 * Data binding for the colour-grid screen that only finds two views by id, the status bar and the
 * RecyclerView. It has no variables and no observables, so its bind cycle is nothing more than
 * setting and clearing one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.timecountdown.R;

/**
 * Binding of activity_component_style (both the caller's and the mapper's name), a colour grid: slot 0
 * root; by id 1 status_bar, 2 recycler_view. No variables.
 */
public class ActivityComponentStyleBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final View statusBar;
    public final RecyclerView recyclerView;
    public long mDirtyFlags = -1L;

    static {
        // Each id is mapped to its slot in the bindings array; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public ActivityComponentStyleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no included layouts, so null is passed; the 3 slots cover the root and the two
        // views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityComponentStyleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.statusBar = (View) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push to the views; clearing the flag ends the pending rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
