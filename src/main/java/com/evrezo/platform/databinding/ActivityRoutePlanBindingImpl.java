/*
 * Connects a RouteViewModel to the route-plan views: its duration and distance observable strings
 * fill two text views, and a click on the go button calls startRoute on the current model. Pending
 * work is kept in the bit mask mDirtyFlags, guarded by synchronizing on the binding. setViewmodel,
 * invalidateAll and the observable-field callbacks set bits, and executeBindings takes and clears
 * the whole mask in one step, then updates only the views whose bits were set. The constructor
 * maps the layout's views into an array, hands them to the parent fields and ends with
 * invalidateAll, so the first pass binds everything.
 */
package com.evrezo.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrezo.platform.BR;
import com.evrezo.platform.R;

public class ActivityRoutePlanBindingImpl extends ActivityRoutePlanBinding implements com.evrezo.platform.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot in the bindings array; slots 0 to 3 hold the root, the button
        // and the two text views, which the constructor also reads by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.bottom_part, 5);
        sViewsWithIds.put(R.id.map, 6);
        sViewsWithIds.put(R.id.time_distance, 7);
        sViewsWithIds.put(R.id.clock_icon, 8);
        sViewsWithIds.put(R.id.man_icon, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public ActivityRoutePlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 covers slots 0 to 9 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRoutePlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields: slot 0 for viewmodel.duration and slot 1 for
        // viewmodel.distance, matching onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.evrezo.platform.ui.views.toolbars.ToolBarBackOnly) bindings[4]
            );
        this.distance.setTag(null);
        this.duration.setTag(null);
        this.goRoute.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.evrezo.platform.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 3, yet executeBindings treats this as all-dirty because each of
                // its masks 0xf, 0xd and 0xe includes 0x8.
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
        boolean variableSet = true;
        // 2 is the variable id for viewmodel, the same id passed to notifyPropertyChanged; any
        // other id returns false and leaves the binding unchanged.
        if (2 == variableId) {
            setViewmodel((com.evrezo.platform.module.gigroute.RouteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.evrezo.platform.module.gigroute.RouteViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 falls inside both 0xd and 0xe, so a new model makes the next pass reread
            // duration and distance and re-register both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelDuration(androidx.databinding.ObservableField<java.lang.String> ViewmodelDuration, int fieldId) {
        // Only a change reported as BR._all sets the duration bit; any other field id returns
        // false without touching the mask.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDistance(androidx.databinding.ObservableField<java.lang.String> ViewmodelDistance, int fieldId) {
        if (fieldId == BR._all) {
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
            // Copying and zeroing the mask under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelDuration = null;
        com.evrezo.platform.module.gigroute.RouteViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelDistance = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelDuration1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelDistance1 = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is duration (0x1), model (0x4) and all (0x8). Example: a duration-only
                // change leaves flags at 0x1, so 0x1 & 0xd is nonzero while 0x1 & 0xe is zero, and
                // only the duration text is reread and set.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.duration
                            viewmodelDuration1 = viewmodel.duration;
                        }
                        // Points observer slot 0 at the current duration field in place of the
                        // earlier one, and runs even when that field is null.
                        updateRegistration(0, viewmodelDuration1);

                        if (viewmodelDuration1 != null) {
                            // read viewmodel.duration.get()
                            viewmodelDuration = viewmodelDuration1.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.distance
                            viewmodelDistance1 = viewmodel.distance;
                        }
                        updateRegistration(1, viewmodelDistance1);

                        if (viewmodelDistance1 != null) {
                            // read viewmodel.distance.get()
                            viewmodelDistance = viewmodelDistance1.get();
                        }
                }
        }
        // With a null model or null field, viewmodelDistance stays null and the text view is given
        // null.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distance, viewmodelDistance);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.duration, viewmodelDuration);
        }
        // Only the all bit attaches the listener, so it is set on the first pass and after
        // invalidateAll, not when the model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.goRoute.setOnClickListener(mCallback18);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.evrezo.platform.module.gigroute.RouteViewModel viewmodel = mViewmodel;



        // With no model set, the click is ignored; sourceId is not checked because this binding
        // creates only one callback.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.startRoute();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.duration
        flag 1 (0x2L): viewmodel.distance
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
