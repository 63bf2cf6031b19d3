/*
 * Binds a camera screen's views to a CameraViewModel and routes its button clicks back to the
 * model. Observable changes and setViewmodel set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and refreshes only the views tied to
 * them. showFiles switches the screen between a capture look and a file-browsing look, progress
 * toggles an overlay, count drives a badge text, and itemList feeds a two-column grid. Five click
 * wrappers carry source ids 1 to 5, which _internalCallbackOnClick maps to model actions; each
 * click is ignored while no model is set.
 */
package com.evrezo.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrezo.platform.R;

public class ActivityCameraBindingImpl extends ActivityCameraBinding implements com.evrezo.platform.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the CameraView is found by id, at slot 12. Every other view comes from a tagged
        // slot, which is why camera never gets setTag(null).
        sViewsWithIds.put(R.id.camera, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;

    public ActivityCameraBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, 0 to 12. Slot 3 is browse, 6 is headerView and 12 is the camera, as the
        // superclass constructor call shows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observables are tracked, the local ids 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[3]
            , (com.otaliastudios.cameraview.CameraView) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.browse.setTag(null);
        this.headerView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.recyclerview.widget.RecyclerView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.evrezo.platform.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.evrezo.platform.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.evrezo.platform.generated.callback.OnClickListener(this, 5);
        mCallback9 = new com.evrezo.platform.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.evrezo.platform.generated.callback.OnClickListener(this, 2);
        // Called after the wrappers are built, so they are non-null whenever the 0x20 pass
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is needed: it lies in every mask of executeBindings, and on its
                // own it also attaches the click listeners and the grid layout.
                mDirtyFlags = 0x20L;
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
        // 2: viewmodel
        if (2 == variableId) {
            setViewmodel((com.evrezo.platform.module.camera.CameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.evrezo.platform.module.camera.CameraViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 is in all four value masks, so a new model re-reads every observable. Click
            // listeners stay attached because they read mViewmodel at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 showFiles, 1
        // itemList, 2 progress, 3 count. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowFiles((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelItemList((androidx.databinding.ObservableList) object, fieldId);
            case 2 :
                return onChangeViewmodelProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowFiles(androidx.databinding.ObservableBoolean ViewmodelShowFiles, int fieldId) {
        // Only field id 0 counts as a change and sets 0x1. Any other id returns false without
        // marking anything, and the other three handlers follow the same rule for their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelItemList(androidx.databinding.ObservableList ViewmodelItemList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProgress(androidx.databinding.ObservableBoolean ViewmodelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCount(androidx.databinding.ObservableField<java.lang.String> ViewmodelCount, int fieldId) {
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
        synchronized(this) {
            // Swapping the flags out under the lock lets changes made during this pass mark bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelShowFilesGetViewVISIBLEViewGONE = 0;
        boolean viewmodelShowFilesGet = false;
        androidx.databinding.ObservableBoolean viewmodelShowFiles = null;
        com.evrezo.platform.module.camera.CameraViewModel viewmodel = mViewmodel;
        boolean viewmodelProgressGet = false;
        int viewmodelProgressGetViewVISIBLEViewGONE = 0;
        int viewmodelCountGetLengthInt0ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewmodelCount = null;
        boolean viewmodelCountGetLengthInt0 = false;
        int viewmodelShowFilesGetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableList<com.evrezo.platform.module.camera.ImageViewModel> viewmodelItemList = null;
        java.lang.String viewmodelCountGet = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.evrezo.platform.module.camera.ImageViewModel> viewmodelOnItemBind = null;
        androidx.databinding.ObservableBoolean viewmodelProgress = null;
        android.graphics.drawable.Drawable viewmodelShowFilesGetIcBackWhiteIcCrossWhite = null;
        int viewmodelShowFilesGetColorGray6ColorTransparent = 0;

        // Masks: 0x31 is showFiles, 0x32 itemList and onItemBind, 0x34 progress, 0x38 count. Each
        // is also hit by 0x10 (new model) and 0x20 (full refresh).
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.showFiles
                    viewmodelShowFiles = viewmodel.showFiles;
                }
                // Kept outside the null check so that a missing model unwatches the old
                // observable. showFiles then reads as false.
                updateRegistration(0, viewmodelShowFiles);

                if (viewmodelShowFiles != null) {
                    // read viewmodel.showFiles.get()
                    viewmodelShowFilesGet = viewmodelShowFiles.get();
                }
                if(viewmodelShowFilesGet) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }

                // One boolean picks four values. With showFiles true: back icon on mboundView7,
                // gray_6 header, mboundView8 and mboundView9 VISIBLE, mboundView1 and mboundView2
                // GONE. With false: cross icon, transparent header and the reverse visibilities.
                viewmodelShowFilesGetIcBackWhiteIcCrossWhite = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView7.getContext(), ((viewmodelShowFilesGet) ? (R.drawable.ic_back_white) : (R.drawable.ic_cross_white)));
                viewmodelShowFilesGetColorGray6ColorTransparent = getColorFromResource(this.headerView, ((viewmodelShowFilesGet) ? (R.color.gray_6) : (R.color.transparent)));
                viewmodelShowFilesGetViewVISIBLEViewGONE = ((viewmodelShowFilesGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                viewmodelShowFilesGetViewGONEViewVISIBLE = ((viewmodelShowFilesGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.itemList
                    viewmodelItemList = viewmodel.itemList;
                    // read viewmodel.onItemBind
                    viewmodelOnItemBind = viewmodel.onItemBind;
                }
                // Only the list is observed. A replaced onItemBind is seen only on a pass that has
                // 0x2, 0x10 or 0x20 set.
                updateRegistration(1, viewmodelItemList);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.progress
                    viewmodelProgress = viewmodel.progress;
                }
                updateRegistration(2, viewmodelProgress);

                if (viewmodelProgress != null) {
                    // read viewmodel.progress.get()
                    viewmodelProgressGet = viewmodelProgress.get();
                }
                if(viewmodelProgressGet) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }

                // progress true shows the mboundView11 overlay. False, or no model, hides it with
                // GONE.
                viewmodelProgressGetViewVISIBLEViewGONE = ((viewmodelProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.count
                    viewmodelCount = viewmodel.count;
                }
                updateRegistration(3, viewmodelCount);

                if (viewmodelCount != null) {
                    // read viewmodel.count.get()
                    viewmodelCountGet = viewmodelCount.get();
                }
                // A null count is treated as length 0. Example: "3" has length 1, so the badge is
                // VISIBLE, while null or an empty string gives GONE.
                viewmodelCountGetLengthInt0 = ((((viewmodelCountGet) != (null)) ? (viewmodelCountGet.length()) : (0))) > (0);
                if(viewmodelCountGetLengthInt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                viewmodelCountGetLengthInt0ViewVISIBLEViewGONE = ((viewmodelCountGetLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Done once per full refresh: attaching the click wrappers and a two-column
        // GridLayoutManager. A new model alone does not redo this.
        if ((dirtyFlags & 0x20L) != 0) {
            this.browse.setOnClickListener(mCallback7);
            this.mboundView1.setOnClickListener(mCallback6);
            this.mboundView10.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(this.mboundView10.getContext(), ((int) (2))));
            this.mboundView5.setOnClickListener(mCallback8);
            this.mboundView7.setOnClickListener(mCallback9);
            this.mboundView8.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The chosen color int is turned into a drawable for the header background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.headerView, androidx.databinding.adapters.Converters.convertColorToDrawable(viewmodelShowFilesGetColorGray6ColorTransparent));
            this.mboundView1.setVisibility(viewmodelShowFilesGetViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewmodelShowFilesGetViewGONEViewVISIBLE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, viewmodelShowFilesGetIcBackWhiteIcCrossWhite);
            this.mboundView8.setVisibility(viewmodelShowFilesGetViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewmodelShowFilesGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Rebuilds the grid adapter from the item binding and the list, passing null for the
            // remaining arguments.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView10, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewmodelOnItemBind), viewmodelItemList, null, null, null, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView11.setVisibility(viewmodelProgressGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewmodelCountGet);
            this.mboundView4.setVisibility(viewmodelCountGetLengthInt0ViewVISIBLEViewGONE);
            // Runs on every count refresh, after the text and visibility are set, including when
            // the new text is null.
            com.evrezo.platform.utils.BindingUtilAdapter.bounceAnimation(this.mboundView4, viewmodelCountGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull7 = false;
        // viewmodel
        com.evrezo.platform.module.camera.CameraViewModel viewmodel2 = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull1 = false;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull5 = false;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull3 = false;



        // mViewmodel is read once per click into viewmodel2, so the null check and the call use
        // the same object. With no model the click does nothing, and an unknown source id matches
        // no case.
        switch(sourceId) {
            case 1: {
                viewmodelJavaLangObjectNull = (viewmodel2) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel2.openDeviceCamera();
                }
                break;
            }
            case 3: {
                viewmodelJavaLangObjectNull7 = (viewmodel2) != (null);
                if (viewmodelJavaLangObjectNull7) {


                    // Source id 3 comes from mCallback8 on mboundView5.
                    viewmodel2.onCameraTake();
                }
                break;
            }
            case 2: {
                viewmodelJavaLangObjectNull1 = (viewmodel2) != (null);
                if (viewmodelJavaLangObjectNull1) {


                    // Source id 2 comes from mCallback7 on browse.
                    viewmodel2.showAllImages();
                }
                break;
            }
            case 5: {
                viewmodelJavaLangObjectNull3 = (viewmodel2) != (null);
                if (viewmodelJavaLangObjectNull3) {


                    // Source id 5 comes from mCallback10 on mboundView8, the button that is
                    // visible only while showFiles is true.
                    viewmodel2.onDone();
                }
                break;
            }
            case 4: {
                viewmodelJavaLangObjectNull5 = (viewmodel2) != (null);
                if (viewmodelJavaLangObjectNull5) {


                    // Source id 4 comes from mCallback9 on mboundView7, whose icon is the back
                    // arrow in file view and the cross otherwise.
                    viewmodel2.onBack();
                }
                break;
            }
        }
        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.showFiles
        flag 1 (0x2L): viewmodel.itemList
        flag 2 (0x4L): viewmodel.progress
        flag 3 (0x8L): viewmodel.count
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
