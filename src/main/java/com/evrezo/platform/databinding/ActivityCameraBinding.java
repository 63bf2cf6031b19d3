/*
 * Declares the camera screen's binding: the browse button, camera view and header view fields that
 * a concrete subclass fills, plus the bindable model reference and its abstract setter. Each
 * inflate overload loads the activity_camera layout through ViewDataBinding.inflateInternal and
 * casts the result. The shorter forms pass DataBindingUtil's default component. bind does the same
 * for a view already inflated from that layout.
 */
package com.evrezo.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrezo.platform.module.camera.CameraViewModel;
import com.otaliastudios.cameraview.CameraView;

public abstract class ActivityCameraBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView browse;
    @NonNull
    public final com.otaliastudios.cameraview.CameraView camera;
    @NonNull
    public final android.widget.RelativeLayout headerView;
    /**
     * Written by the subclass's setViewmodel. getViewmodel returns it as is, which is null until a
     * model is set.
     */
    @Bindable
    protected CameraViewModel mViewmodel;

    protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView browse, CameraView camera, RelativeLayout headerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.browse = browse;
        this.camera = camera;
        this.headerView = headerView;
    }
    public abstract void setViewmodel(@Nullable CameraViewModel viewmodel);
    @Nullable
    public CameraViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because the activity_camera layout resolves to this binding type.
        return ((ActivityCameraBinding)(androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.evrezo.platform.R.layout.activity_camera, root, attachToRoot, component)));
    }
    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the caller must add the returned root to a
        // hierarchy itself.
        return ((ActivityCameraBinding)(androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.evrezo.platform.R.layout.activity_camera, null, false, component)));
    }
    public static ActivityCameraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from the activity_camera layout, since that layout id is passed along
        // with it.
        return (ActivityCameraBinding)bind(component, view, com.evrezo.platform.R.layout.activity_camera);
    }

}
