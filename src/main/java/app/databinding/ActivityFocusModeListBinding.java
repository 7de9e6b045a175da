/*
 * Binds the focus history list screen: four observables of a FocusListViewModel drive the title
 * text and whether the back button, share button and pager row show. The back, share,
 * previous-page and next-page views get click listeners. Each listener is a PositionClickListener
 * with an id from 1 to 4 that calls onPositionClick, which reads pagerActions at click time and
 * dispatches by id. Setters and onFieldChange set bits in mDirtyFlags; executeBindings takes and
 * clears them under the lock and updates only the views whose masks match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.timecountdown.R;

import app.click.ThrottledClickListener;
import app.click.PositionClickListener;
import focus.timer.list.FocusListPagerActions;
import focus.timer.list.FocusListViewModel;

/**
 * Binding of activity_focus_mode_list. Slots: 0 root, 1 back, 2 title, 3 share, 4 pager row,
 * 5 previous page, 6 next page, 7..9 by id. Dirty bits: 0x1 title, 0x2 backVisible,
 * 0x4 shareVisible (share button), 0x8 pagerVisible (pager row), 0x10 pagerActions, 0x20 viewModel,
 * 0x40 full rebind.
 */
public class ActivityFocusModeListBinding extends FocusModeListBinding implements PositionClickListener.PositionClickCallback {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final ImageView mboundView3;
    @NonNull
    public final LinearLayout mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x40.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.focus_list_title_bar, 7);
        sViewsWithIds.put(R.id.focus_list_recycler, 8);
        sViewsWithIds.put(R.id.focus_page_recycler, 9);
    }

    public ActivityFocusModeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9: seven tagged views and three found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityFocusModeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed fields: title, backVisible, shareVisible, pagerVisible (local ids 0..3).
        super(bindingComponent, root, 4
                , (View) bindings[7]
                , (RecyclerView) bindings[8]
                , (RecyclerView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Ids 1 to 4 are the cases in onPositionClick. They are built before invalidateAll so the
        // first pass can attach them.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is part of every mask in executeBindings, so the first pass writes all four
            // fields and attaches the listeners.
            mDirtyFlags = 0x40L;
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
    public void setViewModel(@Nullable FocusListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x20 is in all four masks, so a new view model rereads and re-registers every field.
            mDirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    @Override
    public void setPagerActions(@Nullable FocusListPagerActions pagerActions) {
        this.pagerActions = pagerActions;
        synchronized(this) {
            // No mask tests 0x10. The listeners read pagerActions when clicked, so no rewiring is
            // needed.
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 is a value change, and local ids above 3 lie outside the four
        // registrations made in executeBindings.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized(this) {
            // Example: a pagerVisible change, local id 3, sets 0x8, which matches only the 0x68
            // mask.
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
        // Locals start null so that, with no view model, each block registers null and shows its
        // default.
        FocusListViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelTitle = null;
        ObservableBoolean viewModelBackVisible = null;
        ObservableBoolean viewModelShareVisible = null;
        ObservableBoolean viewModelPagerVisible = null;
        if (viewModel != null) {
            viewModelTitle = viewModel.title;
            viewModelBackVisible = viewModel.backVisible;
            viewModelShareVisible = viewModel.shareVisible;
            viewModelPagerVisible = viewModel.pagerVisible;
        }
        // 0x60 = a new view model or a full rebind: every observable is read again.
        if ((dirtyFlags & 0x61L) != 0) {
            updateRegistration(0, viewModelTitle);
            // A null view model or title field sets null text.
            mboundView2.setText(viewModelTitle != null ? viewModelTitle.get() : null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            updateRegistration(1, viewModelBackVisible);
            // Hidden back and share buttons stay INVISIBLE and keep their space, unlike the pager
            // row below.
            mboundView1.setVisibility(viewModelBackVisible != null && viewModelBackVisible.get() ? View.VISIBLE : View.INVISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            updateRegistration(2, viewModelShareVisible);
            mboundView3.setVisibility(viewModelShareVisible != null && viewModelShareVisible.get() ? View.VISIBLE : View.INVISIBLE);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            updateRegistration(3, viewModelPagerVisible);
            // GONE collapses the pager row so it takes no space when hidden.
            mboundView4.setVisibility(viewModelPagerVisible != null && viewModelPagerVisible.get() ? View.VISIBLE : View.GONE);
        }
        // Back gets id 1, share 2, previous page 3 and next page 4. They are attached only on a
        // full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            setClick(mboundView1, mCallback1);
            setClick(mboundView3, mCallback2);
            setClick(mboundView5, mCallback3);
            setClick(mboundView6, mCallback4);
        }
    }

    // The app's click binding adapter: two clicks within 500 ms count once.
    private static void setClick(View view, View.OnClickListener listener) {
        // A fresh long[2] per view keeps click state separate among the four views.
        view.setOnClickListener(listener == null ? null : new ThrottledClickListener(new long[2], listener));
    }

    @Override
    public void onPositionClick(int sourceId, View view) {
        // A null pagerActions makes every click a no-op.
        FocusListPagerActions pagerActions = this.pagerActions;
        if (pagerActions == null) {
            return;
        }
        // Unknown ids reach default and do nothing.
        switch (sourceId) {
            case 1:
                pagerActions.outAct(view);
                break;
            case 2:
                pagerActions.rightClick(view);
                break;
            case 3:
                pagerActions.previousPage(view);
                break;
            case 4:
                pagerActions.nextPage(view);
                break;
            default:
                break;
        }
    }
}
