/*
 * Binds a MyGroupViewModel to a ScrollView root holding one TextView: the model's myGroups string
 * becomes the text, and its scrollToTop flag goes to setScrollToTop on the ScrollView. Setting the
 * model, or a change in either observed field, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits and refreshes only what they cover. The bits are 0x1
 * myGroups, 0x2 scrollToTop, 0x4 the model and 0x8 a full rebind.
 */
package com.evrezo.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewMyGroupBindingImpl extends ViewMyGroupBinding  {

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
  private final android.widget.ScrollView mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public ViewMyGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns two views, which the private constructor casts by index: 0 the
    // ScrollView, 1 the TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewMyGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local slots are 0 for myGroups and 1 for scrollToTop.
    super(bindingComponent, root, 2
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Starts with a full rebind so the first pass sets the text and scroll state even without a
    // model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs because 0x8 is in every mask executeBindings tests.
        mDirtyFlags = 0x8L;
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
    // Id 2 matches the id setViewmodel passes to notifyPropertyChanged; other ids return false.
    if (2 == variableId) {
      setViewmodel((com.evrezo.platform.module.profile.group.MyGroupViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable com.evrezo.platform.module.profile.group.MyGroupViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // Bit 0x4 is in both read masks, so a new model re-reads myGroups and scrollToTop and
      // updates both views.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelMyGroups((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewmodelScrollToTop((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelMyGroups(androidx.databinding.ObservableField<java.lang.String> ViewmodelMyGroups, int fieldId) {
    // Only fieldId 0 marks the field dirty; other ids return false, so no rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelScrollToTop(androidx.databinding.ObservableBoolean ViewmodelScrollToTop, int fieldId) {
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
    synchronized(this) {
      // Bits are taken and cleared under the lock, so changes during the pass set new bits for a
      // later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewmodelMyGroupsGet = null;
    boolean viewmodelScrollToTopGet = false;
    androidx.databinding.ObservableField<java.lang.String> viewmodelMyGroups = null;
    androidx.databinding.ObservableBoolean viewmodelScrollToTop = null;
    com.evrezo.platform.module.profile.group.MyGroupViewModel viewmodel = mViewmodel;

    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd combines myGroups 0x1, model 0x4 and full rebind 0x8.
        if ((dirtyFlags & 0xdL) != 0) {

                // With a null model the text is set to null and setScrollToTop receives false.
                if (viewmodel != null) {
                    // read viewmodel.myGroups
                    viewmodelMyGroups = viewmodel.myGroups;
                }
                // Registering the current field, or null, drops the listener left on a field from
                // an earlier model.
                updateRegistration(0, viewmodelMyGroups);

                if (viewmodelMyGroups != null) {
                    // read viewmodel.myGroups.get()
                    viewmodelMyGroupsGet = viewmodelMyGroups.get();
                }
        }
        // 0xe combines scrollToTop 0x2, model 0x4 and full rebind 0x8.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.scrollToTop
                    viewmodelScrollToTop = viewmodel.scrollToTop;
                }
                updateRegistration(1, viewmodelScrollToTop);

                if (viewmodelScrollToTop != null) {
                    // read viewmodel.scrollToTop.get()
                    viewmodelScrollToTopGet = viewmodelScrollToTop.get();
                }
        }
    }
    // 0xe omits myGroups 0x1, so a text change alone does not call setScrollToTop again.
    if ((dirtyFlags & 0xeL) != 0) {
            com.evrezo.platform.utils.BindingUtilAdapter.setScrollToTop(this.mboundView0, viewmodelScrollToTopGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelMyGroupsGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
