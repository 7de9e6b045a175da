/*
 * Binds one focus page tile. The adapter hands in a value, a listener and a position; each setter
 * stores its field, sets a dirty bit and calls requestRebind. A tap on the root becomes
 * listener.onItemClick(value, position) through the PositionClickListener in mCallback1. That
 * click is attached once, on the full-rebind bit. Because the tap reads the three fields when it
 * happens, later setter calls take effect without attaching a new listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lb.timecountdown.R;

import app.click.ThrottledClickListener;
import app.click.PositionClickListener;
import app.ui.listener.OnItemClickListener;

/**
 * Binding of adapter_focus_page_item: slot 0 root (the tap target), 1 valueText by id. Dirty
 * bits: 0x1 value, 0x2 listener, 0x4 position, 0x8 full rebind. The adapter sets the text.
 */
public class AdapterFocusPageItemBinding extends AdapterDurationItemBinding implements PositionClickListener.PositionClickCallback {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Starts at -1, with every bit set. The constructor's invalidateAll overwrites it with 0x8
     * before any pass runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.focus_page_value, 1);
    }

    public AdapterFocusPageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots and no included layouts. Slot 0 is the root, and slot 1 is found through the
        // focus_page_value entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AdapterFocusPageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, because the first executeBindings wraps it. The source
        // id 1 reaches onPositionClick, which ignores it.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so pending 0x1, 0x2 and 0x4 bits are dropped. Nothing
            // is lost, because executeBindings tests only 0x8.
            mDirtyFlags = 0x8L;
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
    public void setValue(@Nullable Integer value) {
        this.value = value;
        synchronized(this) {
            // executeBindings never tests 0x1, 0x2 or 0x4. The bit only makes hasPendingBindings
            // true and schedules a pass.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setListener(@Nullable OnItemClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so nothing is registered and no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The callback reads listener, value and position when tapped, so it is attached once.
        if ((dirtyFlags & 0x8L) != 0) {
            mboundView0.setOnClickListener(new ThrottledClickListener(new long[2], mCallback1));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onPositionClick(int sourceId, View view) {
        // The listener is copied to a local, so the null check and the call use the same object.
        OnItemClickListener listener = this.listener;
        // A null position skips the call, but a null value is still passed through.
        if (listener != null && position != null) {
            listener.onItemClick(value, position);
        }
    }
}
