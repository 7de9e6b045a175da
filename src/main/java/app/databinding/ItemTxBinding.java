/*
 * Binds one text row that has edit and check icons. It maps the row and three child views once,
 * and executeBindings writes only the row's click listener, rebuilt when the adapter changes or on
 * a full rebind. Setters record a value and its dirty bit under the lock and request a rebind.
 * name_text, edit_icon and check_icon go to the base class and are never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lb.timecountdown.R;

import app.click.ThrottledClickListener;
import app.label.model.CommonDataBean;
import app.ui.listener.OnItemClickListener;

/**
 * Binding of item_tx: slot 0 the row (click -> adapter.onItemClick(item, position));
 * by id 1 name_text, 2 edit_icon, 3 check_icon.
 * Dirty bits: 0x1 adapter, 0x2 item, 0x4 position, 0x8 full rebind; nothing observed.
 */
public class ItemTxBinding extends SkinEditItemBinding {
    /**
     * Gives mapBindings the slot for each child id; the row sits in slot 0 with no id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_text, 1);
        sViewsWithIds.put(R.id.edit_icon, 2);
        sViewsWithIds.put(R.id.check_icon, 3);
    }

    public ItemTxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the row and the three ids. No includes, hence the null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemTxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Puts this binding on the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit, so the first executeBindings always sets up the click
            // listener, or clears it when no adapter has been set.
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
    public void setAdapter(@Nullable OnItemClickListener adapter) {
        this.adapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable CommonDataBean item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setPosition(int position) {
        // Bit 0x4 alone causes no work in executeBindings; clicks still see the new value because
        // the lambda reads the position field when clicked.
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
            OnItemClickListener handler = adapter;
            // A null adapter leaves the row with no click listener. Otherwise the adapter is fixed
            // when the listener is built, while item and position come from the fields. Example:
            // setAdapter(a) with setItem(x) gives flags 0x3, and 0x3 & 0x9 = 0x1, so one listener
            // is built; setPosition(5) alone (0x4) builds nothing, and the next click reports
            // position 5.
            mboundView0.setOnClickListener(handler == null ? null
                    : new ThrottledClickListener(new long[2], v -> handler.onItemClick(item, position)));
        }
    }
}
