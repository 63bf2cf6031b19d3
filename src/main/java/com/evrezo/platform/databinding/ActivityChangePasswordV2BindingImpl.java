/*
 * Keeps the change-password views and a ChangePasswordViewModel in step in both directions. From
 * model to view, each of the model's seven observable fields is registered under a local id from 0
 * to 6, onFieldChange turns a change into a bit in mDirtyFlags, and executeBindings later takes
 * and clears those bits, re-reads only the dirty fields and pushes their values into the text
 * fields, error layouts and progress overlay. From view to model, three text watchers installed on
 * the first full bind copy edited text back into currentPwd, newPwd and retypePwd. A tap on
 * updateButton reaches _internalCallbackOnClick, which calls updatePassword on whatever model is
 * current. mDirtyFlags is only touched under this object's lock, so change callbacks and the bind
 * pass cannot lose each other's bits.
 */
package com.evrezo.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evrezo.platform.BR;
import com.evrezo.platform.R;
import com.evrezo.platform.generated.callback.OnClickListener;
import com.evrezo.platform.module.profile.password.ChangePasswordViewModel;
import com.google.android.material.textfield.TextInputLayout;

public class ActivityChangePasswordV2BindingImpl extends ActivityChangePasswordV2Binding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings has no include table to resolve.
        sIncludes = null;
        // Only button_holder is located by id, into slot 9 of the bindings array; slots 0 to 8
        // come from the views' binding tags, which the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_holder, 9);
    }

    /**
     * These three layouts show the error strings currentPwdError, newPwdError and retypePwdError.
     */
    @NonNull
    private final TextInputLayout mCurrentPwdLayout;
    @NonNull
    private final TextInputLayout mNewPwdLayout;
    @NonNull
    private final TextInputLayout mRetypePwdLayout;
    /**
     * The overlay is VISIBLE while viewmodel.progress is true and GONE otherwise, including when
     * the model or that field is null.
     */
    @NonNull
    private final RelativeLayout mProgressLayout;
    @NonNull
    private final RelativeLayout mRootLayout;
    /**
     * This is the single click listener, with source id 1; it is created once and attached to
     * updateButton on the first full bind.
     */
    @NonNull
    private final View.OnClickListener mCallback;
    /**
     * Each bit marks one dirty expression, as in the flag mapping at the end of the class. The
     * field starts with all bits set, and the constructor's invalidateAll then replaces that with
     * 0x100.
     */
    private long mDirtyFlags = -1;
    /**
     * Runs on every edit of the confirm field and stores the text in viewModel.retypePwd; when the
     * model or that field is null the edit is dropped rather than kept anywhere.
     */
    private InverseBindingListener confirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(confirmPassword);
            ChangePasswordViewModel viewModel = mViewmodel;
            boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {

                ObservableField<String> retypePwd = viewModel.retypePwd;


                boolean retypePwdObservableFieldNull = retypePwd != null;
                if (retypePwdObservableFieldNull) {


                    retypePwd.set(textString);
                }
            }
        }
    };
    /**
     * This is the same path for the current-password field: the text goes into
     * viewModel.currentPwd, or nowhere if the model or field is null.
     */
    private InverseBindingListener currentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(current);
            ChangePasswordViewModel viewModel = mViewmodel;
            boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {

                ObservableField<String> currentPwd = viewModel.currentPwd;


                boolean currentPwdObservableFieldNull = currentPwd != null;
                if (currentPwdObservableFieldNull) {


                    currentPwd.set(textString);
                }
            }
        }
    };
    /**
     * This is the same path for the new-password field: the text goes into viewModel.newPwd, or
     * nowhere if the model or field is null.
     */
    private InverseBindingListener newPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(newPassword);
            ChangePasswordViewModel viewModel = mViewmodel;
            boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {

                ObservableField<String> newPwd = viewModel.newPwd;


                boolean newPwdObservableFieldNull = newPwd != null;
                if (newPwdObservableFieldNull) {


                    newPwd.set(textString);
                }
            }
        }
    };

    public ActivityChangePasswordV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 10 slots, indexes 0 to 9, which the
        // private constructor casts to concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityChangePasswordV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of model fields that can be registered, matching local ids 0 to 6 in
        // onFieldChange. Slots 9, 6, 2, 4 and 8 become buttonHolder, confirmPassword, current,
        // newPassword and updateButton.
        super(bindingComponent, root, 7
                , (android.widget.LinearLayout) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (android.widget.TextView) bindings[8]
        );
        this.confirmPassword.setTag(null);
        this.current.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCurrentPwdLayout = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.mCurrentPwdLayout.setTag(null);
        this.mNewPwdLayout = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mNewPwdLayout.setTag(null);
        this.mRetypePwdLayout = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.mRetypePwdLayout.setTag(null);
        this.mProgressLayout = (android.widget.RelativeLayout) bindings[7];
        this.mProgressLayout.setTag(null);
        this.newPassword.setTag(null);
        this.updateButton.setTag(null);
        // Stores this binding on the root view so that a later bind(view) returns it instead of
        // mapping again.
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because every group test in executeBindings includes
            // 0x100 (0x181, 0x182, 0x184, 0x188, 0x190, 0x1a0, 0x1c0). A full bind therefore
            // re-reads all fields and also attaches the watchers and the click listener.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the id of the viewmodel variable, the same id passed to notifyPropertyChanged
        // below. Any other id returns false and changes nothing.
        if (2 == variableId) {
            setViewmodel((ChangePasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ChangePasswordViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // 0x80 is part of every field group mask, so a new model, or null, makes all seven
            // fields be read and registered again against that model.
            mDirtyFlags |= 0x80L;
        }
        // This notifies observers of the binding that viewmodel changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings. true means the
        // change needs a rebind, and ids outside 0 to 6 return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelCurrentPwdError((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewmodelCurrentPwd((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewmodelNewPwdError((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewmodelRetypePwd((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewmodelProgress((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewmodelRetypePwdError((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewmodelNewPwd((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelCurrentPwdError(ObservableField<String> ViewmodelCurrentPwdError, int fieldId) {
        // Only whole-object notifications (BR._all), which an ObservableField sends on set, mark
        // bit 0x1. Any other property id is ignored and returns false. The six handlers below
        // follow the same rule with bits 0x2 to 0x40.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelCurrentPwd(ObservableField<String> ViewmodelCurrentPwd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelNewPwdError(ObservableField<String> ViewmodelNewPwdError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelRetypePwd(ObservableField<String> ViewmodelRetypePwd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelProgress(ObservableBoolean ViewmodelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelRetypePwdError(ObservableField<String> ViewmodelRetypePwdError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelNewPwd(ObservableField<String> ViewmodelNewPwd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets a
        // fresh bit and leads to another bind instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelCurrentPwdErrorGet = null;
        int viewmodelProgressViewVISIBLEViewGONE = 0;
        boolean viewmodelProgressGetBoolean = false;
        com.evrezo.platform.module.profile.password.ChangePasswordViewModel viewmodel = mViewmodel;
        ObservableField<java.lang.String> viewmodelCurrentPwdError = null;
        java.lang.String viewmodelNewPwdErrorViewmodelNewPwdError = null;
        ObservableField<java.lang.String> viewmodelCurrentPwd = null;
        java.lang.String viewmodelNewPwdViewmodelNewPwd = null;
        ObservableField<java.lang.String> viewmodelNewPwdError = null;
        ObservableField<java.lang.String> viewmodelRetypePwdError = null;
        ObservableField<java.lang.String> viewmodelRetypePwd = null;
        ObservableField<java.lang.String> viewmodelNewPwd = null;
        java.lang.String viewmodelRetypePwdErrorViewmodelRetypePwdError = null;
        java.lang.String viewmodelRetypePwdViewmodelRetypePwd = null;
        java.lang.String viewmodelCurrentPwdViewmodelCurrentPwd = null;
        ObservableBoolean viewmodelProgress = null;

        // 0x1ff covers bits 0 to 8, which are all the bits set outside this method.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each group mask is the field's own bit plus 0x80 (model replaced) plus 0x100 (full
            // bind). For example, 0x181 = 0x100 | 0x80 | 0x1 for currentPwdError.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.currentPwdError
                        viewmodelCurrentPwdError = viewmodel.currentPwdError;
                    }
                    // This moves listener id 0 from whatever field it watched before to this one,
                    // or drops it when the field is null, so later sets arrive at onFieldChange
                    // case 0.
                    updateRegistration(0, viewmodelCurrentPwdError);


                    // With a null model or field the error string stays null, and null is what the
                    // layout receives below.
                    if (viewmodelCurrentPwdError != null) {
                        // read viewmodel.currentPwdError.get()
                        viewmodelCurrentPwdErrorGet = viewmodelCurrentPwdError.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.currentPwd
                        viewmodelCurrentPwd = viewmodel.currentPwd;
                    }
                    updateRegistration(1, viewmodelCurrentPwd);


                    if (viewmodelCurrentPwd != null) {
                        // read viewmodel.currentPwd.get()
                        viewmodelCurrentPwdViewmodelCurrentPwd = viewmodelCurrentPwd.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.newPwdError
                        viewmodelNewPwdError = viewmodel.newPwdError;
                    }
                    updateRegistration(2, viewmodelNewPwdError);


                    if (viewmodelNewPwdError != null) {
                        // read viewmodel.newPwdError.get()
                        viewmodelNewPwdErrorViewmodelNewPwdError = viewmodelNewPwdError.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.retypePwd
                        viewmodelRetypePwd = viewmodel.retypePwd;
                    }
                    updateRegistration(3, viewmodelRetypePwd);


                    if (viewmodelRetypePwd != null) {
                        // read viewmodel.retypePwd.get()
                        viewmodelRetypePwdViewmodelRetypePwd = viewmodelRetypePwd.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.progress
                        viewmodelProgress = viewmodel.progress;
                    }
                    updateRegistration(4, viewmodelProgress);


                    if (viewmodelProgress != null) {
                        // read viewmodel.progress.get()
                        viewmodelProgressGetBoolean = viewmodelProgress.get();
                    }


                if((dirtyFlags & 0x190L) != 0) {
                    if(viewmodelProgressGetBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewmodel.progress.get() ? View.VISIBLE : View.GONE
                    viewmodelProgressViewVISIBLEViewGONE = ((viewmodelProgressGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.retypePwdError
                        viewmodelRetypePwdError = viewmodel.retypePwdError;
                    }
                    updateRegistration(5, viewmodelRetypePwdError);


                    if (viewmodelRetypePwdError != null) {
                        // read viewmodel.retypePwdError.get()
                        viewmodelRetypePwdErrorViewmodelRetypePwdError = viewmodelRetypePwdError.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.newPwd
                        viewmodelNewPwd = viewmodel.newPwd;
                    }
                    updateRegistration(6, viewmodelNewPwd);


                    if (viewmodelNewPwd != null) {
                        // read viewmodel.newPwd.get()
                        viewmodelNewPwdViewmodelNewPwd = viewmodelNewPwd.get();
                    }
            }
        }
        // Only dirty fields are written. TextViewBindingAdapter.setText skips text equal to what
        // is shown, which keeps the watcher-to-model-to-view round trip from rewriting the field
        // on every keystroke.
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.confirmPassword, viewmodelRetypePwdViewmodelRetypePwd);
        }
        // Listeners are attached only on a full bind, so later partial rebinds and model swaps
        // leave them in place. The watchers read mViewmodel at edit time, so they follow whichever
        // model is current.
        if ((dirtyFlags & 0x100L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.confirmPassword, null, null, null, confirmPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.current, null, null, null, currentandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.newPassword, null, null, null, newPasswordandroidTextAttrChanged);
            this.updateButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.current, viewmodelCurrentPwdViewmodelCurrentPwd);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The error value is the string read above, or null when the model or currentPwdError
            // is null.
            com.evrezo.platform.utils.BindingUtilAdapter.setTextInputError(this.mCurrentPwdLayout, viewmodelCurrentPwdErrorGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            com.evrezo.platform.utils.BindingUtilAdapter.setTextInputError(this.mNewPwdLayout, viewmodelNewPwdErrorViewmodelNewPwdError);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.evrezo.platform.utils.BindingUtilAdapter.setTextInputError(this.mRetypePwdLayout, viewmodelRetypePwdErrorViewmodelRetypePwdError);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // This uses the value computed from progress above; the overlay is only touched when
            // bit 0x10, 0x80 or 0x100 was dirty.
            this.mProgressLayout.setVisibility(viewmodelProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.newPassword, viewmodelNewPwdViewmodelNewPwd);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {

        com.evrezo.platform.module.profile.password.ChangePasswordViewModel viewmodel = mViewmodel;

        boolean viewmodelJavaLangObjectNull = false;


        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.updatePassword();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.currentPwdError
        flag 1 (0x2L): viewmodel.currentPwd
        flag 2 (0x4L): viewmodel.newPwdError
        flag 3 (0x8L): viewmodel.retypePwd
        flag 4 (0x10L): viewmodel.progress
        flag 5 (0x20L): viewmodel.retypePwdError
        flag 6 (0x40L): viewmodel.newPwd
        flag 7 (0x80L): viewmodel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewmodel.progress.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewmodel.progress.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
