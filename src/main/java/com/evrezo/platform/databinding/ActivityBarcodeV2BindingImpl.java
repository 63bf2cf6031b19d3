/*
 * Binds the barcode result screen to a BarcodeZXingViewModel. The view model's isScanned flag
 * swaps visibility between the instruction text and the result panel, and its barcodeResult text
 * fills resultText. The retake and done buttons call back into the view model. Changes are
 * recorded as bits in mDirtyFlags by setViewmodel, invalidateAll and the observable callbacks, and
 * each of these requests a rebind. executeBindings then consumes the bits and re-reads only the
 * affected values.
 */
package com.evrezo.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evrezo.platform.R;
import com.evrezo.platform.generated.callback.OnClickListener;
import com.evrezo.platform.module.barcode.BarcodeZXingViewModel;
import com.evrezo.platform.ui.views.toolbars.ToolBarBackOnly;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ActivityBarcodeV2BindingImpl extends ActivityBarcodeV2Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id take slots 6 to 8. Slots 0 to 5 hold the root and the five
        // views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.scanner_view, 7);
        sViewsWithIds.put(R.id.button_holder, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // OnClickListener
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback35;

    public ActivityBarcodeV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBarcodeV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observable slot 0 for isScanned and slot 1 for
        // barcodeResult, matching the updateRegistration calls below.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ZXingScannerView) bindings[7]
            , (ToolBarBackOnly) bindings[6]
            );
        this.doneButton.setTag(null);
        this.instruction.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.result.setTag(null);
        this.resultText.setTag(null);
        this.retakeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new OnClickListener(this, 2);
        // Source id 2 is the done button and id 1 is the retake button; _internalCallbackOnClick
        // switches on these ids.
        mCallback35 = new OnClickListener(this, 1);
        // A full invalidation, so the first pass sets visibility and text and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone passes every mask tested in executeBindings
                // (0xd, 0xe, 0xf and 0x8), so this one bit forces a complete rebind.
                mDirtyFlags = 0x8L;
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
        // Only variable id 2 is recognised; any other id changes nothing and returns false. An
        // object of another type fails the cast.
        boolean variableSet = true;
        // 2 is the id of the "viewmodel" variable
        if (2 == variableId) {
            setViewmodel((BarcodeZXingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable BarcodeZXingViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new view model recomputes both visibility and
            // text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow updateRegistration: 0 is isScanned and 1 is barcodeResult. Returning
        // true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsScanned((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelBarcodeResult((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means any property of the observable changed
    private boolean onChangeViewmodelIsScanned(ObservableBoolean ViewmodelIsScanned, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies only in mask 0xd, so a flag change recomputes visibility and leaves
                    // resultText alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBarcodeResult(ObservableField<String> ViewmodelBarcodeResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies only in mask 0xe, so a text change refreshes resultText without
                    // touching visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a change that arrives while views
        // update sets fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewmodelBarcodeResultGet = null;
        int viewmodelIsScannedViewViewVISIBLEViewViewGONE = 0;
        ObservableBoolean viewmodelIsScanned = null;
        boolean viewmodelIsScannedGet = false;
        int viewmodelIsScannedViewViewGONEViewViewVISIBLE = 0;
        BarcodeZXingViewModel viewmodel = mViewmodel;
        ObservableField<String> viewmodelBarcodeResult = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isScanned
                        viewmodelIsScanned = viewmodel.isScanned;
                    }
                    // Listens to the current isScanned observable in slot 0; passing null drops
                    // any earlier registration.
                    updateRegistration(0, viewmodelIsScanned);


                    // Example: isScanned true gives instruction GONE and result VISIBLE. False, or
                    // a null view model, gives instruction VISIBLE and result GONE.
                    if (viewmodelIsScanned != null) {
                        // read viewmodel.isScanned.get()
                        viewmodelIsScannedGet = viewmodelIsScanned.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewmodelIsScannedGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewmodel.isScanned.get() ? View.VISIBLE : View.GONE
                    viewmodelIsScannedViewViewVISIBLEViewViewGONE = ((viewmodelIsScannedGet) ? (View.VISIBLE) : (View.GONE));
                    // read viewmodel.isScanned.get() ? View.GONE : View.VISIBLE
                    viewmodelIsScannedViewViewGONEViewViewVISIBLE = ((viewmodelIsScannedGet) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.barcodeResult
                        viewmodelBarcodeResult = viewmodel.barcodeResult;
                    }
                    // A null view model leaves the text null, which clears resultText.
                    updateRegistration(1, viewmodelBarcodeResult);


                    if (viewmodelBarcodeResult != null) {
                        // read viewmodel.barcodeResult.get()
                        viewmodelBarcodeResultGet = viewmodelBarcodeResult.get();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full rebind. The listeners read mViewmodel at click time, so
            // replacing the view model needs no reattachment.
            this.doneButton.setOnClickListener(mCallback36);
            this.retakeButton.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.instruction.setVisibility(viewmodelIsScannedViewViewGONEViewViewVISIBLE);
            this.result.setVisibility(viewmodelIsScannedViewViewVISIBLEViewViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.resultText, viewmodelBarcodeResultGet);
        }
    }
    /**
     * Dispatches a tap by source id. With no view model set, the tap does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        boolean viewmodelNull = false;
        switch(sourceId) {
            case 2: {
                // viewmodel.scanDone()
                viewmodelNull = (mViewmodel) != (null);
                if (viewmodelNull) {


                    mViewmodel.scanDone();
                }
                break;
            }
            case 1: {
                // viewmodel.retakeScan()
                viewmodelNull = (mViewmodel) != (null);
                if (viewmodelNull) {


                    mViewmodel.retakeScan();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
