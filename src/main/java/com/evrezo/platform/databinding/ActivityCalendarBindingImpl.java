/*
 * Keeps a calendar screen's views in step with a CalendarViewModel: the month pager, its page
 * titles and items, the current page, and two counter texts. Setters and observable-change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the object lock and refreshes just the views whose bits are set. Data
 * also flows back: a tab-change listener on the view pager writes the shown page into
 * viewmodel.currentPage. While mViewmodel is null every model read is skipped, so the views get 0
 * or null defaults.
 */
package com.evrezo.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrezo.platform.R;

public class ActivityCalendarBindingImpl extends ActivityCalendarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id instead of a binding tag. The values are their slots in the array
        // filled by mapBindings, so toolbar lands at 4, titlestrip at 5 and bottom_lt at 6, and
        // the superclass constructor takes them from those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.titlestrip, 5);
        sViewsWithIds.put(R.id.bottom_lt, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener viewpagercurrentPageAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.currentPage
            //         is viewmodel.currentPage.set((int) callbackArg_0)
            int callbackArg_0 = com.evrezo.platform.utils.BindingUtilAdapter.getCurrentTab(viewpager);
            // localize variables for thread safety
            // viewmodel
            com.evrezo.platform.module.calendar.CalendarViewModel mViewmodel = ActivityCalendarBindingImpl.this.mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.currentPage
            androidx.databinding.ObservableInt viewmodelCurrentPage = null;
            // viewmodel.currentPage != null
            boolean viewmodelCurrentPageJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (mViewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelCurrentPage = mViewmodel.currentPage;

                viewmodelCurrentPageJavaLangObjectNull = (viewmodelCurrentPage) != (null);
                if (viewmodelCurrentPageJavaLangObjectNull) {




                    viewmodelCurrentPage.set(((int) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityCalendarBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root LinearLayout, 1 the view pager, 2 and 3 the counter
        // TextViews, and 4 to 6 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observables this binding tracks, the local ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.viewpager.widget.PagerTitleStrip) bindings[5]
            , (com.evrezo.platform.ui.views.toolbars.ToolBarBackOnly) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that marked these views for lookup, leaving the tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.viewpager.setTag(null);
        setRootTag(root);
        // When the field initializer has run mDirtyFlags is all ones, and this narrows it to 0x20,
        // so the first pass reads every model value and attaches the pager listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x20 falls inside every mask tested in
                // executeBindings (0x31, 0x32, 0x34, 0x38), so other bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a change not yet bound, means the views lag the
            // model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the viewmodel's, telling the caller the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 2: viewmodel
        if (2 == variableId) {
            setViewmodel((com.evrezo.platform.module.calendar.CalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.evrezo.platform.module.calendar.CalendarViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 lies in all four value masks, so a new model makes the next pass re-read and
            // re-register every observable. It does not reattach the pager listener, which only
            // 0x20 triggers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local ids given to updateRegistration back to the observable that fired: 0
        // currentPage, 1 pagerItems, 2 totalTicketCounter, 3 totalTimerCounter. Any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCurrentPage((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewmodelPagerItems((androidx.databinding.ObservableList) object, fieldId);
            case 2 :
                return onChangeViewmodelTotalTicketCounter((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelTotalTimerCounter((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentPage(androidx.databinding.ObservableInt ViewmodelCurrentPage, int fieldId) {
        // Only a change reported with field id 0 marks bit 0x1. Other field ids return false and
        // mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPagerItems(androidx.databinding.ObservableList ViewmodelPagerItems, int fieldId) {
        // Bit 0x2 is tested through mask 0x32, which rebuilds the pager adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTotalTicketCounter(androidx.databinding.ObservableField<java.lang.String> ViewmodelTotalTicketCounter, int fieldId) {
        // Bit 0x4 refreshes only mboundView2's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTotalTimerCounter(androidx.databinding.ObservableField<java.lang.String> ViewmodelTotalTimerCounter, int fieldId) {
        // Bit 0x8 refreshes only mboundView3's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelCurrentPageGet = 0;
        androidx.databinding.ObservableList<com.evrezo.platform.module.calendar.MonthViewModel> viewmodelPagerItems = null;
        androidx.databinding.ObservableInt viewmodelCurrentPage = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelTotalTicketCounter = null;
        java.lang.String viewmodelTotalTicketCounterGet = null;
        com.evrezo.platform.module.calendar.CalendarViewModel viewmodel = mViewmodel;
        me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles viewmodelPageTitles = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelTotalTimerCounter = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.evrezo.platform.module.calendar.MonthViewModel> viewmodelOnItemBind = null;
        java.lang.String viewmodelTotalTimerCounterGet = null;

        // 0x3f covers all six flag bits. Each inner mask is one value bit plus 0x10 (new model)
        // and 0x20 (full refresh). Example: if only currentPage changed the flags are 0x1, so 0x31
        // matches and the pager page is updated, while both texts and the adapter are left alone.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.currentPage
                    viewmodelCurrentPage = viewmodel.currentPage;
                }
                // Called even when the model is null, so the watched observable follows the
                // current model. A null leaves slot 0 unwatched and the page falls back to 0.
                updateRegistration(0, viewmodelCurrentPage);

                if (viewmodelCurrentPage != null) {
                    // read viewmodel.currentPage.get()
                    viewmodelCurrentPageGet = viewmodelCurrentPage.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.pagerItems
                    viewmodelPagerItems = viewmodel.pagerItems;
                    // read viewmodel.pageTitles
                    viewmodelPageTitles = viewmodel.pageTitles;
                    // read viewmodel.onItemBind
                    viewmodelOnItemBind = viewmodel.onItemBind;
                }
                // Only the item list is watched. pageTitles and onItemBind are read as plain
                // fields, so a replacement of either is picked up only on a pass that also has
                // 0x2, 0x10 or 0x20 set.
                updateRegistration(1, viewmodelPagerItems);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.totalTicketCounter
                    viewmodelTotalTicketCounter = viewmodel.totalTicketCounter;
                }
                updateRegistration(2, viewmodelTotalTicketCounter);

                if (viewmodelTotalTicketCounter != null) {
                    // read viewmodel.totalTicketCounter.get()
                    viewmodelTotalTicketCounterGet = viewmodelTotalTicketCounter.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.totalTimerCounter
                    viewmodelTotalTimerCounter = viewmodel.totalTimerCounter;
                }
                updateRegistration(3, viewmodelTotalTimerCounter);

                if (viewmodelTotalTimerCounter != null) {
                    // read viewmodel.totalTimerCounter.get()
                    viewmodelTotalTimerCounterGet = viewmodelTotalTimerCounter.get();
                }
            }
        }
        // With no model or no counter observable, the text is set to null.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelTotalTicketCounterGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelTotalTimerCounterGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.evrezo.platform.utils.BindingUtilAdapter.setCurrentPage(this.viewpager, viewmodelCurrentPageGet);
        }
        // Attached only on a full refresh, so the listener is set once per invalidateAll rather
        // than on every model change.
        if ((dirtyFlags & 0x20L) != 0) {
            com.evrezo.platform.utils.BindingUtilAdapter.setTabChangedListener(this.viewpager, (androidx.databinding.InverseBindingListener)viewpagercurrentPageAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Hands the pager the item binding built from onItemBind, the items and the page
            // titles. This runs for bits 0x2, 0x10 or 0x20.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.viewpager, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewmodelOnItemBind), viewmodelPagerItems, null, viewmodelPageTitles);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.currentPage
        flag 1 (0x2L): viewmodel.pagerItems
        flag 2 (0x4L): viewmodel.totalTicketCounter
        flag 3 (0x8L): viewmodel.totalTimerCounter
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
