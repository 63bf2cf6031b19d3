/*
 * Binds three observable fields of a MyCertificationItemViewModel: toggle sets the switch state in
 * both directions, allowToggle shows or hides the switch, and certText fills the label.
 * mDirtyFlags, guarded by synchronized(this), uses 0x1 for toggle, 0x2 for allowToggle, 0x4 for
 * certText, 0x8 for a new model and 0x10 for a full invalidate. Each section of executeBindings
 * tests its own bit together with 0x8 and 0x10. When the user flips the switch,
 * certToggleswitchStatusAttrChanged writes the value back into viewmodel.toggle. That fires the
 * toggle callback and schedules another pass.
 */
package com.evrezo.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

public class ItemMyCertificationsBindingImpl extends ItemMyCertificationsBinding  {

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

  public ItemMyCertificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 bound views: index 0 is the root LinearLayout, index 1 the switch and index 2 the text
    // view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemMyCertificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observable slots: 0 toggle, 1 allowToggle, 2 certText.
    super(bindingComponent, root, 3
        , (android.widget.Switch) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.certToggle.setTag(null);
    this.item.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x10; every section of executeBindings includes that bit, so all views are
        // refreshed and the inverse listener is attached.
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
    // Id 2 is the viewmodel variable; any other id returns false.
    if (2 == variableId) {
      setViewmodel((com.evrezo.platform.module.profile.certification.MyCertificationItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable com.evrezo.platform.module.profile.certification.MyCertificationItemViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // 0x8 is included in every section mask, so a new model rereads all three fields.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls: 0 toggle, 1 allowToggle, 2 certText.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelToggle((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewmodelAllowToggle((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewmodelCertText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelToggle(androidx.databinding.ObservableBoolean ViewmodelToggle, int fieldId) {
    // Only fieldId 0 marks the field dirty; returning true schedules a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelAllowToggle(androidx.databinding.ObservableBoolean ViewmodelAllowToggle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelCertText(androidx.databinding.ObservableField<java.lang.String> ViewmodelCertText, int fieldId) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewmodelToggleGet = false;
    int viewmodelAllowToggleGetViewVISIBLEViewGONE = 0;
    com.evrezo.platform.module.profile.certification.MyCertificationItemViewModel viewmodel = mViewmodel;
    java.lang.String viewmodelCertTextGet = null;
    boolean viewmodelAllowToggleGet = false;
    androidx.databinding.ObservableBoolean viewmodelToggle = null;
    androidx.databinding.ObservableField<java.lang.String> viewmodelCertText = null;
    androidx.databinding.ObservableBoolean viewmodelAllowToggle = null;

    if ((dirtyFlags & 0x1fL) != 0) {

        // 0x19 is 0x10, 0x8 and 0x1 together. A certText-only change (0x4) skips this block and
        // leaves the switch state alone.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.toggle
                    viewmodelToggle = viewmodel.toggle;
                }
                updateRegistration(0, viewmodelToggle);

                if (viewmodelToggle != null) {
                    // read viewmodel.toggle.get()
                    viewmodelToggleGet = viewmodelToggle.get();
                }
        }
        // 0x1a is 0x10, 0x8 and 0x2. A false value or a missing model or field gives GONE, so a
        // null model hides the switch.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.allowToggle
                    viewmodelAllowToggle = viewmodel.allowToggle;
                }
                updateRegistration(1, viewmodelAllowToggle);

                if (viewmodelAllowToggle != null) {
                    // read viewmodel.allowToggle.get()
                    viewmodelAllowToggleGet = viewmodelAllowToggle.get();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewmodelAllowToggleGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // viewmodel.allowToggle.get() ? View.VISIBLE : View.GONE
                viewmodelAllowToggleGetViewVISIBLEViewGONE = ((viewmodelAllowToggleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x1c is 0x10, 0x8 and 0x4; a null model or field leaves the text null.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.certText
                    viewmodelCertText = viewmodel.certText;
                }
                updateRegistration(2, viewmodelCertText);

                if (viewmodelCertText != null) {
                    // read viewmodel.certText.get()
                    viewmodelCertTextGet = viewmodelCertText.get();
                }
        }
    }
    // Pushes the checked state. A null model or field yields false.
    if ((dirtyFlags & 0x19L) != 0) {
            com.evrezo.platform.utils.BindingUtilAdapter.setSwitchStatus(this.certToggle, viewmodelToggleGet);
    }
    if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on 0x10. The listener reads mViewmodel when the switch changes, so it
            // follows model swaps without being reattached.
            com.evrezo.platform.utils.BindingUtilAdapter.setSwitchStatusListener(this.certToggle, certToggleswitchStatusAttrChanged);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
            this.certToggle.setVisibility(viewmodelAllowToggleGetViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.item, viewmodelCertTextGet);
    }
  }
  // Inverse Binding Event Handlers
  private InverseBindingListener certToggleswitchStatusAttrChanged = new InverseBindingListener() {
      // Reads the switch state and stores it in the current model's toggle. Nothing happens if the
      // model or toggle field is null.
      @Override
      public void onChange() {
          // Inverse of com.evrezo.platform.utils.BindingUtilAdapter.getSwitchStatus(certToggle)
          //         is viewmodel.toggle.set((boolean) BindingUtilAdapter.getSwitchStatus(certToggle))
          boolean callbackArg_0 = com.evrezo.platform.utils.BindingUtilAdapter.getSwitchStatus(certToggle);
          // localize variables for thread safety
          // viewmodel.toggle
          androidx.databinding.ObservableBoolean viewmodelToggle = null;
          // viewmodel != null
          boolean viewmodelJavaLangObjectNull = false;
          // viewmodel.toggle != null
          boolean viewmodelToggleJavaLangObjectNull = false;
          // viewmodel
          com.evrezo.platform.module.profile.certification.MyCertificationItemViewModel viewmodel = mViewmodel;

          viewmodelJavaLangObjectNull = (viewmodel) != (null);
          if (viewmodelJavaLangObjectNull) {

              viewmodelToggle = viewmodel.toggle;

              viewmodelToggleJavaLangObjectNull = (viewmodelToggle) != (null);
              if (viewmodelToggleJavaLangObjectNull) {

                  // ObservableBoolean.set notifies only when the value differs. A real change sets
                  // 0x1 through slot 0 and schedules a pass that pushes the value to the switch.
                  viewmodelToggle.set(callbackArg_0);
              }
          }
      }
  };
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
