/*
 * Binds a confirm/cancel dialog layout to the observable fields of a DialogViewModel and to a
 * ViewClickCallback. Setters and field-change notices set bits in mDirtyFlags under the object
 * lock and request a rebind. executeBindings takes and clears those bits, then refreshes only the
 * views whose bit, the view-model bit or the full-rebind bit is set. Each refresh re-registers its
 * observed field, so later changes come back through onFieldChange. The close icon and cancel text
 * share the left listener, confirm uses the right one, and each view gets its own
 * ThrottledClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.click.ThrottledClickListener;
import app.dialog.data.DialogViewModel;
import app.dialog.data.ViewClickCallback;

/**
 * Binding of dialog_common_confirm_canel: slot 0 root, 1 close icon (closeVisible, click -> onLeftClick),
 * 2 titleText (title), 3 contentText (message, messageVisible), 4 buttonText = cancel (cancelText, cancelVisible,
 * click -> onLeftClick), 5 confirm (confirmText, showConfirm, click -> rightClick).
 * Dirty bits: 0x1 title, 0x2 message, 0x4 cancelText, 0x8 confirmText, 0x10 messageVisible, 0x20 cancelVisible,
 * 0x40 closeVisible, 0x80 showConfirm (local ids 0-7), 0x100 callback, 0x200 viewModel, 0x400 full rebind.
 */
public class DialogCommonConfirmCanelBinding extends CommonCcDialogBinding {
    public final ImageView mboundView1;
    public final TextView mboundView5;
    public LeftClickListener mLeftClickListener;
    public RightClickListener mRightClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x400 before
     * any pass runs.
     */
    public long mDirtyFlags = -1L;

    public DialogCommonConfirmCanelBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots match the six views listed above; the mapped array feeds the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private DialogCommonConfirmCanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local field ids cover the eight observable fields, ids 0 to 7; slots 4, 3 and 2
        // become the superclass's buttonText, contentText and titleText.
        super(bindingComponent, root, 8, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.buttonText.setTag(null);
        this.contentText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first executeBindings fills every view and attaches
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, because every mask in executeBindings includes 0x400.
            mDirtyFlags = 0x400L;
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
    public void setCallback(ViewClickCallback callback) {
        this.callback = callback;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(DialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local id n sets bit 1 << n; only fieldId 0 (the value) counts
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 7) {
            return false;
        }
        // Example: confirmText at id 3 sets 0x8, which only mask 0x608 matches, so only the
        // confirm text is redone.
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set while views update are kept for the
            // next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogViewModel model = this.viewModel;
        ViewClickCallback callback = this.callback;
        // Each mask is the field's own bit plus 0x200 and 0x400, e.g. 0x601 = 0x400 | 0x200 | 0x1,
        // so a new view model re-reads every field; with a null model, texts become null and every
        // visibility GONE.
        if ((dirtyFlags & 0x601L) != 0) {
            this.titleText.setText(text(0, model != null ? model.title : null));
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.contentText.setText(text(1, model != null ? model.message : null));
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.buttonText.setText(text(2, model != null ? model.cancelText : null));
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.mboundView5.setText(text(3, model != null ? model.confirmText : null));
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.contentText.setVisibility(visibility(4, model != null ? model.messageVisible : null));
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.buttonText.setVisibility(visibility(5, model != null ? model.cancelVisible : null));
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.mboundView1.setVisibility(visibility(6, model != null ? model.closeVisible : null));
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.mboundView5.setVisibility(visibility(7, model != null ? model.showConfirm : null));
        }
        // 0x500 is the callback bit plus full rebind, so a view-model change leaves the listeners
        // alone.
        if ((dirtyFlags & 0x500L) != 0) {
            LeftClickListener leftListener = null;
            RightClickListener rightListener = null;
            // The two listener objects are made once and reused, with only their value swapped; a
            // null callback removes all three click listeners.
            if (callback != null) {
                if (mLeftClickListener == null) {
                    mLeftClickListener = new LeftClickListener();
                }
                leftListener = mLeftClickListener;
                leftListener.value = callback;
                if (mRightClickListener == null) {
                    mRightClickListener = new RightClickListener();
                }
                rightListener = mRightClickListener;
                rightListener.value = callback;
            }
            // A new ThrottledClickListener and long[2] are built per view on every pass, so close
            // and cancel never share one array even though they share leftListener.
            this.mboundView1.setOnClickListener(leftListener == null ? null : new ThrottledClickListener(new long[2], leftListener));
            this.buttonText.setOnClickListener(leftListener == null ? null : new ThrottledClickListener(new long[2], leftListener));
            this.mboundView5.setOnClickListener(rightListener == null ? null : new ThrottledClickListener(new long[2], rightListener));
        }
    }

    // Watches field under localFieldId and reads its text.
    private String text(int localFieldId, ObservableField<String> field) {
        // Registering under the same id on each pass moves the watch to whichever field the
        // current view model holds.
        updateRegistration(localFieldId, field);
        return field != null ? field.get() : null;
    }

    // Watches flag under localFieldId; a null or false flag hides the view.
    private int visibility(int localFieldId, ObservableField<Boolean> flag) {
        updateRegistration(localFieldId, flag);
        // A field holding null also gives GONE; the result is never INVISIBLE.
        return flag != null && Boolean.TRUE.equals(flag.get()) ? View.VISIBLE : View.GONE;
    }

    // Listener stubs
    public static class LeftClickListener implements View.OnClickListener {
        public ViewClickCallback value;

        @Override
        public void onClick(View view) {
            // executeBindings assigns value just before attaching this listener, so views bound
            // here never see it unset.
            this.value.onLeftClick(view);
        }
    }

    /**
     * Used only by the confirm view, forwarding to the callback's rightClick.
     */
    public static class RightClickListener implements View.OnClickListener {
        public ViewClickCallback value;

        @Override
        public void onClick(View view) {
            this.value.rightClick(view);
        }
    }
}
