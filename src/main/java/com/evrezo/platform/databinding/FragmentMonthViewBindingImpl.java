/*
 * Connects the month screen layout to a CalendarViewModel: a ViewPager whose adapter is built from
 * pagerItems, onItemBind and pageTitles, and whose selected page syncs both ways with
 * viewmodel.currentPage. Changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits and updates just the affected parts. currentPage
 * and pagerItems are observed as local fields 0 and 1, and viewpagerCurrentPage carries tab
 * changes from the pager back into the view model.
 */
package com.evrezo.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.evrezo.platform.R;

public class FragmentMonthViewBindingImpl extends FragmentMonthViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and title strip have no expressions but get slots 2 and 3 so the superclass
        // can hold them; slots 0 and 1 are the tagged root and pager.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.titlestrip, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // Writes the pager's current tab back into viewmodel.currentPage
    private InverseBindingListener viewpagerCurrentPage = new InverseBindingListener() {
        // Copies the pager's current tab into viewmodel.currentPage, skipping the copy when the
        // view model or its currentPage is null. A changed value makes currentPage notify and mark
        // bit 0x1, so the next bind writes it back to the pager.
        @Override
        public void onChange() {
            // Inverse of viewmodel.currentPage.get()
            int fragmentViewModelCurrentPage = com.evrezo.platform.utils.BindingUtilAdapter.getCurrentTab(viewpager);
            // viewmodel != null
            boolean fragmentViewModelJavaLangObjectNull = false;
            // viewmodel
            com.evrezo.platform.module.calendar.CalendarViewModel fragmentViewModel = mViewmodel;
            // viewmodel.currentPage
            androidx.databinding.ObservableInt fragmentViewModelCurrentPage1 = null;



            fragmentViewModelJavaLangObjectNull = (fragmentViewModel) != (null);
            if (fragmentViewModelJavaLangObjectNull) {


                fragmentViewModelCurrentPage1 = fragmentViewModel.currentPage;

                fragmentViewModelJavaLangObjectNull = (fragmentViewModelCurrentPage1) != (null);
                if (fragmentViewModelJavaLangObjectNull) {
                    fragmentViewModelCurrentPage1.set(fragmentViewModelCurrentPage);

                }
            }
        }
    };


    /**
     * Bits: 0x1 currentPage, 0x2 pagerItems, 0x4 view model replaced, 0x8 full rebind. Starting at
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentMonthViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, pager, toolbar and title strip.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentMonthViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observable fields, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.viewpager.widget.PagerTitleStrip) bindings[3]
                , (com.evrezo.platform.ui.views.toolbars.ToolBarCalendar) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewpager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x8 lies in every mask executeBindings tests
            // (0xd, 0xe, 0x8).
            mDirtyFlags = 0x8L;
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
        // Only variable id 2 is handled; other ids return false and leave the binding untouched.
        if (2 == variableId) {
            setViewmodel((com.evrezo.platform.module.calendar.CalendarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.evrezo.platform.module.calendar.CalendarViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // Bit 0x4 lies in masks 0xd and 0xe, so the page and the adapter are both re-read and
            // rebound, while the tab listener, under 0x8 alone, stays as installed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelCurrentPage((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeViewmodelPagerItems((androidx.databinding.ObservableList<com.evrezo.platform.module.calendar.MonthViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelCurrentPage(androidx.databinding.ObservableInt ViewmodelCurrentPage, int fieldId) {
        // Ignores notifications that carry a specific field id; only whole-object changes schedule
        // work.
        if (fieldId == com.evrezo.platform.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelPagerItems(androidx.databinding.ObservableList<com.evrezo.platform.module.calendar.MonthViewModel> ViewmodelPagerItems, int fieldId) {
        if (fieldId == com.evrezo.platform.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so notifications arriving during binding set bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelCurrentPageGet = 0;
        androidx.databinding.ObservableList<com.evrezo.platform.module.calendar.MonthViewModel> viewmodelPagerItems = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.evrezo.platform.module.calendar.MonthViewModel> viewmodelOnItemBind = null;
        me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles viewmodelPageTitles = null;
        androidx.databinding.ObservableInt viewmodelCurrentPage = null;
        com.evrezo.platform.module.calendar.CalendarViewModel viewmodel = mViewmodel;

        // Example: after setViewmodel, dirtyFlags is 0x4. 0x4 & 0xd and 0x4 & 0xe are both
        // non-zero, so the page and adapter update, while 0x4 & 0x8 is zero, so
        // setTabChangedListener is not called again.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.currentPage
                        viewmodelCurrentPage = viewmodel.currentPage;
                    }
                    // Runs even with a null value, so the observed field always tracks the present
                    // view model's currentPage.
                    updateRegistration(0, viewmodelCurrentPage);


                    // Page 0 is used when there is no view model or currentPage.
                    if (viewmodelCurrentPage != null) {
                        // read viewmodel.currentPage.get()
                        viewmodelCurrentPageGet = viewmodelCurrentPage.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.pagerItems
                        viewmodelPagerItems = viewmodel.pagerItems;
                        // read viewmodel.onItemBind
                        viewmodelOnItemBind = viewmodel.onItemBind;
                        // read viewmodel.pageTitles
                        viewmodelPageTitles = viewmodel.pageTitles;
                    }
                    // onItemBind and pageTitles are not observed themselves; they are re-read only
                    // alongside pagerItems under mask 0xe.
                    updateRegistration(1, viewmodelPagerItems);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // On the first pass this runs before the adapter is set further down.
            com.evrezo.platform.utils.BindingUtilAdapter.setCurrentPage(this.viewpager, viewmodelCurrentPageGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed once per full rebind; a replaced view model keeps the same listener, which
            // reads mViewmodel on each change.
            com.evrezo.platform.utils.BindingUtilAdapter.setTabChangedListener(this.viewpager, viewpagerCurrentPage);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.viewpager, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewmodelOnItemBind), viewmodelPagerItems, null, viewmodelPageTitles);
        }
    }
}
