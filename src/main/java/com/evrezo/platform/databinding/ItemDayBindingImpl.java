/*
 * Keeps one day cell's views in step with a DayItemViewModel. Setting the view model, a change in
 * any of its nine watched observable fields, or invalidateAll each sets bits in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits under the lock, rereads only
 * the fields whose group mask matches, and registers again on them. It then pushes the values into
 * two RecyclerViews, three TextViews and six visibilities. Clicks on five views come back through
 * _internalCallbackOnClick, which calls the matching action on whatever view model is set at that
 * moment.
 */
package com.evrezo.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrezo.platform.R;

/**
 * Binds one day cell to a DayItemViewModel: two lists, three texts, five click targets and the
 * day's state as visibilities. Dirty bits: 0x1 rescheduleTicketDuration, 0x2 itemList, 0x4
 * partialBlockList, 0x8 counterLabel, 0x10 rescheduleTicketCount, 0x20 the view model itself, 0x40
 * full rebind, 0x80 dayBlocked, 0x100 partialBlocked, 0x200 noScheduledGigs, 0x400 rescheduleGigs.
 */
public class ItemDayBindingImpl extends ItemDayBinding  implements com.evrezo.platform.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views have an id but no expression. Their slots 11 to 15 follow the
        // expression-bound slots 0 to 10; the blocked label takes slot 16, so mapBindings is asked
        // for 17 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_day, 11);
        sViewsWithIds.put(R.id.add_to_button_text, 12);
        sViewsWithIds.put(R.id.nr, 13);
        sViewsWithIds.put(R.id.tickets_icon, 14);
        sViewsWithIds.put(R.id.time, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Gets partialBlockList through its adapter, while mboundView3 below gets itemList; both
     * receive a LinearLayoutManager on each full rebind.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    /**
     * Shown only while dayBlocked is true; clicking it calls unBlockDay.
     */
    @NonNull
    private final android.widget.Button mboundView10;
    /**
     * Clicking calls addBlockTime; visible when dayBlocked is false and either noScheduledGigs is
     * false or partialBlocked is true.
     */
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    /**
     * Shows the text of counterLabel.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Clicking calls scheduleGigs; hidden only while dayBlocked is true.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    /**
     * Clicking calls blockDayTime; visible only when dayBlocked is false, noScheduledGigs is true
     * and partialBlocked is false. On a day that is not blocked, exactly one of this button and
     * mboundView2 is shown.
     */
    @NonNull
    private final android.widget.Button mboundView6;
    /**
     * Visible while rescheduleGigs is true; a click anywhere on this layout calls
     * rescheduleGigsToCalendar.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    /**
     * Shows rescheduleTicketCount as a decimal string.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Shows the text of rescheduleTicketDuration.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Visible exactly when dayBlocked is true, together with mboundView10.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    // listeners
    private final android.view.View.OnClickListener mCallback25;
    /**
     * Each listener holds this binding and a source id from 1 to 5, which _internalCallbackOnClick
     * switches on. The listeners are attached to their views only on a full rebind.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback22;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view into the bindings array; with sIncludes null, no included
     * layouts are expanded into it.
     */
    public ItemDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of watched observable fields. It matches localFieldId 0 to 8 in
        // onFieldChange and the indexes given to updateRegistration.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            );
        // Slots 0 to 10 and 16 are kept here as private fields, while slots 11 to 15 went to the
        // base class's public fields in the super call. Each kept view's tag is cleared, and
        // setRootTag marks the root with this binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.evrezo.platform.generated.callback.OnClickListener(this, 5);
        mCallback23 = new com.evrezo.platform.generated.callback.OnClickListener(this, 3);
        mCallback21 = new com.evrezo.platform.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.evrezo.platform.generated.callback.OnClickListener(this, 4);
        mCallback22 = new com.evrezo.platform.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting flags with 0x40 and schedules the first executeBindings.
        // Because 0x40 lies in every group mask, that first pass attaches the listeners and layout
        // managers and reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are set, not ORed, so earlier pending bits are dropped. This loses
                // nothing, because 0x40 alone rereads all groups and redoes the one-time setup.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a change after the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is taken and passed to setViewmodel; any other id returns false and
        // leaves the binding unchanged.
        if (2 == variableId) {
            setViewmodel((com.evrezo.platform.module.calendar.menu.DayItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.evrezo.platform.module.calendar.menu.DayItemViewModel Viewmodel) {
        // Null is accepted here. The next executeBindings then drops every registration, passes
        // null texts and lists to the views, and treats all four day states as false.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x20 lies in every group mask (0x61, 0x62, 0x64, 0x68, 0x70, 0x7e0). A new view model
            // therefore rereads all five fields and moves every registration to the new model's
            // fields.
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding hear of the new viewmodel first. requestRebind then defers
        // executeBindings, so several changes in a row fold into one pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings. Ids outside 0
        // to 8 are ignored and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelRescheduleTicketDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelItemList((androidx.databinding.ObservableList<com.evrezo.platform.module.calendar.menu.TicketItemViewModel>) object, fieldId);
            case 2 :
                return onChangeViewmodelPartialBlockList((androidx.databinding.ObservableList<com.evrezo.platform.module.calendar.menu.PartialBlockItemViewModel>) object, fieldId);
            case 3 :
                return onChangeViewmodelCounterLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelRescheduleTicketCount((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
            case 6 :
            case 7 :
            case 8 :
                // dayBlocked, partialBlocked, noScheduledGigs and rescheduleGigs: bits 0x80 to 0x400.
                return onChangeViewmodelDayState(0x80L << (localFieldId - 5), fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers sets its field's dirty bit only for fieldId 0 and returns true, so a
     * rebind follows. For any other fieldId it returns false and nothing is marked.
     */
    private boolean onChangeViewmodelRescheduleTicketDuration(androidx.databinding.ObservableField<java.lang.String> ViewmodelRescheduleTicketDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelItemList(androidx.databinding.ObservableList<com.evrezo.platform.module.calendar.menu.TicketItemViewModel> ViewmodelItemList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPartialBlockList(androidx.databinding.ObservableList<com.evrezo.platform.module.calendar.menu.PartialBlockItemViewModel> ViewmodelPartialBlockList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCounterLabel(androidx.databinding.ObservableField<java.lang.String> ViewmodelCounterLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRescheduleTicketCount(androidx.databinding.ObservableInt ViewmodelRescheduleTicketCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * dirtyBit comes from onFieldChange; for example, noScheduledGigs at local id 7 gives 0x80 <<
     * 2 = 0x200.
     */
    private boolean onChangeViewmodelDayState(long dirtyBit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= dirtyBit;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A change that arrives while the
        // views are being set then adds fresh bits and leads to another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, 0 or false and keeps that default when viewmodel or the
        // field is null, or when its group is not dirty. Only values from dirty groups are later
        // written to views.
        java.lang.String viewmodelRescheduleTicketDurationGet = null;
        java.lang.String viewmodelCounterLabelGet = null;
        com.evrezo.platform.module.calendar.menu.DayItemViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelRescheduleTicketCountGetViewmodelRescheduleTicketCountGetJavaLangStringJavaLangInteger0 = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelRescheduleTicketDuration = null;
        int viewmodelRescheduleTicketCountGet = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.evrezo.platform.module.calendar.menu.PartialBlockItemViewModel> androidxDatabindingObservableListViewmodelPartialBlockList = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind ViewmodelOnHorizontalItemBind = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind ViewmodelOnItemBind = null;
        androidx.databinding.ObservableList viewmodelPartialBlockList = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelCounterLabel = null;
        androidx.databinding.ObservableList viewmodelItemList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding androidxDatabindingObservableListViewmodelItemList = null;
        boolean viewmodelDayBlocked = false;
        boolean viewmodelPartialBlocked = false;
        boolean viewmodelNoScheduledGigs = false;
        boolean viewmodelRescheduleGigs = false;

        // 0x7ff covers all eleven bits. For example, if only counterLabel changed, the flags are
        // 0x08 and only the 0x68 branch below runs.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.rescheduleTicketDuration
                        viewmodelRescheduleTicketDuration = viewmodel.rescheduleTicketDuration;
                    }
                    // Registering under index 0 moves the watch to the current field, or drops it
                    // when the field is null. After that, the old field's later changes no longer
                    // mark 0x1.
                    updateRegistration(0, viewmodelRescheduleTicketDuration);


                    if (viewmodelRescheduleTicketDuration != null) {
                        // read viewmodel.rescheduleTicketDuration.get()
                        viewmodelRescheduleTicketDurationGet = viewmodelRescheduleTicketDuration.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.itemList
                        viewmodelItemList = viewmodel.itemList;
                        // read viewmodel.onItemBind
                        ViewmodelOnItemBind = viewmodel.onItemBind;
                    }
                    updateRegistration(1, viewmodelItemList);


                    // The item layouts of the ticket list are chosen through viewmodel.onItemBind,
                    // wrapped as the ItemBinding that the adapter takes.
                    androidxDatabindingObservableListViewmodelItemList = me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(ViewmodelOnItemBind);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.partialBlockList
                        viewmodelPartialBlockList = viewmodel.partialBlockList;
                        // read viewmodel.onHorizontalItemBind
                        ViewmodelOnHorizontalItemBind = viewmodel.onHorizontalItemBind;
                    }
                    updateRegistration(2, viewmodelPartialBlockList);


                    // The same is done for partial blocks, through onHorizontalItemBind.
                    androidxDatabindingObservableListViewmodelPartialBlockList = me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(ViewmodelOnHorizontalItemBind);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.counterLabel
                        viewmodelCounterLabel = viewmodel.counterLabel;
                    }
                    updateRegistration(3, viewmodelCounterLabel);


                    if (viewmodelCounterLabel != null) {
                        // read viewmodel.counterLabel.get()
                        viewmodelCounterLabelGet = viewmodelCounterLabel.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    androidx.databinding.ObservableInt viewmodelRescheduleTicketCount = null;

                    if (viewmodel != null) {
                        // read viewmodel.rescheduleTicketCount
                        viewmodelRescheduleTicketCount = viewmodel.rescheduleTicketCount;
                    }
                    updateRegistration(4, viewmodelRescheduleTicketCount);


                    // With a null count field the int stays 0, so mboundView8 reads "0" rather
                    // than being empty.
                    if (viewmodelRescheduleTicketCount != null) {
                        // read viewmodel.rescheduleTicketCount.get()
                        viewmodelRescheduleTicketCountGet = viewmodelRescheduleTicketCount.get();
                    }


                    // read String.valueOf(viewmodel.rescheduleTicketCount.get())
                    viewmodelRescheduleTicketCountGetViewmodelRescheduleTicketCountGetJavaLangStringJavaLangInteger0 = java.lang.String.valueOf(viewmodelRescheduleTicketCountGet);
            }
            // The actions depend on several of the four states together, so a change of any one
            // rereads all four.
            if ((dirtyFlags & 0x7e0L) != 0) {
                    // The four flags are registered and read as one group under the shared 0x7e0
                    // mask.
                    androidx.databinding.ObservableBoolean viewmodelDayBlockedField = null;
                    androidx.databinding.ObservableBoolean viewmodelPartialBlockedField = null;
                    androidx.databinding.ObservableBoolean viewmodelNoScheduledGigsField = null;
                    androidx.databinding.ObservableBoolean viewmodelRescheduleGigsField = null;

                    if (viewmodel != null) {
                        // read viewmodel.dayBlocked, partialBlocked, noScheduledGigs and rescheduleGigs
                        viewmodelDayBlockedField = viewmodel.dayBlocked;
                        viewmodelPartialBlockedField = viewmodel.partialBlocked;
                        viewmodelNoScheduledGigsField = viewmodel.noScheduledGigs;
                        viewmodelRescheduleGigsField = viewmodel.rescheduleGigs;
                    }
                    // Indexes 5 to 8 must keep this order: onFieldChange turns 5 into 0x80, 6 into
                    // 0x100, 7 into 0x200 and 8 into 0x400.
                    updateRegistration(5, viewmodelDayBlockedField);
                    updateRegistration(6, viewmodelPartialBlockedField);
                    updateRegistration(7, viewmodelNoScheduledGigsField);
                    updateRegistration(8, viewmodelRescheduleGigsField);


                    // read each .get(); a missing field reads as false
                    viewmodelDayBlocked = viewmodelDayBlockedField != null && viewmodelDayBlockedField.get();
                    viewmodelPartialBlocked = viewmodelPartialBlockedField != null && viewmodelPartialBlockedField.get();
                    viewmodelNoScheduledGigs = viewmodelNoScheduledGigsField != null && viewmodelNoScheduledGigsField.get();
                    viewmodelRescheduleGigs = viewmodelRescheduleGigsField != null && viewmodelRescheduleGigsField.get();
            }
        }
        // Listeners and layout managers do not depend on the view model, so they are set only when
        // 0x40 is present, not on each field change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this.mboundView1.getContext()));
            this.mboundView10.setOnClickListener(mCallback25);
            this.mboundView2.setOnClickListener(mCallback21);
            this.mboundView3.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this.mboundView3.getContext()));
            this.mboundView5.setOnClickListener(mCallback22);
            this.mboundView6.setOnClickListener(mCallback23);
            this.mboundView7.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The partial block list fills mboundView1 and the ticket list fills mboundView3, each
            // with the ItemBinding built in its read step.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, androidxDatabindingObservableListViewmodelPartialBlockList, viewmodelPartialBlockList, null, null, null, null);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, androidxDatabindingObservableListViewmodelItemList, viewmodelItemList, null, null, null, null);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Each text is written only when its own field bit, the view model bit or the
            // full-rebind bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewmodelCounterLabelGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewmodelRescheduleTicketCountGetViewmodelRescheduleTicketCountGetJavaLangStringJavaLangInteger0);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewmodelRescheduleTicketDurationGet);
        }
        // A blocked day shows its label and unblock only. A free day can be blocked whole or in
        // part; a day with gigs or blocked time adds blocked time. The reschedule bar shows while
        // gigs are picked for rescheduling.
        if ((dirtyFlags & 0x7e0L) != 0) {

            // Worked case: a day with dayBlocked false, noScheduledGigs true and partialBlocked
            // false shows mboundView5 and mboundView6 and hides mboundView2, mboundView10 and
            // mboundView16. Setting partialBlocked to true swaps mboundView6 for mboundView2.
            this.mboundView16.setVisibility(viewmodelDayBlocked ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView10.setVisibility(viewmodelDayBlocked ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView5.setVisibility(viewmodelDayBlocked ? android.view.View.GONE : android.view.View.VISIBLE);
            this.mboundView6.setVisibility(!viewmodelDayBlocked && viewmodelNoScheduledGigs && !viewmodelPartialBlocked ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView2.setVisibility(!viewmodelDayBlocked && (!viewmodelNoScheduledGigs || viewmodelPartialBlocked) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView7.setVisibility(viewmodelRescheduleGigs ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId ,View callbackArg_0) {
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // mViewmodel is read at click time, so the click goes to whichever view model is bound
        // then; with none set, the click does nothing.
        com.evrezo.platform.module.calendar.menu.DayItemViewModel viewmodel = mViewmodel;



        // The ids match those given to the listeners: 1 for mboundView2, 2 for mboundView5, 3 for
        // mboundView6, 4 for mboundView7 and 5 for mboundView10. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.addBlockTime();
                }
                break;
            }
            case 2: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.scheduleGigs();
                }
                break;
            }
            case 3: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.blockDayTime();
                }
                break;
            }
            case 4: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.rescheduleGigsToCalendar();
                }
                break;
            }
            case 5: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.unBlockDay();
                }
                break;
            }
        }
    }
}
