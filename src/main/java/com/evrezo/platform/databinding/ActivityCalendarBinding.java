/*
 * Wraps the activity_calendar layout as a data-binding object. It exposes the layout's bottom bar,
 * pager title strip, toolbar and view pager as final fields. It also holds a CalendarViewModel for
 * the layout's expressions. Every inflate and bind factory passes this layout id to
 * ViewDataBinding and casts the result to this type, while setViewmodel is left to a subclass.
 */
package com.evrezo.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

import com.evrezo.platform.R;
import com.evrezo.platform.module.calendar.CalendarViewModel;
import com.evrezo.platform.ui.views.toolbars.ToolBarBackOnly;

public abstract class ActivityCalendarBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomLt;
    @NonNull
    public final PagerTitleStrip titlestrip;
    @NonNull
    public final ToolBarBackOnly toolbar;
    @NonNull
    public final ViewPager viewpager;

    @Bindable
    protected CalendarViewModel mViewmodel;

    protected ActivityCalendarBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout bottomLt
        , PagerTitleStrip titlestrip
        , ToolBarBackOnly toolbar
        , ViewPager viewpager
    ) {
        // localFieldCount goes to the base class before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.bottomLt = bottomLt;
        this.titlestrip = titlestrip;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }
    public abstract void setViewmodel(@Nullable CalendarViewModel viewmodel);

    @Nullable
    public CalendarViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the deprecated overload performs the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false the new view stays out of root, which then only supplies layout
        // parameters.
        return (ActivityCalendarBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_calendar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with no attachment, so the result is a detached hierarchy.
        return (ActivityCalendarBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_calendar, null, false, bindingComponent);
    }
    public static ActivityCalendarBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_calendar instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCalendarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityCalendarBinding)bind(bindingComponent, view, R.layout.activity_calendar);
    }
}
