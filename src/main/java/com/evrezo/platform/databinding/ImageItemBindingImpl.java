/*
 * Binds one image item: a RelativeLayout root, an ImageView that shows the view model's image
 * file, and a second ImageView shown only while the model is selected. The setters, and changes to
 * the observed image or isSelected fields, set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and updates only the views those bits
 * touch. A click on the root goes through mCallback37 to _internalCallbackOnClick, which hands the
 * current view model to the listener.
 */
package com.evrezo.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ImageItemBindingImpl extends ImageItemBinding implements com.evrezo.platform.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: there are no included layouts and no views found by id, so all three
        // bound views are taken by position from mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback37;
    // state
    private long mDirtyFlags = -1L;
    public ImageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: image in slot 0, isSelected in slot 1.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new com.evrezo.platform.generated.callback.OnClickListener(this, 1);
        // mCallback37 is created before invalidateAll, so the first executeBindings can attach it.
        // Its id 1 is passed back as sourceId, which _internalCallbackOnClick does not check.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the flag for bindings with no source. Masks 0x19 and 0x1a both include
                // it, so the first pass sets the image, the visibility and the click handler.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 1 and 2 map to listener and viewmodel; any other id returns false.
        boolean variableSet = true;
        // 1: listener, 2: viewmodel
        if (1 == variableId) {
            setListener((com.evrezo.platform.utils.ViewUtil.OnItemClickListener) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.evrezo.platform.module.camera.ImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.evrezo.platform.utils.ViewUtil.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x4 is in none of executeBindings' masks (0x1b, 0x19, 0x1a, 0x10), so a new listener
            // causes no view work. The click handler reads mListener when the click happens, so
            // the new listener applies from the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.evrezo.platform.module.camera.ImageViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x8 is in masks 0x19 and 0x1a, so a new model reloads the image and the selection
            // indicator and re-registers both observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateRegistration calls in executeBindings; returning true requests
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelImage((androidx.databinding.ObservableField<java.io.File>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelImage(androidx.databinding.ObservableField<java.io.File> ViewmodelImage, int fieldId) {
        // Only fieldId 0 marks the image dirty; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsSelected(androidx.databinding.ObservableBoolean ViewmodelIsSelected, int fieldId) {
        // Only fieldId 0 marks the selection dirty; any other id is ignored.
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
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so changes made during this pass set
            // fresh bits rather than being lost.
            mDirtyFlags = 0;
        }
        boolean viewmodelIsSelectedGet = false;
        com.evrezo.platform.utils.ViewUtil.OnItemClickListener listener = mListener;
        androidx.databinding.ObservableField<java.io.File> viewmodelImage = null;
        int viewmodelIsSelectedViewVISIBLEViewGONE = 0;
        com.evrezo.platform.module.camera.ImageViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableBoolean viewmodelIsSelected = null;
        java.io.File viewmodelImageGet = null;

        // 0x19 covers the image path (image, viewmodel, initial) and 0x1a covers the selection
        // path (isSelected, viewmodel, initial). For example, an isSelected change sets 0x2, which
        // passes only 0x1a, so the image file is not reloaded.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.image
                    viewmodelImage = viewmodel.image;
                }
                // Registering even when the field is null drops any observer left on a previous
                // model's image.
                updateRegistration(0, viewmodelImage);

                if (viewmodelImage != null) {
                    // read viewmodel.image.get()
                    viewmodelImageGet = viewmodelImage.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isSelected
                        viewmodelIsSelected = viewmodel.isSelected;
                    }
                updateRegistration(1, viewmodelIsSelected);


                // With no model or no isSelected field, the value stays false, so the indicator is
                // set to GONE.
                if (viewmodelIsSelected != null) {
                    // read viewmodel.isSelected.get()
                    viewmodelIsSelectedGet = viewmodelIsSelected.get();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewmodelIsSelectedGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                    // read viewmodel.isSelected ? View.VISIBLE : View.GONE
                    viewmodelIsSelectedViewVISIBLEViewGONE = ((viewmodelIsSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // setImageFileUrl receives null when there is no model or no image.
            com.evrezo.platform.utils.BindingUtilAdapter.setImageFileUrl(this.mboundView1, viewmodelImageGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView2.setVisibility(viewmodelIsSelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on the initial pass, since the callback object never changes.
            this.mboundView0.setOnClickListener(mCallback37);
        }
    }
    /**
     * Reads mListener and mViewmodel once into locals. With no listener the click is dropped,
     * while a null view model is still passed on to the listener.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.evrezo.platform.utils.ViewUtil.OnItemClickListener listener = mListener;
        // viewmodel
        com.evrezo.platform.module.camera.ImageViewModel viewmodel = mViewmodel;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onItemClick(viewmodel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.image
        flag 1 (0x2L): viewmodel.isSelected
        flag 2 (0x4L): listener
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewmodel.isSelected ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewmodel.isSelected ? View.VISIBLE : View.GONE
    flag mapping end*/
}
