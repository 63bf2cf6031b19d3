/*
 * Binds one notification row to a NotificationItemViewModel. The model's notification text goes to
 * the item TextView, its newNotification flag sets the visibility of the newNotification view, and
 * its eventIconId sets the eventIcon image. A click on the row calls the model's onItemClicked.
 * Setting a model, or a change in one of its three observables, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes the bits under the lock and touches only the
 * views whose bits are set.
 */
package com.evrezo.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrezo.platform.R;

/**
 * Implements the generated listener interface so that mCallback1 can route row clicks back to
 * _internalCallbackOnClick.
 */
public class ItemNotificationBindingImpl extends ItemNotificationBinding implements com.evrezo.platform.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The divider is the only view located by id; the other views are found through their binding
    // tags, and the divider is never updated by executeBindings.
    sViewsWithIds.put(R.id.divider, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // listeners
  private final android.view.View.OnClickListener mCallback1;

  public ItemNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the number of view slots, 0 to 4, that mapBindings fills.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  /**
   * bindings holds the views by slot: 0 is the root LinearLayout, 1 to 3 are the bound views and 4
   * is the divider.
   */
  private ItemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local slots are 0 for notification, 1 for newNotification and 2 for eventIconId.
    super(bindingComponent, root, 3
        , (android.view.View) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // The tags mapBindings used to find these views are cleared once the views are held.
    this.eventIcon.setTag(null);
    this.item.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.newNotification.setTag(null);
    // Links this binding to the root view so later bind calls on that view can find it.
    setRootTag(root);
    // listeners
    mCallback1 = new com.evrezo.platform.generated.callback.OnClickListener(this, 1);
    // Schedules the first full bind, which is also the only pass that attaches the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-rebind flag; it alone attaches the click listener.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending while any bit is set, including a full rebind that has not yet run.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the viewmodel variable id, the same id passed to notifyPropertyChanged; any other id
    // returns false so the caller knows this layout does not declare it.
    if (2 == variableId) {
      setViewmodel((com.evrezo.platform.module.notification.NotificationItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable com.evrezo.platform.module.notification.NotificationItemViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // 0x8 lies inside each of the three masks in executeBindings, so a new model re-reads and
      // re-registers all three observables.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration, so slot 0 is the text, 1 the flag and
    // 2 the icon id.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelNotification((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewmodelNewNotification((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewmodelEventIconId((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelNotification(androidx.databinding.ObservableField<java.lang.String> ViewmodelNotification, int fieldId) {
    // Only fieldId 0 marks the bit; any other id returns false and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelNewNotification(androidx.databinding.ObservableBoolean ViewmodelNewNotification, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelEventIconId(androidx.databinding.ObservableInt ViewmodelEventIconId, int fieldId) {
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
      // Bits are taken and cleared together under the lock, so a change arriving during this pass
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewmodelNotificationGet = null;
    boolean viewmodelNewNotificationGet = false;
    int viewmodelNewNotificationGetViewVISIBLEViewGONE = 0;
    int viewmodelEventIconIdGet = 0;
    androidx.databinding.ObservableField<java.lang.String> viewmodelNotification = null;
    androidx.databinding.ObservableBoolean viewmodelNewNotification = null;
    androidx.databinding.ObservableInt viewmodelEventIconId = null;
    com.evrezo.platform.module.notification.NotificationItemViewModel viewmodel = mViewmodel;

    if ((dirtyFlags & 0x1fL) != 0) {

        // 0x19 combines notification 0x1, model 0x8 and full rebind 0x10.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.notification
                    viewmodelNotification = viewmodel.notification;
                }
                // Points slot 0 at the current observable and drops the listener on any previous
                // one; passing null stops listening altogether.
                updateRegistration(0, viewmodelNotification);

                // With no model or no field, the text stays null and the item TextView is cleared.
                if (viewmodelNotification != null) {
                    // read viewmodel.notification.get()
                    viewmodelNotificationGet = viewmodelNotification.get();
                }
        }
        // 0x1a combines newNotification 0x2, model 0x8 and full rebind 0x10.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.newNotification
                    viewmodelNewNotification = viewmodel.newNotification;
                }
                updateRegistration(1, viewmodelNewNotification);

                if (viewmodelNewNotification != null) {
                    // read viewmodel.newNotification.get()
                    viewmodelNewNotificationGet = viewmodelNewNotification.get();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewmodelNewNotificationGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read viewmodel.newNotification.get() ? View.VISIBLE : View.GONE
                viewmodelNewNotificationGetViewVISIBLEViewGONE = ((viewmodelNewNotificationGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x1c combines eventIconId 0x4, model 0x8 and full rebind 0x10.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.eventIconId
                    viewmodelEventIconId = viewmodel.eventIconId;
                }
                updateRegistration(2, viewmodelEventIconId);

                if (viewmodelEventIconId != null) {
                    // read viewmodel.eventIconId.get()
                    viewmodelEventIconIdGet = viewmodelEventIconId.get();
                }
        }
    }
    // Each view is written only when its bits are set; for example, with only 0x2 set, only the
    // visibility call below runs and the text and icon are left as they are.
    if ((dirtyFlags & 0x1cL) != 0) {
            com.evrezo.platform.utils.BindingUtilAdapter.setImageId(this.eventIcon, viewmodelEventIconIdGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.item, viewmodelNotificationGet);
    }
    if ((dirtyFlags & 0x10L) != 0) {
            // The listener never changes, so it is attached only on a full rebind and not on every
            // data change.
            this.mboundView0.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
            this.newNotification.setVisibility(viewmodelNewNotificationGetViewVISIBLEViewGONE);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewmodel != null
    boolean viewmodelJavaLangObjectNull = false;
    // viewmodel
    com.evrezo.platform.module.notification.NotificationItemViewModel viewmodel = mViewmodel;

    viewmodelJavaLangObjectNull = (viewmodel) != (null);
    // A click while no model is set does nothing.
    if (viewmodelJavaLangObjectNull) {

        viewmodel.onItemClicked();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
