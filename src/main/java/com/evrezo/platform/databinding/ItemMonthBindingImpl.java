/*
 * Binds a MonthViewModel to a RecyclerView that shows its itemList of DayViewModel through the
 * binding-collection adapter, using viewmodel.onItemBind to choose each item's layout.
 * mDirtyFlags, guarded by synchronized(this), uses 0x1 for a change in the observed list, 0x2 for
 * a new model and 0x4 for a full invalidate. executeBindings takes and clears the mask. It
 * installs the grid layout manager only on a full invalidate and resets the adapter whenever any
 * bit is set. The constructor ends with invalidateAll, so the first pass does both.
 */
package com.evrezo.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;

import com.evrezo.platform.module.calendar.DayViewModel;
import com.evrezo.platform.module.calendar.MonthViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class ItemMonthBindingImpl extends ItemMonthBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView1;

  public ItemMonthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 bound views: index 0 is the root LinearLayout and index 1 is the RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, slot 0, holds viewmodel.itemList.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x4 outright; both the layout-manager section and the adapter section test that
        // bit.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 2 is the viewmodel; any other id returns false.
    if (2 == variableId) {
      setViewmodel((com.evrezo.platform.module.calendar.MonthViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable com.evrezo.platform.module.calendar.MonthViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the itemList registration; changes reported on other slots are ignored.
        return onChangeViewmodelItemList((androidx.databinding.ObservableArrayList<com.evrezo.platform.module.calendar.DayViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelItemList(androidx.databinding.ObservableArrayList<com.evrezo.platform.module.calendar.DayViewModel> ViewmodelItemList, int fieldId) {
    // Only fieldId 0 sets 0x1; returning true schedules a rebind that passes the list to the
    // adapter again.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnItemBind<DayViewModel> viewmodelOnItemBind = null;
    ObservableArrayList<DayViewModel> viewmodelItemList = null;
    MonthViewModel viewmodel = mViewmodel;

    if ((dirtyFlags & 0x7L) != 0) {
                // onItemBind is read but never registered. Changing it on the same model has no
                // effect until the model is replaced or the list changes.
                if (viewmodel != null) {
                    // read viewmodel.onItemBind
                    viewmodelOnItemBind = viewmodel.onItemBind;
                    // read viewmodel.itemList
                    viewmodelItemList = viewmodel.itemList;
                }
                // Registers the current list and drops the previous one; with a null model the
                // slot is cleared.
                updateRegistration(0, viewmodelItemList);
    }
    // Limited to 0x4, so setting a new model keeps the existing layout manager instead of creating
    // a new one.
    if ((dirtyFlags & 0x4L) != 0) {
            // one column per day of the week
            this.mboundView1.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(this.mboundView1.getContext(), 7));
    }
    if ((dirtyFlags & 0x7L) != 0) {
            // Wraps onItemBind with toItemBinding and passes the list, leaving the remaining
            // optional arguments null; a null model passes null for both.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, BindingCollectionAdapters.toItemBinding(viewmodelOnItemBind), viewmodelItemList, null, null, null, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
