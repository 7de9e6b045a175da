/*
 * Binds the event style settings screen: six observable fields of a SettingsFormModel feed the
 * title, the right-hand text and its visibility, and the name, time and date views. An
 * EventSettingMarker supplies the back and right-text clicks. The binding also owns the included
 * include_bg layout as preview, and forwards invalidateAll, hasPendingBindings and executeBindings
 * to it so the include refreshes together with this screen. Setters and onFieldChange only set
 * bits in mDirtyFlags; executeBindings takes and clears them under the lock before updating the
 * matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.timecountdown.R;

import app.click.ThrottledClickListener;
import app.event.set.callback.EventSettingMarker;
import app.event.set.callback.SettingsFormModel;

/**
 * Binding of activity_event_ui_setting. Slots: 0 root, 1 back, 2 title, 3 right text, 4 preview frame
 * holding include_bg (5), 6 name, 7 time, 8 date; by id 9 title_bar, 10 tab_group, 11 style_list.
 * Dirty bits: 0x1 title, 0x2 rightText, 0x4 rightVisible, 0x8 eventName, 0x10 timeText,
 * 0x20 timeName (local ids 0..5), 0x40 activity, 0x80 model, 0x100 full rebind.
 */
public class ActivityEventUiSettingBinding extends EventUiBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final ImageView backButton;
    public final TextView titleText;
    public final TextView rightText;
    public long mDirtyFlags = -1L;

    static {
        // Declares that the view at slot 4 contains one include, include_bg, whose binding object
        // lands in slot 5 instead of a view. The 12 is the total slot count.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(4, new String[]{"include_bg"}, new int[]{5}, new int[]{R.layout.include_bg});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.tab_group, 10);
        sViewsWithIds.put(R.id.style_list, 11);
    }

    public ActivityEventUiSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityEventUiSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 matches local ids 0 to 5. Slot 5 is cast to IncludeBgBinding, not to a View.
        super(bindingComponent, root, 6, (View) bindings[9], (IncludeBgBinding) bindings[5],
                (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8],
                (RecyclerView) bindings[11], (RadioGroup) bindings[10]);
        this.backButton = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.rightText = (TextView) bindings[3];
        // Slot 5 is skipped because it holds the include's binding object; slots 9 to 11 are views
        // found by id.
        for (int i : new int[]{0, 1, 2, 3, 4, 6, 7, 8}) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        // The included binding keeps its own dirty state, so it is invalidated separately to have
        // its views written on the next pass.
        preview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one has any.
        return preview.hasPendingBindings();
    }

    @Override
    public void setActivity(@Nullable EventSettingMarker activity) {
        this.activity = activity;
        synchronized (this) {
            // 0x40 lies outside the 0x180 mask of dirty, so no model field is reread; only the two
            // listeners are rebuilt.
            mDirtyFlags |= 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setModel(@Nullable SettingsFormModel model) {
        this.model = model;
        synchronized (this) {
            // 0x80 is in the mask of dirty, so a new model rereads and re-registers all six
            // fields.
            mDirtyFlags |= 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local ids 0..5 map to dirty bits 0x1..0x20
        if (localFieldId >= 0 && localFieldId <= 5 && fieldId == 0) {
            synchronized (this) {
                // Example: a change to timeText, local id 4, sets 0x10, and only timeText is
                // rewritten.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventSettingMarker handler = activity;
        SettingsFormModel form = model;
        String title = text(dirtyFlags, 0, form != null ? form.title : null);
        String right = text(dirtyFlags, 1, form != null ? form.rightText : null);
        // Written out in place of a helper but follows the same rule as text. A null model or
        // field gives false, which hides the right text.
        boolean rightVisible = false;
        if (dirty(dirtyFlags, 2)) {
            ObservableBoolean field = form != null ? form.rightVisible : null;
            updateRegistration(2, field);
            rightVisible = field != null && field.get();
        }
        String name = text(dirtyFlags, 3, form != null ? form.eventName : null);
        String time = text(dirtyFlags, 4, form != null ? form.timeText : null);
        String date = text(dirtyFlags, 5, form != null ? form.timeName : null);
        // 0x140 is the activity bit plus the full-rebind bit; a null activity removes both
        // listeners.
        if ((dirtyFlags & 0x140L) != 0) {
            backButton.setOnClickListener(handler == null ? null : new ThrottledClickListener(new long[2], handler::outAct));
            rightText.setOnClickListener(handler == null ? null : new ThrottledClickListener(new long[2], handler::rightClick));
        }
        if (dirty(dirtyFlags, 0)) {
            titleText.setText(title);
        }
        if (dirty(dirtyFlags, 1)) {
            rightText.setText(right);
        }
        if (dirty(dirtyFlags, 2)) {
            rightText.setVisibility(rightVisible ? View.VISIBLE : View.GONE);
        }
        if (dirty(dirtyFlags, 3)) {
            nameText.setText(name);
        }
        if (dirty(dirtyFlags, 4)) {
            timeText.setText(time);
        }
        if (dirty(dirtyFlags, 5)) {
            timeNameText.setText(date);
        }
        // Runs the included binding's pending work last, after this binding's own views.
        executeBindingsOn(preview);
    }

    /** A model field is reread when its own bit, the model bit or the full-rebind bit is set. */
    public static boolean dirty(long dirtyFlags, int localFieldId) {
        // Example: for local id 2 the mask is 0x184. After setActivity alone, dirtyFlags 0x40
        // fails it, so the visibility is left untouched.
        return (dirtyFlags & (0x180L | (1L << localFieldId))) != 0;
    }

    public final String text(long dirtyFlags, int localFieldId, ObservableField<String> field) {
        if (!dirty(dirtyFlags, localFieldId)) {
            return null;
        }
        updateRegistration(localFieldId, field);
        return field != null ? field.get() : null;
    }
}
