/*
 * Binds a NotificationViewModel to a notification screen. A RecyclerView is fed the view model's
 * itemList through an adapter built from its onItemBind, and a text view is shown only while that
 * list is empty. Setters and list-change callbacks only OR bits into mDirtyFlags under a lock and
 * request a rebind. executeBindings later takes and clears those bits and updates the views they
 * cover. Bit 0x1 marks an item-list change, 0x2 a new view model and 0x4 a full invalidation,
 * which the constructor triggers so the first pass sets up every view.
 */
package com.evrezo.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrezo.platform.R;
import com.evrezo.platform.module.notification.NotificationItemViewModel;
import com.evrezo.platform.module.notification.NotificationViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class FragmentNotificationViewBindingImpl extends FragmentNotificationViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is looked up by id, and it lands in slot 3 of the four-slot bindings
        // array that mapBindings fills.
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public FragmentNotificationViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are 0 for the root LinearLayout, 1 for the empty-list TextView, 2 for the
        // RecyclerView and 3 for the toolbar, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the only one is the item list, watched
        // under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.evrezo.platform.ui.views.toolbars.ToolBarSection) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.noNotificationsText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so that the first executeBindings pass also installs the
        // layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in, because 0x4 alone passes every 0x7
                // check in executeBindings, so the whole screen is redone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted and routed to setViewmodel; any other id returns false so
        // the caller knows the value was not applied.
        if (2 == variableId) {
            setViewmodel((NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable NotificationViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding under the same id 2 that setVariable accepts, then
        // schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the item list registered in executeBindings; no other id is
                // registered, so every other id reports no change.
                return onChangeViewmodelItemList((androidx.databinding.ObservableArrayList<NotificationItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelItemList(androidx.databinding.ObservableArrayList<NotificationItemViewModel> ViewmodelItemList, int fieldId) {
        // Only fieldId 0 sets the list bit and returns true, which makes the base class request a
        // rebind; changes reported under other field ids are ignored.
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
            // Taking and zeroing the flags under the lock means a change arriving mid-pass sets
            // fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<NotificationItemViewModel> viewmodelItemList = null;
        OnItemBind<NotificationItemViewModel> viewmodelOnItemBind = null;
        com.evrezo.platform.module.notification.NotificationViewModel viewmodel = mViewmodel;
        int viewmodelItemListSizeInt0Int16 = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.itemList
                    viewmodelItemList = viewmodel.itemList;
                    // read viewmodel.onItemBind
                    viewmodelOnItemBind = viewmodel.onItemBind;
                }
                // Re-points the list observer to the current list, so a swapped-in list is watched
                // and a null list drops the previous registration.
                updateRegistration(0, viewmodelItemList);


                // read viewmodel.itemList.size()
                int viewmodelItemListSize = 0;
                // read viewmodel.itemList != null
                boolean viewmodelItemListJavaLangObjectNull = false;


                // A missing view model or null list counts as size 0, so the empty text shows:
                // null gives 0 and VISIBLE, while three items give 3 and GONE.
                viewmodelItemListJavaLangObjectNull = (viewmodelItemList) != (null);
                if (viewmodelItemListJavaLangObjectNull) {
                    viewmodelItemListSize = viewmodelItemList.size();
                }


                // read (viewmodel.itemList.size()) == (0)
                boolean viewmodelItemListSizeInt0 = (viewmodelItemListSize) == (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewmodelItemListSizeInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read (viewmodel.itemList.size()) == (0) ? View.VISIBLE : View.GONE
                viewmodelItemListSizeInt0Int16 = ((viewmodelItemListSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Built only on a full invalidation, so list or view-model changes keep the existing
            // layout manager.
            this.mboundView2.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this.mboundView2.getContext()));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter is reapplied on any of the three bits with the current list and item
            // binding; the four trailing nulls pass no further options.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, BindingCollectionAdapters.toItemBinding(viewmodelOnItemBind), viewmodelItemList, null, null, null, null);
            this.noNotificationsText.setVisibility(viewmodelItemListSizeInt0Int16);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
