/*
 * Maps a layout whose only bound view is its root and declares no variables, so executeBindings
 * just clears the pending bit. Slot 0's binding tag is cleared and the binding is stored on the
 * root before invalidateAll marks it dirty.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of adapter_component_color: slot 0 the swatch. No variables.
 */
public class AdapterComponentColorBinding extends ColorItemBinding {
    public long mDirtyFlags = -1L;

    public AdapterComponentColorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id table, so only the root is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private AdapterComponentColorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
