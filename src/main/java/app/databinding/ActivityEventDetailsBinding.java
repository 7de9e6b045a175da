/*
 * Data binding for the event details screen. It pushes six observable fields of
 * EventDetailsViewModel into text and visibility, and wires five buttons to EventDetailsActions
 * through throttled click listeners. Setters and field-change callbacks only OR bits into
 * mDirtyFlags. executeBindings takes and clears those flags under the lock, rereads and
 * re-registers only the affected fields, writes them to the views, and finally runs the included
 * background binding. The static dirty test is shared with ActivityEventLockBinding, which uses
 * the same bit layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lb.timecountdown.R;
import com.lb.timecountdown.app.event.details.callback.EventDetailsViewModel;

import app.click.ThrottledClickListener;
import app.event.details.callback.EventDetailsActions;

/**
 * Binding of activity_event_details (both the caller's and the mapper's name). Slots: 0 root with
 * include_bg (1), 2 content, 3 back, 4 title, 5 delete, 6 name, 7 time, 8 date, 9 action row, 10 edit,
 * 11 share, 12 lock-screen text; by id 13 status_bar, 14 banner_container.
 * Dirty bits: 0x1 title, 0x2 name, 0x4 time, 0x8 timeName, 0x10 actionsVisible, 0x20 contentVisible
 * (local ids 0..5), 0x40 actions, 0x80 viewModel, 0x100 full rebind.
 */
public class ActivityEventDetailsBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Included background layout, registered as a contained binding so it follows this binding's
     * rebinds.
     */
    public final IncludeBgBinding background;
    public final LinearLayout contentLayout;
    public final ImageView backButton;
    public final TextView titleText;
    public final TextView deleteText;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView timeNameText;
    public final LinearLayout actionLayout;
    public final TextView editText;
    public final TextView shareText;
    public final TextView lockScreenText;
    public final View statusBar;
    public final ViewGroup bannerContainer;
    public EventDetailsActions actions;
    public EventDetailsViewModel viewModel;
    public long mDirtyFlags = -1L;

    static {
        // 15 slots: the 13 views tagged by the layout (0 to 12) plus the two views mapped by id at
        // 13 and 14.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"include_bg"}, new int[]{1}, new int[]{R.layout.include_bg});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 13);
        sViewsWithIds.put(R.id.banner_container, 14);
    }

    public ActivityEventDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityEventDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable field ids, 0 to 5, that this binding can register.
        super(bindingComponent, root, 6);
        this.background = (IncludeBgBinding) bindings[1];
        setContainedBinding(background);
        this.contentLayout = (LinearLayout) bindings[2];
        this.backButton = (ImageView) bindings[3];
        this.titleText = (TextView) bindings[4];
        this.deleteText = (TextView) bindings[5];
        this.nameText = (TextView) bindings[6];
        this.timeText = (TextView) bindings[7];
        this.timeNameText = (TextView) bindings[8];
        this.actionLayout = (LinearLayout) bindings[9];
        this.editText = (TextView) bindings[10];
        this.shareText = (TextView) bindings[11];
        this.lockScreenText = (TextView) bindings[12];
        this.statusBar = (View) bindings[13];
        this.bannerContainer = (ViewGroup) bindings[14];
        // Slot 1 is skipped because it holds the included binding, not a View, so the cast would
        // fail.
        for (int i = 0; i <= 12; i++) {
            if (i != 1) {
                ((View) bindings[i]).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces all bits with the full-rebind bit, which dirty() treats as every field
            // being dirty.
            mDirtyFlags = 0x100L;
        }
        background.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return background.hasPendingBindings();
    }

    public void setActions(@Nullable EventDetailsActions actions) {
        this.actions = actions;
        synchronized (this) {
            // 0x40 only rebuilds the click listeners; it does not reread any model field.
            mDirtyFlags |= 0x40L;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable EventDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x80 makes every field be reread and re-registered, because a new model brings new
            // field instances.
            mDirtyFlags |= 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local ids 0..5 map to dirty bits 0x1..0x20
        if (localFieldId >= 0 && localFieldId <= 5 && fieldId == 0) {
            synchronized (this) {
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
        EventDetailsActions handler = actions;
        EventDetailsViewModel model = viewModel;
        // A field is read only when it is dirty. Otherwise the value stays null or false, and the
        // matching view is not written below, so that default never reaches a view.
        String title = text(dirtyFlags, 0, model != null ? model.title : null);
        String name = text(dirtyFlags, 1, model != null ? model.name : null);
        String time = text(dirtyFlags, 2, model != null ? model.time : null);
        String date = text(dirtyFlags, 3, model != null ? model.timeName : null);
        boolean actionsShown = flag(dirtyFlags, 4, model != null ? model.actionsVisible : null);
        boolean contentShown = flag(dirtyFlags, 5, model != null ? model.contentVisible : null);
        // 0x140 means actions (0x40) or full rebind (0x100); a model change on its own keeps the
        // existing listeners.
        if ((dirtyFlags & 0x140L) != 0) {
            // Each button gets its own newly allocated long[2], so the five listeners share no
            // state. A null handler removes all five listeners.
            backButton.setOnClickListener(handler == null ? null : new ThrottledClickListener(new long[2], handler::outAct));
            deleteText.setOnClickListener(handler == null ? null : new ThrottledClickListener(new long[2], handler::rightClick));
            editText.setOnClickListener(handler == null ? null : new ThrottledClickListener(new long[2], handler::edit));
            shareText.setOnClickListener(handler == null ? null : new ThrottledClickListener(new long[2], handler::share));
            lockScreenText.setOnClickListener(handler == null ? null : new ThrottledClickListener(new long[2], handler::setLockScree));
        }
        if (dirty(dirtyFlags, 0)) {
            titleText.setText(title);
        }
        if (dirty(dirtyFlags, 1)) {
            nameText.setText(name);
        }
        if (dirty(dirtyFlags, 2)) {
            timeText.setText(time);
        }
        if (dirty(dirtyFlags, 3)) {
            timeNameText.setText(date);
        }
        if (dirty(dirtyFlags, 4)) {
            // The hidden state uses INVISIBLE, so the row keeps its space in the layout.
            actionLayout.setVisibility(actionsShown ? View.VISIBLE : View.INVISIBLE);
        }
        if (dirty(dirtyFlags, 5)) {
            contentLayout.setVisibility(contentShown ? View.VISIBLE : View.INVISIBLE);
        }
        // The background include runs its own pending bindings last, in the same pass.
        executeBindingsOn(background);
    }

    /** A viewModel field is reread when its own bit, the viewModel bit or the full-rebind bit is set. */
    public static boolean dirty(long dirtyFlags, int localFieldId) {
        // For local id 2 the mask is 0x180 | 0x4 = 0x184. Flags 0x4 (time changed) or 0x80 (new
        // model) both return true, while 0x40 alone returns false.
        return (dirtyFlags & (0x180L | (1L << localFieldId))) != 0;
    }

    /**
     * Rereads one string field: it registers the field under its local id, replacing any earlier
     * registration on that id, and returns the value, or null when there is no model or no field.
     */
    public final String text(long dirtyFlags, int localFieldId, ObservableField<String> field) {
        if (!dirty(dirtyFlags, localFieldId)) {
            return null;
        }
        // Registration also happens when the field is null, which clears any listener left on that
        // id.
        updateRegistration(localFieldId, field);
        return field != null ? field.get() : null;
    }

    /**
     * Same as text but for a boolean. A missing model or field counts as false, which makes the
     * row INVISIBLE.
     */
    public final boolean flag(long dirtyFlags, int localFieldId, ObservableBoolean field) {
        if (!dirty(dirtyFlags, localFieldId)) {
            return false;
        }
        updateRegistration(localFieldId, field);
        return field != null && field.get();
    }
}
