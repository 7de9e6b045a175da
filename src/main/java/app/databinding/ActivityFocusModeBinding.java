/*
 * Binds the focus timer screen: five observables of a FocusTimerViewModel drive the title text and
 * the visibility of the title, back, share and record-list views. Ten views get click listeners
 * that forward to a FocusTimerActions. Each listener is a PositionClickListener carrying a source
 * id from 1 to 10; a click calls onPositionClick, which reads the current actions and picks the
 * method by that id. Because actions is read at click time, the listeners are attached only on a
 * full rebind, and setActions needs no rewiring. Model changes go through mDirtyFlags: setters and
 * onFieldChange set bits, and executeBindings takes and clears them under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.lb.timecountdown.R;
import com.lb.timecountdown.ui.CircleSeekBar;

import app.click.ThrottledClickListener;
import app.click.PositionClickListener;
import focus.timer.FocusTimerActions;
import focus.timer.FocusTimerViewModel;

/**
 * Binding of activity_focus_mode. Slots: 0 root (focusRoot), 1 back, 2 title, 3 share, 4 record
 * list, 5 cancelText, 6 skin, 7..11 the depth/light/play/bgm/stop buttons, 12..27 by id.
 * Dirty bits: 0x1 model.title, 0x2 showTitle, 0x4 showBack, 0x8 showRight, 0x10 showRecords,
 * 0x20 actions, 0x40 model, 0x80 full rebind.
 */
public class ActivityFocusModeBinding extends FocusModeBinding implements PositionClickListener.PositionClickCallback {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final ImageView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final LinearLayout mboundView7;
    @NonNull
    public final LinearLayout mboundView8;
    @NonNull
    public final LinearLayout mboundView9;
    @NonNull
    public final LinearLayout mboundView10;
    @NonNull
    public final LinearLayout mboundView11;
    // Click callbacks, one per action; they read actions at click time.
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback10;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x80.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.focus_title_bar, 12);
        sViewsWithIds.put(R.id.focus_plan_background, 13);
        sViewsWithIds.put(R.id.focus_circle_seek_bar, 14);
        sViewsWithIds.put(R.id.focus_pause_view, 15);
        sViewsWithIds.put(R.id.focus_divider_line, 16);
        sViewsWithIds.put(R.id.focus_depth_icon, 17);
        sViewsWithIds.put(R.id.focus_depth_text, 18);
        sViewsWithIds.put(R.id.focus_light_icon, 19);
        sViewsWithIds.put(R.id.focus_light_text, 20);
        sViewsWithIds.put(R.id.focus_play_icon, 21);
        sViewsWithIds.put(R.id.focus_play_text, 22);
        sViewsWithIds.put(R.id.focus_bgm_icon, 23);
        sViewsWithIds.put(R.id.focus_bgm_text, 24);
        sViewsWithIds.put(R.id.focus_stop_icon, 25);
        sViewsWithIds.put(R.id.focus_stop_text, 26);
        sViewsWithIds.put(R.id.focus_ad_container, 27);
    }

    public ActivityFocusModeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private ActivityFocusModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed fields: model.title and the four show* flags (local ids 0..4).
        super(bindingComponent, root, 5
                , (View) bindings[0]
                , (View) bindings[12]
                , (FrameLayout) bindings[27]
                , (View) bindings[13]
                , (CircleSeekBar) bindings[14]
                , (View) bindings[15]
                , (TextView) bindings[5]
                , (View) bindings[16]
                , (ImageView) bindings[17]
                , (TextView) bindings[18]
                , (ImageView) bindings[19]
                , (TextView) bindings[20]
                , (ImageView) bindings[21]
                , (TextView) bindings[22]
                , (ImageView) bindings[23]
                , (TextView) bindings[24]
                , (ImageView) bindings[25]
                , (TextView) bindings[26]);
        // Slots 0 and 5 went to the superclass, so their layout tags are cleared through its
        // fields.
        this.focusRoot.setTag(null);
        this.cancelText.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        setRootTag(root);
        // The ids 1 to 10 are the cases of onPositionClick, and each callback passes its id back
        // with the clicked view. They are built before invalidateAll so the first pass has them to
        // attach.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback8 = new PositionClickListener(this, 8);
        mCallback9 = new PositionClickListener(this, 9);
        mCallback10 = new PositionClickListener(this, 10);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x80 alone; every mask in executeBindings includes it, so the next pass
            // writes every view and attaches the listeners.
            mDirtyFlags = 0x80L;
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
    public void setActions(@Nullable FocusTimerActions actions) {
        this.actions = actions;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x20. The listeners see the new actions on
            // their next click because onPositionClick reads the field at that moment.
            mDirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    @Override
    public void setModel(@Nullable FocusTimerViewModel model) {
        this.model = model;
        synchronized(this) {
            // 0x40 is in each of the five masks, so a new model rereads and re-registers all five
            // fields; the listeners are not reattached.
            mDirtyFlags |= 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0..4 are the registrations in executeBindings; only field id 0 means a change.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the model's fields to locals up front lets each block below register a null
        // field when there is no model.
        FocusTimerViewModel model = this.model;
        ObservableField<String> modelTitle = null;
        ObservableBoolean modelShowTitle = null;
        ObservableBoolean modelShowBack = null;
        ObservableBoolean modelShowRight = null;
        ObservableBoolean modelShowRecords = null;
        if (model != null) {
            modelTitle = model.title;
            modelShowTitle = model.showTitle;
            modelShowBack = model.showBack;
            modelShowRight = model.showRight;
            modelShowRecords = model.showRecords;
        }
        // 0xc0 = a new model or a full rebind: every observable is read again.
        if ((dirtyFlags & 0xc1L) != 0) {
            // Registering under local id 0 routes later title changes to onFieldChange, which sets
            // 0x1 and so passes only this block's mask 0xc1.
            updateRegistration(0, modelTitle);
            mboundView2.setText(modelTitle != null ? modelTitle.get() : null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            updateRegistration(1, modelShowTitle);
            // INVISIBLE rather than GONE keeps the view's space when hidden; a null model or field
            // hides it.
            mboundView2.setVisibility(modelShowTitle != null && modelShowTitle.get() ? View.VISIBLE : View.INVISIBLE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            updateRegistration(2, modelShowBack);
            mboundView1.setVisibility(modelShowBack != null && modelShowBack.get() ? View.VISIBLE : View.INVISIBLE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            updateRegistration(3, modelShowRight);
            mboundView3.setVisibility(modelShowRight != null && modelShowRight.get() ? View.VISIBLE : View.INVISIBLE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            updateRegistration(4, modelShowRecords);
            // Example: a showRecords change sets 0x10. 0x10 & 0xd0 is nonzero while the other four
            // masks give 0, so only the record-list view is updated.
            mboundView4.setVisibility(modelShowRecords != null && modelShowRecords.get() ? View.VISIBLE : View.INVISIBLE);
        }
        // The callbacks read actions when clicked, so they are attached once.
        if ((dirtyFlags & 0x80L) != 0) {
            // Pairs back with id 1, share with 2, record list with 3, cancelText with 4, skin with
            // 5, and the five button rows with 6 to 10.
            setClick(mboundView1, mCallback1);
            setClick(mboundView3, mCallback2);
            setClick(mboundView4, mCallback3);
            setClick(cancelText, mCallback4);
            setClick(mboundView6, mCallback5);
            setClick(mboundView7, mCallback6);
            setClick(mboundView8, mCallback7);
            setClick(mboundView9, mCallback8);
            setClick(mboundView10, mCallback9);
            setClick(mboundView11, mCallback10);
        }
    }

    // The app's click binding adapter: two clicks within 500 ms count once.
    private static void setClick(View view, View.OnClickListener listener) {
        // Each view gets its own listener with a fresh long[2], so views share no click state; a
        // null listener removes the view's listener.
        view.setOnClickListener(listener == null ? null : new ThrottledClickListener(new long[2], listener));
    }

    @Override
    public void onPositionClick(int sourceId, View view) {
        // Read once into a local so every branch uses the same object even if setActions runs
        // meanwhile.
        FocusTimerActions actions = this.actions;
        if (actions == null) {
            // With no actions set, a click does nothing.
            return;
        }
        // Ids 1 to 10 follow the order set in the constructor; an unknown id falls to default and
        // is ignored.
        switch (sourceId) {
            case 1:
                actions.outAct(view);
                break;
            case 2:
                actions.rightClick(view);
                break;
            case 3:
                actions.openRecords(view);
                break;
            case 4:
                actions.stopFocus(view);
                break;
            case 5:
                actions.changeSkin(view);
                break;
            case 6:
                actions.depth(view);
                break;
            case 7:
                actions.light(view);
                break;
            case 8:
                actions.play(view);
                break;
            case 9:
                actions.bgm(view);
                break;
            case 10:
                actions.stop(view);
                break;
            default:
                break;
        }
    }
}
