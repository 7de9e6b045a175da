/*
 * Binds the widget's event picker layout only to expose its status bar, back button, list and
 * empty text as fields. It has no variables and observes no fields, so its binding pass does
 * nothing but clear the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.timecountdown.R;

/**
 * Binding of activity_event_widget_config, the widget's event picker: slot 0 root; by id 1 status_bar,
 * 2 back_button, 3 recycler_view, 4 empty_text. No variables.
 */
public class ActivityEventWidgetConfigBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final View statusBar;
    public final ImageView backButton;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    /**
     * Starts with all bits set; invalidateAll in the constructor sets it to 0x1, the only bit this
     * class uses.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.empty_text, 4);
    }

    public ActivityEventWidgetConfigBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityEventWidgetConfigBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so this class registers no local ids.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.statusBar = (View) bindings[1];
        this.backButton = (ImageView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.emptyText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only makes hasPendingBindings true until the first executeBindings.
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
        // Nothing is registered by this class, so every change report is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no views to write, a pass only clears the bits, which turns hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }
}
