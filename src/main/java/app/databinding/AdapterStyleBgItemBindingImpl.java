/*
 * Fans one row's position, style model and click listener out to three included child bindings.
 * Each setter stores its field, sets a bit, notifies property observers and schedules a rebind.
 * executeBindings snapshots the fields, pushes each changed one to all three children, then runs
 * the children in the same pass. invalidateAll and hasPendingBindings also reach into the
 * children, so a full refresh or pending child work shows through this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lb.timecountdown.R;

import app.ui.listener.OnItemClickListener;
import app.ad.model.ComponentStyle;

/**
 * Generated binding for a card. Dirty bits: 0x1, 0x2 and 0x4 mark fontStyle, resBg and fontColor
 * child changes. 0x8 is position, 0x10 bgViewModel, 0x20 itemClickListener and 0x40 a full
 * invalidate.
 */
public class AdapterStyleBgItemBindingImpl extends AdapterStyleBgItemBinding  {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sparseViewIds;

    public long mDirtyFlags = -1L;

    // views
    public final FrameLayout containerLayout;


    static {
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(6);
        // Slot 1 (containerLayout) hosts three included layouts, bound into slots 2, 3 and 4 of
        // the 6-entry array. Slot 5 is the effect view.
        includedLayouts.setIncludes(1,
                new String[]{"item_card_font_color",
                        "item_card_res_bg",
                        "item_card_font_style"},
                new int[]{2, 3, 4},
                new int[]{R.layout.item_card_font_color,
                        R.layout.item_card_res_bg,
                        R.layout.item_card_font_style});
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.effect, 5);
    }


    public AdapterStyleBgItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts,
                sparseViewIds));
    }

    private AdapterStyleBgItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {

        // The 3 is the number of watched child bindings, local ids 0 to 2. The slot indexes must
        // match the included layout table above.
        super(dataBindingComponent, view, 3
        ,(RelativeLayout) bindings[0]
        ,(CardFontColorBinding) bindings[2]
        ,(CardFontStyleBinding) bindings[4]
        ,(CardResBgBinding) bindings[3]
        ,(ImageView) bindings[5]);

        this.rootLayout.setTag(null);
        this.containerLayout = (FrameLayout) bindings[1];
        this.containerLayout.setTag(null);
        setRootTag(view);
        // Must run after the children are assigned by super, because invalidateAll calls
        // invalidateAll on each child.
        invalidateAll();
    }


    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // The argument is a property id for observers of this binding. The rebind itself is driven
        // by the 0x8 bit.
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    /************ Start 子 View 改变监听 ************/
    public final boolean onChangeFontStyleBinding(int fieldId) {
        // Only fieldId 0 marks the child dirty. Any other id returns false and sets nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeResBgBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in any child counts, because this binding drives their execution.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after the lock is released, so this binding's monitor is never
        // held while a child takes its own.
        if (fontColorBinding.hasPendingBindings()) {
            return true;
        }
        if (resBgBinding.hasPendingBindings()) {
            return true;
        }
        if (fontStyleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets this binding's flags, then invalidates each child too, so a full rebind also
            // refreshes the included layouts.
            mDirtyFlags = 0x40L;
        }
        fontColorBinding.invalidateAll();
        resBgBinding.invalidateAll();
        fontStyleBinding.invalidateAll();
        requestRebind();
    }


    @Override
    public void setBgViewModel(ComponentStyle bgViewModel) {
        this.bgViewModel = bgViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 are fontStyle, resBg and fontColor, matching the three onChange
        // methods. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeFontStyleBinding(fieldId);
            case 1:
                return onChangeResBgBinding(fieldId);
            case 2:
                return onChangeFontColorBinding(fieldId);
        }
        return false;
    }

    public final boolean onChangeFontColorBinding(int fieldId) {
        // The child-change bits match no mask in executeBindings. They only cause another pass,
        // which always runs the child bindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    /************ End 子 View 改变监听 ************/



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // The fields are read after the flags are cleared. A setter that runs during this pass
        // sets its bit again and gets another pass, rather than being lost.
        Integer position = this.position;
        ComponentStyle bgViewModel = this.bgViewModel;
        OnItemClickListener itemClickListener = this.itemClickListener;

        // Each setter fires on its own bit or on a full invalidate (0x40). For example, 0x60 means
        // the listener or all.
        if ((dirtyFlags & 0x60L) != 0) {
            fontColorBinding.setItemClickListener(itemClickListener);
            fontStyleBinding.setItemClickListener(itemClickListener);
            resBgBinding.setItemClickListener(itemClickListener);
        }

        // Worked example: setPosition alone gives 0x8. 0x8 & 0x48 = 0x8, so this block runs. 0x8 &
        // 0x60 and 0x8 & 0x50 are both 0, so the listener and the model are not pushed again.
        if ((dirtyFlags & 0x48L) != 0) {
            fontColorBinding.setPosition(position);
            fontStyleBinding.setPosition(position);
            resBgBinding.setPosition(position);
        }

        if ((dirtyFlags & 0x50L) != 0) {
            // All three children receive the same model, whatever kind of card each one is.
            fontColorBinding.setBgViewModel(bgViewModel);
            fontStyleBinding.setBgViewModel(bgViewModel);
            resBgBinding.setBgViewModel(bgViewModel);
        }


        // Runs after the values are pushed, so the children render them in this same pass rather
        // than on a later frame.
        executeBindingsOn(fontColorBinding);
        executeBindingsOn(resBgBinding);
        executeBindingsOn(fontStyleBinding);
    }

}
