/*
 * Maps the focus record row layout onto its three text views and binds nothing else. The
 * constructor fills four slots, hands slots 1 to 3 to the base, clears the root's binding tag,
 * stores the binding on the root and marks it dirty. executeBindings then only clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lb.timecountdown.R;

/**
 * Binding of adapter_focus_list_item: slot 0 root, 1..3 the three texts by id. Nothing is bound;
 * the only dirty bit is 0x1 (full rebind).
 */
public class AdapterFocusListItemBinding extends AdapterFocusItemBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Slots 1 to 3 follow the base constructor's order: time, duration, interrupt.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.focus_item_time, 1);
        sViewsWithIds.put(R.id.focus_item_duration, 2);
        sViewsWithIds.put(R.id.focus_item_interrupt, 3);
    }

    public AdapterFocusListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AdapterFocusListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields since nothing is observed, so onFieldChange never asks for a rebind.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables, the pass only resets the flags so that hasPendingBindings turns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
