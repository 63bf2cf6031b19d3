/*
 * Binds a week-view fragment layout to a WeekViewModel: a root LinearLayout, a toolbar, a title
 * strip and a ViewPager whose pages, page titles and current page come from the view model.
 * Setting the view model, or a change in its observed currentPage or pagerItems, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * instance lock and pushes only the affected values to the pager. The pager's tab-change listener
 * carries the reverse direction, writing the pager's current tab back into viewmodel.currentPage,
 * so the page position is kept in both directions.
 */
package com.evrezo.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.evrezo.platform.R;
import com.evrezo.platform.utils.BindingUtilAdapter;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;

public class FragmentWeekViewBindingImpl extends FragmentWeekViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar and title strip are found by id and land in slots 2 and 3 of the bindings
        // array; slots 0 and 1 hold the root and the pager, which the constructor casts from the
        // same array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.titlestrip, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Runs when the pager reports a tab change. It reads the current tab and stores it in
     * viewmodel.currentPage, and does nothing if the view model or its currentPage is null.
     * mViewmodel is copied to a local first, so a concurrent setViewmodel cannot swap it between
     * the null check and the use.
     */
    private InverseBindingListener viewpagercurrentPageAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of BindingUtilAdapter.getCurrentTab(viewpager)
            //         is viewmodel.currentPage.set(callbackArg_0)
            int callbackArg_0 = BindingUtilAdapter.getCurrentTab(viewpager);
            // localize variables for thread safety
            // viewmodel
            com.evrezo.platform.module.calendar.menu.WeekViewModel viewmodel = mViewmodel;
            // viewmodel.currentPage
            ObservableInt viewmodelCurrentPage = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.currentPage != null
            boolean viewmodelCurrentPageJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelCurrentPage = viewmodel.currentPage;

                viewmodelCurrentPageJavaLangObjectNull = (viewmodelCurrentPage) != (null);
                if (viewmodelCurrentPageJavaLangObjectNull) {




                    // When the value differs, setting currentPage notifies its observers, which
                    // marks flag 0x1 and leads executeBindings to call setCurrentPage with that
                    // same value.
                    viewmodelCurrentPage.set(((int) (callbackArg_0)));
                }
            }
        }
    };

    // state
    private long mDirtyFlags = -1L;
    public FragmentWeekViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 4 bound views (root, pager, toolbar, title strip) into an array
        // that the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWeekViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding registers: currentPage in slot 0
        // and pagerItems in slot 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.viewpager.widget.PagerTitleStrip) bindings[3]
            , (com.evrezo.platform.ui.views.toolbars.ToolBarCalendar) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewpager.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings installs the tab listener and the
        // adapter even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the flag for bindings that have no source. It also replaces the all-ones
                // start value of mDirtyFlags. The masks 0xd, 0xe and 0xf all include 0x8, so this
                // single bit makes every branch of executeBindings run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view is stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 2 (viewmodel) is accepted; any other id returns false, telling the caller the
        // variable is not part of this layout.
        boolean variableSet = true;
        // 2: viewmodel
        if (2 == variableId) {
            setViewmodel((com.evrezo.platform.module.calendar.menu.WeekViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.evrezo.platform.module.calendar.menu.WeekViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 lies in both masks 0xd and 0xe. A new view model therefore refreshes both the
            // current page and the pager adapter, and moves the observers onto the new model's
            // fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        // notifyPropertyChanged(2) tells outside observers of this binding that viewmodel changed;
        // requestRebind then schedules executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true signals that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCurrentPage((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewmodelPagerItems((androidx.databinding.ObservableList<com.evrezo.platform.module.calendar.menu.WeekItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentPage(androidx.databinding.ObservableInt ViewmodelCurrentPage, int fieldId) {
        // Only fieldId 0 marks the page dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPagerItems(androidx.databinding.ObservableList<com.evrezo.platform.module.calendar.menu.WeekItemViewModel> ViewmodelPagerItems, int fieldId) {
        // A change to the pagerItems list sets 0x2, which falls in mask 0xe and re-runs
        // setAdapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The dirty bits are copied and cleared under the lock, so a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelCurrentPageGet = 0;
        androidx.databinding.ObservableList<com.evrezo.platform.module.calendar.menu.WeekItemViewModel> viewmodelPagerItems = null;
        com.evrezo.platform.module.calendar.menu.WeekViewModel viewmodel = mViewmodel;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.evrezo.platform.module.calendar.menu.WeekItemViewModel> viewmodelOnItemBind = null;
        androidx.databinding.ObservableInt viewmodelCurrentPage = null;
        boolean viewmodelJavaLangObjectNull = false;
        me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles viewmodelPageTitles = null;

        // The inner masks split the work. 0xd (currentPage, viewmodel, initial) drives the page
        // index, and 0xe (pagerItems, viewmodel, initial) drives the adapter. For example, a
        // currentPage change alone (0x1) passes 0xd but not 0xe, so the adapter is left untouched.
        if ((dirtyFlags & 0xfL) != 0) {



                // read viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel.currentPage
                    viewmodelCurrentPage = viewmodel.currentPage;
                }
                // Registering even when the field is null drops any observer still held on a
                // previous view model's currentPage.
                updateRegistration(0, viewmodelCurrentPage);

                // With no view model or no currentPage, the page index stays 0.
                if (viewmodelCurrentPage != null) {
                    // read viewmodel.currentPage.get()
                    viewmodelCurrentPageGet = viewmodelCurrentPage.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodelJavaLangObjectNull) {
                        // read viewmodel.pagerItems
                        viewmodelPagerItems = viewmodel.pagerItems;
                        // read viewmodel.onItemBind
                        viewmodelOnItemBind = viewmodel.onItemBind;
                        // read viewmodel.pageTitles
                        viewmodelPageTitles = viewmodel.pageTitles;
                    }
                updateRegistration(1, viewmodelPagerItems);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingUtilAdapter.setCurrentPage(this.viewpager, viewmodelCurrentPageGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed only on the initial pass (0x8); the listener object is a fixed field, so
            // it never has to be reinstalled.
            BindingUtilAdapter.setTabChangedListener(this.viewpager, viewpagercurrentPageAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The items, the page titles and the item binding all come from the same read of the
            // view model, so they always change together.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.viewpager, BindingCollectionAdapters.toItemBinding(viewmodelOnItemBind), viewmodelPagerItems, null, viewmodelPageTitles);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.currentPage
        flag 1 (0x2L): viewmodel.pagerItems
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
