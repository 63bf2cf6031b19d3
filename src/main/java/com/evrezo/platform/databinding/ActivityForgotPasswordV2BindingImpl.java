/*
 * Keeps the forgot-password screen's views and its ForgotPasswordViewModel in step, in both
 * directions. Each observable field the view model exposes has a registration slot (0 to 8) and a
 * dirty bit; a change sets the bit and requests a rebind. executeBindings then refreshes only the
 * views behind the set bits. Typing in the three text fields flows back through inverse listeners
 * into the matching observables. Clicks on three buttons come back through numbered callbacks to
 * view model methods. Every step reads mViewmodel at the moment it runs.
 */
package com.evrezo.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrezo.platform.R;

public class ActivityForgotPasswordV2BindingImpl extends ActivityForgotPasswordV2Binding implements com.evrezo.platform.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that are found by resource id instead of by binding tag, and the slot each
        // one gets in the bindings array: title goes to 13 and title_reset to 14. These are the
        // last two slots of the 15 that the constructor asks mapBindings for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.title_reset, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Index 1 in the bindings array, the same way mboundView0 is index 0. No field in the base
     * binding exposes these two views; they are kept here only to clear their tags.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Each click listener carries a numeric source id, and _internalCallbackOnClick switches on
     * that id. The digit in a field's name is not the id it carries; the constructor sets the ids.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when emailField's text changes, because executeBindings attaches this listener as
        // the text watcher's change callback. It copies the current text into viewmodel.email.
        // That marks slot 0 dirty and leads to setText on the same field;
        // TextViewBindingAdapter.setText does nothing when the text already matches, so the round
        // trip stops there.
        @Override
        public void onChange() {
            // Inverse of viewmodel.email.get()
            //         is viewmodel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailField);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.evrezo.platform.module.forgotpwd.ForgotPasswordViewModel viewmodel = mViewmodel;
            // viewmodel.email != null
            boolean viewmodelEmailJavaLangObjectNull = false;
            // viewmodel.email
            androidx.databinding.ObservableField<java.lang.String> viewmodelEmail = null;
            // If the view model or its observable is null, the typed text is dropped without
            // error. The field keeps showing what the user typed until the next rebind overwrites
            // it.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelEmail = viewmodel.email;

                viewmodelEmailJavaLangObjectNull = (viewmodelEmail) != (null);
                if (viewmodelEmailJavaLangObjectNull) {

                    // The cast is a no-op because getTextString already returns a String.
                    viewmodelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does for the password field and viewmodel.password (slot 7) what the email listener does for
     * email. The order of null checks is the same: first the view model, then the field.
     */
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.password.get()
            //         is viewmodel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.evrezo.platform.module.forgotpwd.ForgotPasswordViewModel viewmodel = mViewmodel;
            // viewmodel.password != null
            boolean viewmodelPasswordJavaLangObjectNull = false;
            // viewmodel.password
            androidx.databinding.ObservableField<java.lang.String> viewmodelPassword = null;
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelPassword = viewmodel.password;

                viewmodelPasswordJavaLangObjectNull = (viewmodelPassword) != (null);
                if (viewmodelPasswordJavaLangObjectNull) {

                    viewmodelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does for the passwordVerify field and viewmodel.confirmPassword (slot 8) what the email
     * listener does. The local variables are declared in a different order here, but the checks
     * run in the same order.
     */
    private androidx.databinding.InverseBindingListener passwordVerifyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.confirmPassword.get()
            //         is viewmodel.confirmPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordVerify);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.confirmPassword != null
            boolean viewmodelConfirmPasswordJavaLangObjectNull = false;
            // viewmodel
            com.evrezo.platform.module.forgotpwd.ForgotPasswordViewModel viewmodel = mViewmodel;
            // viewmodel.confirmPassword
            androidx.databinding.ObservableField<java.lang.String> viewmodelConfirmPassword = null;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelConfirmPassword = viewmodel.confirmPassword;

                viewmodelConfirmPasswordJavaLangObjectNull = (viewmodelConfirmPassword) != (null);
                if (viewmodelConfirmPasswordJavaLangObjectNull) {

                    viewmodelConfirmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with
     * 0x400 before any bind runs. Bits 0x1 to 0x100 stand for observable slots 0 to 8, 0x200 for a
     * new view model, and 0x400 for a full rebind. Every read and write of this field happens
     * while holding the lock on this object.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityForgotPasswordV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings to fill 15 slots, indexes 0 to 14. The private constructor below reads
        // exactly those indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine is the count of local observable slots, and it must match slots 0 to 8 used by
        // updateRegistration and onFieldChange. The casts depend on the layout placing each view
        // at that index; a wrong index fails here with a ClassCastException.
        super(bindingComponent, root, 9
            , (com.evrezo.platform.ui.views.buttons.TextButton) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the binding tags that mapBindings used to locate these views, so the tags are
        // free for other uses.
        this.cancelButton.setTag(null);
        this.confirmEmailLayout.setTag(null);
        this.emailField.setTag(null);
        this.mainForm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.password.setTag(null);
        this.passwordLayout.setTag(null);
        this.passwordVerify.setTag(null);
        this.passwordVerifyLayout.setTag(null);
        this.resetForm.setTag(null);
        this.sendEmailButton.setTag(null);
        this.setNewPwdButton.setTag(null);
        // Links the root view to this binding, so a later bind on the same root can find this
        // instance.
        setRootTag(root);
        // listeners
        mCallback4 = new com.evrezo.platform.generated.callback.OnClickListener(this, 3);
        // The ids map as follows: 1 to submitEmail, 2 to submit, 3 to goBack. They are attached to
        // sendEmailButton, setNewPwdButton and cancelButton in that order.
        mCallback2 = new com.evrezo.platform.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.evrezo.platform.generated.callback.OnClickListener(this, 2);
        // Marks a full bind as pending, so the first executeBindings also attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x400 alone still satisfies every block mask in
                // executeBindings, because each mask includes 0x400.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations made
        // close together collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True as long as any bit is set, from a field change, a new view model or
            // invalidateAll. executeBindings clears the flags back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one this binding accepts. Any other id returns false and
        // leaves state unchanged. The value must be a ForgotPasswordViewModel or null; any other
        // type throws ClassCastException.
        if (2 == variableId) {
            setViewmodel((com.evrezo.platform.module.forgotpwd.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.evrezo.platform.module.forgotpwd.ForgotPasswordViewModel Viewmodel) {
        // The field is assigned before the dirty bit is set. A rebind that picks up the bit will
        // therefore also see the new view model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x200 is part of every per-field mask (0x6xx), so the next pass rereads and
            // re-registers all nine observables from the new view model. It does not set 0x400, so
            // the listeners are not reattached; they read mViewmodel when they fire, so they keep
            // working.
            mDirtyFlags |= 0x200L;
        }
        // Sends id 2 to anyone observing this binding's own properties, the same id that
        // setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. For example, a
        // change to viewmodel.passwordError arrives as slot 5 and sets bit 0x20. A slot outside 0
        // to 8 returns false and sets no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelInstructions((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelEmailError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelConfirmPasswordError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelEmailBtnEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelPasswordError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewmodelPwdBtnEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewmodelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewmodelConfirmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelEmail(androidx.databinding.ObservableField<java.lang.String> ViewmodelEmail, int fieldId) {
        // Only property id 0 counts as a change. Any other fieldId returns false, so no bit is set
        // and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot n sets bit 1 << n. Here slot 0 gives 0x1; the methods that follow use
                    // 0x2 through 0x100 for slots 1 to 8.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelInstructions(androidx.databinding.ObservableBoolean ViewmodelInstructions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEmailError(androidx.databinding.ObservableField<java.lang.String> ViewmodelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelConfirmPasswordError(androidx.databinding.ObservableField<java.lang.String> ViewmodelConfirmPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEmailBtnEnabled(androidx.databinding.ObservableBoolean ViewmodelEmailBtnEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPasswordError(androidx.databinding.ObservableField<java.lang.String> ViewmodelPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPwdBtnEnabled(androidx.databinding.ObservableBoolean ViewmodelPwdBtnEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(androidx.databinding.ObservableField<java.lang.String> ViewmodelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelConfirmPassword(androidx.databinding.ObservableField<java.lang.String> ViewmodelConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them under the lock. A change that arrives while this pass
        // runs sets fresh bits and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelEmailGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelEmail = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelConfirmPasswordError = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPassword = null;
        java.lang.String viewmodelPasswordErrorGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPasswordError = null;
        boolean viewmodelEmailBtnEnabledGet = false;
        java.lang.String viewmodelConfirmPasswordErrorGet = null;
        // Read once, so the whole pass works against one view model even if setViewmodel runs at
        // the same time.
        com.evrezo.platform.module.forgotpwd.ForgotPasswordViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<java.lang.String> viewmodelConfirmPassword = null;
        java.lang.String viewmodelEmailErrorGet = null;
        androidx.databinding.ObservableBoolean viewmodelPwdBtnEnabled = null;
        int viewmodelInstructionsViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewmodelEmailError = null;
        boolean viewmodelPwdBtnEnabledGet = false;
        java.lang.String viewmodelConfirmPasswordText = null;
        androidx.databinding.ObservableBoolean viewmodelInstructions = null;
        java.lang.String viewmodelPasswordText = null;
        androidx.databinding.ObservableBoolean viewmodelEmailBtnEnabled = null;
        int viewmodelInstructionsViewGONEViewVISIBLE = 0;

        // 0x7ff covers bits 0x1 to 0x400. Bits set further down, from 0x800 up, are left out of
        // this test.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Each block runs when its own bit, 0x200 or 0x400 is set. For example, flags 0x200
            // give 0x200 & 0x601 = 0x200, which is nonzero, so email is reread. Flags 0x4 give 0x4
            // & 0x601 = 0, so the block is skipped.
            if ((dirtyFlags & 0x601L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.email
                    viewmodelEmail = viewmodel.email;
                }
                // Called even when the observable is null. Registering null under slot 0 removes
                // the listener from whatever observable held that slot before, so an old view
                // model's field no longer marks this binding dirty.
                updateRegistration(0, viewmodelEmail);

                if (viewmodelEmail != null) {
                    // read viewmodel.email.get()
                    viewmodelEmailGet = viewmodelEmail.get();
                }
            }
            // With no view model, instructions reads as false. That shows resetForm and hides
            // mainForm.
            if ((dirtyFlags & 0x602L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.instructions
                    viewmodelInstructions = viewmodel.instructions;
                }
                updateRegistration(1, viewmodelInstructions);

                // For example, instructions true gives mainForm VISIBLE and resetForm GONE; false
                // or absent gives the reverse. Only one of the two forms is ever visible.
                boolean viewmodelInstructionsGet = false;
                if (viewmodelInstructions != null) {
                    // read viewmodel.instructions.get()
                    viewmodelInstructionsGet = viewmodelInstructions.get();
                }
                // This test repeats the block condition and is always true here. The bits it ORs
                // into the local copy only record which branch was taken.
                if((dirtyFlags & 0x602L) != 0) {
                    if(viewmodelInstructionsGet) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read viewmodel.instructions.get() ? View.GONE : View.VISIBLE
                viewmodelInstructionsViewGONEViewVISIBLE = ((viewmodelInstructionsGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewmodel.instructions.get() ? View.VISIBLE : View.GONE
                viewmodelInstructionsViewVISIBLEViewGONE = ((viewmodelInstructionsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x604L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.emailError
                    viewmodelEmailError = viewmodel.emailError;
                }
                updateRegistration(2, viewmodelEmailError);

                if (viewmodelEmailError != null) {
                    // read viewmodel.emailError.get()
                    viewmodelEmailErrorGet = viewmodelEmailError.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.confirmPasswordError
                    viewmodelConfirmPasswordError = viewmodel.confirmPasswordError;
                }
                updateRegistration(3, viewmodelConfirmPasswordError);

                if (viewmodelConfirmPasswordError != null) {
                    // read viewmodel.confirmPasswordError.get()
                    viewmodelConfirmPasswordErrorGet = viewmodelConfirmPasswordError.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.emailBtnEnabled
                    viewmodelEmailBtnEnabled = viewmodel.emailBtnEnabled;
                }
                updateRegistration(4, viewmodelEmailBtnEnabled);

                if (viewmodelEmailBtnEnabled != null) {
                    // read viewmodel.emailBtnEnabled.get()
                    viewmodelEmailBtnEnabledGet = viewmodelEmailBtnEnabled.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.passwordError
                    viewmodelPasswordError = viewmodel.passwordError;
                }
                updateRegistration(5, viewmodelPasswordError);

                if (viewmodelPasswordError != null) {
                    // read viewmodel.passwordError.get()
                    viewmodelPasswordErrorGet = viewmodelPasswordError.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.pwdBtnEnabled
                    viewmodelPwdBtnEnabled = viewmodel.pwdBtnEnabled;
                }
                updateRegistration(6, viewmodelPwdBtnEnabled);

                if (viewmodelPwdBtnEnabled != null) {
                    // read viewmodel.pwdBtnEnabled.get()
                    viewmodelPwdBtnEnabledGet = viewmodelPwdBtnEnabled.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.password
                    viewmodelPassword = viewmodel.password;
                }
                updateRegistration(7, viewmodelPassword);

                if (viewmodelPassword != null) {
                    // read viewmodel.password.get()
                    viewmodelPasswordText = viewmodelPassword.get();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.confirmPassword
                    viewmodelConfirmPassword = viewmodel.confirmPassword;
                }
                updateRegistration(8, viewmodelConfirmPassword);

                if (viewmodelConfirmPassword != null) {
                    // read viewmodel.confirmPassword.get()
                    viewmodelConfirmPasswordText = viewmodelConfirmPassword.get();
                }
            }
        }
        // Runs only on a full bind (0x400). Listeners and watchers are attached once and stay in
        // place across view model changes.
        if ((dirtyFlags & 0x400L) != 0) {

            this.cancelButton.setOnClickListener(mCallback4);
            // Only the after-change hook is passed. Each edit then calls the matching inverse
            // listener, which writes the text into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailFieldandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordVerify, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordVerifyandroidTextAttrChanged);
            this.sendEmailButton.setOnClickListener(mCallback2);
            this.setNewPwdButton.setOnClickListener(mCallback3);
        }
        // A null view model or a null error field passes null to
        // BindingUtilAdapter.setTextInputError.
        if ((dirtyFlags & 0x604L) != 0) {

            com.evrezo.platform.utils.BindingUtilAdapter.setTextInputError(this.confirmEmailLayout, viewmodelEmailErrorGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // When the view model is null, null is passed as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailField, viewmodelEmailGet);
        }
        // Both forms are always updated together, from the same instructions value.
        if ((dirtyFlags & 0x602L) != 0) {

            this.mainForm.setVisibility(viewmodelInstructionsViewVISIBLEViewGONE);
            this.resetForm.setVisibility(viewmodelInstructionsViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewmodelPasswordText);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            com.evrezo.platform.utils.BindingUtilAdapter.setTextInputError(this.passwordLayout, viewmodelPasswordErrorGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordVerify, viewmodelConfirmPasswordText);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            com.evrezo.platform.utils.BindingUtilAdapter.setTextInputError(this.passwordVerifyLayout, viewmodelConfirmPasswordErrorGet);
        }
        // Defaults to false when the view model or the observable is missing, so both action
        // buttons start disabled until a view model supplies true.
        if ((dirtyFlags & 0x610L) != 0) {

            this.sendEmailButton.setEnabled(viewmodelEmailBtnEnabledGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.setNewPwdButton.setEnabled(viewmodelPwdBtnEnabledGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.evrezo.platform.module.forgotpwd.ForgotPasswordViewModel viewmodel = mViewmodel;

        // sourceId comes from the OnClickListener wrappers made in the constructor. An id other
        // than 1, 2 or 3 does nothing.
        switch(sourceId) {
            case 1: {
                // viewmodel.submitEmail()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // When no view model is set, clicks are ignored and nothing is thrown.
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.submitEmail();
                }
                break;
            }
            case 2: {
                // viewmodel.submit()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.submit();
                }
                break;
            }
            case 3: {
                // viewmodel.goBack()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.goBack();
                }
                break;
            }
        }
    }
}
