/*
 * Shows one partial block's blockInterval text and turns taps on unblockTime into removeItem on
 * the bound PartialBlockItemViewModel. In mDirtyFlags, 0x1 marks a blockInterval change, 0x2 a new
 * view model and 0x4 a full rebind. Setting any of them schedules executeBindings. That pass
 * rereads blockInterval and registers on it again whenever any bit is set, but attaches the click
 * listener only when 0x4 is set.
 */
package com.evrezo.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemDayPartialBlockBindingImpl extends ItemDayPartialBlockBinding  implements com.evrezo.platform.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback20;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDayPartialBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0, the interval TextView at 1 and unblockTime at
        // 2. With sViewsWithIds null, no view is mapped by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDayPartialBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single watched field, blockInterval, which uses local id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.unblockTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.evrezo.platform.generated.callback.OnClickListener(this, 1);
        // Starts with 0x4, so the first pass both reads the text and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (2 == variableId) {
            setViewmodel((com.evrezo.platform.module.calendar.menu.PartialBlockItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.evrezo.platform.module.calendar.menu.PartialBlockItemViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 lies inside the 0x7 mask, so a new view model rereads blockInterval and moves
            // its registration, while the listener stays as attached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelBlockInterval((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelBlockInterval(androidx.databinding.ObservableField<java.lang.String> ViewmodelBlockInterval, int fieldId) {
        // Only fieldId 0 marks 0x1; other notifications return false and request no rebind.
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
            // Copy and clear under the lock, so changes that arrive during binding set new bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelBlockIntervalGet = null;
        com.evrezo.platform.module.calendar.menu.PartialBlockItemViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<java.lang.String> viewmodelBlockInterval = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.blockInterval
                        viewmodelBlockInterval = viewmodel.blockInterval;
                    }
                    // A null viewmodel or field leaves the text null and drops the old
                    // registration.
                    updateRegistration(0, viewmodelBlockInterval);


                    if (viewmodelBlockInterval != null) {
                        // read viewmodel.blockInterval.get()
                        viewmodelBlockIntervalGet = viewmodelBlockInterval.get();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelBlockIntervalGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener does not depend on the view model, so it is set once per full rebind.
            this.unblockTime.setOnClickListener(mCallback20);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // There is only one listener, so sourceId is not checked. The view model is read at click
        // time, and if none is set the tap does nothing.
        com.evrezo.platform.module.calendar.menu.PartialBlockItemViewModel viewmodel = mViewmodel;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            viewmodel.removeItem();
        }
    }
}
