/*
 * Binds a MyCertificationsViewModel to a frame that holds a RecyclerView of items, an empty-state
 * TextView and a ProgressBar. Setting the model, or a change in its observed itemList, progress or
 * scrollToTop field, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits. It then re-reads only the fields those bits cover, moves listener
 * registrations to the current field objects and pushes the results onto the views.
 */
package com.evrezo.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;

import com.evrezo.platform.module.profile.certification.MyCertificationItemViewModel;
import com.evrezo.platform.module.profile.certification.MyCertificationsViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class ViewMyCertificationsBindingImpl extends ViewMyCertificationsBinding  {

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
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView1;
  @NonNull
  private final android.widget.ProgressBar mboundView3;

  public ViewMyCertificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns four views, which the private constructor casts by index: 0 the frame, 1
    // the RecyclerView, 2 the empty-state TextView, 3 the ProgressBar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewMyCertificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local slots are 0 for itemList, 1 for progress and 2 for scrollToTop.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.ProgressBar) bindings[3];
    this.mboundView3.setTag(null);
    this.noCertification.setTag(null);
    setRootTag(root);
    // Starts with a full rebind so the first pass fills every view, even while no model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs because 0x10 is part of every mask executeBindings tests, so
        // other pending bits add nothing.
        mDirtyFlags = 0x10L;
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
    // Id 2 is the same id setViewmodel passes to notifyPropertyChanged; any other id is rejected
    // with false and nothing changes.
    if (2 == variableId) {
      setViewmodel((com.evrezo.platform.module.profile.certification.MyCertificationsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable com.evrezo.platform.module.profile.certification.MyCertificationsViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // Bit 0x8 is in both read masks and every view-update mask except the layout-manager one, so
      // a new model refreshes all three fields and views.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelItemList((androidx.databinding.ObservableArrayList<com.evrezo.platform.module.profile.certification.MyCertificationItemViewModel>) object, fieldId);
      case 1 :
        return onChangeViewmodelProgress((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewmodelScrollToTop((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelItemList(androidx.databinding.ObservableArrayList<com.evrezo.platform.module.profile.certification.MyCertificationItemViewModel> ViewmodelItemList, int fieldId) {
    // Only fieldId 0 marks the slot dirty; other ids return false and the change is ignored, and
    // the same rule holds in the two handlers below.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelProgress(androidx.databinding.ObservableBoolean ViewmodelProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelScrollToTop(androidx.databinding.ObservableBoolean ViewmodelScrollToTop, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the bits under the lock means a change arriving while views are updated
    // sets fresh bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnItemBind<MyCertificationItemViewModel> viewmodelOnItemBind = null;
    ObservableArrayList<MyCertificationItemViewModel> viewmodelItemList = null;
    int viewmodelItemListSize = 0;
    androidx.databinding.ObservableBoolean viewmodelProgress = null;
    boolean viewmodelProgressGet = false;
    int viewmodelProgressViewVISIBLEViewGONE = 0;
    int viewmodelItemListSizeInt0AndProgressNotViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableBoolean viewmodelScrollToTop = null;
    boolean viewmodelScrollToTopGet = false;
    // Read once, so every field below comes from the same model even if mViewmodel is replaced
    // during the pass.
    MyCertificationsViewModel viewmodel = mViewmodel;

    if ((dirtyFlags & 0x1fL) != 0) {

        // 0x1b combines itemList 0x1, progress 0x2, model 0x8 and full rebind 0x10: the empty
        // text depends on both the list and progress.
        if ((dirtyFlags & 0x1bL) != 0) {

                // With a null model the locals keep their defaults: null list and binder, size 0
                // and progress false, so the empty-state text is VISIBLE and the spinner GONE.
                if (viewmodel != null) {
                    // read viewmodel.onItemBind
                    viewmodelOnItemBind = viewmodel.onItemBind;
                    // read viewmodel.itemList
                    viewmodelItemList = viewmodel.itemList;
                    // read viewmodel.progress
                    viewmodelProgress = viewmodel.progress;
                }
                // Registering the current objects, null included, moves the listeners off any
                // field objects left from an earlier model.
                updateRegistration(0, viewmodelItemList);
                updateRegistration(1, viewmodelProgress);

                // Example: 3 items with progress false hides the empty-state text; 0 items with
                // progress true also hides it while the spinner shows; only 0 items with progress
                // false shows it.
                if (viewmodelItemList != null) {
                    // read viewmodel.itemList.size()
                    viewmodelItemListSize = viewmodelItemList.size();
                }
                if (viewmodelProgress != null) {
                    // read viewmodel.progress.get()
                    viewmodelProgressGet = viewmodelProgress.get();
                }

                // read viewmodel.progress.get() ? View.VISIBLE : View.GONE
                viewmodelProgressViewVISIBLEViewGONE = ((viewmodelProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ((viewmodel.itemList.size()) == (0)) && (!viewmodel.progress.get()) ? View.VISIBLE : View.GONE
                viewmodelItemListSizeInt0AndProgressNotViewVISIBLEViewGONE = (((viewmodelItemListSize) == (0)) && (!viewmodelProgressGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // 0x1c combines scrollToTop 0x4, model 0x8 and full rebind 0x10.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.scrollToTop
                    viewmodelScrollToTop = viewmodel.scrollToTop;
                }
                updateRegistration(2, viewmodelScrollToTop);

                if (viewmodelScrollToTop != null) {
                    // read viewmodel.scrollToTop.get()
                    viewmodelScrollToTopGet = viewmodelScrollToTop.get();
                }
        }
    }
    // The layout manager is set only on a full rebind, so replacing the model keeps the existing
    // LinearLayoutManager.
    if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this.mboundView1.getContext()));
    }
    // 0x19 leaves out progress 0x2, so a progress change alone does not reset the adapter even
    // though the list and binder were re-read above.
    if ((dirtyFlags & 0x19L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, BindingCollectionAdapters.toItemBinding(viewmodelOnItemBind), viewmodelItemList, null, null, null, null);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
            com.evrezo.platform.utils.BindingUtilAdapter.setScrollToTop(this.mboundView1, viewmodelScrollToTopGet);
    }
    if ((dirtyFlags & 0x1bL) != 0) {
            this.noCertification.setVisibility(viewmodelItemListSizeInt0AndProgressNotViewVISIBLEViewGONE);
    }
    // 0x1a leaves out itemList 0x1 because the spinner depends only on progress.
    if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView3.setVisibility(viewmodelProgressViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
