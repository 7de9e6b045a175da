/*
 * Binds one card of the font-style grid. The root is visible only for style type 3, and a click
 * reports the bound style and position to the item listener. Each setter stores its value, sets
 * its dirty bit under the lock and requests a rebind. executeBindings takes and clears the bits at
 * once and touches only what they mark. Clicks route through PositionClickListener into
 * onPositionClick, which reads the current fields, so the click listener is attached only on a
 * full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ad.model.ComponentStyle;
import app.click.ThrottledClickListener;
import app.click.PositionClickListener;
import app.ui.listener.OnItemClickListener;

/**
 * Binding of item_card_font_style: slot 0 root (click -> itemClickListener.onItemClick(bgViewModel, position),
 * shown for style type 3), slot 1 textView. Dirty bits: 0x1 itemClickListener, 0x2 position,
 * 0x4 bgViewModel, 0x8 full rebind.
 */
public class ItemCardFontStyleBinding extends CardFontStyleBinding implements PositionClickListener.PositionClickCallback {
    public final View mboundView0;
    public final View.OnClickListener mCallback1;
    /**
     * Begins as -1, all bits set, but the constructor's invalidateAll overwrites it with 0x8
     * before the first bind.
     */
    public long mDirtyFlags = -1L;

    public ItemCardFontStyleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemCardFontStyleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll so the first executeBindings can wrap it; sourceId 1 is
        // what onPositionClick sees.
        mCallback1 = new PositionClickListener(this, 1);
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
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setBgViewModel(ComponentStyle bgViewModel) {
        this.bgViewModel = bgViewModel;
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
        ComponentStyle bgViewModel = this.bgViewModel;
        // 0xc is bgViewModel (0x4) plus full rebind (0x8); setting only the listener or the
        // position leaves visibility unchanged. Example: a style of type 3 set later gives flags
        // 0x4, and 0x4 & 0xc is non-zero, so the root is VISIBLE; types 2 or 4, or null, give
        // GONE.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean shown = bgViewModel != null && bgViewModel.type == 3;
            this.mboundView0.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full rebind installs the listener, wrapped in a ThrottledClickListener with a
            // new long[2]. Changes to itemClickListener or position still apply because they are
            // read at click time.
            this.mboundView0.setOnClickListener(new ThrottledClickListener(new long[2], mCallback1));
        }
    }

    // callback of the root's click (sourceId 1)
    @SuppressWarnings("unchecked")
    @Override
    public void onPositionClick(int sourceId, View view) {
        OnItemClickListener itemClickListener = this.itemClickListener;
        Integer position = this.position;
        if (itemClickListener != null) {
            // A null position becomes 0, so the listener always receives an int; with no listener
            // set, the click is dropped. sourceId is not used.
            itemClickListener.onItemClick(this.bgViewModel, position == null ? 0 : position);
        }
    }
}
