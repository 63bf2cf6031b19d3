/*
 * Binds an UpdatePreferencesViewModel to a preferences form in both directions. Changes in the
 * view model's observables arrive through onFieldChange, which sets one bit per observable (0x1 to
 * 0x20000) in mDirtyFlags. setViewmodel and invalidateAll set two higher bits (0x40000 and
 * 0x80000) that every refresh mask includes, and executeBindings later takes and clears the bits
 * and pushes only the affected values into the views. User edits travel the other way through the
 * InverseBindingListener fields: each reads a view's text, checked state or spinner selection and
 * writes it into the matching observable, which marks that observable dirty again. A click on the
 * update button ends in savePreferences, and after construction every read and write of
 * mDirtyFlags happens inside synchronized(this).
 */
package com.evrezo.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.evrezo.platform.R;

/**
 * Implementing OnClickListener.Listener lets the click wrapper held in mCallback38 route the
 * update button's clicks back into _internalCallbackOnClick, together with the source id it was
 * built with.
 */
public class ActivityUpdatePreferenceV2BindingImpl extends ActivityUpdatePreferenceV2Binding implements com.evrezo.platform.generated.callback.OnClickListener.Listener {

    /**
     * Stays null, so mapBindings is told there are no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id: mapBindings puts R.id.select_calendar at slot 19 and
        // R.id.button_holder at slot 20. The private constructor then casts them and hands them to
        // the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.select_calendar, 19);
        sViewsWithIds.put(R.id.button_holder, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ScrollView mboundView1;
    /**
     * The eight check boxes mboundView9 to mboundView16 each mirror one ObservableBoolean
     * notification flag. All eight share one visibility value derived from isCrossmark.
     */
    @NonNull
    private final android.widget.CheckBox mboundView10;
    @NonNull
    private final android.widget.CheckBox mboundView11;
    @NonNull
    private final android.widget.CheckBox mboundView12;
    @NonNull
    private final android.widget.CheckBox mboundView13;
    @NonNull
    private final android.widget.CheckBox mboundView14;
    @NonNull
    private final android.widget.CheckBox mboundView15;
    @NonNull
    private final android.widget.CheckBox mboundView16;
    /**
     * Visible while viewmodel.progress is true and gone otherwise; see the progress branch in
     * executeBindings.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView17;
    /**
     * A TextView whose only binding is its visibility, which follows the same isCrossmark rule as
     * the check boxes.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.CheckBox mboundView9;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback38;
    /**
     * Spinner to view model: reads the current selection index of calendarList through
     * BindingUtilAdapter.getCurrentSelection and stores it in calendarSelection. executeBindings
     * attaches this listener only in a pass where the invalidate-all bit is set.
     */
    private InverseBindingListener calendarListspinnerSelectionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.calendarSelection.get()
            //         is viewmodel.calendarSelection.set((int) callbackArg_0)
            int callbackArg_0 = com.evrezo.platform.utils.BindingUtilAdapter.getCurrentSelection(calendarList);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.evrezo.platform.module.profile.preference.UpdatePreferencesViewModel viewmodel = mViewmodel;
            // viewmodel.calendarSelection != null
            boolean viewmodelCalendarSelectionJavaLangObjectNull = false;
            // viewmodel.calendarSelection
            androidx.databinding.ObservableInt viewmodelCalendarSelection = null;



            // The view model and then its observable are each checked before use. If either is
            // null, the user's choice is dropped and nothing else happens, so the view can change
            // before a model is set without a NullPointerException.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelCalendarSelection = viewmodel.calendarSelection;

                viewmodelCalendarSelectionJavaLangObjectNull = (viewmodelCalendarSelection) != (null);
                if (viewmodelCalendarSelectionJavaLangObjectNull) {




                    // ObservableInt.set notifies only when the index differs from the stored one.
                    // That notification reaches slot 6, sets bit 0x40 and schedules a rebind,
                    // which passes the same index back through setCurrentSelection.
                    viewmodelCalendarSelection.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Text field to view model: TextViewBindingAdapter.getTextString turns the desiredHours
     * field's current text into a String. That String is written into the desiredHours
     * ObservableField.
     */
    private InverseBindingListener desiredHoursandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.desiredHours.get()
            //         is viewmodel.desiredHours.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(desiredHours);
            // localize variables for thread safety
            // viewmodel.desiredHours != null
            boolean viewmodelDesiredHoursJavaLangObjectNull = false;
            // viewmodel
            com.evrezo.platform.module.profile.preference.UpdatePreferencesViewModel viewmodel = mViewmodel;
            // viewmodel.desiredHours
            androidx.databinding.ObservableField<java.lang.String> viewmodelDesiredHours = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelDesiredHours = viewmodel.desiredHours;

                viewmodelDesiredHoursJavaLangObjectNull = (viewmodelDesiredHours) != (null);
                if (viewmodelDesiredHoursJavaLangObjectNull) {




                    // The new value reaches onChangeViewmodelDesiredHours as slot 17 (bit
                    // 0x20000). The rebind that follows calls setText with the same contents,
                    // which the adapter skips, so typing does not bounce back and forth.
                    viewmodelDesiredHours.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The same round trip as desiredHours, for the maxHours field and ObservableField. Its change
     * comes back as slot 10, bit 0x400, and the mask 0xc0400 then refreshes the text.
     */
    private InverseBindingListener maxHoursandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.maxHours.get()
            //         is viewmodel.maxHours.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(maxHours);
            // localize variables for thread safety
            // viewmodel.maxHours != null
            boolean viewmodelMaxHoursJavaLangObjectNull = false;
            // viewmodel
            com.evrezo.platform.module.profile.preference.UpdatePreferencesViewModel viewmodel = mViewmodel;
            // viewmodel.maxHours
            androidx.databinding.ObservableField<java.lang.String> viewmodelMaxHours = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelMaxHours = viewmodel.maxHours;

                viewmodelMaxHoursJavaLangObjectNull = (viewmodelMaxHours) != (null);
                if (viewmodelMaxHoursJavaLangObjectNull) {




                    viewmodelMaxHours.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Check box mboundView10 to notificationComment. The check-box listeners below have the same
     * shape and differ only in which box they read and which ObservableBoolean they write.
     */
    private InverseBindingListener mboundView10androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.notificationComment.get()
            //         is viewmodel.notificationComment.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView10.isChecked();
            // localize variables for thread safety
            // viewmodel.notificationComment != null
            boolean viewmodelNotificationCommentJavaLangObjectNull = false;
            // viewmodel
            com.evrezo.platform.module.profile.preference.UpdatePreferencesViewModel viewmodel = mViewmodel;
            // viewmodel.notificationComment
            androidx.databinding.ObservableBoolean viewmodelNotificationComment = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelNotificationComment = viewmodel.notificationComment;

                viewmodelNotificationCommentJavaLangObjectNull = (viewmodelNotificationComment) != (null);
                if (viewmodelNotificationCommentJavaLangObjectNull) {




                    // ObservableBoolean.set notifies only on a real change. That notification
                    // (slot 2, bit 0x4) leads to a setChecked call that the adapter skips, because
                    // the box already shows the value.
                    viewmodelNotificationComment.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * mboundView11 feeds notificationPaymentFailed; a change returns as slot 15, bit 0x8000, mask
     * 0xc8000.
     */
    private InverseBindingListener mboundView11androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.notificationPaymentFailed.get()
            //         is viewmodel.notificationPaymentFailed.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView11.isChecked();
            // localize variables for thread safety
            // viewmodel
            com.evrezo.platform.module.profile.preference.UpdatePreferencesViewModel viewmodel = mViewmodel;
            // viewmodel.notificationPaymentFailed
            androidx.databinding.ObservableBoolean viewmodelNotificationPaymentFailed = null;
            // viewmodel.notificationPaymentFailed != null
            boolean viewmodelNotificationPaymentFailedJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelNotificationPaymentFailed = viewmodel.notificationPaymentFailed;

                viewmodelNotificationPaymentFailedJavaLangObjectNull = (viewmodelNotificationPaymentFailed) != (null);
                if (viewmodelNotificationPaymentFailedJavaLangObjectNull) {




                    viewmodelNotificationPaymentFailed.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * mboundView12 feeds notificationPayout; a change returns as slot 14, bit 0x4000, mask
     * 0xc4000.
     */
    private InverseBindingListener mboundView12androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.notificationPayout.get()
            //         is viewmodel.notificationPayout.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView12.isChecked();
            // localize variables for thread safety
            // viewmodel.notificationPayout
            androidx.databinding.ObservableBoolean viewmodelNotificationPayout = null;
            // viewmodel.notificationPayout != null
            boolean viewmodelNotificationPayoutJavaLangObjectNull = false;
            // viewmodel
            com.evrezo.platform.module.profile.preference.UpdatePreferencesViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelNotificationPayout = viewmodel.notificationPayout;

                viewmodelNotificationPayoutJavaLangObjectNull = (viewmodelNotificationPayout) != (null);
                if (viewmodelNotificationPayoutJavaLangObjectNull) {




                    viewmodelNotificationPayout.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * mboundView13 feeds notificationRejected; a change returns as slot 13, bit 0x2000, mask
     * 0xc2000.
     */
    private InverseBindingListener mboundView13androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.notificationRejected.get()
            //         is viewmodel.notificationRejected.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView13.isChecked();
            // localize variables for thread safety
            // viewmodel.notificationRejected != null
            boolean viewmodelNotificationRejectedJavaLangObjectNull = false;
            // viewmodel
            com.evrezo.platform.module.profile.preference.UpdatePreferencesViewModel viewmodel = mViewmodel;
            // viewmodel.notificationRejected
            androidx.databinding.ObservableBoolean viewmodelNotificationRejected = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelNotificationRejected = viewmodel.notificationRejected;

                viewmodelNotificationRejectedJavaLangObjectNull = (viewmodelNotificationRejected) != (null);
                if (viewmodelNotificationRejectedJavaLangObjectNull) {




                    viewmodelNotificationRejected.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * mboundView14 feeds notificationReopened; a change returns as slot 11, bit 0x800, mask
     * 0xc0800.
     */
    private InverseBindingListener mboundView14androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.notificationReopened.get()
            //         is viewmodel.notificationReopened.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView14.isChecked();
            // localize variables for thread safety
            // viewmodel
            com.evrezo.platform.module.profile.preference.UpdatePreferencesViewModel viewmodel = mViewmodel;
            // viewmodel.notificationReopened
            androidx.databinding.ObservableBoolean viewmodelNotificationReopened = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.notificationReopened != null
            boolean viewmodelNotificationReopenedJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelNotificationReopened = viewmodel.notificationReopened;

                viewmodelNotificationReopenedJavaLangObjectNull = (viewmodelNotificationReopened) != (null);
                if (viewmodelNotificationReopenedJavaLangObjectNull) {




                    viewmodelNotificationReopened.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * mboundView15 feeds notificationSubmitted; a change returns as slot 7, bit 0x80, mask
     * 0xc0080.
     */
    private InverseBindingListener mboundView15androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.notificationSubmitted.get()
            //         is viewmodel.notificationSubmitted.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView15.isChecked();
            // localize variables for thread safety
            // viewmodel.notificationSubmitted != null
            boolean viewmodelNotificationSubmittedJavaLangObjectNull = false;
            // viewmodel.notificationSubmitted
            androidx.databinding.ObservableBoolean viewmodelNotificationSubmitted = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.evrezo.platform.module.profile.preference.UpdatePreferencesViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelNotificationSubmitted = viewmodel.notificationSubmitted;

                viewmodelNotificationSubmittedJavaLangObjectNull = (viewmodelNotificationSubmitted) != (null);
                if (viewmodelNotificationSubmittedJavaLangObjectNull) {




                    viewmodelNotificationSubmitted.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * mboundView16 feeds notificationUnassigned; a change returns as slot 16, bit 0x10000, mask
     * 0xd0000.
     */
    private InverseBindingListener mboundView16androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.notificationUnassigned.get()
            //         is viewmodel.notificationUnassigned.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView16.isChecked();
            // localize variables for thread safety
            // viewmodel
            com.evrezo.platform.module.profile.preference.UpdatePreferencesViewModel viewmodel = mViewmodel;
            // viewmodel.notificationUnassigned
            androidx.databinding.ObservableBoolean viewmodelNotificationUnassigned = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.notificationUnassigned != null
            boolean viewmodelNotificationUnassignedJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelNotificationUnassigned = viewmodel.notificationUnassigned;

                viewmodelNotificationUnassignedJavaLangObjectNull = (viewmodelNotificationUnassigned) != (null);
                if (viewmodelNotificationUnassignedJavaLangObjectNull) {




                    viewmodelNotificationUnassigned.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * mboundView9 feeds notificationAssigned; a change returns as slot 9, bit 0x200, mask 0xc0200.
     */
    private InverseBindingListener mboundView9androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.notificationAssigned.get()
            //         is viewmodel.notificationAssigned.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView9.isChecked();
            // localize variables for thread safety
            // viewmodel.notificationAssigned != null
            boolean viewmodelNotificationAssignedJavaLangObjectNull = false;
            // viewmodel.notificationAssigned
            androidx.databinding.ObservableBoolean viewmodelNotificationAssigned = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.evrezo.platform.module.profile.preference.UpdatePreferencesViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelNotificationAssigned = viewmodel.notificationAssigned;

                viewmodelNotificationAssignedJavaLangObjectNull = (viewmodelNotificationAssigned) != (null);
                if (viewmodelNotificationAssignedJavaLangObjectNull) {




                    viewmodelNotificationAssigned.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * The switch toggleCalSync feeds calendarSelected. Unlike the notification flags,
     * calendarSelected is an ObservableField<Boolean> rather than an ObservableBoolean; its change
     * returns as slot 5, bit 0x20.
     */
    private InverseBindingListener toggleCalSyncandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.calendarSelected.get()
            //         is viewmodel.calendarSelected.set((boolean) callbackArg_0)
            boolean callbackArg_0 = toggleCalSync.isChecked();
            // localize variables for thread safety
            // viewmodel.calendarSelected != null
            boolean viewmodelCalendarSelectedJavaLangObjectNull = false;
            // viewmodel.calendarSelected
            androidx.databinding.ObservableField<java.lang.Boolean> viewmodelCalendarSelected = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.evrezo.platform.module.profile.preference.UpdatePreferencesViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelCalendarSelected = viewmodel.calendarSelected;

                viewmodelCalendarSelectedJavaLangObjectNull = (viewmodelCalendarSelected) != (null);
                if (viewmodelCalendarSelectedJavaLangObjectNull) {




                    // The primitive is boxed to Boolean for the ObservableField. On the way back,
                    // executeBindings turns a null stored value into false before it reaches the
                    // switch.
                    viewmodelCalendarSelected.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // Check Flags
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks root and returns an array of 21 views, slots 0 to 20,
     * which the private constructor unpacks.
     */
    public ActivityUpdatePreferenceV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 21 must cover the highest slot used, 20 for button_holder. A smaller count
        // would leave the later casts without their views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityUpdatePreferenceV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 passed here is the number of observable slots the base class tracks, matching
        // local field ids 0 to 17 in onFieldChange. The cast views become fields declared in
        // ActivityUpdatePreferenceV2Binding.
        super(bindingComponent, root, 18
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Switch) bindings[5]
            , (android.widget.TextView) bindings[18]
            );
        // Each view this class binds has its tag reset to null after lookup, so the tag
        // mapBindings used to find it does not remain on the view.
        this.calendarList.setTag(null);
        this.calendarListBlock.setTag(null);
        this.calendarSwitchBlock.setTag(null);
        this.desiredHours.setTag(null);
        this.maxHours.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.CheckBox) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.CheckBox) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.CheckBox) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.CheckBox) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.CheckBox) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.CheckBox) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.CheckBox) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.CheckBox) bindings[9];
        this.mboundView9.setTag(null);
        this.toggleCalSync.setTag(null);
        this.updateButton.setTag(null);
        // Stores this binding on the root view, so the binding can later be found again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback38 = new com.evrezo.platform.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view field and mCallback38 exist, because the rebind it requests
        // reads all of them and installs the listeners on its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80000 lies inside every mask executeBindings tests,
                // so this one bit forces every value to be reread and also enables the block that
                // attaches the listeners and the click handler; any pending per-field bits are
                // covered by it.
                mDirtyFlags = 0x80000L;
        }
        // requestRebind schedules executeBindings for later instead of running it here, so several
        // invalidations in a row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views do not yet show the model's state. This includes the
            // invalidate-all bit left by the constructor until the first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable is accepted. With that id, an object of another type fails
        // at the cast with ClassCastException; any other id returns false and changes nothing.
        if (com.evrezo.platform.BR.viewmodel == variableId) {
            setViewmodel((com.evrezo.platform.module.profile.preference.UpdatePreferencesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.evrezo.platform.module.profile.preference.UpdatePreferencesViewModel Viewmodel) {
        // Stored before the flag, so the next executeBindings, which copies mViewmodel, sees the
        // new model together with bit 0x40000. A null model is allowed: every observable
        // registration is then dropped, and every bound value falls back to its default (false,
        // null or 0).
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x40000 appears in every mask, so switching models rereads all eighteen observables
            // and re-registers on the new instances.
            mDirtyFlags |= 0x40000L;
        }
        // Lets observers of this binding's own properties learn that viewmodel changed, separately
        // from the view refresh requested next.
        notifyPropertyChanged(com.evrezo.platform.BR.viewmodel);
        super.requestRebind();
    }

    /**
     * The base class calls this when a registered observable reports a change. localFieldId is the
     * slot that executeBindings passed to updateRegistration, and a true result tells the base
     * class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each slot to its handler, and each handler sets bit 1 << slot. For example, slot 10
        // (maxHours) sets 0x400 and slot 17 (desiredHours) sets 0x20000.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCalendarAdapter((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelHasCalendarActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelNotificationComment((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelHasCalendar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodelIsCrossmark((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelCalendarSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelCalendarSelection((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewmodelNotificationSubmitted((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewmodelScrollToTop((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewmodelNotificationAssigned((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewmodelMaxHours((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewmodelNotificationReopened((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewmodelProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewmodelNotificationRejected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewmodelNotificationPayout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewmodelNotificationPaymentFailed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewmodelNotificationUnassigned((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewmodelDesiredHours((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown slots are ignored and cause no rebind.
        return false;
    }
    /**
     * The spinner's item list is slot 0. A change reported with BR._all sets bit 0x1, which reruns
     * setAdapter on calendarList in the next pass.
     */
    private boolean onChangeViewmodelCalendarAdapter(androidx.databinding.ObservableArrayList<java.lang.String> ViewmodelCalendarAdapter, int fieldId) {
        if (fieldId == com.evrezo.platform.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, hasCalendarActive, drives calendarListBlock's visibility. Only BR._all is acted on,
     * which is the id a plain set on these observables reports through notifyChange; any other
     * field id returns false and leaves the flags alone.
     */
    private boolean onChangeViewmodelHasCalendarActive(androidx.databinding.ObservableBoolean ViewmodelHasCalendarActive, int fieldId) {
        if (fieldId == com.evrezo.platform.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNotificationComment(androidx.databinding.ObservableBoolean ViewmodelNotificationComment, int fieldId) {
        if (fieldId == com.evrezo.platform.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * hasCalendar decides calendarSwitchBlock's visibility.
     */
    private boolean onChangeViewmodelHasCalendar(androidx.databinding.ObservableBoolean ViewmodelHasCalendar, int fieldId) {
        if (fieldId == com.evrezo.platform.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * isCrossmark's bit reruns the visibility of mboundView8 and of all eight check boxes at once.
     */
    private boolean onChangeViewmodelIsCrossmark(androidx.databinding.ObservableBoolean ViewmodelIsCrossmark, int fieldId) {
        if (fieldId == com.evrezo.platform.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * calendarSelected feeds toggleCalSync's checked state.
     */
    private boolean onChangeViewmodelCalendarSelected(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelCalendarSelected, int fieldId) {
        if (fieldId == com.evrezo.platform.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * calendarSelection feeds the index passed to the spinner through setCurrentSelection.
     */
    private boolean onChangeViewmodelCalendarSelection(androidx.databinding.ObservableInt ViewmodelCalendarSelection, int fieldId) {
        if (fieldId == com.evrezo.platform.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNotificationSubmitted(androidx.databinding.ObservableBoolean ViewmodelNotificationSubmitted, int fieldId) {
        if (fieldId == com.evrezo.platform.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * scrollToTop is handed to BindingUtilAdapter.setScrollToTop together with the ScrollView
     * mboundView1.
     */
    private boolean onChangeViewmodelScrollToTop(androidx.databinding.ObservableBoolean ViewmodelScrollToTop, int fieldId) {
        if (fieldId == com.evrezo.platform.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNotificationAssigned(androidx.databinding.ObservableBoolean ViewmodelNotificationAssigned, int fieldId) {
        if (fieldId == com.evrezo.platform.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMaxHours(androidx.databinding.ObservableField<java.lang.String> ViewmodelMaxHours, int fieldId) {
        if (fieldId == com.evrezo.platform.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNotificationReopened(androidx.databinding.ObservableBoolean ViewmodelNotificationReopened, int fieldId) {
        if (fieldId == com.evrezo.platform.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * progress controls the visibility of the RelativeLayout mboundView17.
     */
    private boolean onChangeViewmodelProgress(androidx.databinding.ObservableBoolean ViewmodelProgress, int fieldId) {
        if (fieldId == com.evrezo.platform.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNotificationRejected(androidx.databinding.ObservableBoolean ViewmodelNotificationRejected, int fieldId) {
        if (fieldId == com.evrezo.platform.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNotificationPayout(androidx.databinding.ObservableBoolean ViewmodelNotificationPayout, int fieldId) {
        if (fieldId == com.evrezo.platform.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNotificationPaymentFailed(androidx.databinding.ObservableBoolean ViewmodelNotificationPaymentFailed, int fieldId) {
        if (fieldId == com.evrezo.platform.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNotificationUnassigned(androidx.databinding.ObservableBoolean ViewmodelNotificationUnassigned, int fieldId) {
        if (fieldId == com.evrezo.platform.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * desiredHours is the last slot, 17, so 0x20000 is the highest per-field bit. The bits 0x40000
     * and 0x80000 just above it belong to setViewmodel and invalidateAll.
     */
    private boolean onChangeViewmodelDesiredHours(androidx.databinding.ObservableField<java.lang.String> ViewmodelDesiredHours, int fieldId) {
        if (fieldId == com.evrezo.platform.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases. First, for each dirty observable, it re-registers the
     * observable and reads its value; then it pushes each value into its view. Every test uses a
     * mask of one field bit plus 0x40000 and 0x80000, for example 0xc0400 for maxHours, so a model
     * swap or a full invalidation refreshes everything while a single field change touches only
     * its own views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while this method
        // runs sets a fresh bit and is handled by the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field java.lang.String viewmodelDesiredHoursGet
        java.lang.String viewmodelDesiredHoursGet = null;
        // field androidx.databinding.ObservableField<java.lang.Boolean> viewmodelCalendarSelected
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelCalendarSelected = null;
        // field androidx.databinding.ObservableBoolean viewmodelProgress
        androidx.databinding.ObservableBoolean viewmodelProgress = null;
        // field androidx.databinding.ObservableBoolean viewmodelNotificationUnassigned
        androidx.databinding.ObservableBoolean viewmodelNotificationUnassigned = null;
        // field boolean viewmodelNotificationUnassignedGet
        boolean viewmodelNotificationUnassignedGet = false;
        // field androidx.databinding.ObservableBoolean viewmodelNotificationComment
        androidx.databinding.ObservableBoolean viewmodelNotificationComment = null;
        // field com.evrezo.platform.module.profile.preference.UpdatePreferencesViewModel viewmodel
        com.evrezo.platform.module.profile.preference.UpdatePreferencesViewModel viewmodel = mViewmodel;
        // field java.lang.Boolean viewmodelCalendarSelectedViewmodelGet
        java.lang.Boolean viewmodelCalendarSelectedViewmodelGet = null;
        // field androidx.databinding.ObservableInt viewmodelCalendarSelection
        androidx.databinding.ObservableInt viewmodelCalendarSelection = null;
        // field androidx.databinding.ObservableBoolean viewmodelHasCalendarActive
        androidx.databinding.ObservableBoolean viewmodelHasCalendarActive = null;
        // field androidx.databinding.ObservableField<java.lang.String> viewmodelMaxHours
        androidx.databinding.ObservableField<java.lang.String> viewmodelMaxHours = null;
        // field java.lang.String viewmodelMaxHoursGet
        java.lang.String viewmodelMaxHoursGet = null;
        // field int viewmodelVisibleCalendar
        int viewmodelVisibleCalendar = 0;
        // field boolean viewmodelCalendarSelectedViewmodelGetViewModelGetCalendarSelectedBooleanBoolean
        boolean viewmodelCalendarSelectedViewmodelGetViewModelGetCalendarSelectedBooleanBoolean = false;
        // field androidx.databinding.ObservableBoolean viewmodelIsCrossmark
        androidx.databinding.ObservableBoolean viewmodelIsCrossmark = null;
        // field androidx.databinding.ObservableBoolean viewmodelNotificationSubmitted
        androidx.databinding.ObservableBoolean viewmodelNotificationSubmitted = null;
        // field boolean viewmodelNotificationSubmittedGet
        boolean viewmodelNotificationSubmittedGet = false;
        // field int viewmodelIsCrossmarkInt8Int0
        int viewmodelIsCrossmarkInt8Int0 = 0;
        // field int viewmodelHasCalendarInt0Int8
        int viewmodelHasCalendarInt0Int8 = 0;
        // field androidx.databinding.ObservableArrayList<java.lang.String> viewmodelCalendarAdapter
        androidx.databinding.ObservableArrayList<java.lang.String> viewmodelCalendarAdapter = null;
        // field boolean viewmodelIsCrossmarkGetViewModelIsCrossmarkBooleanBoolean
        boolean viewmodelIsCrossmarkGetViewModelIsCrossmarkBooleanBoolean = false;
        // field int viewmodelCalendarSelectionViewmodelCalendarSelection
        int viewmodelCalendarSelectionViewmodelCalendarSelection = 0;
        // field androidx.databinding.ObservableBoolean viewmodelScrollToTop
        androidx.databinding.ObservableBoolean viewmodelScrollToTop = null;
        // field boolean viewmodelScrollToTopGet
        boolean viewmodelScrollToTopGet = false;
        // field androidx.databinding.ObservableBoolean viewmodelHasCalendar
        androidx.databinding.ObservableBoolean viewmodelHasCalendar = null;
        // field boolean viewmodelHasCalendarViewModelGetUpdatePreferencesViewModelHasCalendarBooleanBoolean
        boolean viewmodelHasCalendarViewModelGetUpdatePreferencesViewModelHasCalendarBooleanBoolean = false;
        // field boolean viewmodelNotificationCommentViewModelGetUpdatePreferencesViewModelNotificationCommentBooleanBoolean
        boolean viewmodelNotificationCommentViewModelGetUpdatePreferencesViewModelNotificationCommentBooleanBoolean = false;
        // field boolean viewmodelHasCalendarActiveViewModelGetUpdatePreferencesViewModelHasCalendarActiveBooleanBoolean
        boolean viewmodelHasCalendarActiveViewModelGetUpdatePreferencesViewModelHasCalendarActiveBooleanBoolean = false;
        // field androidx.databinding.ObservableBoolean viewmodelNotificationAssigned
        androidx.databinding.ObservableBoolean viewmodelNotificationAssigned = null;
        // field boolean viewmodelNotificationAssignedGet
        boolean viewmodelNotificationAssignedGet = false;
        // field androidx.databinding.ObservableBoolean viewmodelNotificationPayout
        androidx.databinding.ObservableBoolean viewmodelNotificationPayout = null;
        // field boolean viewmodelNotificationPayoutGet
        boolean viewmodelNotificationPayoutGet = false;
        // field androidx.databinding.ObservableBoolean viewmodelNotificationRejected
        androidx.databinding.ObservableBoolean viewmodelNotificationRejected = null;
        // field boolean viewmodelNotificationRejectedGet
        boolean viewmodelNotificationRejectedGet = false;
        // field androidx.databinding.ObservableField<java.lang.String> viewmodelDesiredHours
        androidx.databinding.ObservableField<java.lang.String> viewmodelDesiredHours = null;
        // field androidx.databinding.ObservableBoolean viewmodelNotificationPaymentFailed
        androidx.databinding.ObservableBoolean viewmodelNotificationPaymentFailed = null;
        // field boolean viewmodelNotificationPaymentFailedGet
        boolean viewmodelNotificationPaymentFailedGet = false;
        // field int viewmodelProgressInt0Int8
        int viewmodelProgressInt0Int8 = 0;
        // field androidx.databinding.ObservableBoolean viewmodelNotificationReopened
        androidx.databinding.ObservableBoolean viewmodelNotificationReopened = null;
        // field boolean viewmodelNotificationReopenedGet
        boolean viewmodelNotificationReopenedGet = false;
        // field boolean viewmodelProgressGet
        boolean viewmodelProgressGet = false;

        // 0xfffff covers the eighteen field bits plus 0x40000 and 0x80000. Every later mask lies
        // inside it, so when none of these bits is set, no value is read and no view is touched.
        if ((dirtyFlags & 0xfffffL) != 0) {


            // Each block fetches the observable from the model, leaving it null when the model is
            // null. It then calls updateRegistration with that slot, so the binding listens to the
            // current instance and stops listening to a replaced or null one.
            if ((dirtyFlags & 0xc0001L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.calendarAdapter
                        viewmodelCalendarAdapter = viewmodel.calendarAdapter;
                    }
                    updateRegistration(0, viewmodelCalendarAdapter);
            }
            if ((dirtyFlags & 0xc0002L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.hasCalendarActive
                        viewmodelHasCalendarActive = viewmodel.hasCalendarActive;
                    }
                    updateRegistration(1, viewmodelHasCalendarActive);


                    // A null observable leaves the boolean at its default, false. Worked case:
                    // hasCalendarActive true gives View.VISIBLE for calendarListBlock; false or a
                    // missing observable gives View.GONE.
                    if (viewmodelHasCalendarActive != null) {
                        // read viewmodel.hasCalendarActive.get()
                        viewmodelHasCalendarActiveViewModelGetUpdatePreferencesViewModelHasCalendarActiveBooleanBoolean = viewmodelHasCalendarActive.get();
                    }
                // The bits set here lie above 0xfffff and record which branch of the following
                // conditional applies. They are set only on the local copy, never on mDirtyFlags.
                if((dirtyFlags & 0xc0002L) != 0) {
                    if(viewmodelHasCalendarActiveViewModelGetUpdatePreferencesViewModelHasCalendarActiveBooleanBoolean) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read viewmodel.hasCalendarActive.get() ? View.VISIBLE : View.GONE
                    viewmodelVisibleCalendar = ((viewmodelHasCalendarActiveViewModelGetUpdatePreferencesViewModelHasCalendarActiveBooleanBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // notificationComment is read here and later applied to mboundView10; a null
            // observable leaves the box unchecked.
            if ((dirtyFlags & 0xc0004L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.notificationComment
                        viewmodelNotificationComment = viewmodel.notificationComment;
                    }
                    updateRegistration(2, viewmodelNotificationComment);


                    if (viewmodelNotificationComment != null) {
                        // read viewmodel.notificationComment.get()
                        viewmodelNotificationCommentViewModelGetUpdatePreferencesViewModelNotificationCommentBooleanBoolean = viewmodelNotificationComment.get();
                    }
            }
            // Fetches hasCalendar and registers slot 3, so a later set on it reruns this
            // visibility block.
            if ((dirtyFlags & 0xc0008L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.hasCalendar
                        viewmodelHasCalendar = viewmodel.hasCalendar;
                    }
                    updateRegistration(3, viewmodelHasCalendar);


                    // hasCalendar true yields 0 and false yields 8, the Android values of
                    // View.VISIBLE and View.GONE; the result is applied to calendarSwitchBlock.
                    if (viewmodelHasCalendar != null) {
                        // read viewmodel.hasCalendar.get()
                        viewmodelHasCalendarViewModelGetUpdatePreferencesViewModelHasCalendarBooleanBoolean = viewmodelHasCalendar.get();
                    }
                if((dirtyFlags & 0xc0008L) != 0) {
                    if(viewmodelHasCalendarViewModelGetUpdatePreferencesViewModelHasCalendarBooleanBoolean) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewmodel.hasCalendar.get() ? 0 : 8
                    viewmodelHasCalendarInt0Int8 = ((viewmodelHasCalendarViewModelGetUpdatePreferencesViewModelHasCalendarBooleanBoolean) ? (0) : (8));
            }
            // Fetches isCrossmark and registers slot 4, whose one value sets the visibility of
            // nine views.
            if ((dirtyFlags & 0xc0010L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isCrossmark
                        viewmodelIsCrossmark = viewmodel.isCrossmark;
                    }
                    updateRegistration(4, viewmodelIsCrossmark);


                    // isCrossmark works the other way round: true yields 8 (GONE) and false yields
                    // 0 (VISIBLE). The check boxes and mboundView8 therefore show only while
                    // isCrossmark is false or its observable is missing.
                    if (viewmodelIsCrossmark != null) {
                        // read viewmodel.isCrossmark.get()
                        viewmodelIsCrossmarkGetViewModelIsCrossmarkBooleanBoolean = viewmodelIsCrossmark.get();
                    }
                if((dirtyFlags & 0xc0010L) != 0) {
                    if(viewmodelIsCrossmarkGetViewModelIsCrossmarkBooleanBoolean) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read viewmodel.isCrossmark.get() ? 8 : 0
                    viewmodelIsCrossmarkInt8Int0 = ((viewmodelIsCrossmarkGetViewModelIsCrossmarkBooleanBoolean) ? (8) : (0));
            }
            // Fetches calendarSelected and registers slot 5, which later sets toggleCalSync's
            // state.
            if ((dirtyFlags & 0xc0020L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.calendarSelected
                        viewmodelCalendarSelected = viewmodel.calendarSelected;
                    }
                    updateRegistration(5, viewmodelCalendarSelected);


                    // calendarSelected holds a Boolean that may be null. The next step maps null
                    // to false before the value reaches setChecked, so no unboxing of null
                    // happens.
                    if (viewmodelCalendarSelected != null) {
                        // read viewmodel.calendarSelected.get()
                        viewmodelCalendarSelectedViewmodelGet = viewmodelCalendarSelected.get();
                    }


                    // read viewmodel.calendarSelected.get() == null ? false : viewmodel.calendarSelected.get()
                    viewmodelCalendarSelectedViewmodelGetViewModelGetCalendarSelectedBooleanBoolean = ((viewmodelCalendarSelectedViewmodelGet) == (null)) ? (false) : ((((java.lang.Boolean) (viewmodelCalendarSelectedViewmodelGet))));
            }
            // A null model or observable leaves the index at 0, and that 0 is still passed to
            // setCurrentSelection.
            if ((dirtyFlags & 0xc0040L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.calendarSelection
                        viewmodelCalendarSelection = viewmodel.calendarSelection;
                    }
                    updateRegistration(6, viewmodelCalendarSelection);


                    if (viewmodelCalendarSelection != null) {
                        // read viewmodel.calendarSelection.get()
                        viewmodelCalendarSelectionViewmodelCalendarSelection = viewmodelCalendarSelection.get();
                    }
            }
            // Fetches notificationSubmitted for mboundView15; a missing observable leaves the
            // value false.
            if ((dirtyFlags & 0xc0080L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.notificationSubmitted
                        viewmodelNotificationSubmitted = viewmodel.notificationSubmitted;
                    }
                    updateRegistration(7, viewmodelNotificationSubmitted);


                    if (viewmodelNotificationSubmitted != null) {
                        // read viewmodel.notificationSubmitted.get()
                        viewmodelNotificationSubmittedGet = viewmodelNotificationSubmitted.get();
                    }
            }
            // scrollToTop is read here and handed over whenever its bit or a shared bit is set,
            // whether the value is true or false.
            if ((dirtyFlags & 0xc0100L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.scrollToTop
                        viewmodelScrollToTop = viewmodel.scrollToTop;
                    }
                    updateRegistration(8, viewmodelScrollToTop);


                    if (viewmodelScrollToTop != null) {
                        // read viewmodel.scrollToTop.get()
                        viewmodelScrollToTopGet = viewmodelScrollToTop.get();
                    }
            }
            // Fetches notificationAssigned for mboundView9; a missing observable leaves the value
            // false.
            if ((dirtyFlags & 0xc0200L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.notificationAssigned
                        viewmodelNotificationAssigned = viewmodel.notificationAssigned;
                    }
                    updateRegistration(9, viewmodelNotificationAssigned);


                    if (viewmodelNotificationAssigned != null) {
                        // read viewmodel.notificationAssigned.get()
                        viewmodelNotificationAssignedGet = viewmodelNotificationAssigned.get();
                    }
            }
            // When maxHours or the model is null, the text stays null and setText receives null.
            if ((dirtyFlags & 0xc0400L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.maxHours
                        viewmodelMaxHours = viewmodel.maxHours;
                    }
                    updateRegistration(10, viewmodelMaxHours);


                    if (viewmodelMaxHours != null) {
                        // read viewmodel.maxHours.get()
                        viewmodelMaxHoursGet = viewmodelMaxHours.get();
                    }
            }
            // Fetches notificationReopened for mboundView14; a missing observable leaves the value
            // false.
            if ((dirtyFlags & 0xc0800L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.notificationReopened
                        viewmodelNotificationReopened = viewmodel.notificationReopened;
                    }
                    updateRegistration(11, viewmodelNotificationReopened);


                    if (viewmodelNotificationReopened != null) {
                        // read viewmodel.notificationReopened.get()
                        viewmodelNotificationReopenedGet = viewmodelNotificationReopened.get();
                    }
            }
            // Fetches progress and registers slot 12, which decides whether mboundView17 is shown.
            if ((dirtyFlags & 0xc1000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.progress
                        viewmodelProgress = viewmodel.progress;
                    }
                    updateRegistration(12, viewmodelProgress);


                    if (viewmodelProgress != null) {
                        // read viewmodel.progress.get()
                        viewmodelProgressGet = viewmodelProgress.get();
                    }
                // progress true gives 0, showing mboundView17; false or a missing observable gives
                // 8 and hides it.
                if((dirtyFlags & 0xc1000L) != 0) {
                    if(viewmodelProgressGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read viewmodel.progress.get() ? 0 : 8
                    viewmodelProgressInt0Int8 = ((viewmodelProgressGet) ? (0) : (8));
            }
            // Fetches notificationRejected for mboundView13; a missing observable leaves the value
            // false.
            if ((dirtyFlags & 0xc2000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.notificationRejected
                        viewmodelNotificationRejected = viewmodel.notificationRejected;
                    }
                    updateRegistration(13, viewmodelNotificationRejected);


                    if (viewmodelNotificationRejected != null) {
                        // read viewmodel.notificationRejected.get()
                        viewmodelNotificationRejectedGet = viewmodelNotificationRejected.get();
                    }
            }
            // Fetches notificationPayout for mboundView12; a missing observable leaves the value
            // false.
            if ((dirtyFlags & 0xc4000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.notificationPayout
                        viewmodelNotificationPayout = viewmodel.notificationPayout;
                    }
                    updateRegistration(14, viewmodelNotificationPayout);


                    if (viewmodelNotificationPayout != null) {
                        // read viewmodel.notificationPayout.get()
                        viewmodelNotificationPayoutGet = viewmodelNotificationPayout.get();
                    }
            }
            // Fetches notificationPaymentFailed for mboundView11; a missing observable leaves the
            // value false.
            if ((dirtyFlags & 0xc8000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.notificationPaymentFailed
                        viewmodelNotificationPaymentFailed = viewmodel.notificationPaymentFailed;
                    }
                    updateRegistration(15, viewmodelNotificationPaymentFailed);


                    if (viewmodelNotificationPaymentFailed != null) {
                        // read viewmodel.notificationPaymentFailed.get()
                        viewmodelNotificationPaymentFailedGet = viewmodelNotificationPaymentFailed.get();
                    }
            }
            // Mask 0xd0000 is 0x10000 for notificationUnassigned plus the two shared bits 0x40000
            // and 0x80000.
            if ((dirtyFlags & 0xd0000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.notificationUnassigned
                        viewmodelNotificationUnassigned = viewmodel.notificationUnassigned;
                    }
                    updateRegistration(16, viewmodelNotificationUnassigned);


                    if (viewmodelNotificationUnassigned != null) {
                        // read viewmodel.notificationUnassigned.get()
                        viewmodelNotificationUnassignedGet = viewmodelNotificationUnassigned.get();
                    }
            }
            // Mask 0xe0000 is likewise 0x20000 for desiredHours plus the two shared bits.
            if ((dirtyFlags & 0xe0000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.desiredHours
                        viewmodelDesiredHours = viewmodel.desiredHours;
                    }
                    updateRegistration(17, viewmodelDesiredHours);


                    if (viewmodelDesiredHours != null) {
                        // read viewmodel.desiredHours.get()
                        viewmodelDesiredHoursGet = viewmodelDesiredHours.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc0001L) != 0) {
            // api target 1

            com.evrezo.platform.utils.BindingUtilAdapter.setAdapter(this.calendarList, viewmodelCalendarAdapter);
        }
        // Placed after the adapter block, so on a full rebind the selection index is applied once
        // the new item list is set. The spinner's selection listener is attached only further down
        // in this same pass.
        if ((dirtyFlags & 0xc0040L) != 0) {
            // api target 1

            com.evrezo.platform.utils.BindingUtilAdapter.setCurrentSelection(this.calendarList, viewmodelCalendarSelectionViewmodelCalendarSelection);
        }
        // Only invalidateAll sets 0x80000, so listeners and the click handler are attached in
        // every pass that follows an invalidateAll, including the first one triggered by the
        // constructor. setViewmodel alone does not re-attach them.
        if ((dirtyFlags & 0x80000L) != 0) {

            // Because the selection block above runs first, the initial selection of the first
            // pass is applied before this listener is in place.
            com.evrezo.platform.utils.BindingUtilAdapter.setSpinnerSelectionListener(calendarList, calendarListspinnerSelectionAttrChanged);
            // The text watchers carry only the inverse listener. The null callbacks mean no
            // additional before-, on- or after-change hook is installed on either field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.desiredHours, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, desiredHoursandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.maxHours, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, maxHoursandroidTextAttrChanged);
            // Passing null as the plain OnCheckedChangeListener leaves only the inverse listener
            // on each check box, and the same holds for toggleCalSync below.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView10, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView10androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView11, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView11androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView12, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView12androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView13, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView13androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView14, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView14androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView15, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView15androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView16, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView16androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView9, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView9androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleCalSync, (android.widget.CompoundButton.OnCheckedChangeListener)null, toggleCalSyncandroidCheckedAttrChanged);
            // mCallback38 carries source id 1 and forwards the button's clicks to
            // _internalCallbackOnClick.
            this.updateButton.setOnClickListener(mCallback38);
        }
        // Applies the VISIBLE or GONE value computed from hasCalendarActive to calendarListBlock.
        if ((dirtyFlags & 0xc0002L) != 0) {
            // api target 1

            this.calendarListBlock.setVisibility(viewmodelVisibleCalendar);
        }
        // Applies the 0 or 8 computed from hasCalendar to calendarSwitchBlock.
        if ((dirtyFlags & 0xc0008L) != 0) {
            // api target 1

            this.calendarSwitchBlock.setVisibility(viewmodelHasCalendarInt0Int8);
        }
        // setText compares against the field's current text and leaves it untouched when the
        // contents match. That keeps the cursor where it is and stops the text watcher from
        // writing into desiredHours again.
        if ((dirtyFlags & 0xe0000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desiredHours, viewmodelDesiredHoursGet);
        }
        // Same rule for maxHours: an unchanged text is not reset, so the inverse listener on this
        // field does not fire from the view model's own echo.
        if ((dirtyFlags & 0xc0400L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxHours, viewmodelMaxHoursGet);
        }
        // The boolean is passed on every refresh of this block; what a true or false value does to
        // the ScrollView is left to BindingUtilAdapter.setScrollToTop.
        if ((dirtyFlags & 0xc0100L) != 0) {
            // api target 1

            com.evrezo.platform.utils.BindingUtilAdapter.setScrollToTop(this.mboundView1, viewmodelScrollToTopGet);
        }
        // setChecked changes a box only when its state differs, so the inverse listener is not
        // triggered by an echo of its own write. The same holds for each check box below.
        if ((dirtyFlags & 0xc0004L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView10, viewmodelNotificationCommentViewModelGetUpdatePreferencesViewModelNotificationCommentBooleanBoolean);
        }
        // One value governs all nine views. For example, isCrossmark true gives 8 and hides
        // mboundView8 and every check box, while false gives 0 and shows them.
        if ((dirtyFlags & 0xc0010L) != 0) {
            // api target 1

            this.mboundView10.setVisibility(viewmodelIsCrossmarkInt8Int0);
            this.mboundView11.setVisibility(viewmodelIsCrossmarkInt8Int0);
            this.mboundView12.setVisibility(viewmodelIsCrossmarkInt8Int0);
            this.mboundView13.setVisibility(viewmodelIsCrossmarkInt8Int0);
            this.mboundView14.setVisibility(viewmodelIsCrossmarkInt8Int0);
            this.mboundView15.setVisibility(viewmodelIsCrossmarkInt8Int0);
            this.mboundView16.setVisibility(viewmodelIsCrossmarkInt8Int0);
            this.mboundView8.setVisibility(viewmodelIsCrossmarkInt8Int0);
            this.mboundView9.setVisibility(viewmodelIsCrossmarkInt8Int0);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView11, viewmodelNotificationPaymentFailedGet);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView12, viewmodelNotificationPayoutGet);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView13, viewmodelNotificationRejectedGet);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView14, viewmodelNotificationReopenedGet);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView15, viewmodelNotificationSubmittedGet);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView16, viewmodelNotificationUnassignedGet);
        }
        // Applies the 0 or 8 derived from progress to mboundView17.
        if ((dirtyFlags & 0xc1000L) != 0) {
            // api target 1

            this.mboundView17.setVisibility(viewmodelProgressInt0Int8);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView9, viewmodelNotificationAssignedGet);
        }
        // Receives the null-checked boolean computed earlier, so an unset calendarSelected shows
        // the switch as off.
        if ((dirtyFlags & 0xc0020L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleCalSync, viewmodelCalendarSelectedViewmodelGetViewModelGetCalendarSelectedBooleanBoolean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.evrezo.platform.module.profile.preference.UpdatePreferencesViewModel viewmodel = mViewmodel;



        // sourceId is not consulted, since mCallback38 is the single callback built in the
        // constructor. A click is ignored while no view model is set; otherwise it calls
        // savePreferences on the model current at click time.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            // Runs on the model held at the moment of the click, not the one copied in the last
            // executeBindings pass, because mViewmodel is read afresh above.
            viewmodel.savePreferences();
        }
    }
}
