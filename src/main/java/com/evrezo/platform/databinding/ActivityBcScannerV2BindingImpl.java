/*
 * Binds the camera scanner screen to a BarcodeScannerViewModel. The view model's barcodeResult
 * text is shown in resultText, and a tap on the button holder calls done() on the view model.
 * Three bits in mDirtyFlags track a text change, a replaced view model and a full rebind.
 * executeBindings consumes them to refresh the text, and it attaches the click listener only on a
 * full rebind. Only the root, buttonHolder and resultText carry expressions; the other views are
 * reached by id alone.
 */
package com.evrezo.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evrezo.platform.R;
import com.evrezo.platform.generated.callback.OnClickListener;
import com.evrezo.platform.module.barcode.BarcodeScannerViewModel;
import com.evrezo.platform.module.barcode.mlkit.CameraSourcePreview;
import com.evrezo.platform.module.barcode.mlkit.GraphicOverlay;
import com.evrezo.platform.module.barcode.mlkit.OverlayView;

public class ActivityBcScannerV2BindingImpl extends ActivityBcScannerV2Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 10 hold views found by id. Slots 0 to 2 are the root, resultText and
        // buttonHolder.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.bottomLayout, 4);
        sViewsWithIds.put(R.id.instruction, 5);
        sViewsWithIds.put(R.id.result, 6);
        sViewsWithIds.put(R.id.done_button, 7);
        sViewsWithIds.put(R.id.preview, 8);
        sViewsWithIds.put(R.id.barcodeOverlay, 9);
        sViewsWithIds.put(R.id.overlayView, 10);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // OnClickListener
    private final View.OnClickListener mCallback19;

    public ActivityBcScannerV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBcScannerV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the barcodeResult observable.
        super(bindingComponent, root, 1
            , (GraphicOverlay) bindings[9]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (OverlayView) bindings[10]
            , (CameraSourcePreview) bindings[8]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.buttonHolder.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resultText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        // A full invalidation, so the first pass sets the text and attaches the single click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both masks used below (0x7 and 0x4), so this one bit forces a
                // complete rebind.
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
        // Only id 2 is accepted; other ids return false and change nothing.
        boolean variableSet = true;
        // 2 is the id of the "viewmodel" variable
        if (2 == variableId) {
            setViewmodel((BarcodeScannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable BarcodeScannerViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 lies inside mask 0x7, so a new view model re-reads barcodeResult and
            // re-registers slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot returns false and schedules no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelBarcodeResult((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means any property of the observable changed
    private boolean onChangeViewmodelBarcodeResult(ObservableField<String> ViewmodelBarcodeResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 refreshes resultText only; the click listener is not reattached.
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
            // Read and cleared together under the lock, so changes arriving mid-update set new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewmodelBarcodeResultGet = null;
        ObservableField<String> viewmodelBarcodeResult = null;
        BarcodeScannerViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.barcodeResult
                    viewmodelBarcodeResult = viewmodel.barcodeResult;
                }
                // With no view model this passes null, which drops the old registration;
                // resultText is then set to null.
                updateRegistration(0, viewmodelBarcodeResult);


                if (viewmodelBarcodeResult != null) {
                    // read viewmodel.barcodeResult.get()
                    viewmodelBarcodeResultGet = viewmodelBarcodeResult.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener sits on buttonHolder, so a tap anywhere in that layout counts. It reads
            // mViewmodel only at click time.
            this.buttonHolder.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.resultText, viewmodelBarcodeResultGet);
        }
    }
    /**
     * Only one callback exists, so sourceId is not checked. With no view model the tap is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        boolean viewmodelNull = false;
        // viewmodel.done()
        viewmodelNull = (mViewmodel) != (null);
        if (viewmodelNull) {


            mViewmodel.done();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
