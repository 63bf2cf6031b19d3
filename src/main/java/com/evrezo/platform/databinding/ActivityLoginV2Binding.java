/*
 * Declares the views of the login screen and a LoginViewModel slot for it, along with static
 * helpers that inflate or bind the login layout. Subclasses fill in setViewmodel. Callers get an
 * instance from inflate or bind, then attach a view model through setViewmodel.
 */
package com.evrezo.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evrezo.platform.R;
import com.evrezo.platform.module.login.LoginViewModel;
import com.evrezo.platform.ui.views.buttons.TextButton;

public abstract class ActivityLoginV2Binding extends ViewDataBinding {

    @Bindable
    protected LoginViewModel mViewmodel;

    public final LinearLayout animationHolder;

    @NonNull
    public final ProgressBar authenticating;

    @NonNull
    public final RelativeLayout changeServer;

    @NonNull
    public final EditText email;

    @NonNull
    public final TextButton forgotPasswordText;

    @NonNull
    public final RelativeLayout formHolder;

    public final ImageView greenHand;

    @NonNull
    public final Button login;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final TextView newToEvrezo;

    public final ImageView orangeHand;

    @NonNull
    public final EditText password;

    public final ImageView purpleHand;

    @NonNull
    public final Button register;

    public final ImageView yellowHand;

    /**
     * The subclass passes in views it has already taken from the layout, in this parameter order.
     * A swapped argument of the same type would compile and bind the wrong view.
     */
    protected ActivityLoginV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout animationHolder
        , ProgressBar authenticating
        , RelativeLayout changeServer
        , EditText email
        , TextButton forgotPasswordText
        , RelativeLayout formHolder
        , ImageView greenHand
        , Button login
        , RelativeLayout mainLayout
        , TextView newToEvrezo
        , ImageView orangeHand
        , EditText password
        , ImageView purpleHand
        , Button register
        , ImageView yellowHand
    ) {
        // _localFieldCount fixes how many observable slots the subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationHolder = animationHolder;
        this.authenticating = authenticating;
        this.changeServer = changeServer;
        this.email = email;
        this.forgotPasswordText = forgotPasswordText;
        this.formHolder = formHolder;
        this.greenHand = greenHand;
        this.login = login;
        this.mainLayout = mainLayout;
        this.newToEvrezo = newToEvrezo;
        this.orangeHand = orangeHand;
        this.password = password;
        this.purpleHand = purpleHand;
        this.register = register;
        this.yellowHand = yellowHand;
    }
    /**
     * A subclass is expected to store the value in mViewmodel and schedule a rebind.
     */
    public abstract void setViewmodel(@Nullable LoginViewModel Viewmodel);
    @Nullable
    public LoginViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot true, the inflated layout is added
        // to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on R.layout.activity_login_v2 producing a binding of this type.
        return (ActivityLoginV2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_v2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attachToRoot, so the layout is inflated on its own
        // without being attached to anything.
        return (ActivityLoginV2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_v2, null, false, bindingComponent);
    }
    public static ActivityLoginV2Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginV2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from activity_login_v2. A view from
        // another layout gives a different binding type and fails at this cast.
        return (ActivityLoginV2Binding)bind(bindingComponent, view, R.layout.activity_login_v2);
    }
}
