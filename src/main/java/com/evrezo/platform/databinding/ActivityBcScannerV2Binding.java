/*
 * Wraps the activity_bc_scanner_v2 layout as a data-binding object for the camera barcode scanner
 * screen. Each view of the layout, including the camera preview and the two overlays, is exposed
 * as a final field. The object also holds a BarcodeScannerViewModel for the layout's expressions.
 * The static inflate and bind factories pass this layout id to ViewDataBinding and return the
 * concrete subclass. That subclass's setViewmodel controls how the view model is stored and when
 * the views refresh.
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
import com.evrezo.platform.module.barcode.BarcodeScannerViewModel;
import com.evrezo.platform.module.barcode.mlkit.CameraSourcePreview;
import com.evrezo.platform.module.barcode.mlkit.GraphicOverlay;
import com.evrezo.platform.module.barcode.mlkit.OverlayView;

public abstract class ActivityBcScannerV2Binding extends ViewDataBinding {

    @NonNull
    public final GraphicOverlay barcodeOverlay;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout buttonHolder;
    @NonNull
    public final TextView doneButton;
    @NonNull
    public final TextView instruction;
    @NonNull
    public final OverlayView overlayView;
    @NonNull
    public final CameraSourcePreview preview;
    @NonNull
    public final LinearLayout result;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final TextView title;

    @Bindable
    protected BarcodeScannerViewModel mViewmodel;

    protected ActivityBcScannerV2Binding(Object bindingComponent, View root, int localFieldCount
        , GraphicOverlay barcodeOverlay
        , LinearLayout bottomLayout
        , LinearLayout buttonHolder
        , TextView doneButton
        , TextView instruction
        , OverlayView overlayView
        , CameraSourcePreview preview
        , LinearLayout result
        , TextView resultText
        , TextView title
    ) {
        // The base class learns how many observables the subclass tracks before any view field is
        // stored.
        super(bindingComponent, root, localFieldCount);
        this.barcodeOverlay = barcodeOverlay;
        this.bottomLayout = bottomLayout;
        this.buttonHolder = buttonHolder;
        this.doneButton = doneButton;
        this.instruction = instruction;
        this.overlayView = overlayView;
        this.preview = preview;
        this.result = result;
        this.resultText = resultText;
        this.title = title;
    }
    public abstract void setViewmodel(@Nullable BarcodeScannerViewModel viewmodel);

    @Nullable
    public BarcodeScannerViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityBcScannerV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the deprecated overload performs the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBcScannerV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the new view is
        // returned unattached.
        return (ActivityBcScannerV2Binding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_bc_scanner_v2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBcScannerV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBcScannerV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attachment, so the returned hierarchy has no parent layout parameters
        // until it is added somewhere.
        return (ActivityBcScannerV2Binding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_bc_scanner_v2, null, false, bindingComponent);
    }
    public static ActivityBcScannerV2Binding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout rather than creating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBcScannerV2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Delegates to the base bind with this layout id and casts the result to this type.
        return (ActivityBcScannerV2Binding)bind(bindingComponent, view, R.layout.activity_bc_scanner_v2);
    }
}
