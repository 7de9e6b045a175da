/*
 * Binds the title bar to a ToolbarState and a ToolbarActionListener. Five observables in the state
 * are watched under local ids 0 to 4. When one changes, onFieldChange sets its bit and the next
 * executeBindings refreshes only that view. Setting a new state re-reads and re-registers all
 * five. Setting a new handler rewires the back and action clicks through two reusable listener
 * stubs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.lb.timecountdown.R;

import app.click.ThrottledClickListener;
import app.ui.toolbar.ToolbarActionListener;
import app.ui.toolbar.ToolbarState;

/**
 * Binding of common_white_title_bar_layout: slot 0 container (root), 1 leftIcon (shown by backVisible, click ->
 * outAct), 2 titleView (title), 3 actionLayout (shown by rightVisible, click -> rightClick), 4 subtitleView
 * (buttonText, hidden while progressVisible), 5 rightIcon (shown while progressVisible), 6 headerLayout by id.
 * Dirty bits: 0x1 title, 0x2 buttonText, 0x4 backVisible, 0x8 rightVisible, 0x10 progressVisible,
 * 0x20 toolbarState, 0x40 clickHandler, 0x80 full rebind.
 */
public class CommonWhiteTitleBarLayoutBinding extends ToolbarBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created on the first pass that has a non-null click handler, then reused; only its value
     * field changes after that.
     */
    public OutActClickListener mOutActListener;
    public RightClickListener mRightClickListener;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar_header, 6);
    }

    public CommonWhiteTitleBarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots and no included layouts. The last slot is found through the toolbar_header
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CommonWhiteTitleBarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 watched observables: local ids 0 title, 1 buttonText, 2 backVisible, 3 rightVisible, 4 progressVisible
        super(bindingComponent, root, 5
                , (FrameLayout) bindings[0]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[4]);
        // Each bound view's tag is cleared once mapBindings has placed it in the array. The header
        // at slot 6 is not cleared here.
        this.container.setTag(null);
        this.leftIcon.setTag(null);
        this.titleView.setTag(null);
        this.actionLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.rightIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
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
    public void setToolbarState(ToolbarState toolbarState) {
        this.mToolbarState = toolbarState;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler(ToolbarActionListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local id n sets bit 1 << n; only fieldId 0 (the value) counts
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
            return false;
        }
        synchronized (this) {
            // Worked example: a change to rightVisible (local id 3) sets 1 << 3 = 0x8, and only
            // the 0xa8 block tests that bit.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarState state = this.mToolbarState;
        ToolbarActionListener clickHandler = this.mClickHandler;
        OutActClickListener outActListener = null;
        RightClickListener rightClickListener = null;
        // 0xc0 covers a new click handler or a full rebind. With no handler, both locals stay
        // null, and the clicks are removed further down.
        if ((dirtyFlags & 0xc0L) != 0 && clickHandler != null) {
            if (mOutActListener == null) {
                mOutActListener = new OutActClickListener();
            }
            outActListener = mOutActListener;
            outActListener.value = clickHandler;
            if (mRightClickListener == null) {
                mRightClickListener = new RightClickListener();
            }
            rightClickListener = mRightClickListener;
            rightClickListener.value = clickHandler;
        }
        // Each mask combines full rebind (0x80), new state (0x20) and that view's own observable
        // bit, for example 0xa1 = 0x80 | 0x20 | 0x1.
        if ((dirtyFlags & 0xa1L) != 0) {
            ObservableField<String> title = state != null ? state.title : null;
            // Points watch 0 at the current state's title, or at null when there is no state, so
            // later title changes reach onFieldChange under local id 0.
            updateRegistration(0, title);
            this.titleView.setText(title != null ? title.get() : null);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            ObservableField<String> buttonText = state != null ? state.buttonText : null;
            updateRegistration(1, buttonText);
            this.subtitleView.setText(buttonText != null ? buttonText.get() : null);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            ObservableBoolean backVisible = state != null ? state.backVisible : null;
            updateRegistration(2, backVisible);
            // A null state or a null observable counts as false, so the back icon is GONE.
            this.leftIcon.setVisibility(backVisible != null && backVisible.get() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            ObservableBoolean rightVisible = state != null ? state.rightVisible : null;
            updateRegistration(3, rightVisible);
            this.actionLayout.setVisibility(rightVisible != null && rightVisible.get() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            ObservableBoolean progressVisible = state != null ? state.progressVisible : null;
            updateRegistration(4, progressVisible);
            boolean progress = progressVisible != null && progressVisible.get();
            this.rightIcon.setVisibility(progress ? View.VISIBLE : View.GONE);
            // Exactly one of rightIcon and subtitleView is visible. Progress shows the icon and
            // hides the subtitle, and a null state shows the subtitle.
            this.subtitleView.setVisibility(progress ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // A new throttle wrapper is made on each handler change. The stub inside it is the
            // same object, now pointing at the latest handler.
            this.leftIcon.setOnClickListener(outActListener == null ? null : new ThrottledClickListener(new long[2], outActListener));
            this.actionLayout.setOnClickListener(rightClickListener == null ? null : new ThrottledClickListener(new long[2], rightClickListener));
        }
    }

    // Listener stubs
    public static class OutActClickListener implements View.OnClickListener {
        public ToolbarActionListener value;

        @Override
        public void onClick(View view) {
            // value is assigned before the stub is attached, so it is non-null whenever a view
            // holds this listener.
            this.value.outAct(view);
        }
    }

    public static class RightClickListener implements View.OnClickListener {
        public ToolbarActionListener value;

        @Override
        public void onClick(View view) {
            this.value.rightClick(view);
        }
    }
}
