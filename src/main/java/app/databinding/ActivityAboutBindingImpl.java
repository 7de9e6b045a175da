/*
 * Concrete binding for the about screen that forwards the toolbar state and click handler into the
 * included title bar binding. The setters only store a value and set a dirty bit. The actual work
 * happens in executeBindings, which reads and clears the bits under the lock, forwards only the
 * variables that changed, and then runs the child's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lb.timecountdown.R;

import app.ui.toolbar.ToolbarActionListener;
import app.ui.toolbar.ToolbarState;

/**
 * Binding of activity_about: slot 0 root holding the common_white_title_bar_layout include (slot 1), 2 divider and
 * 3 hintView by id. Both variables are handed to the included title bar. Dirty bits: 0x1 toolbarState,
 * 0x2 clickHandler, 0x4 full rebind.
 */
public class ActivityAboutBindingImpl extends ActivityAboutBinding {
    /**
     * Four slots: the root, the include, and the two views mapped by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows this to the full-rebind
     * bit.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"common_white_title_bar_layout"}, new int[]{1},
                new int[]{R.layout.common_white_title_bar_layout});
        sViewsWithIds.put(R.id.about_divider, 2);
        sViewsWithIds.put(R.id.about_hint, 3);
    }

    public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and fills a four-slot array, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ToolbarBinding) bindings[1], (View) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending single-variable bits are folded into
            // the full-rebind bit 0x4.
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind also refreshes the title bar's own
        // bindings.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding as well.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public void setToolbarState(ToolbarState toolbarState) {
        this.mToolbarState = toolbarState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler(ToolbarActionListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x5 means toolbarState or full rebind, and 0x6 means clickHandler or full rebind.
        // For example, after only setClickHandler the flags are 0x2, so the state is not sent
        // again.
        if ((dirtyFlags & 0x5L) != 0) {
            toolbarBinding.setToolbarState(this.mToolbarState);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            toolbarBinding.setClickHandler(this.mClickHandler);
        }
        // The child's pending bindings run in the same pass, after the new variables have been set
        // on it.
        executeBindingsOn(toolbarBinding);
    }
}
