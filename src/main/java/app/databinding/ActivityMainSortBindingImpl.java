/*
 * Attaches a ToolbarActionListener to the sort screen's reset and save texts. setActivity records
 * the listener, sets a dirty bit and asks for a rebind. executeBindings then wraps the listener's
 * outAct and rightClick in fresh ThrottledClickListener instances. Nothing is observed, so only
 * setActivity or invalidateAll ever leads to a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lb.timecountdown.R;

import app.click.ThrottledClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.ui.toolbar.ToolbarActionListener;

/**
 * Mapper-side binding of activity_main_sort. Dirty bits: 0x1 activity, 0x2 full rebind.
 */
public class ActivityMainSortBindingImpl extends ActivityMainSortBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView resetText;
    @NonNull
    public final TextView saveText;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 come from view ids. Slots 1 and 2, the two texts, are filled by mapBindings
        // from the layout's binding tags.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.bg_image, 4);
        sViewsWithIds.put(R.id.event_list, 5);
    }

    public ActivityMainSortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityMainSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (ImageView) bindings[4]
                , (SwipeRecyclerView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        this.resetText = (TextView) bindings[1];
        this.resetText.setTag(null);
        this.saveText = (TextView) bindings[2];
        this.saveText.setTag(null);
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
    public void setActivity(@Nullable ToolbarActionListener activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are ever registered, so no field change applies.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clears the bits under the lock before touching views, so a setActivity call during
            // this pass sets them again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarActionListener listener = activity;
        // 0x3 covers both bits, the constructor's full rebind and any later setActivity. Reset
        // goes to outAct and save to rightClick, and a null listener clears both.
        if ((dirtyFlags & 0x3L) != 0) {
            resetText.setOnClickListener(listener == null ? null : new ThrottledClickListener(new long[2], listener::outAct));
            saveText.setOnClickListener(listener == null ? null : new ThrottledClickListener(new long[2], listener::rightClick));
        }
    }
}
