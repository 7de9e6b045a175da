/*
 * Binds one event row. The six inner views come through the base constructor, and the only thing
 * this class binds is a click on the root FrameLayout. setListener, setItem and setPosition each
 * store their value, set a dirty bit and request a rebind. executeBindings, however, acts only on
 * the listener and full-rebind bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lb.timecountdown.R;
import com.lb.timecountdown.db.entity.EventItem;

import app.click.ThrottledClickListener;
import app.ui.listener.OnItemClickListener;

/**
 * Binding of adapter_event_item: slot 0 the row (click -> listener.onItemClick(item, position));
 * by id 1 name_text, 2 time_name_text, 3 time_text, 4 state_text, 5 bg_image, 6 content_layout.
 * Dirty bits: 0x1 listener, 0x2 item, 0x4 position, 0x8 full rebind; nothing observed.
 */
public class AdapterEventItemBinding extends EventItemBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0, the root, which is a FrameLayout and receives the row click.
     */
    @NonNull
    public final FrameLayout mboundView0;
    /**
     * Starts with every bit set, and the constructor's invalidateAll reduces it to 0x8 so the
     * first pass installs the listener.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_text, 1);
        sViewsWithIds.put(R.id.time_name_text, 2);
        sViewsWithIds.put(R.id.time_text, 3);
        sViewsWithIds.put(R.id.state_text, 4);
        sViewsWithIds.put(R.id.bg_image, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
    }

    public AdapterEventItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private AdapterEventItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because EventItem is not observed, so changes inside an item never
        // trigger a pass on their own.
        super(bindingComponent, root, 0,
                (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[5], (View) bindings[6]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
    public void setListener(@Nullable OnItemClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable EventItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        // the row click reads item and position when it happens, so only a new listener resets it
        if ((dirtyFlags & 0x9L) != 0) {
            OnItemClickListener handler = listener;
            // A null listener removes the click listener instead of leaving the previous one in
            // place.
            mboundView0.setOnClickListener(handler == null ? null
                    : new ThrottledClickListener(new long[2], v -> handler.onItemClick(item, position)));
        }
    }
}
