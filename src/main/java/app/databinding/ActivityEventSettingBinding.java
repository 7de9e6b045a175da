/*
 * Binds the event settings screen by copying eight observable fields of an EventPageState into the
 * title, save, label, date, reminder and unit views, and by attaching click listeners that forward
 * to an EventSettingActions. The setters and onFieldChange only set bits in mDirtyFlags and call
 * requestRebind. executeBindings later takes and clears those bits under the same lock, then
 * updates only the views whose bits are set. Reading a field through text or flag also
 * re-registers it, so its later changes return through onFieldChange under the same local id. The
 * constructor ends with invalidateAll, so the first pass writes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.lb.timecountdown.R;

import app.click.ThrottledClickListener;
import app.event.set.callback.EventPageState;
import app.event.set.callback.EventSettingActions;

/**
 * Binding of activity_event_setting. Slots: 0 root, 1 back, 2 title, 3 save, 4 clear, 5 label row,
 * 6 label text, 7 date row, 8 date text, 9 reminder row, 10 reminder text, 11 unit row, 12 unit text,
 * 13 style row, 14 widget tips row; by id 15 name_input, 16 remarks_input, 17 loop_group.
 * Dirty bits: 0x1..0x80 the pageState fields (local ids 0..7), 0x100 actions, 0x200 pageState,
 * 0x400 full rebind.
 */
public class ActivityEventSettingBinding extends EventSettingBinding {
    /**
     * Maps the layout ids of the three views that the superclass holds to slots 15 to 17, so
     * mapBindings puts them there.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final ImageView backButton;
    public final TextView titleText;
    public final TextView saveText;
    public final LinearLayout labelRow;
    public final TextView labelText;
    public final LinearLayout dateRow;
    public final TextView dateText;
    public final LinearLayout warnRow;
    public final TextView warnText;
    public final LinearLayout unitRow;
    public final TextView unitText;
    public final LinearLayout styleRow;
    public final LinearLayout tipsRow;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with the
     * full-rebind bit 0x400 alone.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_input, 15);
        sViewsWithIds.put(R.id.remarks_input, 16);
        sViewsWithIds.put(R.id.loop_group, 17);
    }

    public ActivityEventSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 18 slots (0 to 17) and hands the filled array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private ActivityEventSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable fields this binding can register, matching local ids 0
        // to 7. Slots 15 to 17 and the clear button at slot 4 go to superclass fields.
        super(bindingComponent, root, 8, (EditText) bindings[15], (EditText) bindings[16],
                (RadioGroup) bindings[17], (ImageView) bindings[4]);
        this.backButton = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.saveText = (TextView) bindings[3];
        this.labelRow = (LinearLayout) bindings[5];
        this.labelText = (TextView) bindings[6];
        this.dateRow = (LinearLayout) bindings[7];
        this.dateText = (TextView) bindings[8];
        this.warnRow = (LinearLayout) bindings[9];
        this.warnText = (TextView) bindings[10];
        this.unitRow = (LinearLayout) bindings[11];
        this.unitText = (TextView) bindings[12];
        this.styleRow = (LinearLayout) bindings[13];
        this.tipsRow = (LinearLayout) bindings[14];
        // Clears the layout tags on slots 0 to 14. The by-id views at 15 to 17 are not touched.
        for (int i = 0; i <= 14; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        // Marks everything dirty so the first executeBindings reads every field and attaches every
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the full-rebind bit covers all others: both dirty
            // and the 0x500 test include 0x400.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, even one for a single field, means executeBindings still has work to
            // do.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setActions(@Nullable EventSettingActions actions) {
        this.actions = actions;
        synchronized (this) {
            // Only the actions bit is set; the new handler takes effect when executeBindings
            // rebuilds the listeners under the 0x500 test.
            mDirtyFlags |= 0x100L;
        }
        requestRebind();
    }

    @Override
    public void setPageState(@Nullable EventPageState pageState) {
        this.pageState = pageState;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local ids 0..7 map to dirty bits 0x1..0x80
        if (localFieldId >= 0 && localFieldId <= 7 && fieldId == 0) {
            synchronized (this) {
                // Example: localFieldId 5 (timeFormatField) sets 0x20, and the next pass rereads
                // only that field and rewrites unitText.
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
            // Takes the bits and clears them in one locked step. A change reported while this pass
            // runs then sets a fresh bit and is handled by the following pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        EventSettingActions handler = actions;
        EventPageState state = pageState;
        // Each text or flag call returns null or false when its bit is clear, and that placeholder
        // is never written, because each setter below is guarded by the same dirty test. Example:
        // with dirtyFlags 0x20 only unit is read, since 0x20 & (0x600 | 0x1) is 0 for the title.
        String title = text(dirtyFlags, 0, state != null ? state.title : null);
        String save = text(dirtyFlags, 1, state != null ? state.saveText : null);
        boolean showLabel = flag(dirtyFlags, 2, state != null ? state.showLabel : null);
        boolean showUnit = flag(dirtyFlags, 3, state != null ? state.showTimeFormat : null);
        String cateName = text(dirtyFlags, 4, state != null ? state.cateNameField : null);
        String unit = text(dirtyFlags, 5, state != null ? state.timeFormatField : null);
        String date = text(dirtyFlags, 6, state != null ? state.timeNameField : null);
        String warn = text(dirtyFlags, 7, state != null ? state.warnTypeField : null);
        // 0x500 is the actions bit plus the full-rebind bit, so a new pageState alone leaves the
        // listeners as they are. With a null handler every listener is removed.
        if ((dirtyFlags & 0x500L) != 0) {
            // Each view gets its own ThrottledClickListener with its own new long[2], so buttons
            // share no state. The method reference holds the handler read here, which is why a
            // later setActions must run this block again.
            backButton.setOnClickListener(handler == null ? null : new ThrottledClickListener(new long[2], handler::outAct));
            saveText.setOnClickListener(handler == null ? null : new ThrottledClickListener(new long[2], handler::rightClick));
            clearButton.setOnClickListener(handler == null ? null : new ThrottledClickListener(new long[2], handler::inputClear));
            labelRow.setOnClickListener(handler == null ? null : new ThrottledClickListener(new long[2], handler::groupManage));
            dateRow.setOnClickListener(handler == null ? null : new ThrottledClickListener(new long[2], handler::timeSetting));
            warnRow.setOnClickListener(handler == null ? null : new ThrottledClickListener(new long[2], handler::eventWarn));
            unitRow.setOnClickListener(handler == null ? null : new ThrottledClickListener(new long[2], handler::timeFormat));
            styleRow.setOnClickListener(handler == null ? null : new ThrottledClickListener(new long[2], handler::bgStyle));
            tipsRow.setOnClickListener(handler == null ? null : new ThrottledClickListener(new long[2], handler::showDesktopTips));
        }
        if (dirty(dirtyFlags, 0)) {
            titleText.setText(title);
        }
        if (dirty(dirtyFlags, 1)) {
            saveText.setText(save);
        }
        if (dirty(dirtyFlags, 2)) {
            labelRow.setVisibility(showLabel ? View.VISIBLE : View.GONE);
        }
        if (dirty(dirtyFlags, 3)) {
            unitRow.setVisibility(showUnit ? View.VISIBLE : View.GONE);
        }
        if (dirty(dirtyFlags, 4)) {
            labelText.setText(cateName);
        }
        if (dirty(dirtyFlags, 5)) {
            unitText.setText(unit);
        }
        if (dirty(dirtyFlags, 6)) {
            dateText.setText(date);
        }
        if (dirty(dirtyFlags, 7)) {
            warnText.setText(warn);
        }
    }

    /** A pageState field is reread when its own bit, the pageState bit or the full-rebind bit is set. */
    public static boolean dirty(long dirtyFlags, int localFieldId) {
        // Example: for local id 2 the mask is 0x604. After setPageState, dirtyFlags 0x200 passes,
        // so every field is reread from the new state.
        return (dirtyFlags & (0x600L | (1L << localFieldId))) != 0;
    }

    public final String text(long dirtyFlags, int localFieldId, ObservableField<String> field) {
        if (!dirty(dirtyFlags, localFieldId)) {
            return null;
        }
        // Registering on each read moves the observation to the field of the current pageState.
        // When state is null the field is null and the registration for this id is dropped.
        updateRegistration(localFieldId, field);
        // A null state or field yields null text.
        return field != null ? field.get() : null;
    }

    public final boolean flag(long dirtyFlags, int localFieldId, ObservableBoolean field) {
        if (!dirty(dirtyFlags, localFieldId)) {
            return false;
        }
        updateRegistration(localFieldId, field);
        // A missing state or field counts as false, which hides the row it drives.
        return field != null && field.get();
    }
}
