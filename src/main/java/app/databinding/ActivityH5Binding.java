/*
 * Binds the web page screen. Five slots are mapped from the inflated tree: the title text, web
 * container and progress bar go to the parent binding, and the back icon is kept here. The only
 * variable is the toolbar action listener. Setting it ORs in bit 0x1 and requests a rebind, and
 * executeBindings then wraps the listener's outAct in a click listener on the back icon.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lb.timecountdown.R;

import app.click.ThrottledClickListener;

import app.ui.toolbar.ToolbarActionListener;

/**
 * Mapper-side binding of activity_h5. Dirty bits: 0x1 actionListener, 0x2 full rebind.
 */
public class ActivityH5Binding extends H5Binding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView backIcon;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.web_container, 4);
    }

    public ActivityH5Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 1, the back icon, is not in sViewsWithIds, while slots 2 to 4 are located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityH5Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ViewGroup) bindings[4]
                , (ProgressBar) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.backIcon = (ImageView) bindings[1];
        this.backIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public void setActionListener(@Nullable ToolbarActionListener actionListener) {
        this.actionListener = actionListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
            // The flags are snapshotted and cleared under the lock, so a listener set during the
            // pass raises a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarActionListener listener = actionListener;
        // 0x3 covers both the listener bit and the full-rebind bit, so the first pass after
        // construction attaches the listener as well. A null listener leaves the back icon with no
        // click handler.
        if ((dirtyFlags & 0x3L) != 0) {
            backIcon.setOnClickListener(listener == null ? null : new ThrottledClickListener(new long[2], listener::outAct));
        }
    }
}
