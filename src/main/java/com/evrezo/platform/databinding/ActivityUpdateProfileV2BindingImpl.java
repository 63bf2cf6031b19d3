/*
 * Binds an update-profile form to an UpdateProfileViewModel in both directions. Observable fields
 * of the view model flow into text inputs, spinners, error labels, a progress bar and visibility
 * and enabled states, while text watchers and spinner-selection listeners write user edits back
 * into the same fields. Each tracked observable owns one bit of mDirtyFlags: a change callback
 * sets that bit, and executeBindings takes and clears the whole mask under the object lock,
 * re-reads only the dirty fields and updates only the views that depend on them. Three click
 * wrappers route by id to pickDate or saveProfile on whichever view model is current.
 */
package com.evrezo.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.evrezo.platform.R;
import com.evrezo.platform.module.profile.update.UpdateProfileViewModel;

/**
 * Implements OnClickListener.Listener so that the three click wrappers built in the constructor,
 * each holding this object and a numeric id, can call back into _internalCallbackOnClick, which
 * picks the action by that id.
 */
public class ActivityUpdateProfileV2BindingImpl extends ActivityUpdateProfileV2Binding implements com.evrezo.platform.generated.callback.OnClickListener.Listener {

    /**
     * Null means the layout pulls in no included sub-layouts, so mapBindings has no nested
     * bindings to resolve alongside the plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression but must still be collected by mapBindings to
     * fixed slots of the bindings array; the slot numbers must match the indices the private
     * constructor casts and hands to the parent.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once in the static initializer and shared by every instance, so it must not be
        // mutated per binding.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 33 is the last but one of the 35 slots, and the private constructor passes
        // bindings[33] to the parent cast as a LinearLayout.
        sViewsWithIds.put(R.id.progress_bar, 33);
        // Slot 34 is the last slot; bindings[34] is likewise passed to the parent as a
        // LinearLayout, in the third constructor argument position.
        sViewsWithIds.put(R.id.button_holder, 34);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Label that shows viewmodel.profileStrength as text; it is refreshed only when flag 6 or the
     * view-model or full-rebind flags are set.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Progress bar whose value comes from viewmodel.progressValue (flag 0) and whose colour comes
     * from viewmodel.progressColor (flag 10), each applied through its own BindingUtilAdapter
     * call.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    /**
     * Text input layout that displays viewmodel.firstNameError through setTextInputError; a null
     * error string is what it receives when the view model or the field is null.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView3;
    /**
     * One of the containers shown or hidden by viewmodel.isCrowdsource; it is View.GONE whenever
     * that flag is false or the view model is absent.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Shows viewmodel.birthDate as text and, through click id 1, asks the view model to pick a
     * date; it also follows the crowdsource-driven visibility of its parent containers.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Image with click id 2, which routes to the same pickDate action as the birth date label so
     * either view opens the date choice.
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    /**
     * Another container whose visibility follows viewmodel.isCrowdsource, updated in the same
     * block as the other crowdsource-only rows.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    /**
     * Text input layout that displays viewmodel.lastNameError, driven by flag 14.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView5;
    /**
     * Container hidden as View.GONE when viewmodel.isCrowdsource is false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    /**
     * Container hidden as View.GONE when viewmodel.isCrowdsource is false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    /**
     * Container hidden as View.GONE when viewmodel.isCrowdsource is false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    /**
     * Container hidden as View.GONE when viewmodel.isCrowdsource is false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView27;
    /**
     * Text input layout that displays viewmodel.paypalError; its refresh mask 0xe000000 combines
     * flag 25 with the view-model and full-rebind flags.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView8;
    /**
     * Container hidden as View.GONE when viewmodel.isCrowdsource is false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView29;
    /**
     * Save control: click id 3 calls saveProfile, and it is disabled together with the address and
     * name inputs whenever viewmodel.isCrossmark is true.
     */
    @NonNull
    private final android.widget.TextView mboundView31;
    /**
     * Layout shown only while viewmodel.progress is true and set to View.GONE otherwise, including
     * when the view model is null.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView32;
    /**
     * Container hidden as View.GONE when viewmodel.isCrowdsource is false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Wrapper created with id 3; attached to the save control, so a tap ends in
     * _internalCallbackOnClick3.
     */
    private final android.view.View.OnClickListener mCallback31;
    /**
     * Wrapper created with id 1; attached to the birth date label, so a tap ends in
     * _internalCallbackOnClick1.
     */
    private final android.view.View.OnClickListener mCallback29;
    /**
     * Inverse binding for the street address field, run by the text watcher installed in
     * executeBindings on every text change. It copies the current text into
     * viewmodel.streetAddress, which fires that observable's change callback, marks flag 22 and
     * schedules a rebind that writes the same text back; TextViewBindingAdapter.setText skips
     * writes whose contents have not changed, which keeps the round trip from looping or moving
     * the cursor.
     */
    private InverseBindingListener addressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.streetAddress.get()
            //         is viewmodel.streetAddress.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(address);
            // localize variables for thread safety
            // viewmodel
            com.evrezo.platform.module.profile.update.UpdateProfileViewModel viewmodel = mViewmodel;
            // viewmodel.streetAddress != null
            boolean viewmodelStreetAddressJavaLangObjectNull = false;
            // viewmodel.streetAddress
            androidx.databinding.ObservableField<java.lang.String> viewmodelStreetAddress = null;



            // Both null checks reuse one boolean; if the view model is absent the user's edit is
            // simply dropped rather than throwing.
            viewmodelStreetAddressJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelStreetAddressJavaLangObjectNull) {


                // The field is read from the local snapshot rather than mViewmodel, so a view
                // model swapped on another thread mid-callback cannot split the read.
                viewmodelStreetAddress = viewmodel.streetAddress;

                // A view model whose streetAddress field is null also drops the edit silently.
                viewmodelStreetAddressJavaLangObjectNull = (viewmodelStreetAddress) != (null);
                if (viewmodelStreetAddressJavaLangObjectNull) {




                    // Setting the observable notifies the listener that updateRegistration(22,
                    // ...) attached in executeBindings, which is what sets flag 22.
                    viewmodelStreetAddress.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse binding for the bio text input; same two-step null guard as the address listener,
     * ending in viewmodel.bio.set, which feeds back through flag 18.
     */
    private InverseBindingListener bioandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.bio.get()
            //         is viewmodel.bio.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(bio);
            // localize variables for thread safety
            // viewmodel.bio != null
            boolean viewmodelBioJavaLangObjectNull = false;
            // viewmodel
            com.evrezo.platform.module.profile.update.UpdateProfileViewModel viewmodel = mViewmodel;
            // viewmodel.bio
            androidx.databinding.ObservableField<java.lang.String> viewmodelBio = null;



            // With no view model bound, typing in bio changes only the view and nothing is stored.
            viewmodelBioJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelBioJavaLangObjectNull) {


                viewmodelBio = viewmodel.bio;

                viewmodelBioJavaLangObjectNull = (viewmodelBio) != (null);
                if (viewmodelBioJavaLangObjectNull) {




                    // Triggers onChangeViewmodelBio, which sets 0x40000 and requests a rebind that
                    // re-applies the text and skips it when unchanged.
                    viewmodelBio.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse binding for the city input, writing into viewmodel.city (flag 1, mask 0xc000002 on
     * the way back).
     */
    private InverseBindingListener cityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.city.get()
            //         is viewmodel.city.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(city);
            // localize variables for thread safety
            // viewmodel.city != null
            boolean viewmodelCityJavaLangObjectNull = false;
            // viewmodel.city
            androidx.databinding.ObservableField<java.lang.String> viewmodelCity = null;
            // viewmodel
            com.evrezo.platform.module.profile.update.UpdateProfileViewModel viewmodel = mViewmodel;



            // No view model means no write; the view keeps the typed text until the next full
            // rebind overwrites it.
            viewmodelCityJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelCityJavaLangObjectNull) {


                viewmodelCity = viewmodel.city;

                viewmodelCityJavaLangObjectNull = (viewmodelCity) != (null);
                if (viewmodelCityJavaLangObjectNull) {




                    viewmodelCity.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse binding for the education spinner: BindingUtilAdapter.getCurrentSelection turns the
     * spinner state into an int that is stored in viewmodel.educationStatusSelection. The listener
     * is attached through setSpinnerSelectionListener, not a text watcher.
     */
    private InverseBindingListener educationLevelspinnerSelectionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.educationStatusSelection.get()
            //         is viewmodel.educationStatusSelection.set((int) callbackArg_0)
            int callbackArg_0 = com.evrezo.platform.utils.BindingUtilAdapter.getCurrentSelection(educationLevel);
            // localize variables for thread safety
            // viewmodel.educationStatusSelection
            androidx.databinding.ObservableInt viewmodelEducationStatusSelection = null;
            // viewmodel
            com.evrezo.platform.module.profile.update.UpdateProfileViewModel viewmodel = mViewmodel;
            // viewmodel.educationStatusSelection != null
            boolean viewmodelEducationStatusSelectionJavaLangObjectNull = false;



            // Same null guard as the text listeners; a null view model or a null ObservableInt
            // leaves the selection unsaved.
            viewmodelEducationStatusSelectionJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelEducationStatusSelectionJavaLangObjectNull) {


                viewmodelEducationStatusSelection = viewmodel.educationStatusSelection;

                viewmodelEducationStatusSelectionJavaLangObjectNull = (viewmodelEducationStatusSelection) != (null);
                if (viewmodelEducationStatusSelectionJavaLangObjectNull) {




                    // The cast is a no-op on an int; setting the ObservableInt fires flag 5, and
                    // the rebind pushes the value back with setCurrentSelection.
                    viewmodelEducationStatusSelection.set(((int) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse binding for the employment status spinner, storing the selection in
     * viewmodel.employmentStatusSelection, which round-trips through flag 7.
     */
    private InverseBindingListener employmentStatusspinnerSelectionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.employmentStatusSelection.get()
            //         is viewmodel.employmentStatusSelection.set((int) callbackArg_0)
            int callbackArg_0 = com.evrezo.platform.utils.BindingUtilAdapter.getCurrentSelection(employmentStatus);
            // localize variables for thread safety
            // viewmodel
            com.evrezo.platform.module.profile.update.UpdateProfileViewModel viewmodel = mViewmodel;
            // viewmodel.employmentStatusSelection != null
            boolean viewmodelEmploymentStatusSelectionJavaLangObjectNull = false;
            // viewmodel.employmentStatusSelection
            androidx.databinding.ObservableInt viewmodelEmploymentStatusSelection = null;



            // Both the view model and its ObservableInt must be non-null for the selection to be
            // kept.
            viewmodelEmploymentStatusSelectionJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelEmploymentStatusSelectionJavaLangObjectNull) {


                viewmodelEmploymentStatusSelection = viewmodel.employmentStatusSelection;

                viewmodelEmploymentStatusSelectionJavaLangObjectNull = (viewmodelEmploymentStatusSelection) != (null);
                if (viewmodelEmploymentStatusSelectionJavaLangObjectNull) {




                    viewmodelEmploymentStatusSelection.set(((int) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse binding for the first name input, writing into viewmodel.firstName (flag 12).
     */
    private InverseBindingListener firstnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.firstName.get()
            //         is viewmodel.firstName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstname);
            // localize variables for thread safety
            // viewmodel.firstName != null
            boolean viewmodelFirstNameJavaLangObjectNull = false;
            // viewmodel.firstName
            androidx.databinding.ObservableField<java.lang.String> viewmodelFirstName = null;
            // viewmodel
            com.evrezo.platform.module.profile.update.UpdateProfileViewModel viewmodel = mViewmodel;



            // Skips the write when no view model is bound, so edits made before setViewmodel are
            // not captured by this listener.
            viewmodelFirstNameJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelFirstNameJavaLangObjectNull) {


                viewmodelFirstName = viewmodel.firstName;

                viewmodelFirstNameJavaLangObjectNull = (viewmodelFirstName) != (null);
                if (viewmodelFirstNameJavaLangObjectNull) {




                    viewmodelFirstName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse binding for the gender spinner, storing its selection in
     * viewmodel.genderStatusSelection (flag 9).
     */
    private InverseBindingListener genderspinnerSelectionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.genderStatusSelection.get()
            //         is viewmodel.genderStatusSelection.set((int) callbackArg_0)
            int callbackArg_0 = com.evrezo.platform.utils.BindingUtilAdapter.getCurrentSelection(gender);
            // localize variables for thread safety
            // viewmodel
            com.evrezo.platform.module.profile.update.UpdateProfileViewModel viewmodel = mViewmodel;
            // viewmodel.genderStatusSelection
            androidx.databinding.ObservableInt viewmodelGenderStatusSelection = null;
            // viewmodel.genderStatusSelection != null
            boolean viewmodelGenderStatusSelectionJavaLangObjectNull = false;



            // A missing view model or selection field drops the change without error.
            viewmodelGenderStatusSelectionJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelGenderStatusSelectionJavaLangObjectNull) {


                viewmodelGenderStatusSelection = viewmodel.genderStatusSelection;

                viewmodelGenderStatusSelectionJavaLangObjectNull = (viewmodelGenderStatusSelection) != (null);
                if (viewmodelGenderStatusSelectionJavaLangObjectNull) {




                    viewmodelGenderStatusSelection.set(((int) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse binding for the household income spinner, storing the selection in
     * viewmodel.incomeStatusSelection, which is flag 24 and is refreshed under mask 0xd000000.
     */
    private InverseBindingListener householdIncomespinnerSelectionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.incomeStatusSelection.get()
            //         is viewmodel.incomeStatusSelection.set((int) callbackArg_0)
            int callbackArg_0 = com.evrezo.platform.utils.BindingUtilAdapter.getCurrentSelection(householdIncome);
            // localize variables for thread safety
            // viewmodel.incomeStatusSelection
            androidx.databinding.ObservableInt viewmodelIncomeStatusSelection = null;
            // viewmodel.incomeStatusSelection != null
            boolean viewmodelIncomeStatusSelectionJavaLangObjectNull = false;
            // viewmodel
            com.evrezo.platform.module.profile.update.UpdateProfileViewModel viewmodel = mViewmodel;



            // Same two-level null guard as the other spinner listeners.
            viewmodelIncomeStatusSelectionJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelIncomeStatusSelectionJavaLangObjectNull) {


                viewmodelIncomeStatusSelection = viewmodel.incomeStatusSelection;

                viewmodelIncomeStatusSelectionJavaLangObjectNull = (viewmodelIncomeStatusSelection) != (null);
                if (viewmodelIncomeStatusSelectionJavaLangObjectNull) {




                    viewmodelIncomeStatusSelection.set(((int) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse binding for the last name input, writing into viewmodel.lastName (flag 15).
     */
    private InverseBindingListener lastnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.lastName.get()
            //         is viewmodel.lastName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastname);
            // localize variables for thread safety
            // viewmodel
            com.evrezo.platform.module.profile.update.UpdateProfileViewModel viewmodel = mViewmodel;
            // viewmodel.lastName
            androidx.databinding.ObservableField<java.lang.String> viewmodelLastName = null;
            // viewmodel.lastName != null
            boolean viewmodelLastNameJavaLangObjectNull = false;



            // A null view model or a null lastName field leaves the typed text unsaved.
            viewmodelLastNameJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelLastNameJavaLangObjectNull) {


                viewmodelLastName = viewmodel.lastName;

                viewmodelLastNameJavaLangObjectNull = (viewmodelLastName) != (null);
                if (viewmodelLastNameJavaLangObjectNull) {




                    viewmodelLastName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse binding for the marital status spinner, storing its selection in
     * viewmodel.maritalStatusSelection (flag 4).
     */
    private InverseBindingListener maritalStatusspinnerSelectionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.maritalStatusSelection.get()
            //         is viewmodel.maritalStatusSelection.set((int) callbackArg_0)
            int callbackArg_0 = com.evrezo.platform.utils.BindingUtilAdapter.getCurrentSelection(maritalStatus);
            // localize variables for thread safety
            // viewmodel.maritalStatusSelection != null
            boolean viewmodelMaritalStatusSelectionJavaLangObjectNull = false;
            // viewmodel
            com.evrezo.platform.module.profile.update.UpdateProfileViewModel viewmodel = mViewmodel;
            // viewmodel.maritalStatusSelection
            androidx.databinding.ObservableInt viewmodelMaritalStatusSelection = null;



            // Same null guard; nothing is stored when either reference is missing.
            viewmodelMaritalStatusSelectionJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelMaritalStatusSelectionJavaLangObjectNull) {


                viewmodelMaritalStatusSelection = viewmodel.maritalStatusSelection;

                viewmodelMaritalStatusSelectionJavaLangObjectNull = (viewmodelMaritalStatusSelection) != (null);
                if (viewmodelMaritalStatusSelectionJavaLangObjectNull) {




                    viewmodelMaritalStatusSelection.set(((int) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse binding for the occupation input, writing into viewmodel.occupation (flag 11).
     */
    private InverseBindingListener occupationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.occupation.get()
            //         is viewmodel.occupation.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(occupation);
            // localize variables for thread safety
            // viewmodel.occupation != null
            boolean viewmodelOccupationJavaLangObjectNull = false;
            // viewmodel.occupation
            androidx.databinding.ObservableField<java.lang.String> viewmodelOccupation = null;
            // viewmodel
            com.evrezo.platform.module.profile.update.UpdateProfileViewModel viewmodel = mViewmodel;



            // Edits are discarded when no view model is bound.
            viewmodelOccupationJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelOccupationJavaLangObjectNull) {


                viewmodelOccupation = viewmodel.occupation;

                viewmodelOccupationJavaLangObjectNull = (viewmodelOccupation) != (null);
                if (viewmodelOccupationJavaLangObjectNull) {




                    viewmodelOccupation.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse binding for the paypal input, writing into viewmodel.paypal (flag 13). It does not
     * touch paypalError; that field is only displayed, through flag 25.
     */
    private InverseBindingListener paypalandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.paypal.get()
            //         is viewmodel.paypal.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(paypal);
            // localize variables for thread safety
            // viewmodel.paypal != null
            boolean viewmodelPaypalJavaLangObjectNull = false;
            // viewmodel
            com.evrezo.platform.module.profile.update.UpdateProfileViewModel viewmodel = mViewmodel;
            // viewmodel.paypal
            androidx.databinding.ObservableField<java.lang.String> viewmodelPaypal = null;



            // Same null guard as the other text listeners.
            viewmodelPaypalJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelPaypalJavaLangObjectNull) {


                viewmodelPaypal = viewmodel.paypal;

                viewmodelPaypalJavaLangObjectNull = (viewmodelPaypal) != (null);
                if (viewmodelPaypalJavaLangObjectNull) {




                    viewmodelPaypal.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse binding for the phone input, writing into viewmodel.phone (flag 19).
     */
    private InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.phone.get()
            //         is viewmodel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            // viewmodel
            com.evrezo.platform.module.profile.update.UpdateProfileViewModel viewmodel = mViewmodel;
            // viewmodel.phone != null
            boolean viewmodelPhoneJavaLangObjectNull = false;
            // viewmodel.phone
            androidx.databinding.ObservableField<java.lang.String> viewmodelPhone = null;



            // A missing view model or phone field drops the edit.
            viewmodelPhoneJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelPhoneJavaLangObjectNull) {


                viewmodelPhone = viewmodel.phone;

                viewmodelPhoneJavaLangObjectNull = (viewmodelPhone) != (null);
                if (viewmodelPhoneJavaLangObjectNull) {




                    viewmodelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse binding for the state input, writing into viewmodel.state (flag 16).
     */
    private InverseBindingListener stateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.state.get()
            //         is viewmodel.state.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(state);
            // localize variables for thread safety
            // viewmodel
            com.evrezo.platform.module.profile.update.UpdateProfileViewModel viewmodel = mViewmodel;
            // viewmodel.state != null
            boolean viewmodelStateJavaLangObjectNull = false;
            // viewmodel.state
            androidx.databinding.ObservableField<java.lang.String> viewmodelState = null;



            // Same null guard; nothing is written without a view model.
            viewmodelStateJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelStateJavaLangObjectNull) {


                viewmodelState = viewmodel.state;

                viewmodelStateJavaLangObjectNull = (viewmodelState) != (null);
                if (viewmodelStateJavaLangObjectNull) {




                    viewmodelState.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse binding for the zip input, writing into viewmodel.zip (flag 23, mask 0xc800000 on
     * the way back).
     */
    private InverseBindingListener zipandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.zip.get()
            //         is viewmodel.zip.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(zip);
            // localize variables for thread safety
            // viewmodel
            com.evrezo.platform.module.profile.update.UpdateProfileViewModel viewmodel = mViewmodel;
            // viewmodel.zip != null
            boolean viewmodelZipJavaLangObjectNull = false;
            // viewmodel.zip
            androidx.databinding.ObservableField<java.lang.String> viewmodelZip = null;



            // Edits are dropped when no view model or no zip field is present.
            viewmodelZipJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelZipJavaLangObjectNull) {


                viewmodelZip = viewmodel.zip;

                viewmodelZipJavaLangObjectNull = (viewmodelZip) != (null);
                if (viewmodelZipJavaLangObjectNull) {




                    viewmodelZip.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Entry point used when inflating or binding a root view: mapBindings walks the hierarchy and
     * fills a 35-slot array (indices 0 to 34) with the tagged views plus the two id-mapped views,
     * then delegates to the private constructor.
     */
    public ActivityUpdateProfileV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the already collected views; the index used for each cast must match the slot the
     * layout assigned, or the cast fails at runtime.
     */
    private ActivityUpdateProfileV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 26 tells the parent how many observable registrations to reserve, one per local
        // field id 0 to 25, the same ids onFieldChange switches on and updateRegistration uses.
        super(bindingComponent, root, 26
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (android.widget.LinearLayout) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (android.widget.Spinner) bindings[26]
            , (android.widget.Spinner) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.Spinner) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.Spinner) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (android.widget.LinearLayout) bindings[33]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            );
        // Clearing each tag removes the binding marker mapBindings used to find the view, so the
        // tag is free again for other use.
        this.address.setTag(null);
        this.bio.setTag(null);
        this.city.setTag(null);
        this.educationLevel.setTag(null);
        this.employmentStatus.setTag(null);
        this.firstname.setTag(null);
        this.gender.setTag(null);
        this.householdIncome.setTag(null);
        this.lastname.setTag(null);
        this.maritalStatus.setTag(null);
        // Views without a public field in the parent are kept here; each is cast from its slot and
        // then has its marker tag cleared the same way.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.RelativeLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.textfield.TextInputLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.occupation.setTag(null);
        this.paypal.setTag(null);
        this.phone.setTag(null);
        this.state.setTag(null);
        this.zip.setTag(null);
        // Ties this binding to the root view so it can later be found again from that view.
        setRootTag(root);
        // listeners
        mCallback30 = new com.evrezo.platform.generated.callback.OnClickListener(this, 2);
        // Ids 1, 2 and 3 are the values _internalCallbackOnClick switches on; they must stay in
        // step with that switch.
        mCallback31 = new com.evrezo.platform.generated.callback.OnClickListener(this, 3);
        mCallback29 = new com.evrezo.platform.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with just the full-rebind flag and
        // schedules the first binding pass, which also installs every listener.
        invalidateAll();
    }

    /**
     * Forces a complete refresh: every refresh mask in executeBindings contains bit 27, so setting
     * only that bit re-reads every field and also reattaches the watchers and click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any narrower flags already pending are superseded because
                // bit 27 alone selects every block.
                mDirtyFlags = 0x8000000L;
        }
        // Rebinding is only requested here; the views change later, when executeBindings runs.
        requestRebind();
    }

    /**
     * Reports true while any change is still waiting for executeBindings, which zeroes mDirtyFlags
     * when it takes them.
     */
    @Override
    public boolean hasPendingBindings() {
        // The flag word is read under the same lock the writers use, so a partly updated long is
        // never seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by code that only knows variable ids; it returns false for any id other
     * than the view model's, so the caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 identifies the viewmodel variable and is the same id passed to
        // notifyPropertyChanged in setViewmodel. A value of the wrong type fails at the cast.
        if (2 == variableId) {
            setViewmodel((com.evrezo.platform.module.profile.update.UpdateProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the bound view model; null is accepted, and the next pass then clears text, errors and
     * selections to their defaults and hides the crowdsource and progress views.
     */
    @Override
    public void setViewmodel(@Nullable com.evrezo.platform.module.profile.update.UpdateProfileViewModel Viewmodel) {
        // Stored before the dirty bit is set, so the pass that follows sees the new reference.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 26 is part of every refresh mask, so all fields are re-read from the new view
            // model and updateRegistration moves each observer from the old observables to the new
            // ones. The listeners are not reattached, because that block checks only bit 27.
            mDirtyFlags |= 0x4000000L;
        }
        // Lets anything observing this binding learn that variable 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Receives change callbacks from the observables registered in executeBindings; localFieldId
     * is the slot given to updateRegistration and selects which dirty bit to set. Returning true
     * asks for a rebind, returning false ignores the event.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case index equals the bit position it sets, for example case 24 goes to
        // incomeStatusSelection and sets 0x1000000 (1 shifted left by 24).
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelProgressValue((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewmodelCity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsCrossmark((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelFirstNameError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelMaritalStatusSelection((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewmodelEducationStatusSelection((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewmodelProfileStrength((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewmodelEmploymentStatusSelection((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewmodelIsCrowdsource((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewmodelGenderStatusSelection((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewmodelProgressColor((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewmodelOccupation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewmodelFirstName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewmodelPaypal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewmodelLastNameError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewmodelLastName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewmodelState((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewmodelScrollToTop((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewmodelBio((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewmodelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewmodelBirthDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewmodelProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeViewmodelStreetAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeViewmodelZip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeViewmodelIncomeStatusSelection((androidx.databinding.ObservableInt) object, fieldId);
            case 25 :
                return onChangeViewmodelPaypalError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An id outside 0 to 25 cannot come from these registrations and is ignored.
        return false;
    }
    /**
     * Only fieldId 0, the id a whole-value change of these observables reports, counts; any other
     * property id returns false and leaves the views alone.
     */
    private boolean onChangeViewmodelProgressValue(androidx.databinding.ObservableInt ViewmodelProgressValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0; executeBindings then re-reads progressValue and updates only the
                    // progress bar value, since 0x1 matches mask 0xc000001 and no other mask.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 1 so only the city text is refreshed. For example, flags 0x2 pass 0x2 & 0xc000002
     * but fail 0x2 & 0xc000004, so the enabled states are left alone.
     */
    private boolean onChangeViewmodelCity(androidx.databinding.ObservableField<java.lang.String> ViewmodelCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 re-runs the enabled/disabled block for the address, name, phone and save views.
     */
    private boolean onChangeViewmodelIsCrossmark(androidx.databinding.ObservableBoolean ViewmodelIsCrossmark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 refreshes only the first name error shown on its input layout.
     */
    private boolean onChangeViewmodelFirstNameError(androidx.databinding.ObservableField<java.lang.String> ViewmodelFirstNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 re-applies the marital status spinner selection.
     */
    private boolean onChangeViewmodelMaritalStatusSelection(androidx.databinding.ObservableInt ViewmodelMaritalStatusSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 re-applies the education spinner selection.
     */
    private boolean onChangeViewmodelEducationStatusSelection(androidx.databinding.ObservableInt ViewmodelEducationStatusSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 refreshes the profile strength label.
     */
    private boolean onChangeViewmodelProfileStrength(androidx.databinding.ObservableField<java.lang.String> ViewmodelProfileStrength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 re-applies the employment status spinner selection.
     */
    private boolean onChangeViewmodelEmploymentStatusSelection(androidx.databinding.ObservableInt ViewmodelEmploymentStatusSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 recomputes the crowdsource visibility and applies it to all ten views that share it.
     */
    private boolean onChangeViewmodelIsCrowdsource(androidx.databinding.ObservableBoolean ViewmodelIsCrowdsource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 re-applies the gender spinner selection.
     */
    private boolean onChangeViewmodelGenderStatusSelection(androidx.databinding.ObservableInt ViewmodelGenderStatusSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 re-applies the progress bar colour without touching its value.
     */
    private boolean onChangeViewmodelProgressColor(androidx.databinding.ObservableInt ViewmodelProgressColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 refreshes the occupation text.
     */
    private boolean onChangeViewmodelOccupation(androidx.databinding.ObservableField<java.lang.String> ViewmodelOccupation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 refreshes the first name text; this is also the path a user's own edit takes back to
     * the view.
     */
    private boolean onChangeViewmodelFirstName(androidx.databinding.ObservableField<java.lang.String> ViewmodelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 refreshes the paypal text only; its error uses bit 25.
     */
    private boolean onChangeViewmodelPaypal(androidx.databinding.ObservableField<java.lang.String> ViewmodelPaypal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 refreshes the last name error.
     */
    private boolean onChangeViewmodelLastNameError(androidx.databinding.ObservableField<java.lang.String> ViewmodelLastNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 refreshes the last name text.
     */
    private boolean onChangeViewmodelLastName(androidx.databinding.ObservableField<java.lang.String> ViewmodelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 refreshes the state text.
     */
    private boolean onChangeViewmodelState(androidx.databinding.ObservableField<java.lang.String> ViewmodelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 re-applies scrollToTop to the scroll view.
     */
    private boolean onChangeViewmodelScrollToTop(androidx.databinding.ObservableBoolean ViewmodelScrollToTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 refreshes the bio text.
     */
    private boolean onChangeViewmodelBio(androidx.databinding.ObservableField<java.lang.String> ViewmodelBio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 refreshes the phone text.
     */
    private boolean onChangeViewmodelPhone(androidx.databinding.ObservableField<java.lang.String> ViewmodelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 refreshes the birth date label.
     */
    private boolean onChangeViewmodelBirthDate(androidx.databinding.ObservableField<java.lang.String> ViewmodelBirthDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 recomputes whether the progress overlay is visible.
     */
    private boolean onChangeViewmodelProgress(androidx.databinding.ObservableBoolean ViewmodelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 refreshes the street address text.
     */
    private boolean onChangeViewmodelStreetAddress(androidx.databinding.ObservableField<java.lang.String> ViewmodelStreetAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 refreshes the zip text.
     */
    private boolean onChangeViewmodelZip(androidx.databinding.ObservableField<java.lang.String> ViewmodelZip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 (0x1000000) is the first bit at or above the 0x1000000 digit, so its mask is written
     * 0xd000000 rather than 0xc00xxxx: 0x8000000 + 0x4000000 + 0x1000000.
     */
    private boolean onChangeViewmodelIncomeStatusSelection(androidx.databinding.ObservableInt ViewmodelIncomeStatusSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 (0x2000000) gives the mask 0xe000000 = 0x8000000 + 0x4000000 + 0x2000000 for the
     * paypal error block.
     */
    private boolean onChangeViewmodelPaypalError(androidx.databinding.ObservableField<java.lang.String> ViewmodelPaypalError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in two phases: first it reads every dirty observable into locals
     * and re-registers its observer, then it writes the locals into the views. A block runs when
     * the snapshot shares a bit with its mask, and every mask is the field's own bit plus bit 26
     * (view model changed) and bit 27 (full rebind).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that lands while views
        // are being updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelProgressValueInt = 0;
        androidx.databinding.ObservableInt viewmodelProgressValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelCity = null;
        boolean viewmodelIsCrossmarkInverseViewmodelIsCrossmarkGet = false;
        androidx.databinding.ObservableBoolean viewmodelIsCrossmark = null;
        java.lang.String viewmodelFirstNameErrorGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelFirstNameError = null;
        androidx.databinding.ObservableInt viewmodelMaritalStatusSelection = null;
        int viewmodelMaritalStatusSelectionGet = 0;
        androidx.databinding.ObservableInt viewmodelEducationStatusSelection = null;
        int viewmodelEducationStatusSelectionGet = 0;
        java.lang.String viewmodelProfileStrengthGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelProfileStrength = null;
        // Read once, so the whole pass uses one view model even if setViewmodel runs concurrently;
        // every locals default (null, 0, false) is what the views get when it is null.
        com.evrezo.platform.module.profile.update.UpdateProfileViewModel viewmodel = mViewmodel;
        int viewmodelEmploymentStatusSelectionGet = 0;
        androidx.databinding.ObservableInt viewmodelEmploymentStatusSelection = null;
        int viewmodelIsCrowdsourceViewVISIBLEViewGONE = 0;
        boolean viewmodelIsCrowdsourceGet = false;
        androidx.databinding.ObservableBoolean viewmodelIsCrowdsource = null;
        int viewmodelGenderStatusSelectionGet = 0;
        androidx.databinding.ObservableInt viewmodelGenderStatusSelection = null;
        int viewmodelProgressColorValue = 0;
        androidx.databinding.ObservableInt viewmodelProgressColor = null;
        java.lang.String viewmodelOccupationGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelOccupation = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelFirstName = null;
        java.lang.String viewmodelFirstNameGet = null;
        java.lang.String viewmodelPaypalGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPaypal = null;
        java.lang.String viewmodelLastNameErrorGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelLastNameError = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelLastName = null;
        java.lang.String viewmodelStateGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelState = null;
        androidx.databinding.ObservableBoolean viewmodelScrollToTop = null;
        java.lang.String viewmodelLastNameGet = null;
        java.lang.String viewmodelCityGet = null;
        boolean viewmodelScrollToTopGet = false;
        java.lang.String viewmodelBioGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelBio = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPhone = null;
        java.lang.String viewmodelPhoneGet = null;
        java.lang.String viewmodelBirthDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelBirthDate = null;
        int viewmodelProgressViewVISIBLEViewGONE = 0;
        boolean viewmodelProgressGet = false;
        androidx.databinding.ObservableBoolean viewmodelProgress = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelStreetAddress = null;
        java.lang.String viewmodelStreetAddressGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelZip = null;
        java.lang.String viewmodelZipGet = null;
        int viewmodelIncomeStatusSelectionGet = 0;
        androidx.databinding.ObservableInt viewmodelIncomeStatusSelection = null;
        java.lang.String viewmodelPaypalErrorGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPaypalError = null;
        boolean viewmodelIsCrossmarkInverse = false;

        // 0xfffffff covers bits 0 to 27; bits 28 to 31 are only ever set on the local copy below,
        // so an empty snapshot skips all reading.
        if ((dirtyFlags & 0xfffffffL) != 0) {


            // 0xc000001 = bit 27 | bit 26 | bit 0, the pattern every block below repeats with its
            // own bit.
            if ((dirtyFlags & 0xc000001L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.progressValue
                        viewmodelProgressValue = viewmodel.progressValue;
                    }
                    // Called even with null, so the observer on slot 0 moves to the current
                    // progressValue object or is dropped; this keeps callbacks from an old view
                    // model out of onFieldChange.
                    updateRegistration(0, viewmodelProgressValue);


                    // A null observable leaves viewmodelProgressValueInt at 0, which is then sent
                    // to the progress bar.
                    if (viewmodelProgressValue != null) {
                        // read viewmodel.progressValue.get()
                        viewmodelProgressValueInt = viewmodelProgressValue.get();
                    }
            }
            // City block: re-registers slot 1 and reads its string, null if either reference is
            // missing.
            if ((dirtyFlags & 0xc000002L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.city
                        viewmodelCity = viewmodel.city;
                    }
                    updateRegistration(1, viewmodelCity);


                    if (viewmodelCity != null) {
                        // read viewmodel.city.get()
                        viewmodelCityGet = viewmodelCity.get();
                    }
            }
            // Enabled state is the negation of isCrossmark; with no view model or no isCrossmark
            // field the inverse stays false, so the inputs end up enabled.
            if ((dirtyFlags & 0xc000004L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isCrossmark
                        viewmodelIsCrossmark = viewmodel.isCrossmark;
                    }
                    updateRegistration(2, viewmodelIsCrossmark);


                    // Only a non-null field can yield true; for example, isCrossmark.get()
                    // returning true gives enabled false for the eight views updated later.
                    if (viewmodelIsCrossmark != null) {
                        // read viewmodel.isCrossmark.get()
                        viewmodelIsCrossmarkInverse = viewmodelIsCrossmark.get();
                    }
                // read !viewmodel.isCrossmark.get()
                viewmodelIsCrossmarkInverseViewmodelIsCrossmarkGet = !viewmodelIsCrossmarkInverse;
            }
            // First name error block; a null result clears the error display when applied.
            if ((dirtyFlags & 0xc000008L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.firstNameError
                        viewmodelFirstNameError = viewmodel.firstNameError;
                    }
                    updateRegistration(3, viewmodelFirstNameError);


                    if (viewmodelFirstNameError != null) {
                        // read viewmodel.firstNameError.get()
                        viewmodelFirstNameErrorGet = viewmodelFirstNameError.get();
                    }
            }
            // Marital status selection block; a missing observable yields selection 0.
            if ((dirtyFlags & 0xc000010L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.maritalStatusSelection
                        viewmodelMaritalStatusSelection = viewmodel.maritalStatusSelection;
                    }
                    updateRegistration(4, viewmodelMaritalStatusSelection);


                    if (viewmodelMaritalStatusSelection != null) {
                        // read viewmodel.maritalStatusSelection.get()
                        viewmodelMaritalStatusSelectionGet = viewmodelMaritalStatusSelection.get();
                    }
            }
            // Education selection block; a missing observable yields selection 0.
            if ((dirtyFlags & 0xc000020L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.educationStatusSelection
                        viewmodelEducationStatusSelection = viewmodel.educationStatusSelection;
                    }
                    updateRegistration(5, viewmodelEducationStatusSelection);


                    if (viewmodelEducationStatusSelection != null) {
                        // read viewmodel.educationStatusSelection.get()
                        viewmodelEducationStatusSelectionGet = viewmodelEducationStatusSelection.get();
                    }
            }
            // Profile strength block; a missing value leaves the label text null.
            if ((dirtyFlags & 0xc000040L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.profileStrength
                        viewmodelProfileStrength = viewmodel.profileStrength;
                    }
                    updateRegistration(6, viewmodelProfileStrength);


                    if (viewmodelProfileStrength != null) {
                        // read viewmodel.profileStrength.get()
                        viewmodelProfileStrengthGet = viewmodelProfileStrength.get();
                    }
            }
            // Employment status selection block; a missing observable yields selection 0.
            if ((dirtyFlags & 0xc000080L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.employmentStatusSelection
                        viewmodelEmploymentStatusSelection = viewmodel.employmentStatusSelection;
                    }
                    updateRegistration(7, viewmodelEmploymentStatusSelection);


                    if (viewmodelEmploymentStatusSelection != null) {
                        // read viewmodel.employmentStatusSelection.get()
                        viewmodelEmploymentStatusSelectionGet = viewmodelEmploymentStatusSelection.get();
                    }
            }
            // Crowdsource block: the boolean chooses View.VISIBLE or View.GONE, so with no view
            // model the crowdsource-only rows are hidden.
            if ((dirtyFlags & 0xc000100L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isCrowdsource
                        viewmodelIsCrowdsource = viewmodel.isCrowdsource;
                    }
                    updateRegistration(8, viewmodelIsCrowdsource);


                    if (viewmodelIsCrowdsource != null) {
                        // read viewmodel.isCrowdsource.get()
                        viewmodelIsCrowdsourceGet = viewmodelIsCrowdsource.get();
                    }
                // Always true inside this block; it records in the local flags which branch was
                // chosen, bit 29 for true and bit 28 for false.
                if((dirtyFlags & 0xc000100L) != 0) {
                    if(viewmodelIsCrowdsourceGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read viewmodel.isCrowdsource.get() ? View.VISIBLE : View.GONE
                    viewmodelIsCrowdsourceViewVISIBLEViewGONE = ((viewmodelIsCrowdsourceGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Gender selection block; a missing observable yields selection 0.
            if ((dirtyFlags & 0xc000200L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.genderStatusSelection
                        viewmodelGenderStatusSelection = viewmodel.genderStatusSelection;
                    }
                    updateRegistration(9, viewmodelGenderStatusSelection);


                    if (viewmodelGenderStatusSelection != null) {
                        // read viewmodel.genderStatusSelection.get()
                        viewmodelGenderStatusSelectionGet = viewmodelGenderStatusSelection.get();
                    }
            }
            // Progress colour block; a missing observable yields colour value 0.
            if ((dirtyFlags & 0xc000400L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.progressColor
                        viewmodelProgressColor = viewmodel.progressColor;
                    }
                    updateRegistration(10, viewmodelProgressColor);


                    if (viewmodelProgressColor != null) {
                        // read viewmodel.progressColor.get()
                        viewmodelProgressColorValue = viewmodelProgressColor.get();
                    }
            }
            // Occupation text block.
            if ((dirtyFlags & 0xc000800L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.occupation
                        viewmodelOccupation = viewmodel.occupation;
                    }
                    updateRegistration(11, viewmodelOccupation);


                    if (viewmodelOccupation != null) {
                        // read viewmodel.occupation.get()
                        viewmodelOccupationGet = viewmodelOccupation.get();
                    }
            }
            // First name text block.
            if ((dirtyFlags & 0xc001000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.firstName
                        viewmodelFirstName = viewmodel.firstName;
                    }
                    updateRegistration(12, viewmodelFirstName);


                    if (viewmodelFirstName != null) {
                        // read viewmodel.firstName.get()
                        viewmodelFirstNameGet = viewmodelFirstName.get();
                    }
            }
            // Paypal text block.
            if ((dirtyFlags & 0xc002000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.paypal
                        viewmodelPaypal = viewmodel.paypal;
                    }
                    updateRegistration(13, viewmodelPaypal);


                    if (viewmodelPaypal != null) {
                        // read viewmodel.paypal.get()
                        viewmodelPaypalGet = viewmodelPaypal.get();
                    }
            }
            // Last name error block.
            if ((dirtyFlags & 0xc004000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.lastNameError
                        viewmodelLastNameError = viewmodel.lastNameError;
                    }
                    updateRegistration(14, viewmodelLastNameError);


                    if (viewmodelLastNameError != null) {
                        // read viewmodel.lastNameError.get()
                        viewmodelLastNameErrorGet = viewmodelLastNameError.get();
                    }
            }
            // Last name text block.
            if ((dirtyFlags & 0xc008000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.lastName
                        viewmodelLastName = viewmodel.lastName;
                    }
                    updateRegistration(15, viewmodelLastName);


                    if (viewmodelLastName != null) {
                        // read viewmodel.lastName.get()
                        viewmodelLastNameGet = viewmodelLastName.get();
                    }
            }
            // State text block.
            if ((dirtyFlags & 0xc010000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.state
                        viewmodelState = viewmodel.state;
                    }
                    updateRegistration(16, viewmodelState);


                    if (viewmodelState != null) {
                        // read viewmodel.state.get()
                        viewmodelStateGet = viewmodelState.get();
                    }
            }
            // Scroll-to-top block; the value defaults to false when absent.
            if ((dirtyFlags & 0xc020000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.scrollToTop
                        viewmodelScrollToTop = viewmodel.scrollToTop;
                    }
                    updateRegistration(17, viewmodelScrollToTop);


                    if (viewmodelScrollToTop != null) {
                        // read viewmodel.scrollToTop.get()
                        viewmodelScrollToTopGet = viewmodelScrollToTop.get();
                    }
            }
            // Bio text block.
            if ((dirtyFlags & 0xc040000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.bio
                        viewmodelBio = viewmodel.bio;
                    }
                    updateRegistration(18, viewmodelBio);


                    if (viewmodelBio != null) {
                        // read viewmodel.bio.get()
                        viewmodelBioGet = viewmodelBio.get();
                    }
            }
            // Phone text block.
            if ((dirtyFlags & 0xc080000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.phone
                        viewmodelPhone = viewmodel.phone;
                    }
                    updateRegistration(19, viewmodelPhone);


                    if (viewmodelPhone != null) {
                        // read viewmodel.phone.get()
                        viewmodelPhoneGet = viewmodelPhone.get();
                    }
            }
            // Birth date block, whose text goes to the clickable date label.
            if ((dirtyFlags & 0xc100000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.birthDate
                        viewmodelBirthDate = viewmodel.birthDate;
                    }
                    updateRegistration(20, viewmodelBirthDate);


                    if (viewmodelBirthDate != null) {
                        // read viewmodel.birthDate.get()
                        viewmodelBirthDateGet = viewmodelBirthDate.get();
                    }
            }
            // Progress block: true shows the overlay layout, false or absent sets it to View.GONE.
            if ((dirtyFlags & 0xc200000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.progress
                        viewmodelProgress = viewmodel.progress;
                    }
                    updateRegistration(21, viewmodelProgress);


                    if (viewmodelProgress != null) {
                        // read viewmodel.progress.get()
                        viewmodelProgressGet = viewmodelProgress.get();
                    }
                // Records the chosen branch in the local flags, bit 31 for true and bit 30 for
                // false.
                if((dirtyFlags & 0xc200000L) != 0) {
                    if(viewmodelProgressGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read viewmodel.progress.get() ? View.VISIBLE : View.GONE
                    viewmodelProgressViewVISIBLEViewGONE = ((viewmodelProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Street address text block.
            if ((dirtyFlags & 0xc400000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.streetAddress
                        viewmodelStreetAddress = viewmodel.streetAddress;
                    }
                    updateRegistration(22, viewmodelStreetAddress);


                    if (viewmodelStreetAddress != null) {
                        // read viewmodel.streetAddress.get()
                        viewmodelStreetAddressGet = viewmodelStreetAddress.get();
                    }
            }
            // Zip text block.
            if ((dirtyFlags & 0xc800000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.zip
                        viewmodelZip = viewmodel.zip;
                    }
                    updateRegistration(23, viewmodelZip);


                    if (viewmodelZip != null) {
                        // read viewmodel.zip.get()
                        viewmodelZipGet = viewmodelZip.get();
                    }
            }
            // Income selection block, using the 0xd000000 mask built from bit 24.
            if ((dirtyFlags & 0xd000000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.incomeStatusSelection
                        viewmodelIncomeStatusSelection = viewmodel.incomeStatusSelection;
                    }
                    updateRegistration(24, viewmodelIncomeStatusSelection);


                    if (viewmodelIncomeStatusSelection != null) {
                        // read viewmodel.incomeStatusSelection.get()
                        viewmodelIncomeStatusSelectionGet = viewmodelIncomeStatusSelection.get();
                    }
            }
            // Paypal error block, using the 0xe000000 mask built from bit 25.
            if ((dirtyFlags & 0xe000000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.paypalError
                        viewmodelPaypalError = viewmodel.paypalError;
                    }
                    updateRegistration(25, viewmodelPaypalError);


                    if (viewmodelPaypalError != null) {
                        // read viewmodel.paypalError.get()
                        viewmodelPaypalErrorGet = viewmodelPaypalError.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc000004L) != 0) {
            // Second phase: the same masks decide which views are written, so an unrelated change
            // never resets another view.
            this.address.setEnabled(viewmodelIsCrossmarkInverseViewmodelIsCrossmarkGet);
            this.city.setEnabled(viewmodelIsCrossmarkInverseViewmodelIsCrossmarkGet);
            this.firstname.setEnabled(viewmodelIsCrossmarkInverseViewmodelIsCrossmarkGet);
            this.lastname.setEnabled(viewmodelIsCrossmarkInverseViewmodelIsCrossmarkGet);
            this.mboundView31.setEnabled(viewmodelIsCrossmarkInverseViewmodelIsCrossmarkGet);
            this.phone.setEnabled(viewmodelIsCrossmarkInverseViewmodelIsCrossmarkGet);
            this.state.setEnabled(viewmodelIsCrossmarkInverseViewmodelIsCrossmarkGet);
            this.zip.setEnabled(viewmodelIsCrossmarkInverseViewmodelIsCrossmarkGet);
        }
        if ((dirtyFlags & 0xc400000L) != 0) {
            // Text is written through TextViewBindingAdapter.setText, which leaves the view alone
            // when the contents match and so avoids resetting the cursor after the user's own edit
            // comes back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, viewmodelStreetAddressGet);
        }
        // Listener wiring runs only on a full rebind (bit 27), at first binding or after
        // invalidateAll, not on a view-model swap. It does not need to, because the listeners read
        // mViewmodel at event time.
        if ((dirtyFlags & 0x8000000L) != 0) {
            // Each text watcher passes null before, on and after hooks and only the inverse
            // listener, so the sole effect of typing is the write back into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.address, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bio, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bioandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.city, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cityandroidTextAttrChanged);
            // Spinners use the BindingUtilAdapter pair setSpinnerSelectionListener and
            // getCurrentSelection instead of a text watcher.
            com.evrezo.platform.utils.BindingUtilAdapter.setSpinnerSelectionListener(this.educationLevel, educationLevelspinnerSelectionAttrChanged);
            com.evrezo.platform.utils.BindingUtilAdapter.setSpinnerSelectionListener(this.employmentStatus, employmentStatusspinnerSelectionAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstnameandroidTextAttrChanged);
            com.evrezo.platform.utils.BindingUtilAdapter.setSpinnerSelectionListener(this.gender, genderspinnerSelectionAttrChanged);
            com.evrezo.platform.utils.BindingUtilAdapter.setSpinnerSelectionListener(this.householdIncome, householdIncomespinnerSelectionAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastnameandroidTextAttrChanged);
            com.evrezo.platform.utils.BindingUtilAdapter.setSpinnerSelectionListener(this.maritalStatus, maritalStatusspinnerSelectionAttrChanged);
            // Ids 1 and 2 both lead to pickDate and id 3 to saveProfile; the wrappers were built
            // in the constructor and are reused on every full rebind.
            this.mboundView11.setOnClickListener(mCallback29);
            this.mboundView12.setOnClickListener(mCallback30);
            this.mboundView31.setOnClickListener(mCallback31);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.occupation, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, occupationandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.paypal, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, paypalandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.state, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, stateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.zip, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, zipandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc040000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bio, viewmodelBioGet);
        }
        if ((dirtyFlags & 0xc000100L) != 0) {
            // One computed value drives all ten crowdsource-dependent views, so they always show
            // or hide together.
            this.bio.setVisibility(viewmodelIsCrowdsourceViewVISIBLEViewGONE);
            this.mboundView10.setVisibility(viewmodelIsCrowdsourceViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(viewmodelIsCrowdsourceViewVISIBLEViewGONE);
            this.mboundView22.setVisibility(viewmodelIsCrowdsourceViewVISIBLEViewGONE);
            this.mboundView23.setVisibility(viewmodelIsCrowdsourceViewVISIBLEViewGONE);
            this.mboundView25.setVisibility(viewmodelIsCrowdsourceViewVISIBLEViewGONE);
            this.mboundView27.setVisibility(viewmodelIsCrowdsourceViewVISIBLEViewGONE);
            this.mboundView29.setVisibility(viewmodelIsCrowdsourceViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewmodelIsCrowdsourceViewVISIBLEViewGONE);
            this.occupation.setVisibility(viewmodelIsCrowdsourceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc000002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.city, viewmodelCityGet);
        }
        if ((dirtyFlags & 0xc000020L) != 0) {
            // Spinner selections are written back through BindingUtilAdapter.setCurrentSelection,
            // the counterpart of the getter used by the inverse listeners.
            com.evrezo.platform.utils.BindingUtilAdapter.setCurrentSelection(this.educationLevel, viewmodelEducationStatusSelectionGet);
        }
        if ((dirtyFlags & 0xc000080L) != 0) {
            com.evrezo.platform.utils.BindingUtilAdapter.setCurrentSelection(this.employmentStatus, viewmodelEmploymentStatusSelectionGet);
        }
        if ((dirtyFlags & 0xc001000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstname, viewmodelFirstNameGet);
        }
        if ((dirtyFlags & 0xc000200L) != 0) {
            com.evrezo.platform.utils.BindingUtilAdapter.setCurrentSelection(this.gender, viewmodelGenderStatusSelectionGet);
        }
        if ((dirtyFlags & 0xd000000L) != 0) {
            com.evrezo.platform.utils.BindingUtilAdapter.setCurrentSelection(this.householdIncome, viewmodelIncomeStatusSelectionGet);
        }
        if ((dirtyFlags & 0xc008000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastname, viewmodelLastNameGet);
        }
        if ((dirtyFlags & 0xc000010L) != 0) {
            com.evrezo.platform.utils.BindingUtilAdapter.setCurrentSelection(this.maritalStatus, viewmodelMaritalStatusSelectionGet);
        }
        if ((dirtyFlags & 0xc020000L) != 0) {
            // Passes the current scrollToTop value to the scroll view through BindingUtilAdapter
            // on each change of bit 17, or of bits 26 and 27.
            com.evrezo.platform.utils.BindingUtilAdapter.setScrollToTop(this.mboundView0, viewmodelScrollToTopGet);
        }
        if ((dirtyFlags & 0xc000040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelProfileStrengthGet);
        }
        if ((dirtyFlags & 0xc100000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewmodelBirthDateGet);
        }
        if ((dirtyFlags & 0xc000001L) != 0) {
            // Value and colour of the same progress bar are separate blocks, so a colour change
            // does not re-send the value and the reverse.
            com.evrezo.platform.utils.BindingUtilAdapter.sethorizontalProgessBar(this.mboundView2, viewmodelProgressValueInt);
        }
        if ((dirtyFlags & 0xc000400L) != 0) {
            com.evrezo.platform.utils.BindingUtilAdapter.setSwitchProgressColor(this.mboundView2, viewmodelProgressColorValue);
        }
        if ((dirtyFlags & 0xc000008L) != 0) {
            // All three error displays go through setTextInputError with a possibly null string
            // read from the view model.
            com.evrezo.platform.utils.BindingUtilAdapter.setTextInputError(this.mboundView3, viewmodelFirstNameErrorGet);
        }
        if ((dirtyFlags & 0xc200000L) != 0) {
            // Overlay visibility follows viewmodel.progress; the value was decided in the reading
            // phase.
            this.mboundView32.setVisibility(viewmodelProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc004000L) != 0) {
            com.evrezo.platform.utils.BindingUtilAdapter.setTextInputError(this.mboundView5, viewmodelLastNameErrorGet);
        }
        if ((dirtyFlags & 0xe000000L) != 0) {
            com.evrezo.platform.utils.BindingUtilAdapter.setTextInputError(this.mboundView8, viewmodelPaypalErrorGet);
        }
        if ((dirtyFlags & 0xc000800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.occupation, viewmodelOccupationGet);
        }
        if ((dirtyFlags & 0xc002000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paypal, viewmodelPaypalGet);
        }
        if ((dirtyFlags & 0xc080000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewmodelPhoneGet);
        }
        if ((dirtyFlags & 0xc010000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.state, viewmodelStateGet);
        }
        if ((dirtyFlags & 0xc800000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zip, viewmodelZipGet);
        }
    }
    // callback impls
    private final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {


        // Reads the current view model at click time, so a tap after setViewmodel acts on the new
        // one, and a tap with none bound does nothing.
        UpdateProfileViewModel viewModel = mViewmodel;

        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Action behind click id 1, the birth date label.
            viewModel.pickDate();
        }
    }
    private final void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {


        // Same click-time lookup and null guard as the id 1 handler.
        UpdateProfileViewModel viewModel = mViewmodel;

        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Action behind click id 2, the image next to the date.
            viewModel.pickDate();
        }
    }
    private final void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {


        // Same click-time lookup; a tap with no view model bound is ignored.
        UpdateProfileViewModel viewModel = mViewmodel;

        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Action behind click id 3, the save control, which is disabled while isCrossmark is
            // true.
            viewModel.saveProfile();
        }
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // Dispatches on the id each wrapper was created with; an id outside 1 to 3 matches no case
        // and is ignored.
        switch(sourceId) {
            case 2: {
                this._internalCallbackOnClick2(sourceId, callbackArg);
                break;
            }
            case 3: {
                this._internalCallbackOnClick3(sourceId, callbackArg);
                break;
            }
            case 1: {
                this._internalCallbackOnClick1(sourceId, callbackArg);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.progressValue
        flag 1 (0x2L): viewmodel.city
        flag 2 (0x4L): viewmodel.isCrossmark
        flag 3 (0x8L): viewmodel.firstNameError
        flag 4 (0x10L): viewmodel.maritalStatusSelection
        flag 5 (0x20L): viewmodel.educationStatusSelection
        flag 6 (0x40L): viewmodel.profileStrength
        flag 7 (0x80L): viewmodel.employmentStatusSelection
        flag 8 (0x100L): viewmodel.isCrowdsource
        flag 9 (0x200L): viewmodel.genderStatusSelection
        flag 10 (0x400L): viewmodel.progressColor
        flag 11 (0x800L): viewmodel.occupation
        flag 12 (0x1000L): viewmodel.firstName
        flag 13 (0x2000L): viewmodel.paypal
        flag 14 (0x4000L): viewmodel.lastNameError
        flag 15 (0x8000L): viewmodel.lastName
        flag 16 (0x10000L): viewmodel.state
        flag 17 (0x20000L): viewmodel.scrollToTop
        flag 18 (0x40000L): viewmodel.bio
        flag 19 (0x80000L): viewmodel.phone
        flag 20 (0x100000L): viewmodel.birthDate
        flag 21 (0x200000L): viewmodel.progress
        flag 22 (0x400000L): viewmodel.streetAddress
        flag 23 (0x800000L): viewmodel.zip
        flag 24 (0x1000000L): viewmodel.incomeStatusSelection
        flag 25 (0x2000000L): viewmodel.paypalError
        flag 26 (0x4000000L): viewmodel
        flag 27 (0x8000000L): null
        flag 28 (0x10000000L): viewmodel.isCrowdsource ? View.VISIBLE : View.GONE
        flag 29 (0x20000000L): viewmodel.isCrowdsource ? View.VISIBLE : View.GONE
        flag 30 (0x40000000L): viewmodel.progress.get() ? View.VISIBLE : View.GONE
        flag 31 (0x80000000L): viewmodel.progress.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
