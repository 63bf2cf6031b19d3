/*
 * Connects the login screen's views to a LoginViewModel. Nine observable fields on the view model
 * are watched, and a change to any of them sets one bit in mDirtyFlags. executeBindings later
 * copies and clears those bits, then pushes only the affected values into the views. Text typed
 * into the email and password fields flows back into the view model through the two inverse
 * listeners, and four click callbacks route through _internalCallbackOnClick to view model
 * actions. After construction, every update of mDirtyFlags happens under this object's lock, and
 * only the 0x400 bit set by invalidateAll attaches the listeners.
 */
package com.evrezo.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.evrezo.platform.R;
import com.evrezo.platform.module.login.LoginViewModel;

/**
 * Implements the click callback listener interface so that each click wrapper built in the
 * constructor calls back into _internalCallbackOnClick with its own numeric id.
 */
public class ActivityLoginV2BindingImpl extends ActivityLoginV2Binding implements com.evrezo.platform.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no bound value to their slots 12 to 16 in the bindings
     * array, so that mapBindings still places them and the base class can expose them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 12);
        sViewsWithIds.put(R.id.orange_hand, 13);
        sViewsWithIds.put(R.id.purple_hand, 14);
        sViewsWithIds.put(R.id.green_hand, 15);
        sViewsWithIds.put(R.id.yellow_hand, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The root (slot 0) and the layout at slot 1 are held only here, because the base constructor
     * takes no parameter for them; neither receives a bound value.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    // listeners
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the email text changes, storing the view's current text into viewmodel.email.
        // If the view model or its email field is null, the edit is simply dropped.
        @Override
        public void onChange() {
            // Inverse of viewmodel.email.get()
            //         is viewmodel.email.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            // viewModel
            LoginViewModel viewModel = mViewmodel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel.email
            androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.email;

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    // Setting the field notifies this binding through registration slot 0, which
                    // marks bit 0x1 and schedules a pass that writes the same text back, where the
                    // adapter finds it unchanged.
                    viewModelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the email listener for the password view and viewmodel.password, which is watched
     * through registration slot 3.
     */
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.password.get()
            //         is viewmodel.password.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // viewModel
            LoginViewModel viewModel = mViewmodel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills a 17-slot array (indices 0 to 16) with the views it finds;
     * the private constructor unpacks that array by index.
     */
    public ActivityLoginV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLoginV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable fields this binding can watch, and it sizes the
        // registration slots 0 to 8 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.EditText) bindings[4]
            , (com.evrezo.platform.ui.views.buttons.TextButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.Button) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[16]
            );
        this.animationHolder.setTag(null);
        this.authenticating.setTag(null);
        this.changeServer.setTag(null);
        this.email.setTag(null);
        this.forgotPasswordText.setTag(null);
        this.formHolder.setTag(null);
        this.login.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.newToEvrezo.setTag(null);
        this.password.setTag(null);
        this.register.setTag(null);
        // Links root back to this binding so that lookups of the binding from its root view find
        // this object.
        setRootTag(root);
        // listeners
        mCallback15 = new com.evrezo.platform.generated.callback.OnClickListener(this, 4);
        // Each wrapper carries the id that _internalCallbackOnClick switches on: 4 for
        // changeServer, 1 for forgotPasswordText, 2 for login and 3 for register.
        mCallback12 = new com.evrezo.platform.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.evrezo.platform.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.evrezo.platform.generated.callback.OnClickListener(this, 3);
        // mDirtyFlags starts with every bit set from its field initializer. invalidateAll narrows
        // it to 0x400, which both wires the listeners and, because every value mask includes it,
        // refreshes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x400 alone already triggers every block in
                // executeBindings: each mask there (0x601 through 0x700, plus the 0x400 listener
                // block) contains it.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x200 left by setViewmodel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the viewmodel variable, the same id setViewmodel passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing, and a value that
        // is not a LoginViewModel fails the cast.
        if (2 == variableId) {
            setViewmodel((com.evrezo.platform.module.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.evrezo.platform.module.login.LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x200 is in every value mask but not in the 0x400-only listener block. A new view
            // model therefore re-reads and re-registers all nine fields without attaching the
            // listeners again.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and slot n
        // sets bit 1 << n. For example, slot 0 (email) sets 0x1 and slot 8 (loginVisible) sets
        // 0x100. Returning true tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEmail(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeViewmodelEmailError(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 2 :
                return onChangeViewmodelRegistrationVisible(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 3 :
                return onChangeViewmodelPassword(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 4 :
                return onChangeViewmodelAnimationVisible(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 5 :
                return onChangeViewmodelLoginBtnEnabled(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 6 :
                return onChangeViewmodelPasswordError(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 7 :
                return onChangeViewmodelProgressVisible(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 8 :
                return onChangeViewmodelLoginVisible(((androidx.databinding.ObservableBoolean) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelEmail(androidx.databinding.ObservableField<java.lang.String> ViewmodelEmail, int fieldId) {
        // Only fieldId 0, the id that ObservableField and ObservableBoolean report when their
        // value is set, marks the bit; any other id is ignored and returns false. The eight
        // handlers below follow the same pattern.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEmailError(androidx.databinding.ObservableField<java.lang.String> ViewmodelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRegistrationVisible(androidx.databinding.ObservableBoolean ViewmodelRegistrationVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(androidx.databinding.ObservableField<java.lang.String> ViewmodelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAnimationVisible(androidx.databinding.ObservableBoolean ViewmodelAnimationVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLoginBtnEnabled(androidx.databinding.ObservableBoolean ViewmodelLoginBtnEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPasswordError(androidx.databinding.ObservableField<java.lang.String> ViewmodelPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProgressVisible(androidx.databinding.ObservableBoolean ViewmodelProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLoginVisible(androidx.databinding.ObservableBoolean ViewmodelLoginVisible, int fieldId) {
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
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelEmailErrorGet = null;
        androidx.databinding.ObservableBoolean viewmodelRegistrationVisible = null;
        java.lang.String viewmodelPasswordGet = null;
        // mViewmodel is read once, so the whole pass works on one view model even if setViewmodel
        // runs meanwhile.
        com.evrezo.platform.module.login.LoginViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableBoolean viewmodelAnimationVisible = null;
        java.lang.String viewmodelEmailGet = null;
        androidx.databinding.ObservableBoolean viewmodelLoginBtnEnabled = null;
        boolean viewmodelRegistrationVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPasswordError = null;
        int viewmodelAnimationVisibleViewVISIBLEViewGONE = 0;
        int viewmodelProgressVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewmodelPasswordErrorGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPassword = null;
        int viewmodelRegistrationVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewmodelProgressVisible = null;
        boolean viewmodelAnimationVisibleGet = false;
        boolean viewmodelLoginBtnEnabledGet = false;
        int viewmodelLoginVisibleViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewmodelEmail = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelEmailError = null;
        boolean viewmodelLoginVisibleGet = false;
        androidx.databinding.ObservableBoolean viewmodelLoginVisible = null;
        boolean viewmodelProgressVisibleGet = false;



        // 0x7ff covers bits 0x1 to 0x400; if none of them is set, no value is read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // For example, typing into email sets 0x1, so dirtyFlags is 0x1 and only this block
            // and the setText step near the end match. A new view model (0x200) or invalidateAll
            // (0x400) matches every block.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.email
                        viewmodelEmail = viewmodel.email;
                    }
                    // Registering slot 0 with the current field replaces any earlier subscription,
                    // and registering null when there is no view model removes it. Changes on a
                    // replaced view model's field therefore stop reaching this binding.
                    updateRegistration(0, viewmodelEmail);


                    // If the field is null, viewmodelEmailGet stays null and null is what the
                    // email view is given.
                    if (viewmodelEmail != null) {
                        // read viewmodel.email.get()
                        viewmodelEmailGet = viewmodelEmail.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.emailError
                        viewmodelEmailError = viewmodel.emailError;
                    }
                    updateRegistration(1, viewmodelEmailError);


                    if (viewmodelEmailError != null) {
                        // read viewmodel.emailError.get()
                        viewmodelEmailErrorGet = viewmodelEmailError.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.registrationVisible
                        viewmodelRegistrationVisible = viewmodel.registrationVisible;
                    }
                    updateRegistration(2, viewmodelRegistrationVisible);


                    if (viewmodelRegistrationVisible != null) {
                        // read viewmodel.registrationVisible.get()
                        viewmodelRegistrationVisibleGet = viewmodelRegistrationVisible.get();
                    }


                    // The 0x1000 and 0x800 bits record, in the local copy only, which branch was
                    // taken; mDirtyFlags is not touched.
                    if((dirtyFlags & 0x604L) != 0) {
                        if(viewmodelRegistrationVisibleGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                // read viewmodel.registrationVisible.get() ? View.VISIBLE : View.GONE
                viewmodelRegistrationVisibleViewVISIBLEViewGONE = ((viewmodelRegistrationVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.password
                        viewmodelPassword = viewmodel.password;
                    }
                    updateRegistration(3, viewmodelPassword);


                    if (viewmodelPassword != null) {
                        // read viewmodel.password.get()
                        viewmodelPasswordGet = viewmodelPassword.get();
                    }
            }
            // A false or missing animationVisible gives GONE, so animationHolder takes no layout
            // space.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.animationVisible
                        viewmodelAnimationVisible = viewmodel.animationVisible;
                    }
                    updateRegistration(4, viewmodelAnimationVisible);


                    if (viewmodelAnimationVisible != null) {
                        // read viewmodel.animationVisible.get()
                        viewmodelAnimationVisibleGet = viewmodelAnimationVisible.get();
                    }


                    if((dirtyFlags & 0x610L) != 0) {
                        if(viewmodelAnimationVisibleGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                // read viewmodel.animationVisible.get() ? View.VISIBLE : View.GONE
                viewmodelAnimationVisibleViewVISIBLEViewGONE = ((viewmodelAnimationVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // With no view model or no field, the button's enabled state falls back to false.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.loginBtnEnabled
                        viewmodelLoginBtnEnabled = viewmodel.loginBtnEnabled;
                    }
                    updateRegistration(5, viewmodelLoginBtnEnabled);


                    if (viewmodelLoginBtnEnabled != null) {
                        // read viewmodel.loginBtnEnabled.get()
                        viewmodelLoginBtnEnabledGet = viewmodelLoginBtnEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.passwordError
                        viewmodelPasswordError = viewmodel.passwordError;
                    }
                    updateRegistration(6, viewmodelPasswordError);


                    if (viewmodelPasswordError != null) {
                        // read viewmodel.passwordError.get()
                        viewmodelPasswordErrorGet = viewmodelPasswordError.get();
                    }
            }
            // A false or missing progressVisible gives GONE for the authenticating progress bar.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.progressVisible
                        viewmodelProgressVisible = viewmodel.progressVisible;
                    }
                    updateRegistration(7, viewmodelProgressVisible);


                    if (viewmodelProgressVisible != null) {
                        // read viewmodel.progressVisible.get()
                        viewmodelProgressVisibleGet = viewmodelProgressVisible.get();
                    }


                    if((dirtyFlags & 0x680L) != 0) {
                        if(viewmodelProgressVisibleGet) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                // read viewmodel.progressVisible.get() ? View.VISIBLE : View.GONE
                viewmodelProgressVisibleViewVISIBLEViewGONE = ((viewmodelProgressVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A false loginVisible gives INVISIBLE rather than GONE, so formHolder keeps its place
            // in the layout while hidden.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.loginVisible
                        viewmodelLoginVisible = viewmodel.loginVisible;
                    }
                    updateRegistration(8, viewmodelLoginVisible);


                    if (viewmodelLoginVisible != null) {
                        // read viewmodel.loginVisible.get()
                        viewmodelLoginVisibleGet = viewmodelLoginVisible.get();
                    }


                    if((dirtyFlags & 0x700L) != 0) {
                        if(viewmodelLoginVisibleGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                // read viewmodel.loginVisible.get() ? View.VISIBLE : View.INVISIBLE
                viewmodelLoginVisibleViewVISIBLEViewINVISIBLE = ((viewmodelLoginVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // Writes to views come only after all reads and test the same masks, so a view is touched
        // only when its own bit, 0x200 or 0x400 is set.
        if ((dirtyFlags & 0x610L) != 0) {

            this.animationHolder.setVisibility(viewmodelAnimationVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.authenticating.setVisibility(viewmodelProgressVisibleViewVISIBLEViewGONE);
        }
        // Only 0x400 attaches the click callbacks and text watchers, so they are installed on full
        // invalidation and not on every view model swap. Each watcher passes only the inverse
        // listener and leaves the three other hooks null.
        if ((dirtyFlags & 0x400L) != 0) {

            this.changeServer.setOnClickListener(mCallback15);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            this.forgotPasswordText.setOnClickListener(mCallback12);
            this.login.setOnClickListener(mCallback13);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            this.register.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The adapter skips the write when the contents match the current text, so echoing
            // back what the user just typed does not rewrite the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewmodelEmailGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Passes the possibly null error string from viewmodel.emailError to
            // BindingUtilAdapter.setEditTextError.
            com.evrezo.platform.utils.BindingUtilAdapter.setEditTextError(this.email, viewmodelEmailErrorGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.formHolder.setVisibility(viewmodelLoginVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.login.setEnabled(viewmodelLoginBtnEnabledGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // registrationVisible drives two views at once, and both become GONE when it is false.
            this.newToEvrezo.setVisibility(viewmodelRegistrationVisibleViewVISIBLEViewGONE);
            this.register.setVisibility(viewmodelRegistrationVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewmodelPasswordGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            com.evrezo.platform.utils.BindingUtilAdapter.setEditTextError(this.password, viewmodelPasswordErrorGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each click wrapper in the constructor. A click does
        // nothing when no view model is set, and an unmatched id falls through with no effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewModel
                com.evrezo.platform.module.login.LoginViewModel viewModel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewModel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewModel.forgotPassword();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewModel
                com.evrezo.platform.module.login.LoginViewModel viewModel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewModel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewModel.login();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewModel
                com.evrezo.platform.module.login.LoginViewModel viewModel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewModel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewModel.register();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewModel
                com.evrezo.platform.module.login.LoginViewModel viewModel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewModel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewModel.changeServer();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
