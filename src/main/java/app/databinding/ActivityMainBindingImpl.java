/*
 * Implements the main screen's binding, which maps 22 slots including one included menu layout,
 * passes most views to the parent and keeps four bound containers itself. The presenter and view
 * model setters, and changes in seven view model observables, each OR a bit into mDirtyFlags under
 * the lock and request a rebind. executeBindings snapshots and clears the bits, builds or
 * retargets the click stubs for the presenter, and re-reads and re-registers each flagged
 * observable. It then writes listeners, visibility, text and the menu's info, and it always
 * finishes by running the menu binding's own pending pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.main.EmptyInfo;
import app.main.MainActions;
import app.main.MainViewModel;

/**
 * Dirty bits: 0x1 buttonText, 0x2 backVisible, 0x4 title, 0x8 rightVisible, 0x10 progressVisible,
 * 0x20 enabled, 0x40 info, 0x80 menu, 0x100 presenter, 0x200 viewModel and 0x400 full rebind.
 * Every mask in executeBindings includes 0x400, so a full rebind touches everything.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    /**
     * Describes the single included layout. It is built in the static block, before any instance
     * exists, because the public constructor passes it to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 12 to 21; the slots below 12 hold the root, the bound views and the
     * include.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Occupies slot 2, and clicking it calls titleClick on the presenter.
     */
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Occupies slot 7 and is shown or hidden according to viewModel.enabled.
     */
    @NonNull
    public final ConstraintLayout mboundView7;
    /**
     * Occupies slot 8, and clicking it calls attentive on the presenter.
     */
    @NonNull
    public final ConstraintLayout mboundView8;
    /**
     * Occupies slot 9, and clicking it calls share on the presenter.
     */
    @NonNull
    public final ConstraintLayout mboundView9;
    /**
     * The five click stubs are created on the first pass with a non-null presenter and kept
     * afterwards. Each pass with bit 0x100 or 0x400 points them at the current presenter.
     */
    @Nullable
    public OutActClickListener mPresenterOutActAndroidViewViewOnClickListener;
    @Nullable
    public RightClickListener mPresenterRightClickAndroidViewViewOnClickListener;
    @Nullable
    public AttentiveClickListener mPresenterAttentiveAndroidViewViewOnClickListener;
    @Nullable
    public ShareClickListener mPresenterShareAndroidViewViewOnClickListener;
    @Nullable
    public TitleClickListener mPresenterTitleClickAndroidViewViewOnClickListener;
    /**
     * Starts at -1, so pending work is reported at once, and the constructor's invalidateAll then
     * narrows the flags to 0x400.
     */
    public long mDirtyFlags = -1L;

    static {
        // The size 22 must equal the count passed to mapBindings in the constructor and must
        // cover every bindings index read below.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes = includes;
        // The activity_main_menu include lands in slot 11, which the constructor casts to
        // MenuBinding.
        includes.setIncludes(10, new String[]{"activity_main_menu"}, new int[]{11}, new int[]{2131361841});
        sViewsWithIds = new SparseIntArray();
        // Slots 12 to 21 are filled by view id. Each slot number must agree with the cast the
        // constructor applies to that bindings index.
        sViewsWithIds.put(2131165511, 12);
        sViewsWithIds.put(2131165780, 13);
        sViewsWithIds.put(2131165642, 14);
        sViewsWithIds.put(2131165727, 15);
        sViewsWithIds.put(2131165671, 16);
        sViewsWithIds.put(2131165244, 17);
        sViewsWithIds.put(2131165489, 18);
        sViewsWithIds.put(2131165975, 19);
        sViewsWithIds.put(2131165978, 20);
        sViewsWithIds.put(2131165779, 21);
    }

    /**
     * Maps all 22 slots from root once, then hands the array to the private constructor.
     */
    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and then handed to the super constructor
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed local fields and must match the ids 0 to 7 handled in
        // onFieldChange.
        super(bindingComponent, root, 8
                , (FrameLayout) bindings[17]
                , (DrawerLayout) bindings[0]
                , (MenuBinding) bindings[11]
                , (ImageView) bindings[1]
                , (ImageView) bindings[18]
                , (ImageView) bindings[12]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[4]
                , (RelativeLayout) bindings[14]
                , (RecyclerView) bindings[16]
                , (SwipeRefreshLayout) bindings[15]
                , (View) bindings[21]
                , (View) bindings[13]
                , (TextView) bindings[19]
                , (TextView) bindings[5]
                , (TextView) bindings[20]
                , (TextView) bindings[3]);
        // Tags are cleared on the views that receive bound values or listeners.
        this.drawerLayout.setTag(null);
        // backButton and rightLayout later receive both a listener and a visibility, while
        // rightIcon receives only a visibility.
        this.backButton.setTag(null);
        this.rightIcon.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        // mboundView0 takes slot 2; slot 0 is drawerLayout.
        this.mboundView0 = (RelativeLayout) bindings[2];
        this.mboundView0.setTag(null);
        this.mboundView7 = (ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        // addText receives the button text and a visibility driven by progressVisible, and
        // titleText receives the title.
        this.addText.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be recovered from the
        // view.
        setRootTag(root);
        // Starts with every bit dirty so the first pass applies all values.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x400 alone satisfies every mask in executeBindings
                // and earlier bits need not be kept.
                this.mDirtyFlags = 0x400L;
        }
        // The included menu is invalidated together with this binding.
        this.menuBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if either this binding or the menu include has dirty bits.
        synchronized(this) {
            // Only the flag read holds this binding's lock; the menu is queried after the lock is
            // released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.menuBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 6 match the updateRegistration(n, observable) calls in executeBindings. A new observable needs
        // a case here, a registration and its own bit.
        switch(localFieldId) {
            case 0 : {
                ObservableField viewModelButtonText = (ObservableField) object;
                return onChangeViewModelButtonText(fieldId);
            }
            case 1 : {
                ObservableBoolean viewModelBackVisible = (ObservableBoolean) object;
                return onChangeViewModelBackVisible(fieldId);
            }
            case 2 : {
                ObservableField viewModelTitle = (ObservableField) object;
                return onChangeViewModelTitle(fieldId);
            }
            case 3 : {
                ObservableBoolean viewModelRightVisible = (ObservableBoolean) object;
                return onChangeViewModelRightVisible(fieldId);
            }
            case 4 : {
                ObservableBoolean viewModelProgressVisible = (ObservableBoolean) object;
                return onChangeViewModelProgressVisible(fieldId);
            }
            case 5 : {
                ObservableBoolean viewModelDrawerVisible = (ObservableBoolean) object;
                return onChangeViewModelDrawerVisible(fieldId);
            }
            case 6 : {
                ObservableField viewModelItem = (ObservableField) object;
                return onChangeViewModelItem(fieldId);
            }
            case 7 : {
                MenuBinding menu = (MenuBinding) object;
                return onChangeMenu(fieldId);
            }
        }
        // An unknown local id returns false, so nothing is marked dirty and no rebind follows.
        return false;
    }

    public final boolean onChangeViewModelButtonText(int fieldId) {
        // Only fieldId 0 sets the bit. Any other id returns false and leaves the flags untouched,
        // and the handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                // Among the write masks, 0x1 matches only 0x601, so only the text of addText is
                // rewritten.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBackVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x2 matches mask 0x602: backVisible is re-read and only backButton's visibility
                // is rewritten.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x4 matches mask 0x604, which rewrites only titleText.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRightVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x8 matches mask 0x608, which rewrites only rightLayout's visibility.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelProgressVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x10 matches mask 0x610, which rewrites the visibility of both rightIcon and
                // addText.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDrawerVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x20 matches mask 0x620, which rewrites only mboundView7's visibility.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x40 matches mask 0x640, which passes the new item to menuBinding.setInfo.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMenu(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x80 is in none of the masks in executeBindings, so the pass it triggers reaches
                // only executeBindingsOn, which runs the menu's own pending bindings.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable MainActions Presenter) {
        // The field is written before the bit is set under the lock, so any pass whose snapshot
        // contains 0x100 also sees this presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x100 is part of the listener mask 0x500 only, not of any view model mask.
            mDirtyFlags |= 0x100L;
        }
        // Announces the presenter property to observers of this binding under id 2, just as
        // setViewModel uses id 5.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // Follows the same order as setPresenter, so the view model is visible to any pass that
        // sees 0x200.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x200 is part of every view model mask (0x601 to 0x640 and 0x67f), so a new view
            // model rereads all of its observables.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock. Changes arriving mid-pass then set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value below keeps its default (null, false or 0) when its section is skipped or the
        // view model is null. A skipped section's default is never written, because every write
        // block uses the same mask as its read block.
        java.lang.String viewModelButtonTextGet = null;
        java.lang.String viewModelTitleGet = null;
        boolean viewModelRightVisibleGet = false;
        // Both variables are copied to locals once, so the whole pass works from one presenter and
        // one view model even if a setter runs meanwhile.
        app.main.MainActions presenter = mPresenter;
        app.main.MainViewModel viewModel = this.viewModel;
        app.main.EmptyInfo viewModelItemGet = null;
        boolean viewModelProgressVisibleGet = false;
        boolean viewModelBackVisibleGet = false;
        boolean viewModelDrawerVisibleGet = false;
        int viewModelRightVisibleGetVisibility1 = 0;
        int viewModelRightIconVisible1 = 0;
        androidx.databinding.ObservableField<EmptyInfo> viewModelItem = null;
        androidx.databinding.ObservableBoolean viewModelRightVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelButtonText = null;
        int viewModelDrawerVisibleGetVisibility = 0;
        int viewModelBackVisibleGetVisibility = 0;
        OutActClickListener presenterOutActAndroidViewViewOnClickListener = null;
        int viewModelAddTextVisible1 = 0;
        RightClickListener presenterRightClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean viewModelDrawerVisible = null;
        AttentiveClickListener presenterAttentiveAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean viewModelProgressVisible = null;
        androidx.databinding.ObservableBoolean viewModelBackVisible = null;
        ShareClickListener presenterShareAndroidViewViewOnClickListener = null;
        TitleClickListener presenterTitleClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;


        // 0x500 is the presenter bit 0x100 plus the full-rebind bit 0x400.
        if ((dirtyFlags & 0x500L) != 0) {



                // With a null presenter the listener locals stay null, so null is handed to the
                // views below.
                if (presenter != null) {
                    // read presenter::outAct
                    if (mPresenterOutActAndroidViewViewOnClickListener == null) {
                        mPresenterOutActAndroidViewViewOnClickListener = new OutActClickListener();
                    }
                    // The field keeps the stub across passes, while the local is what the write
                    // block below attaches; both refer to the same object.
                    presenterOutActAndroidViewViewOnClickListener = mPresenterOutActAndroidViewViewOnClickListener;
                    presenterOutActAndroidViewViewOnClickListener.value = presenter;
                    // read presenter::rightClick
                    if (mPresenterRightClickAndroidViewViewOnClickListener == null) {
                        mPresenterRightClickAndroidViewViewOnClickListener = new RightClickListener();
                    }
                    presenterRightClickAndroidViewViewOnClickListener = mPresenterRightClickAndroidViewViewOnClickListener;
                    presenterRightClickAndroidViewViewOnClickListener.value = presenter;
                    // read presenter::attentive
                    if (mPresenterAttentiveAndroidViewViewOnClickListener == null) {
                        mPresenterAttentiveAndroidViewViewOnClickListener = new AttentiveClickListener();
                    }
                    presenterAttentiveAndroidViewViewOnClickListener = mPresenterAttentiveAndroidViewViewOnClickListener;
                    presenterAttentiveAndroidViewViewOnClickListener.value = presenter;
                    // read presenter::share
                    if (mPresenterShareAndroidViewViewOnClickListener == null) {
                        mPresenterShareAndroidViewViewOnClickListener = new ShareClickListener();
                    }
                    presenterShareAndroidViewViewOnClickListener = mPresenterShareAndroidViewViewOnClickListener;
                    presenterShareAndroidViewViewOnClickListener.value = presenter;
                    // read presenter::titleClick
                    if (mPresenterTitleClickAndroidViewViewOnClickListener == null) {
                        mPresenterTitleClickAndroidViewViewOnClickListener = new TitleClickListener();
                    }
                    presenterTitleClickAndroidViewViewOnClickListener = mPresenterTitleClickAndroidViewViewOnClickListener;
                    presenterTitleClickAndroidViewViewOnClickListener.value = presenter;
                }
        }
        // 0x67f = 0x400 + 0x200 + 0x7f, which covers the full-rebind bit, the view model bit and
        // the observable bits 0x1 to 0x40.
        if ((dirtyFlags & 0x67fL) != 0) {


                // Mask 0x601 means buttonText changed, a new view model was set, or a full rebind
                // was requested.
                if ((dirtyFlags & 0x601L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.buttonText
                                viewModelButtonText = viewModel.buttonText;
                            }
                        // Re-registered on every pass with the current field, which is null when
                        // the view model is null.
                        updateRegistration(0, viewModelButtonText);



                    // A null field leaves viewModelButtonTextGet null, so addText later receives
                    // null text.
                    if(viewModelButtonText != null) {
                        // read viewModel.buttonText.get()
                        viewModelButtonTextGet = viewModelButtonText.get();
                    }
                }
                if ((dirtyFlags & 0x602L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.backVisible
                                viewModelBackVisible = viewModel.backVisible;
                            }
                        // Local id 1 ties backVisible to onChangeViewModelBackVisible and to bit
                        // 0x2.
                        updateRegistration(1, viewModelBackVisible);



                    // A missing backVisible field counts as false, which hides backButton.
                    if(viewModelBackVisible != null) {
                        // read viewModel.backVisible.get()
                        viewModelBackVisibleGet = viewModelBackVisible.get();
                    }
                    if((dirtyFlags & 0x602L) != 0) {
                        if(viewModelBackVisibleGet) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }


                    // read viewModelBackVisible.get() ? View.VISIBLE : View.GONE
                    viewModelBackVisibleGetVisibility = (viewModelBackVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                // Example: a title change alone leaves dirtyFlags at 0x4. Since 0x4 & 0x500 is 0,
                // the listeners are skipped. Since 0x4 & 0x67f is 0x4 and only the inner mask
                // 0x604 matches, only the title is re-read and only titleText is rewritten.
                if ((dirtyFlags & 0x604L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.title
                                viewModelTitle = viewModel.title;
                            }
                        // Local id 2 ties the title field to bit 0x4.
                        updateRegistration(2, viewModelTitle);



                    if(viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
                }
                if ((dirtyFlags & 0x608L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.rightVisible
                                viewModelRightVisible = viewModel.rightVisible;
                            }
                        // Local id 3 ties rightVisible to bit 0x8.
                        updateRegistration(3, viewModelRightVisible);



                    // rightVisible decides only rightLayout, while rightIcon follows
                    // progressVisible instead.
                    if(viewModelRightVisible != null) {
                        // read viewModel.rightVisible.get()
                        viewModelRightVisibleGet = viewModelRightVisible.get();
                    }
                    if((dirtyFlags & 0x608L) != 0) {
                        if(viewModelRightVisibleGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                    // read viewModelRightVisible.get() ? View.VISIBLE : View.GONE
                    viewModelRightVisibleGetVisibility1 = (viewModelRightVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                // progressVisible drives two opposite visibilities: true shows rightIcon and hides
                // addText, while false or a missing field does the reverse.
                if ((dirtyFlags & 0x610L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.progressVisible
                                viewModelProgressVisible = viewModel.progressVisible;
                            }
                        // Local id 4 ties progressVisible to bit 0x10.
                        updateRegistration(4, viewModelProgressVisible);



                    if(viewModelProgressVisible != null) {
                        // read viewModel.progressVisible.get()
                        viewModelProgressVisibleGet = viewModelProgressVisible.get();
                    }
                    if((dirtyFlags & 0x610L) != 0) {
                        if(viewModelProgressVisibleGet) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x20000L;
                        }
                    }


                    // read viewModelProgressVisible.get() ? View.VISIBLE : View.GONE
                    viewModelRightIconVisible1 = (viewModelProgressVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read !viewModelProgressVisible.get() ? View.VISIBLE : View.GONE
                    viewModelAddTextVisible1 = (!viewModelProgressVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                // Reads viewModel.enabled: true shows mboundView7, while false, a null field or a
                // null view model hides it.
                if ((dirtyFlags & 0x620L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.enabled
                                viewModelDrawerVisible = viewModel.enabled;
                            }
                        // Local id 5 ties the enabled field to bit 0x20.
                        updateRegistration(5, viewModelDrawerVisible);



                    if(viewModelDrawerVisible != null) {
                        // read viewModel.enabled.get()
                        viewModelDrawerVisibleGet = viewModelDrawerVisible.get();
                    }
                    if((dirtyFlags & 0x620L) != 0) {
                        if(viewModelDrawerVisibleGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read viewModelDrawerVisible.get() ? View.VISIBLE : View.GONE
                    viewModelDrawerVisibleGetVisibility = (viewModelDrawerVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                // Reads viewModel.info, and its value, which may be null, is handed to the menu
                // unchanged.
                if ((dirtyFlags & 0x640L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.info
                                viewModelItem = viewModel.info;
                            }
                        // Local id 6 ties the info field to bit 0x40.
                        updateRegistration(6, viewModelItem);



                    if(viewModelItem != null) {
                        // read viewModel.info.get()
                        viewModelItemGet = viewModelItem.get();
                    }
                }
        }

        // All listeners are reapplied together, null ones included when the presenter is null.
        // menuBinding gets the same presenter.
        if ((dirtyFlags & 0x500L) != 0) {

                this.menuBinding.setPresenter(presenter);
                // Every pass wraps each stub in a new ThrottledClickListener with a fresh
                // two-element long array, replacing whatever wrapper the view held before.
                this.backButton.setOnClickListener(presenterOutActAndroidViewViewOnClickListener == null ? null : new app.click.ThrottledClickListener(new long[2], presenterOutActAndroidViewViewOnClickListener));
                this.mboundView8.setOnClickListener(presenterAttentiveAndroidViewViewOnClickListener == null ? null : new app.click.ThrottledClickListener(new long[2], presenterAttentiveAndroidViewViewOnClickListener));
                this.mboundView9.setOnClickListener(presenterShareAndroidViewViewOnClickListener == null ? null : new app.click.ThrottledClickListener(new long[2], presenterShareAndroidViewViewOnClickListener));
                this.mboundView0.setOnClickListener(presenterTitleClickAndroidViewViewOnClickListener == null ? null : new app.click.ThrottledClickListener(new long[2], presenterTitleClickAndroidViewViewOnClickListener));
                this.rightLayout.setOnClickListener(presenterRightClickAndroidViewViewOnClickListener == null ? null : new app.click.ThrottledClickListener(new long[2], presenterRightClickAndroidViewViewOnClickListener));
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // Only an info change, a new view model or a full rebind pushes the item, so a
            // menu-only change (0x80) does not.
            this.menuBinding.setInfo(viewModelItemGet);
        }
        // Only flagged views are touched, so a pass with only 0x100 set changes just the
        // listeners.
        if ((dirtyFlags & 0x620L) != 0) {

                this.mboundView7.setVisibility(viewModelDrawerVisibleGetVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {

                // Example: backVisible true gives VISIBLE, while false, a null field or a null
                // view model gives GONE.
                this.backButton.setVisibility(viewModelBackVisibleGetVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0) {

                // Both values come from the same progressVisible reading with opposite results, so
                // exactly one of rightIcon and addText is visible.
                this.rightIcon.setVisibility(viewModelRightIconVisible1);
                this.addText.setVisibility(viewModelAddTextVisible1);
        }
        if ((dirtyFlags & 0x608L) != 0) {

                // True shows rightLayout, while false, a null field or a null view model hides it.
                this.rightLayout.setVisibility(viewModelRightVisibleGetVisibility1);
        }
        // A null title or button text is passed on as a null CharSequence.
        if ((dirtyFlags & 0x601L) != 0) {

            this.addText.setText((CharSequence) viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.titleText.setText((CharSequence) viewModelTitleGet);
        }
        // Called on every pass whatever the bits, so the menu's own pending changes are applied
        // right after this binding's writes.
        executeBindingsOn(this.menuBinding);
    }
    // Listener Stub Implementations
    public static class OutActClickListener implements android.view.View.OnClickListener{
        /**
         * value is assigned in executeBindings before the stub is attached to a view. Each stub forwards the
         * click to one MainActions method.
         */
        public app.main.MainActions value;
        @Override
        public void onClick(android.view.View arg0) {
            // value is never cleared; when the presenter becomes null, the views are given null
            // listeners instead.
            this.value.outAct(arg0);
        }
    }
    public static class RightClickListener implements android.view.View.OnClickListener{
        public app.main.MainActions value;
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to rightLayout, wrapped in a ThrottledClickListener.
            this.value.rightClick(arg0);
        }
    }
    public static class AttentiveClickListener implements android.view.View.OnClickListener{
        public app.main.MainActions value;
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to mboundView8, wrapped in a ThrottledClickListener.
            this.value.attentive(arg0);
        }
    }
    public static class ShareClickListener implements android.view.View.OnClickListener{
        public app.main.MainActions value;
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to mboundView9, wrapped in a ThrottledClickListener.
            this.value.share(arg0);
        }
    }
    public static class TitleClickListener implements android.view.View.OnClickListener{
        public app.main.MainActions value;
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to mboundView0, wrapped in a ThrottledClickListener.
            this.value.titleClick(arg0);
        }
    }
}
