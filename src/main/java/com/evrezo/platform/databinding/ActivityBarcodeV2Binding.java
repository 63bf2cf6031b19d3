/*
 * Wraps the activity_barcode_v2 layout as a data-binding object. Each view of that layout is
 * exposed as a final field, and the object holds the BarcodeZXingViewModel that the layout's
 * expressions read. Every static inflate and bind factory passes this layout id to ViewDataBinding
 * and casts the result to this type. A concrete subclass implements setViewmodel and so decides
 * when the views refresh. The view fields are assigned once in the constructor, so references read
 * from them stay valid for the binding's lifetime.
 */
package com.evrezo.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrezo.platform.R;
import com.evrezo.platform.module.barcode.BarcodeZXingViewModel;
import com.evrezo.platform.ui.views.toolbars.ToolBarBackOnly;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public abstract class ActivityBarcodeV2Binding extends ViewDataBinding {

    @NonNull
    public final LinearLayout buttonHolder;
    @NonNull
    public final TextView doneButton;
    @NonNull
    public final TextView instruction;
    @NonNull
    public final LinearLayout result;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final TextView retakeButton;
    @NonNull
    public final ZXingScannerView scannerView;
    @NonNull
    public final ToolBarBackOnly toolbar;

    @Bindable
    protected BarcodeZXingViewModel mViewmodel;

    protected ActivityBarcodeV2Binding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout buttonHolder
        , TextView doneButton
        , TextView instruction
        , LinearLayout result
        , TextView resultText
        , TextView retakeButton
        , ZXingScannerView scannerView
        , ToolBarBackOnly toolbar
    ) {
        // localFieldCount tells the base class how many observable slots the subclass will
        // register for change tracking.
        super(bindingComponent, root, localFieldCount);
        this.buttonHolder = buttonHolder;
        this.doneButton = doneButton;
        this.instruction = instruction;
        this.result = result;
        this.resultText = resultText;
        this.retakeButton = retakeButton;
        this.scannerView = scannerView;
        this.toolbar = toolbar;
    }
    public abstract void setViewmodel(@Nullable BarcodeZXingViewModel viewmodel);

    @Nullable
    public BarcodeZXingViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityBarcodeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component so callers need not pass one; the deprecated
        // four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBarcodeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // returned without being added to it.
        return (ActivityBarcodeV2Binding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_barcode_v2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBarcodeV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBarcodeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the new hierarchy is detached and gets no parent
        // layout parameters.
        return (ActivityBarcodeV2Binding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_barcode_v2, null, false, bindingComponent);
    }
    public static ActivityBarcodeV2Binding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBarcodeV2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityBarcodeV2Binding)bind(bindingComponent, view, R.layout.activity_barcode_v2);
    }
}
