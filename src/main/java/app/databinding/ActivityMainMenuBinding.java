/*
 * Binds the main-menu layout's nine entry views to a MenuActions presenter so that each click
 * reaches one presenter method. The constructor finds the views through mapBindings, passes the
 * avatar and nickname views to the MenuBinding superclass and schedules a full rebind.
 * setPresenter, setInfo and invalidateAll only set bits in mDirtyFlags and call requestRebind.
 * Later, executeBindings takes and clears those bits. When a presenter or full rebind is pending,
 * it fills the cached per-entry listener stubs with the current presenter and installs them on the
 * views, each wrapped in a ThrottledClickListener. The info object sets a bit but never changes
 * what is shown.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lb.timecountdown.R;

import app.click.ThrottledClickListener;
import app.main.EmptyInfo;
import app.main.MenuActions;

/**
 * Binding of activity_main_menu: slot 0 root, slots 1-9 the menu entries (header = more, main background, sort,
 * instructions, feedback, customer service, privacy, terms, about), 10 avatarView and 11 nicknameView by id.
 * Dirty bits: 0x1 presenter, 0x2 info, 0x4 full rebind.
 */
public class ActivityMainMenuBinding extends MenuBinding {
    /**
     * Maps the two views that are looked up by id, not by layout slot, to binding slots 10 and 11.
     * The static block fills it once, before any instance is built.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final View mboundView1;
    public final View mboundView2;
    public final View mboundView3;
    public final View mboundView4;
    public final View mboundView5;
    public final View mboundView6;
    public final View mboundView7;
    public final View mboundView8;
    public final View mboundView9;
    /**
     * Each stub is created on the first rebind that has a non-null presenter and is kept for the
     * life of the binding; later rebinds only replace its value.
     */
    public MoreClickListener mMoreListener;
    public MainBgClickListener mMainBgListener;
    public SortClickListener mSortListener;
    public InstructionsClickListener mInstructionsListener;
    public ToProblemFeedbackClickListener mToProblemFeedbackListener;
    public ContactCustomerServiceClickListener mContactCustomerServiceListener;
    public PrivacyClickListener mPrivacyListener;
    public TermsClickListener mTermsListener;
    public AboutClickListener mAboutListener;
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.avatar_view, 10);
        sViewsWithIds.put(R.id.nickname_view, 11);
    }

    public ActivityMainMenuBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, 0 to 11: the root, the nine entries, then the avatar and nickname views
        // found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityMainMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 10 and 11 are handed to MenuBinding as its image and text views; the 0 before them
        // is passed on unchanged.
        super(bindingComponent, root, 0, (ImageView) bindings[10], (TextView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        // Each entry view's tag is cleared once the view has been stored in its field.
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag runs after every field is assigned, and then invalidateAll queues the first
        // executeBindings pass with the 0x4 bit.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment rather than OR: a full rebind covers every input, so any bits
            // already set are dropped.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any setter.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setPresenter(MenuActions presenter) {
        // The field is written before the bit is set, so the pass that requestRebind triggers sees
        // the new presenter.
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setInfo(EmptyInfo info) {
        // Stored for MenuBinding. executeBindings reads nothing from it, so setting info alone
        // changes no view.
        this.info = info;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind; only the
        // setters and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock means a setter racing with this pass is either
            // seen now or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuActions presenter = this.presenter;
        MoreClickListener moreListener = null;
        MainBgClickListener mainBgListener = null;
        SortClickListener sortListener = null;
        InstructionsClickListener instructionsListener = null;
        ToProblemFeedbackClickListener toProblemFeedbackListener = null;
        ContactCustomerServiceClickListener contactCustomerServiceListener = null;
        PrivacyClickListener privacyListener = null;
        TermsClickListener termsListener = null;
        AboutClickListener aboutListener = null;
        // info carries no values to show; only the presenter's clicks are bound.
        if ((dirtyFlags & 0x5L) != 0 && presenter != null) {
            if (mMoreListener == null) {
                mMoreListener = new MoreClickListener();
            }
            moreListener = mMoreListener;
            // The stub is reused and only its value is swapped, so all nine stubs forward to the
            // same, most recently bound presenter.
            moreListener.value = presenter;
            if (mMainBgListener == null) {
                mMainBgListener = new MainBgClickListener();
            }
            mainBgListener = mMainBgListener;
            mainBgListener.value = presenter;
            if (mSortListener == null) {
                mSortListener = new SortClickListener();
            }
            sortListener = mSortListener;
            sortListener.value = presenter;
            if (mInstructionsListener == null) {
                mInstructionsListener = new InstructionsClickListener();
            }
            instructionsListener = mInstructionsListener;
            instructionsListener.value = presenter;
            if (mToProblemFeedbackListener == null) {
                mToProblemFeedbackListener = new ToProblemFeedbackClickListener();
            }
            toProblemFeedbackListener = mToProblemFeedbackListener;
            toProblemFeedbackListener.value = presenter;
            if (mContactCustomerServiceListener == null) {
                mContactCustomerServiceListener = new ContactCustomerServiceClickListener();
            }
            contactCustomerServiceListener = mContactCustomerServiceListener;
            contactCustomerServiceListener.value = presenter;
            if (mPrivacyListener == null) {
                mPrivacyListener = new PrivacyClickListener();
            }
            privacyListener = mPrivacyListener;
            privacyListener.value = presenter;
            if (mTermsListener == null) {
                mTermsListener = new TermsClickListener();
            }
            termsListener = mTermsListener;
            termsListener.value = presenter;
            if (mAboutListener == null) {
                mAboutListener = new AboutClickListener();
            }
            aboutListener = mAboutListener;
            aboutListener.value = presenter;
        }
        // Runs even when presenter is null. In that case the stub locals stay null, every entry
        // gets a null listener and any earlier click handling is removed.
        if ((dirtyFlags & 0x5L) != 0) {
            // Each pass builds a new ThrottledClickListener with its own new two-element long
            // array, so no array carries over from an earlier wrapper.
            this.mboundView1.setOnClickListener(moreListener == null ? null : new ThrottledClickListener(new long[2], moreListener));
            this.mboundView2.setOnClickListener(mainBgListener == null ? null : new ThrottledClickListener(new long[2], mainBgListener));
            this.mboundView3.setOnClickListener(sortListener == null ? null : new ThrottledClickListener(new long[2], sortListener));
            this.mboundView4.setOnClickListener(instructionsListener == null ? null : new ThrottledClickListener(new long[2], instructionsListener));
            this.mboundView5.setOnClickListener(toProblemFeedbackListener == null ? null : new ThrottledClickListener(new long[2], toProblemFeedbackListener));
            this.mboundView6.setOnClickListener(contactCustomerServiceListener == null ? null : new ThrottledClickListener(new long[2], contactCustomerServiceListener));
            this.mboundView7.setOnClickListener(privacyListener == null ? null : new ThrottledClickListener(new long[2], privacyListener));
            this.mboundView8.setOnClickListener(termsListener == null ? null : new ThrottledClickListener(new long[2], termsListener));
            this.mboundView9.setOnClickListener(aboutListener == null ? null : new ThrottledClickListener(new long[2], aboutListener));
        }
    }

    // Listener stubs: each forwards the click to one MenuActions method

    public static class MoreClickListener implements View.OnClickListener {
        /**
         * Holds the presenter assigned in executeBindings. onClick reads it at click time, so
         * reassigning it redirects clicks without attaching a new listener.
         */
        public MenuActions value;

        @Override
        public void onClick(View view) {
            this.value.more(view);
        }
    }

    public static class MainBgClickListener implements View.OnClickListener {
        public MenuActions value;

        @Override
        public void onClick(View view) {
            this.value.mainBg(view);
        }
    }

    public static class SortClickListener implements View.OnClickListener {
        public MenuActions value;

        @Override
        public void onClick(View view) {
            this.value.sort(view);
        }
    }

    public static class InstructionsClickListener implements View.OnClickListener {
        public MenuActions value;

        @Override
        public void onClick(View view) {
            this.value.instructions(view);
        }
    }

    public static class ToProblemFeedbackClickListener implements View.OnClickListener {
        public MenuActions value;

        @Override
        public void onClick(View view) {
            this.value.toProblemFeedback(view);
        }
    }

    public static class ContactCustomerServiceClickListener implements View.OnClickListener {
        public MenuActions value;

        @Override
        public void onClick(View view) {
            this.value.contactCustomerService(view);
        }
    }

    public static class PrivacyClickListener implements View.OnClickListener {
        public MenuActions value;

        @Override
        public void onClick(View view) {
            this.value.privacy(view);
        }
    }

    public static class TermsClickListener implements View.OnClickListener {
        public MenuActions value;

        @Override
        public void onClick(View view) {
            this.value.terms(view);
        }
    }

    public static class AboutClickListener implements View.OnClickListener {
        public MenuActions value;

        @Override
        public void onClick(View view) {
            // Like the other stubs, passes the clicked view straight to about(view) on whichever
            // presenter the last bind stored.
            this.value.about(view);
        }
    }
}
