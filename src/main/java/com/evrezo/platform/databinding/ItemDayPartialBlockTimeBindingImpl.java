/*
 * Pushes a PartialBlockItemViewModel's blockInterval text into a TextView and sends clicks on
 * unblockTime to the model's removeItem. State lives in the mDirtyFlags mask, guarded by
 * synchronized(this): 0x1 marks a blockInterval change, 0x2 a new model, 0x4 a full invalidate.
 * Setters and field callbacks set bits and request a rebind. executeBindings later takes and
 * clears the mask and updates only views whose bits are set. The constructor ends with
 * invalidateAll, so the first pass sets the text and also attaches the click listener.
 */
package com.evrezo.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemDayPartialBlockTimeBindingImpl extends ItemDayPartialBlockTimeBinding implements com.evrezo.platform.generated.callback.OnClickListener.Listener {

  /**
   * Both are null: the layout has no included layouts and no views found by id alone, so
   * mapBindings fills only tagged views.
   */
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
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback17;

  public ItemDayPartialBlockTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the number of bound views, giving an array where index 0 is the root, 1 unblockTime and
    // 2 the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemDayPartialBlockTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 reserves a single observable slot, slot 0, used for viewmodel.blockInterval.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tags that mapBindings used to find the views, so the views keep no binding
    // markers.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.unblockTime.setTag(null);
    setRootTag(root);
    // listeners
    mCallback17 = new com.evrezo.platform.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x4 instead of OR-ing is enough, because every section of executeBindings also
        // tests 0x4.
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
    // Id 2 is the viewmodel variable, the same id passed to notifyPropertyChanged. Any other id
    // returns false, telling the caller that this layout has no such variable.
    if (2 == variableId) {
      setViewmodel((com.evrezo.platform.module.calendar.menu.PartialBlockItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable com.evrezo.platform.module.calendar.menu.PartialBlockItemViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies observers of the @Bindable viewmodel property before the rebind is scheduled.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the one registered by updateRegistration(0, ...) in executeBindings; other
        // slots report no change.
        return onChangeViewmodelBlockInterval((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelBlockInterval(androidx.databinding.ObservableField<java.lang.String> ViewmodelBlockInterval, int fieldId) {
    // Only fieldId 0 counts as a change. Returning true lets the base class schedule a rebind.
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
      // Takes and clears the mask in one locked step, so changes that arrive during this pass set
      // fresh bits and cause another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewmodelBlockIntervalGet = null;
    com.evrezo.platform.module.calendar.menu.PartialBlockItemViewModel viewmodel = mViewmodel;
    androidx.databinding.ObservableField<java.lang.String> viewmodelBlockInterval = null;

    // 0x7 covers all three bits. For example, a text-only change (0x1) still reads through the
    // current model.
    if ((dirtyFlags & 0x7L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.blockInterval
                    viewmodelBlockInterval = viewmodel.blockInterval;
                }
                // Moves the change listener from any earlier field to the current one. With a null
                // model it passes null, which drops the old registration.
                updateRegistration(0, viewmodelBlockInterval);

                if (viewmodelBlockInterval != null) {
                    // read viewmodel.blockInterval.get()
                    viewmodelBlockIntervalGet = viewmodelBlockInterval.get();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {
            // Shows null text when the model or its field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelBlockIntervalGet);
    }
    if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on 0x4. The listener reads mViewmodel at click time, so it stays correct
            // after a model swap without being reattached.
            this.unblockTime.setOnClickListener(mCallback17);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.evrezo.platform.module.calendar.menu.PartialBlockItemViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        // sourceId is not checked because this binding has only one callback. A click with no
        // model set does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewmodel.removeItem();
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewmodel.blockInterval
      flag 1 (0x2L): viewmodel
      flag 2 (0x4L): null
    flag mapping end*/
}
