/*
 * Implements the login screen's binding. The constructor maps 14 slots from the inflated tree,
 * passes eight views to the parent and keeps six more. Each setter and each observable callback
 * ORs a bit into mDirtyFlags under the instance lock and requests a rebind. executeBindings then
 * snapshots the bits, reads only what they mark, re-registers the phone and agreed observables,
 * and writes click listeners, panel visibility and the status text. The click stubs are kept
 * across passes and only retargeted to the current viewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.lb.timecountdown.R;

import app.ui.user.login.LoginActionListener;
import app.ui.user.login.LoginViewModel;

/**
 * Generated binding for the login layout. Dirty bits: 0x1 phone changed, 0x2 agreed changed, 0x4
 * viewModel set, 0x8 loginState set, 0x10 full invalidate.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {
    /**
     * Maps ids of views that have no binding expression to their slots in the 14-entry bindings
     * array. Slots 10 to 13 follow the bound views at 0 to 9.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    /**
     * The click listeners are created once and reused across rebinds. Each rebind only swaps in
     * the current view model.
     */
    public WxLoginClickListener wxLoginListener;

    /**
     * Forwards clicks to viewModel.login and is attached to loginButton.
     */
    public LoginClickListener loginListener;

    public PhoneLoginClickListener phoneLoginListener;

    /**
     * Forwards clicks to viewModel.sendCode and is attached to sendButton.
     */
    public SendCodeClickListener sendCodeListener;

    /**
     * Forwards clicks to viewModel.outAct and is attached to headerIcon.
     */
    public OutClickListener outListener;

    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    // Views
    public final LinearLayout headerLayout;
    /**
     * Occupies slot 1, and clicking it calls outAct on the viewModel.
     */
    public final ImageView headerIcon;
    public final LinearLayout wxLoginLayout;
    public final ImageView wxLoginIcon;
    /**
     * Occupies slot 7 and shows the current phone string.
     */
    public final TextView statusText;
    public final ImageView sendCodeIcon;


    static {
        // In the super call, slot 10 becomes titleBar, 11 phoneInput, 12 codeInput and 13
        // agreementCheckBox.
        viewIdIndexes.put(R.id.reset_pass, 10);
        viewIdIndexes.put(R.id.login_phone, 11);
        viewIdIndexes.put(R.id.login_pass, 12);
        viewIdIndexes.put(R.id.radioButton, 13);
    }


    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 : Total view count and view id size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIdIndexes));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 2 is the number of observable fields watched: local id 0 is loginState.phone and
        // local id 1 is loginState.agreed. The bindings indexes must match the slots assigned by
        // mapBindings.
        super(bindingComponent, root, 2  /* numBindings */
                , (Button) bindings[6], (Button) bindings[8], (CheckBox) bindings[13], (EditText) bindings[12],
                (EditText) bindings[11], (LinearLayout) bindings[5], (LinearLayout) bindings[2], (View) bindings[10]);

        // 初始化 View
        this.sendButton.setTag(null);
        // Tags are cleared only on views that later receive listeners, visibility or text; the
        // four views located by id keep theirs.
        this.loginButton.setTag(null);

        this.phonePanel.setTag(null);
        this.loginPanel.setTag(null);


        // Slot 0 holds the root view of the layout.
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.headerIcon = (ImageView) bindings[1];
        this.headerIcon.setTag(null);
        this.wxLoginLayout = (LinearLayout) bindings[3];
        this.wxLoginLayout.setTag(null);
        this.wxLoginIcon = (ImageView) bindings[4];
        this.wxLoginIcon.setTag(null);

        this.statusText = (TextView) bindings[7];
        this.statusText.setTag(null);

        this.sendCodeIcon = (ImageView) bindings[9];
        this.sendCodeIcon.setTag(null);


        // Stores this binding on the root view so it can be looked up from the inflated view.
        setRootTag(root);

        // Schedules the first full bind, since nothing has been set yet.
        invalidateAll();
    }


    @Override
    public void setViewModel(LoginActionListener viewModel) {
        // The field is written before the bit is set under the lock, so any pass whose snapshot
        // contains 0x4 also sees this viewModel.
        this.viewModel = viewModel;
        // Flags are changed under the instance lock because observable callbacks may come from
        // another thread than the one running executeBindings.
        synchronized(this) {
            // 0x4 appears only in the listener mask 0x14, so a new viewModel rebuilds the click
            // listeners and leaves the panels and text alone.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that property id 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Only field id 0 marks agreed as dirty. Any other id is ignored and returns false, so no
     * rebind is requested.
     */
    public final boolean onChangeLoginStateAgreed(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x2 appears in masks 0x1a and 0x1b, so only the agreed read and the panel
                // visibility section rerun.
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this binding's own flags decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs. 0x10 is in every mask used by executeBindings, so it alone
            // forces every section to rebind.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }



    @Override
    public void setLoginState(LoginViewModel loginState) {
        this.loginState = loginState;
        synchronized(this) {
            // 0x8 sits in both 0x19 and 0x1a, so a new loginState re-reads and re-registers both
            // observables and refreshes the text and panels, but not the listeners.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that property id 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids must match the ids given to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginStatePhone(fieldId);
            case 1 :
                return onChangeLoginStateAgreed(fieldId);
        }
        // Any other local id is ignored: no dirty bit is set and no rebind follows.
        return false;
    }

    public final boolean onChangeLoginStatePhone(int fieldId) {
        // This follows the same rule as the agreed handler, where only field id 0 sets the bit.
        if (fieldId == 0) {
            synchronized(this) {
                // 0x1 appears only in 0x19 and 0x1b, so only the phone read and the status text
                // are refreshed.
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it in one locked step. A change that arrives while
            // bindings run sets fresh bits and is picked up by the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when loginState or its fields are null, in which case the status
        // text gets null and agreed counts as false.
        String loginStatePhoneGet = null;


        // Both variables are copied to locals once, so the whole pass works from one viewModel and
        // one loginState even if a setter runs meanwhile.
        LoginActionListener viewModel = this.viewModel;
        LoginViewModel loginState = this.loginState;
        LoginClickListener viewModelLoginAndroidViewViewOnClickListener = null;
        PhoneLoginClickListener viewModelPhoneLoginAndroidViewViewOnClickListener = null;
        SendCodeClickListener viewModelSendCodeAndroidViewViewOnClickListener = null;
        OutClickListener viewModelOutActAndroidViewViewOnClickListener = null;
        WxLoginClickListener viewModelWxLoginAndroidViewViewOnClickListener = null;
        int notAgreedViewGONEViewVISIBLE = 0;
        ObservableField<String> loginStatePhone = null;
        ObservableBoolean loginStateAgreed = null;
        int agreedViewGONEViewVISIBLE = 0;


        // 0x14 covers a viewModel change or a full invalidate. If viewModel is null, every
        // listener local stays null and is passed to the views as null.
        if ((dirtyFlags & 0x14L) != 0) {
            if (viewModel != null) {
                // read viewModel::login
                viewModelLoginAndroidViewViewOnClickListener = loginListener;
                if (viewModelLoginAndroidViewViewOnClickListener == null) {
                    viewModelLoginAndroidViewViewOnClickListener = new LoginClickListener();
                    loginListener = viewModelLoginAndroidViewViewOnClickListener;
                }
                // An existing stub is reused and pointed at the current viewModel, so a stub
                // already held by a wrapper on a view also calls the new one.
                viewModelLoginAndroidViewViewOnClickListener.value = viewModel;
                // read viewModel::phoneLogin
                viewModelPhoneLoginAndroidViewViewOnClickListener = phoneLoginListener;
                if (viewModelPhoneLoginAndroidViewViewOnClickListener == null) {
                    viewModelPhoneLoginAndroidViewViewOnClickListener = new PhoneLoginClickListener();
                    phoneLoginListener = viewModelPhoneLoginAndroidViewViewOnClickListener;
                }
                viewModelPhoneLoginAndroidViewViewOnClickListener.value = viewModel;
                // read viewModel::sendCode
                viewModelSendCodeAndroidViewViewOnClickListener = sendCodeListener;
                if (viewModelSendCodeAndroidViewViewOnClickListener == null) {
                    viewModelSendCodeAndroidViewViewOnClickListener = new SendCodeClickListener();
                    sendCodeListener = viewModelSendCodeAndroidViewViewOnClickListener;
                }
                viewModelSendCodeAndroidViewViewOnClickListener.value = viewModel;
                // read viewModel::outAct
                viewModelOutActAndroidViewViewOnClickListener = outListener;
                if (viewModelOutActAndroidViewViewOnClickListener == null) {
                    viewModelOutActAndroidViewViewOnClickListener = new OutClickListener();
                    outListener = viewModelOutActAndroidViewViewOnClickListener;
                }
                viewModelOutActAndroidViewViewOnClickListener.value = viewModel;
                // read viewModel::wxLogin
                viewModelWxLoginAndroidViewViewOnClickListener = wxLoginListener;
                if (viewModelWxLoginAndroidViewViewOnClickListener == null) {
                    viewModelWxLoginAndroidViewViewOnClickListener = new WxLoginClickListener();
                    wxLoginListener = viewModelWxLoginAndroidViewViewOnClickListener;
                }
                viewModelWxLoginAndroidViewViewOnClickListener.value = viewModel;
            }
        }
        // 0x1b covers any change that involves phone, agreed or loginState. 0x4 (viewModel only)
        // does not reach this block.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 means the phone changed, loginState was set, or a full rebind was requested; a
            // change to agreed alone skips the phone read.
            if ((dirtyFlags & 0x19L) != 0) {


                // read loginState.phone
                loginStatePhone = loginState != null ? loginState.phone : null;
                // Re-registers under local id 0, so a change to the phone field flags 0x1 through
                // onFieldChange. Passing null stops watching when there is no state.
                updateRegistration(0, loginStatePhone);


                // read loginState.phone.get()
                loginStatePhoneGet = loginStatePhone != null ? loginStatePhone.get() : null;
            }
            // 0x1a means agreed changed, loginState was set, or a full rebind was requested.
            if ((dirtyFlags & 0x1aL) != 0) {


                // read loginState.agreed
                loginStateAgreed = loginState != null ? loginState.agreed : null;
                // Local id 1 routes later agreed changes through onFieldChange to
                // onChangeLoginStateAgreed.
                updateRegistration(1, loginStateAgreed);


                // read loginState.agreed.get()
                final boolean loginStateAgreedGet = loginStateAgreed != null ? loginStateAgreed.get() : false;
                if((dirtyFlags & 0x1aL) != 0) {
                    if(loginStateAgreedGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                // read !loginState.agreed.get()
                final boolean loginStateAgreedGetJavaLangObjectNull = !loginStateAgreedGet;


                // read loginState.agreed.get() ? View.GONE : View.VISIBLE
                notAgreedViewGONEViewVISIBLE = (loginStateAgreedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read !loginState.agreed.get() ? View.GONE : View.VISIBLE
                agreedViewGONEViewVISIBLE = (loginStateAgreedGetJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
        }

        // This block runs for the same bits as the listener block above, so every listener local
        // is either freshly retargeted or null.
        if ((dirtyFlags & 0x14L) != 0) {
            // Each pass wraps the stub in a new ThrottledClickListener with a fresh two-element
            // long array, so nothing held in that array carries over between rebinds.
            this.sendButton.setOnClickListener(viewModelSendCodeAndroidViewViewOnClickListener == null ? null : new app.click.ThrottledClickListener(new long[2], viewModelSendCodeAndroidViewViewOnClickListener));
            this.loginButton.setOnClickListener(viewModelLoginAndroidViewViewOnClickListener == null ? null : new app.click.ThrottledClickListener(new long[2], viewModelLoginAndroidViewViewOnClickListener));
            this.headerIcon.setOnClickListener(viewModelOutActAndroidViewViewOnClickListener == null ? null : new app.click.ThrottledClickListener(new long[2], viewModelOutActAndroidViewViewOnClickListener));
            this.wxLoginLayout.setOnClickListener(viewModelWxLoginAndroidViewViewOnClickListener == null ? null : new app.click.ThrottledClickListener(new long[2], viewModelWxLoginAndroidViewViewOnClickListener));
            this.wxLoginIcon.setOnClickListener(viewModelPhoneLoginAndroidViewViewOnClickListener == null ? null : new app.click.ThrottledClickListener(new long[2], viewModelPhoneLoginAndroidViewViewOnClickListener));
            this.sendCodeIcon.setOnClickListener(viewModelWxLoginAndroidViewViewOnClickListener == null ? null : new app.click.ThrottledClickListener(new long[2], viewModelWxLoginAndroidViewViewOnClickListener));
        }
        // Example: agreed true gives phonePanel VISIBLE and loginPanel GONE, while agreed false or
        // a null loginState gives the reverse.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.phonePanel.setVisibility(agreedViewGONEViewVISIBLE);
            this.loginPanel.setVisibility(notAgreedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The cast selects the CharSequence overload of setText, and a null phone string is
            // passed through as null text.
            this.statusText.setText((CharSequence) loginStatePhoneGet);
        }
    }

    // Listener Stub Implementations
    public static class WxLoginClickListener implements android.view.View.OnClickListener{
        /**
         * Points at the last non-null viewModel that executeBindings saw. It is not reset when
         * viewModel becomes null, because the views then receive null listeners instead.
         */
        public LoginActionListener value;
        @Override
        public void onClick(android.view.View arg0) {
            // Called only after executeBindings has set value. That happens only while a non-null
            // viewModel was bound.
            this.value.wxLogin(arg0);
        }
    }
    public static class LoginClickListener implements android.view.View.OnClickListener{
        public LoginActionListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.login(arg0);
        }
    }
    public static class PhoneLoginClickListener implements android.view.View.OnClickListener{
        public LoginActionListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.phoneLogin(arg0);
        }
    }
    public static class SendCodeClickListener implements android.view.View.OnClickListener{
        public LoginActionListener value;
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to sendButton, wrapped in a ThrottledClickListener.
            this.value.sendCode(arg0);
        }
    }
    public static class OutClickListener implements android.view.View.OnClickListener{
        public LoginActionListener value;
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to headerIcon, wrapped in a ThrottledClickListener.
            this.value.outAct(arg0);
        }
    }
}
