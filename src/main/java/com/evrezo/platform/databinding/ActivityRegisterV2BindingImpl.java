/*
 * Keeps a registration screen's views in step with a RegisterViewModel in both directions.
 * Observable texts, field errors, the current step and a progress flag flow into the views, typed
 * text flows back, and three button clicks call goBack, register or sendConfirmationLink.
 * setViewmodel, the change handlers and invalidateAll only set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits, re-subscribes to and reads just the
 * observables they name, and updates just the views that depend on them. Click listeners and text
 * watchers are attached only on a full refresh, and all of them read mViewmodel when an event
 * happens.
 */
package com.evrezo.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.evrezo.platform.R;
import com.evrezo.platform.generated.callback.OnClickListener;

/**
 * Serves as the target of its own three OnClickListener objects: each one forwards a click here
 * with the source id it was built with, and _internalCallbackOnClick turns that id into a
 * view-model call.
 */
public class ActivityRegisterV2BindingImpl extends ActivityRegisterV2Binding implements com.evrezo.platform.generated.callback.OnClickListener.Listener {

    /**
     * Left null, so mapBindings resolves no included layouts for this root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that are located by id instead of by a binding tag; their array slots come after the
     * tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 21 to 24 of the bindings array are filled by looking up these ids in the inflated
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 21);
        sViewsWithIds.put(R.id.header, 22);
        sViewsWithIds.put(R.id.content_link, 23);
        sViewsWithIds.put(R.id.you_are_verified, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Shown while viewmodel.progressVisible is true and set GONE otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Created once in the constructor and attached only on a full refresh, so replacing the
     * viewmodel keeps the same listeners.
     */
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback26;

    /**
     * Public entry point: collects the root's bound views into an array, then hands that array to
     * the private constructor.
     */
    public ActivityRegisterV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size, enough for the highest slot used below, 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable slots this binding registers, matching localFieldId 0 to
        // 11 in onFieldChange; the cast views are handed to the base class, which provides the
        // view fields such as cancelButton and title used below.
        super(bindingComponent, root, 12
            , (com.evrezo.platform.ui.views.buttons.TextButton) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.Button) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            );
        // Each bound view's tag is reset to null now that mapBindings has found it, leaving the
        // tag free for other uses.
        this.cancelButton.setTag(null);
        this.confirmEmail.setTag(null);
        this.confirmEmailLayout.setTag(null);
        this.confirmForm.setTag(null);
        this.email.setTag(null);
        this.finalizeForm.setTag(null);
        this.finalizeSignupButton.setTag(null);
        this.firstname.setTag(null);
        this.firstnameLayout.setTag(null);
        this.lastname.setTag(null);
        this.lastnameLayout.setTag(null);
        this.linkSent.setTag(null);
        // Three bound views have no inherited field and are kept here; of these, only the slot-20
        // container is later changed by executeBindings.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.password.setTag(null);
        this.passwordLayout.setTag(null);
        this.passwordVerify.setTag(null);
        this.passwordVerifyLayout.setTag(null);
        this.requestLink.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 2);
        mCallback28 = new OnClickListener(this, 3);
        mCallback26 = new OnClickListener(this, 1);
        // Runs last, after every field is set, so the first pass sees all views and listeners; it
        // leaves only the full-refresh bit 0x2000 pending, replacing the all-ones starting value
        // of mDirtyFlags.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with the single bit 0x2000 instead of adding to them. Every mask
     * in executeBindings includes that bit, for example 0x2000 & 0x3001 = 0x2000, so the next pass
     * re-reads every observable, refreshes every view and re-attaches listeners and watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * True whenever any bit is pending; the read holds the same lock the writers use, so it sees a
     * bit set from another thread.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2, the one setViewmodel reports through notifyPropertyChanged, is accepted;
     * any other id returns false and changes nothing. A non-null value of the wrong type under id
     * 2 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewmodel((com.evrezo.platform.module.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, then sets bit 0x1000 so that every per-field block of executeBindings
     * re-reads from the new object and moves its subscriptions to that object's observables. Null
     * is accepted: the next pass then reads null for every text and error and, with no step, shows
     * the fallback visibilities.
     */
    @Override
    public void setViewmodel(@Nullable com.evrezo.platform.module.register.RegisterViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifies property 2, the id setVariable accepts, before asking for the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Dispatches a change from one of the 12 observables registered in executeBindings.
     * localFieldId is the slot passed to updateRegistration, and each handler below sets bit 1 <<
     * localFieldId; for example slot 10, progressVisible, sets 0x400. A true result means a rebind
     * is needed, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelLastNameError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelLastName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelEmailError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelFirstNameError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewmodelVisibleView((androidx.databinding.ObservableField<com.evrezo.platform.module.register.RegisterViewModel.RegisterViews>) object, fieldId);
            case 7 :
                return onChangeViewmodelConfirmPwdError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewmodelConfirmPwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewmodelPasswordError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewmodelProgressVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewmodelFirstName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the id for the observable's own value changing; other ids return
     * false and leave the flags alone. Bit 0x1 later refreshes both email views.
     */
    private boolean onChangeViewmodelEmail(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 later refreshes only the error on lastnameLayout.
     */
    private boolean onChangeViewmodelLastNameError(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 later rewrites only the lastname text.
     */
    private boolean onChangeViewmodelLastName(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 later refreshes the error shown on confirmEmailLayout.
     */
    private boolean onChangeViewmodelEmailError(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 later rewrites only the password text.
     */
    private boolean onChangeViewmodelPassword(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 later refreshes the error on firstnameLayout.
     */
    private boolean onChangeViewmodelFirstNameError(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 makes the next pass re-evaluate the step comparisons and apply all seven visibility
     * and enabled updates that depend on visibleView.
     */
    private boolean onChangeViewmodelVisibleView(androidx.databinding.ObservableField<com.evrezo.platform.module.register.RegisterViewModel.RegisterViews> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 later refreshes the error on passwordVerifyLayout.
     */
    private boolean onChangeViewmodelConfirmPwdError(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 later rewrites only the passwordVerify text.
     */
    private boolean onChangeViewmodelConfirmPwd(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 later refreshes the error on passwordLayout.
     */
    private boolean onChangeViewmodelPasswordError(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 later updates the enabled state of three buttons and the visibility of the slot-20
     * container.
     */
    private boolean onChangeViewmodelProgressVisible(androidx.databinding.ObservableBoolean Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 later rewrites only the firstname text.
     */
    private boolean onChangeViewmodelFirstName(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first re-subscribes to and reads only the observables whose bits are
     * set, then writes the gathered values into the views under the same masks, so a pass
     * triggered by one field touches only that field's views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits under the lock, so a change that arrives while the
        // views are being written sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at null, false or 0; with a null viewmodel or a null observable it
        // keeps that default, and the views receive null text and errors.
        java.lang.String viewmodelEmailGet = null;
        com.evrezo.platform.module.register.RegisterViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelLastNameErrorGet = null;
        java.lang.String viewmodelLastNameGet = null;
        java.lang.String viewmodelEmailErrorGet = null;
        // Observables are held alongside their values because updateRegistration needs the
        // observable itself, even when its current value is null.
        androidx.databinding.ObservableField<java.lang.String> viewmodelPassword = null;
        java.lang.String viewmodelFirstNameErrorGet = null;
        androidx.databinding.ObservableField<com.evrezo.platform.module.register.RegisterViewModel.RegisterViews> viewmodelVisibleView = null;
        java.lang.String viewmodelConfirmPwdErrorGet = null;
        boolean viewmodelVisibleViewEMAILVERIFIED = false;
        boolean viewmodelVisibleViewEMAILINPUT = false;
        boolean viewmodelVisibleViewEMAILSENT = false;
        boolean viewmodelVisibleViewNotEMAILVERIFIED = false;
        // Each visibility int is filled only when the visibleView block runs, and the view updates
        // that use it are guarded by the same mask, so the 0 default is never written to a view.
        int viewmodelVisibleViewEMAILVERIFIEDViewVISIBLEViewGONE = 0;
        java.lang.String viewmodelConfirmPwdGet = null;
        int viewmodelVisibleViewEMAILINPUTViewVISIBLEViewGONE = 0;
        int viewmodelVisibleViewEMAILINPUTViewVISIBLEViewINVISIBLE = 0;
        int viewmodelVisibleViewEMAILVERIFIEDViewGONEViewVISIBLE = 0;
        java.lang.String viewmodelPasswordErrorGet = null;
        boolean viewmodelProgressVisibleGet = false;
        com.evrezo.platform.module.register.RegisterViewModel.RegisterViews viewmodelVisibleViewGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelEmail = null;
        int viewmodelVisibleViewEMAILSENTViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewmodelProgressVisible = null;
        int viewmodelProgressVisibleViewVISIBLEViewGONE = 0;
        boolean viewmodelProgressVisibleNot = false;
        java.lang.String viewmodelPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelFirstName = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelConfirmPwd = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelLastName = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPasswordError = null;
        java.lang.String viewmodelFirstNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelEmailError = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelLastNameError = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelConfirmPwdError = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelFirstNameError = null;

        // 0x3fff covers bits 0 to 13: the twelve observable bits, the viewmodel bit 0x1000 and the
        // full-refresh bit 0x2000, which are the only bits ever stored in mDirtyFlags after
        // construction.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each read block fires on its own bit or on 0x1000 or 0x2000; for instance after
            // setViewmodel the pending bits are 0x1000, and 0x1000 & 0x3001 is nonzero, so email
            // is read again from the new object.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.email
                        viewmodelEmail = viewmodel.email;
                    }
                    // Subscribes slot 0 to the current email observable, replacing any earlier
                    // one, so its later set() calls reach onFieldChange; it runs even when the
                    // observable is null so that an old one is no longer watched.
                    updateRegistration(0, viewmodelEmail);


                    if (viewmodelEmail != null) {
                        // read viewmodel.email.get()
                        viewmodelEmailGet = viewmodelEmail.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.lastNameError
                        viewmodelLastNameError = viewmodel.lastNameError;
                    }
                    updateRegistration(1, viewmodelLastNameError);


                    if (viewmodelLastNameError != null) {
                        // read viewmodel.lastNameError.get()
                        viewmodelLastNameErrorGet = viewmodelLastNameError.get();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.lastName
                        viewmodelLastName = viewmodel.lastName;
                    }
                    updateRegistration(2, viewmodelLastName);


                    if (viewmodelLastName != null) {
                        // read viewmodel.lastName.get()
                        viewmodelLastNameGet = viewmodelLastName.get();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.emailError
                        viewmodelEmailError = viewmodel.emailError;
                    }
                    updateRegistration(3, viewmodelEmailError);


                    if (viewmodelEmailError != null) {
                        // read viewmodel.emailError.get()
                        viewmodelEmailErrorGet = viewmodelEmailError.get();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.password
                        viewmodelPassword = viewmodel.password;
                    }
                    updateRegistration(4, viewmodelPassword);


                    if (viewmodelPassword != null) {
                        // read viewmodel.password.get()
                        viewmodelPasswordGet = viewmodelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.firstNameError
                        viewmodelFirstNameError = viewmodel.firstNameError;
                    }
                    updateRegistration(5, viewmodelFirstNameError);


                    if (viewmodelFirstNameError != null) {
                        // read viewmodel.firstNameError.get()
                        viewmodelFirstNameErrorGet = viewmodelFirstNameError.get();
                    }
            }
            // The step is read once and compared by reference with three enum constants; a null
            // step, from a null viewmodel or field, makes every comparison false.
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.visibleView
                        viewmodelVisibleView = viewmodel.visibleView;
                    }
                    updateRegistration(6, viewmodelVisibleView);


                    if (viewmodelVisibleView != null) {
                        // read viewmodel.visibleView.get()
                        viewmodelVisibleViewGet = viewmodelVisibleView.get();
                    }


                    // read (viewmodel.visibleView.get()) == (com.evrezo.platform.module.register.RegisterViewModel.RegisterViews.EMAIL_VERIFIED)
                    viewmodelVisibleViewEMAILVERIFIED = (viewmodelVisibleViewGet) == (com.evrezo.platform.module.register.RegisterViewModel.RegisterViews.EMAIL_VERIFIED);
                    // read (viewmodel.visibleView.get()) == (com.evrezo.platform.module.register.RegisterViewModel.RegisterViews.EMAIL_INPUT)
                    viewmodelVisibleViewEMAILINPUT = (viewmodelVisibleViewGet) == (com.evrezo.platform.module.register.RegisterViewModel.RegisterViews.EMAIL_INPUT);
                    // read (viewmodel.visibleView.get()) == (com.evrezo.platform.module.register.RegisterViewModel.RegisterViews.EMAIL_SENT)
                    viewmodelVisibleViewEMAILSENT = (viewmodelVisibleViewGet) == (com.evrezo.platform.module.register.RegisterViewModel.RegisterViews.EMAIL_SENT);
                    // read !((viewmodel.visibleView.get()) == (com.evrezo.platform.module.register.RegisterViewModel.RegisterViews.EMAIL_VERIFIED))
                    viewmodelVisibleViewNotEMAILVERIFIED = !((viewmodelVisibleViewGet) == (com.evrezo.platform.module.register.RegisterViewModel.RegisterViews.EMAIL_VERIFIED));
                // Records the branch taken for each comparison in the local copy of the flags,
                // bits 14 to 29 of the flag mapping; for EMAIL_SENT the five checks set 0x400000,
                // 0x1000000 with 0x4000000, 0x10000000, 0x200000 and 0x8000.
                if((dirtyFlags & 0x3040L) != 0) {
                    if(viewmodelVisibleViewEMAILVERIFIED) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x3040L) != 0) {
                    if(viewmodelVisibleViewEMAILINPUT) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0x3040L) != 0) {
                    if(viewmodelVisibleViewEMAILINPUT) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0x3040L) != 0) {
                    if(viewmodelVisibleViewEMAILSENT) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x3040L) != 0) {
                    if(viewmodelVisibleViewNotEMAILVERIFIED) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read (viewmodel.visibleView.get()) == (com.evrezo.platform.module.register.RegisterViewModel.RegisterViews.EMAIL_VERIFIED) ? View.VISIBLE : View.GONE
                    viewmodelVisibleViewEMAILVERIFIEDViewVISIBLEViewGONE = ((viewmodelVisibleViewGet) == (com.evrezo.platform.module.register.RegisterViewModel.RegisterViews.EMAIL_VERIFIED)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read (viewmodel.visibleView.get()) == (com.evrezo.platform.module.register.RegisterViewModel.RegisterViews.EMAIL_VERIFIED) ? View.GONE : View.VISIBLE
                    viewmodelVisibleViewEMAILVERIFIEDViewGONEViewVISIBLE = ((viewmodelVisibleViewGet) == (com.evrezo.platform.module.register.RegisterViewModel.RegisterViews.EMAIL_VERIFIED)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read (viewmodel.visibleView.get()) == (com.evrezo.platform.module.register.RegisterViewModel.RegisterViews.EMAIL_INPUT) ? View.VISIBLE : View.INVISIBLE
                    viewmodelVisibleViewEMAILINPUTViewVISIBLEViewINVISIBLE = ((viewmodelVisibleViewGet) == (com.evrezo.platform.module.register.RegisterViewModel.RegisterViews.EMAIL_INPUT)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                    // read (viewmodel.visibleView.get()) == (com.evrezo.platform.module.register.RegisterViewModel.RegisterViews.EMAIL_INPUT) ? View.VISIBLE : View.GONE
                    viewmodelVisibleViewEMAILINPUTViewVISIBLEViewGONE = ((viewmodelVisibleViewGet) == (com.evrezo.platform.module.register.RegisterViewModel.RegisterViews.EMAIL_INPUT)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read (viewmodel.visibleView.get()) == (com.evrezo.platform.module.register.RegisterViewModel.RegisterViews.EMAIL_SENT) ? View.VISIBLE : View.GONE
                    viewmodelVisibleViewEMAILSENTViewVISIBLEViewGONE = ((viewmodelVisibleViewGet) == (com.evrezo.platform.module.register.RegisterViewModel.RegisterViews.EMAIL_SENT)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // The remaining read blocks for confirmPwdError, confirmPwd, passwordError and
            // firstName follow the email pattern; only progressVisible derives extra values.
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.confirmPwdError
                        viewmodelConfirmPwdError = viewmodel.confirmPwdError;
                    }
                    updateRegistration(7, viewmodelConfirmPwdError);


                    if (viewmodelConfirmPwdError != null) {
                        // read viewmodel.confirmPwdError.get()
                        viewmodelConfirmPwdErrorGet = viewmodelConfirmPwdError.get();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.confirmPwd
                        viewmodelConfirmPwd = viewmodel.confirmPwd;
                    }
                    updateRegistration(8, viewmodelConfirmPwd);


                    if (viewmodelConfirmPwd != null) {
                        // read viewmodel.confirmPwd.get()
                        viewmodelConfirmPwdGet = viewmodelConfirmPwd.get();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.passwordError
                        viewmodelPasswordError = viewmodel.passwordError;
                    }
                    updateRegistration(9, viewmodelPasswordError);


                    if (viewmodelPasswordError != null) {
                        // read viewmodel.passwordError.get()
                        viewmodelPasswordErrorGet = viewmodelPasswordError.get();
                    }
            }
            // A null viewmodel or observable leaves progressVisibleGet false, which hides the
            // slot-20 container and keeps the buttons enabled.
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.progressVisible
                        viewmodelProgressVisible = viewmodel.progressVisible;
                    }
                    updateRegistration(10, viewmodelProgressVisible);


                    if (viewmodelProgressVisible != null) {
                        // read viewmodel.progressVisible.get()
                        viewmodelProgressVisibleGet = viewmodelProgressVisible.get();
                    }
                // Records the branch in bits 16 to 19 of the local flags: true sets 0x20000 and
                // 0x80000, false sets 0x10000 and 0x40000.
                if((dirtyFlags & 0x3400L) != 0) {
                    if(viewmodelProgressVisibleGet) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewmodel.progressVisible.get() ? View.VISIBLE : View.GONE
                    viewmodelProgressVisibleViewVISIBLEViewGONE = (viewmodelProgressVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read !viewmodel.progressVisible.get()
                    viewmodelProgressVisibleNot = !viewmodelProgressVisibleGet;
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.firstName
                        viewmodelFirstName = viewmodel.firstName;
                    }
                    updateRegistration(11, viewmodelFirstName);


                    if (viewmodelFirstName != null) {
                        // read viewmodel.firstName.get()
                        viewmodelFirstNameGet = viewmodelFirstName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3400L) != 0) {

            // A true progressVisible disables cancelButton, finalizeSignupButton and requestLink
            // and shows the slot-20 container; false enables all three and sets the container
            // GONE.
            this.cancelButton.setEnabled(viewmodelProgressVisibleNot);
            this.finalizeSignupButton.setEnabled(viewmodelProgressVisibleNot);
            this.mboundView20.setVisibility(viewmodelProgressVisibleViewVISIBLEViewGONE);
            this.requestLink.setEnabled(viewmodelProgressVisibleNot);
        }
        // By step: EMAIL_INPUT shows title, requestLink and cancelButton and enables confirmEmail.
        // EMAIL_SENT sets those two buttons GONE, makes title INVISIBLE so it keeps its space,
        // disables confirmEmail and shows linkSent. EMAIL_VERIFIED hides confirmForm and shows
        // finalizeForm. confirmForm is visible for every other step, including null.
        if ((dirtyFlags & 0x3040L) != 0) {

            this.cancelButton.setVisibility(viewmodelVisibleViewEMAILINPUTViewVISIBLEViewGONE);
            this.confirmEmail.setEnabled(viewmodelVisibleViewEMAILINPUT);
            this.confirmForm.setVisibility(viewmodelVisibleViewEMAILVERIFIEDViewGONEViewVISIBLE);
            this.finalizeForm.setVisibility(viewmodelVisibleViewEMAILVERIFIEDViewVISIBLEViewGONE);
            this.linkSent.setVisibility(viewmodelVisibleViewEMAILSENTViewVISIBLEViewGONE);
            this.requestLink.setVisibility(viewmodelVisibleViewEMAILINPUTViewVISIBLEViewGONE);
            this.title.setVisibility(viewmodelVisibleViewEMAILINPUTViewVISIBLEViewINVISIBLE);
        }
        // Listeners and text watchers are attached only on a full refresh, not on a viewmodel
        // swap; they read mViewmodel when an event happens, so they follow a later setViewmodel
        // without being re-attached.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.cancelButton.setOnClickListener(mCallback27);
            // Only the after-change hook is passed: the inverse listener that copies text back
            // into the viewmodel. email gets no watcher, so confirmEmail is the only view that
            // writes viewmodel.email.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmEmailandroidTextAttrChanged);
            this.finalizeSignupButton.setOnClickListener(mCallback28);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstnameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastnameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordVerify, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordVerifyandroidTextAttrChanged);
            this.requestLink.setOnClickListener(mCallback26);
        }
        // confirmEmail and email show the same value; an edit in confirmEmail sets
        // viewmodel.email, marks bit 0x1 and refreshes email on the next pass.
        // TextViewBindingAdapter.setText skips a view whose text already matches, so writing the
        // value back into confirmEmail does not start another round.
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmEmail, viewmodelEmailGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewmodelEmailGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // The email error is shown on confirmEmailLayout through the app's
            // BindingUtilAdapter.setTextInputError; null is passed as is when there is no error
            // value.
            com.evrezo.platform.utils.BindingUtilAdapter.setTextInputError(this.confirmEmailLayout, viewmodelEmailErrorGet);
        }
        // firstname's text follows viewmodel.firstName; its watcher, attached above, carries edits
        // the other way.
        if ((dirtyFlags & 0x3800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstname, viewmodelFirstNameGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // firstnameLayout shows firstNameError; each text field and its layout error refresh
            // on separate bits, so a new error does not rewrite the typed text.
            com.evrezo.platform.utils.BindingUtilAdapter.setTextInputError(this.firstnameLayout, viewmodelFirstNameErrorGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // lastname and the error on lastnameLayout refresh on separate bits, 0x4 and 0x2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastname, viewmodelLastNameGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            com.evrezo.platform.utils.BindingUtilAdapter.setTextInputError(this.lastnameLayout, viewmodelLastNameErrorGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewmodelPasswordGet);
        }
        // passwordLayout's error follows bit 0x200, and 0x200 & 0x3010 is zero, so setting a
        // password error leaves the password text untouched.
        if ((dirtyFlags & 0x3200L) != 0) {

            com.evrezo.platform.utils.BindingUtilAdapter.setTextInputError(this.passwordLayout, viewmodelPasswordErrorGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordVerify, viewmodelConfirmPwdGet);
        }
        // confirmPwdError goes to passwordVerifyLayout, pairing with confirmPwd shown in
        // passwordVerify just above.
        if ((dirtyFlags & 0x3080L) != 0) {

            com.evrezo.platform.utils.BindingUtilAdapter.setTextInputError(this.passwordVerifyLayout, viewmodelConfirmPwdErrorGet);
        }
    }
    /**
     * Routes a click by the source id its listener was built with; the view model is read at click
     * time, so a click before setViewmodel, or after it is set to null, does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 2 comes from cancelButton, which is visible only on the EMAIL_INPUT step.
            case 2: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.evrezo.platform.module.register.RegisterViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.goBack();
                }
                break;
            }
            // Source id 3 comes from finalizeSignupButton; that button is disabled while
            // progressVisible is true, so this call is not reached during progress.
            case 3: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.evrezo.platform.module.register.RegisterViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.register();
                }
                break;
            }
            // Source id 1 comes from requestLink, which is visible only on the EMAIL_INPUT step
            // and disabled during progress.
            case 1: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.evrezo.platform.module.register.RegisterViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.sendConfirmationLink();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener confirmEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each text change in confirmEmail and copies the text into viewmodel.email,
        // doing nothing when the viewmodel or its email field is null. The set() notifies slot 0's
        // subscription, which schedules the pass that mirrors the value into email.
        @Override
        public void onChange() {
            // Inverse of viewmodel.email.get()
            java.lang.String viewmodelEmailGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmEmail);
            // viewmodel.email != null
            boolean viewmodelEmailJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.evrezo.platform.module.register.RegisterViewModel viewmodel = mViewmodel;
            // viewmodel.email
            androidx.databinding.ObservableField<java.lang.String> viewmodelEmail = null;



            // The guards make the write-back a no-op while no viewmodel is set; the typed text
            // then stays only in the view.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelEmail = viewmodel.email;

                viewmodelEmailJavaLangObjectNull = (viewmodelEmail) != (null);
                if (viewmodelEmailJavaLangObjectNull) {




                    viewmodelEmail.set(((java.lang.String) (viewmodelEmailGet)));
                }
            }
        }
    };
    private InverseBindingListener firstnameandroidTextAttrChanged = new InverseBindingListener() {
        // Copies firstname's text into viewmodel.firstName after each change, skipping when either
        // the viewmodel or the field is null.
        @Override
        public void onChange() {
            // Inverse of viewmodel.firstName.get()
            java.lang.String viewmodelFirstNameGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstname);
            // viewmodel.firstName != null
            boolean viewmodelFirstNameJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.evrezo.platform.module.register.RegisterViewModel viewmodel = mViewmodel;
            // viewmodel.firstName
            androidx.databinding.ObservableField<java.lang.String> viewmodelFirstName = null;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelFirstName = viewmodel.firstName;

                viewmodelFirstNameJavaLangObjectNull = (viewmodelFirstName) != (null);
                if (viewmodelFirstNameJavaLangObjectNull) {




                    viewmodelFirstName.set(((java.lang.String) (viewmodelFirstNameGet)));
                }
            }
        }
    };
    private InverseBindingListener lastnameandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back for lastname into viewmodel.lastName, with the same null guards.
        @Override
        public void onChange() {
            // Inverse of viewmodel.lastName.get()
            java.lang.String viewmodelLastNameGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastname);
            // viewmodel.lastName != null
            boolean viewmodelLastNameJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.evrezo.platform.module.register.RegisterViewModel viewmodel = mViewmodel;
            // viewmodel.lastName
            androidx.databinding.ObservableField<java.lang.String> viewmodelLastName = null;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelLastName = viewmodel.lastName;

                viewmodelLastNameJavaLangObjectNull = (viewmodelLastName) != (null);
                if (viewmodelLastNameJavaLangObjectNull) {




                    viewmodelLastName.set(((java.lang.String) (viewmodelLastNameGet)));
                }
            }
        }
    };
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the password field's text into viewmodel.password after each edit, so while a
        // viewmodel is set it holds the text as last typed.
        @Override
        public void onChange() {
            // Inverse of viewmodel.password.get()
            java.lang.String viewmodelPasswordGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // viewmodel.password != null
            boolean viewmodelPasswordJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.evrezo.platform.module.register.RegisterViewModel viewmodel = mViewmodel;
            // viewmodel.password
            androidx.databinding.ObservableField<java.lang.String> viewmodelPassword = null;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPassword = viewmodel.password;

                viewmodelPasswordJavaLangObjectNull = (viewmodelPassword) != (null);
                if (viewmodelPasswordJavaLangObjectNull) {




                    viewmodelPassword.set(((java.lang.String) (viewmodelPasswordGet)));
                }
            }
        }
    };
    private InverseBindingListener passwordVerifyandroidTextAttrChanged = new InverseBindingListener() {
        // passwordVerify writes into viewmodel.confirmPwd, the same field executeBindings reads
        // back into passwordVerify and pairs with confirmPwdError.
        @Override
        public void onChange() {
            // Inverse of viewmodel.confirmPwd.get()
            java.lang.String viewmodelConfirmPwdGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordVerify);
            // viewmodel.confirmPwd != null
            boolean viewmodelConfirmPwdJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.evrezo.platform.module.register.RegisterViewModel viewmodel = mViewmodel;
            // viewmodel.confirmPwd
            androidx.databinding.ObservableField<java.lang.String> viewmodelConfirmPwd = null;



            // The viewmodel is read fresh on every edit, so this listener follows whichever object
            // setViewmodel last stored.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelConfirmPwd = viewmodel.confirmPwd;

                viewmodelConfirmPwdJavaLangObjectNull = (viewmodelConfirmPwd) != (null);
                if (viewmodelConfirmPwdJavaLangObjectNull) {




                    viewmodelConfirmPwd.set(((java.lang.String) (viewmodelConfirmPwdGet)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.email
        flag 1 (0x2L): viewmodel.lastNameError
        flag 2 (0x4L): viewmodel.lastName
        flag 3 (0x8L): viewmodel.emailError
        flag 4 (0x10L): viewmodel.password
        flag 5 (0x20L): viewmodel.firstNameError
        flag 6 (0x40L): viewmodel.visibleView
        flag 7 (0x80L): viewmodel.confirmPwdError
        flag 8 (0x100L): viewmodel.confirmPwd
        flag 9 (0x200L): viewmodel.passwordError
        flag 10 (0x400L): viewmodel.progressVisible
        flag 11 (0x800L): viewmodel.firstName
        flag 12 (0x1000L): viewmodel
        flag 13 (0x2000L): null
        flag 14 (0x4000L): !(viewmodel.visibleView.get() == EMAIL_VERIFIED) is false
        flag 15 (0x8000L): !(viewmodel.visibleView.get() == EMAIL_VERIFIED) is true
        flags 16-19 (0x10000L-0x80000L): viewmodel.progressVisible.get() branches
        flag 20 (0x100000L): viewmodel.visibleView.get() == EMAIL_SENT is false
        flag 21 (0x200000L): viewmodel.visibleView.get() == EMAIL_SENT is true
        flag 22 (0x400000L): viewmodel.visibleView.get() == EMAIL_VERIFIED is false
        flag 23 (0x800000L): viewmodel.visibleView.get() == EMAIL_VERIFIED is true
        flags 24-29 (0x1000000L-0x20000000L): viewmodel.visibleView.get() == EMAIL_INPUT branches
    flag mapping end*/
}
