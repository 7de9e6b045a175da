/*
 * Binds the profile screen to a MeActionListener and a MeViewModel. The setters and the view
 * model's three observed text fields set bits in mDirtyFlags and request a rebind. executeBindings
 * first registers and reads the needed fields into locals, then installs click handlers, then
 * writes the texts, with each step gated by its own mask. The three fields use local ids 0 to 2,
 * so a change in one refreshes only its own text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lb.timecountdown.R;

import app.click.ThrottledClickListener;

import app.ui.user.MeActionListener;
import app.ui.user.MeViewModel;

/**
 * Binding of activity_me (both the caller's and the mapper's name). Dirty bits: 0x1 title,
 * 0x2 nickname, 0x4 signature, 0x8 clickHandler, 0x10 viewModel, 0x20 full rebind.
 */
public class ActivityMeBinding extends ViewDataBinding {
    /**
     * Only title_bar and ad_container are found by id, at slots 9 and 10. Slots 1 to 8 come from
     * the layout's binding tags, and slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View titleBar;
    @NonNull
    public final ImageView headImage;
    /**
     * Mapped, but never touched by executeBindings.
     */
    @NonNull
    public final ViewGroup adContainer;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView signatureText;
    @NonNull
    public final TextView privacyText;
    @NonNull
    public final TextView termsText;
    @NonNull
    public final TextView logoutText;
    public MeActionListener clickHandler;
    public MeViewModel viewModel;
    /**
     * Begins with every bit set, and the constructor's invalidateAll sets it to the full-rebind
     * bit 0x20 before the first pass.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.ad_container, 10);
    }

    public ActivityMeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, eight tagged views and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityMeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: viewModel.title (0), nickname (1), signature (2)
        super(bindingComponent, root, 3);
        this.backIcon = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.headImage = (ImageView) bindings[3];
        this.nicknameText = (TextView) bindings[4];
        this.signatureText = (TextView) bindings[5];
        this.privacyText = (TextView) bindings[6];
        this.termsText = (TextView) bindings[7];
        this.logoutText = (TextView) bindings[8];
        this.titleBar = (View) bindings[9];
        this.adContainer = (ViewGroup) bindings[10];
        ((View) bindings[0]).setTag(null);
        this.backIcon.setTag(null);
        this.titleText.setTag(null);
        this.headImage.setTag(null);
        this.nicknameText.setTag(null);
        this.signatureText.setTag(null);
        this.privacyText.setTag(null);
        this.termsText.setTag(null);
        this.logoutText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setClickHandler(@Nullable MeActionListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable MeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local ids 0..2 map to dirty bits 0x1, 0x2, 0x4
        if (localFieldId >= 0 && localFieldId <= 2 && fieldId == 0) {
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
        MeActionListener handler = clickHandler;
        MeViewModel model = viewModel;
        // A local stays null when its mask is not hit. The text writes below use the same masks,
        // so that null is never written over a text that did not change.
        String title = null;
        String nickname = null;
        String signature = null;
        // 0x31 is full rebind 0x20, viewModel 0x10 and title 0x1. A null view model or field
        // unregisters the old one and yields a null title.
        if ((dirtyFlags & 0x31L) != 0) {
            ObservableField<String> field = model != null ? model.title : null;
            updateRegistration(0, field);
            title = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableField<String> field = model != null ? model.nickname : null;
            updateRegistration(1, field);
            nickname = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableField<String> field = model != null ? model.signature : null;
            updateRegistration(2, field);
            signature = field != null ? field.get() : null;
        }
        // 0x28 is full rebind 0x20 plus clickHandler 0x8. Each of the six views gets its own
        // wrapper and long[2], and a null handler removes all six listeners.
        if ((dirtyFlags & 0x28L) != 0) {
            backIcon.setOnClickListener(handler == null ? null : new ThrottledClickListener(new long[2], handler::outAct));
            headImage.setOnClickListener(handler == null ? null : new ThrottledClickListener(new long[2], handler::changeHeader));
            nicknameText.setOnClickListener(handler == null ? null : new ThrottledClickListener(new long[2], handler::editName));
            privacyText.setOnClickListener(handler == null ? null : new ThrottledClickListener(new long[2], handler::privacy));
            termsText.setOnClickListener(handler == null ? null : new ThrottledClickListener(new long[2], handler::terms));
            logoutText.setOnClickListener(handler == null ? null : new ThrottledClickListener(new long[2], handler::logout));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            titleText.setText(title);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            nicknameText.setText(nickname);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            signatureText.setText(signature);
        }
    }
}
