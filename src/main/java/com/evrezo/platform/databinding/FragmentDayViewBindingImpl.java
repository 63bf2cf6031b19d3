/*
 * Binds a day screen layout to a DayFragmentViewModel: a view pager of day items kept in two-way
 * sync with viewmodel.currentPage, a horizontal RecyclerView of partial block items, and a click
 * target that calls addBlockTime. Setters and observable callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and refreshes just the
 * views whose bits are set. Three observables are tracked as local fields 0 to 2 through
 * updateRegistration, so changes to currentPage, pagerItems or partialBlockList reach
 * onFieldChange, while pager tab changes flow back through viewpagerCurrentPage.
 */
package com.evrezo.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.evrezo.platform.R;

public class FragmentDayViewBindingImpl extends FragmentDayViewBinding implements com.evrezo.platform.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views with no binding expression that still need fields, mapped to slots 4 to 7 of the
        // bindings array; slots 0 to 3 are the tagged views cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.frameLayout, 5);
        sViewsWithIds.put(R.id.map_fragment, 6);
        sViewsWithIds.put(R.id.tree, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.viewpager.widget.ViewPager mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    /**
     * The only click callback, with source id 1, routed to _internalCallbackOnClick; it is
     * attached to addBlock only during a full rebind.
     */
    private final View.OnClickListener mCallback32;

    // Writes the pager's current tab back into viewmodel.currentPage
    private InverseBindingListener viewpagerCurrentPage = new InverseBindingListener() {
        // Runs when the pager reports a tab change, through the listener installed by
        // setTabChangedListener. It reads the tab from the pager and stores it in
        // viewmodel.currentPage, dropping it when there is no view model or currentPage is null.
        // Setting a different value makes currentPage notify, which marks bit 0x1, so the next
        // executeBindings pushes it back to the pager.
        @Override
        public void onChange() {
            // Inverse of viewmodel.currentPage.get()
            int fragmentViewModelCurrentPage = com.evrezo.platform.utils.BindingUtilAdapter.getCurrentTab(mboundView1);
            // viewmodel != null
            boolean fragmentViewModelJavaLangObjectNull = false;
            // viewmodel
            com.evrezo.platform.module.calendar.menu.DayFragmentViewModel fragmentViewModel = mViewmodel;
            // viewmodel.currentPage
            androidx.databinding.ObservableInt fragmentViewModelCurrentPage1 = null;



            fragmentViewModelJavaLangObjectNull = (fragmentViewModel) != (null);
            if (fragmentViewModelJavaLangObjectNull) {


                fragmentViewModelCurrentPage1 = fragmentViewModel.currentPage;

                // The same flag variable is reused for the currentPage null check.
                fragmentViewModelJavaLangObjectNull = (fragmentViewModelCurrentPage1) != (null);
                if (fragmentViewModelJavaLangObjectNull) {
                    fragmentViewModelCurrentPage1.set(fragmentViewModelCurrentPage);

                }
            }
        }
    };

    /**
     * Pending-work bits: 0x1 currentPage, 0x2 pagerItems, 0x4 partialBlockList, 0x8 view model
     * replaced, 0x10 full rebind. Starting at -1 keeps hasPendingBindings true until the
     * constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentDayViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an 8-slot array: tagged views in slots 0 to 3
        // and the sViewsWithIds views in 4 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentDayViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields, matching ids 0 to 2 in onFieldChange;
        // slot 2 is addBlock.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[6]
                , (com.evrezo.platform.ui.views.toolbars.ToolBarCalendar) bindings[4]
                , (android.widget.ImageView) bindings[7]
        );
        // Clears the binding tags left by inflation now that each view is held in a field.
        this.addBlock.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.viewpager.widget.ViewPager) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback32 = new com.evrezo.platform.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; no view is touched until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 lies in every mask executeBindings tests
            // (0x19, 0x1a, 0x1c, 0x10), so any bits it overwrites add nothing.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2, the view model, is accepted; any other id returns false so the
        // caller knows it was not applied, and a value of the wrong type fails the cast.
        if (2 == variableId) {
            setViewmodel((com.evrezo.platform.module.calendar.menu.DayFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.evrezo.platform.module.calendar.menu.DayFragmentViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // Bit 0x8 lies in masks 0x19, 0x1a and 0x1c, so a new view model re-reads and
            // re-registers all three observables and rebinds the page and both adapters; the
            // one-time setup under 0x10 is not repeated.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 2 changed before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings; an unknown
        // index reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelCurrentPage((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeViewmodelPagerItems((androidx.databinding.ObservableList<com.evrezo.platform.module.calendar.menu.DayItemViewModel>) object, fieldId);
            case 2:
                return onChangeViewmodelPartialBlockList((androidx.databinding.ObservableList<com.evrezo.platform.module.calendar.menu.PartialBlockItemViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelCurrentPage(androidx.databinding.ObservableInt ViewmodelCurrentPage, int fieldId) {
        // Only whole-object notifications count; any other field id returns false and schedules
        // nothing.
        if (fieldId == com.evrezo.platform.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelPagerItems(androidx.databinding.ObservableList<com.evrezo.platform.module.calendar.menu.DayItemViewModel> ViewmodelPagerItems, int fieldId) {
        if (fieldId == com.evrezo.platform.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelPartialBlockList(androidx.databinding.ObservableList<com.evrezo.platform.module.calendar.menu.PartialBlockItemViewModel> ViewmodelPartialBlockList, int fieldId) {
        if (fieldId == com.evrezo.platform.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change arriving mid-bind sets fresh bits and
        // triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelCurrentPageGet = 0;
        androidx.databinding.ObservableList<com.evrezo.platform.module.calendar.menu.DayItemViewModel> viewmodelPagerItems = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.evrezo.platform.module.calendar.menu.DayItemViewModel> viewmodelOnItemBind = null;
        me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles viewmodelPageTitles = null;
        androidx.databinding.ObservableList<com.evrezo.platform.module.calendar.menu.PartialBlockItemViewModel> viewmodelPartialBlockList = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.evrezo.platform.module.calendar.menu.PartialBlockItemViewModel> viewmodelOnHorizontalItemBind = null;
        androidx.databinding.ObservableInt viewmodelCurrentPage = null;
        com.evrezo.platform.module.calendar.menu.DayFragmentViewModel viewmodel = mViewmodel;

        // Example: if only currentPage changed, dirtyFlags is 0x1. 0x1 & 0x19 is non-zero, so the
        // page is read and applied, while 0x1 & 0x1a and 0x1 & 0x1c are zero, so neither adapter
        // is rebuilt.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.currentPage
                        viewmodelCurrentPage = viewmodel.currentPage;
                    }
                    // Registration runs whatever the value, so local field 0 always follows the
                    // present view model's currentPage.
                    updateRegistration(0, viewmodelCurrentPage);


                    // With no view model or no currentPage the value stays 0, so page 0 is pushed
                    // to the pager.
                    if (viewmodelCurrentPage != null) {
                        // read viewmodel.currentPage.get()
                        viewmodelCurrentPageGet = viewmodelCurrentPage.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.pagerItems
                        viewmodelPagerItems = viewmodel.pagerItems;
                        // read viewmodel.onItemBind
                        viewmodelOnItemBind = viewmodel.onItemBind;
                        // read viewmodel.pageTitles
                        viewmodelPageTitles = viewmodel.pageTitles;
                    }
                    // Only the item list is observed; onItemBind and pageTitles are re-read just
                    // when a bit in mask 0x1a is set.
                    updateRegistration(1, viewmodelPagerItems);
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.partialBlockList
                        viewmodelPartialBlockList = viewmodel.partialBlockList;
                        // read viewmodel.onHorizontalItemBind
                        viewmodelOnHorizontalItemBind = viewmodel.onHorizontalItemBind;
                    }
                    updateRegistration(2, viewmodelPartialBlockList);
            }
        }
        // Runs only on a full rebind, from the constructor or invalidateAll, and each run creates
        // a new horizontal, non-reversed LinearLayoutManager.
        if ((dirtyFlags & 0x10L) != 0) {

            this.addBlock.setOnClickListener(mCallback32);
            com.evrezo.platform.utils.BindingUtilAdapter.setTabChangedListener(this.mboundView1, viewpagerCurrentPage);
            this.mboundView3.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this.mboundView3.getContext(), android.widget.LinearLayout.HORIZONTAL, false));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.evrezo.platform.utils.BindingUtilAdapter.setCurrentPage(this.mboundView1, viewmodelCurrentPageGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Rebuilds the pager adapter from onItemBind, pagerItems and pageTitles, all null when
            // no view model is set.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.mboundView1, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewmodelOnItemBind), viewmodelPagerItems, null, viewmodelPageTitles);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Gives the RecyclerView an adapter for partialBlockList built from
            // onHorizontalItemBind; both are null when no view model is set.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewmodelOnHorizontalItemBind), viewmodelPartialBlockList, null, null, null, null);
        }
    }

    /**
     * sourceId is not checked because mCallback32 is the only callback. The click is ignored when
     * no view model is set; otherwise it calls addBlockTime.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.evrezo.platform.module.calendar.menu.DayFragmentViewModel viewmodel = mViewmodel;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            viewmodel.addBlockTime();
        }
    }
}
