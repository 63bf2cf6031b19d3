/*
 * Assigns AnimationHandler's six view fields by looking up their ids in a source view, and clears
 * them again in unbind(). Each lookup uses Utils.findRequiredViewAsType, which fails with the
 * field description in its message when the view is absent or has the wrong type.
 */
package com.evrezo.platform.module.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrezo.platform.R;

public class AnimationHandler_ViewBinding implements Unbinder {
    private AnimationHandler target;

    @UiThread
    public AnimationHandler_ViewBinding(AnimationHandler target, View source) {
        this.target = target;

        target.orangeHand = Utils.findRequiredViewAsType(source, R.id.orange_hand, "field 'orangeHand'", ImageView.class);
        target.purpleHand = Utils.findRequiredViewAsType(source, R.id.purple_hand, "field 'purpleHand'", ImageView.class);
        target.greenHand = Utils.findRequiredViewAsType(source, R.id.green_hand, "field 'greenHand'", ImageView.class);
        target.yellowHand = Utils.findRequiredViewAsType(source, R.id.yellow_hand, "field 'yellowHand'", ImageView.class);
        target.formHolder = Utils.findRequiredViewAsType(source, R.id.form_holder, "field 'formHolder'", RelativeLayout.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    }

    /**
     * Subclasses that override unbind must call this implementation so these fields are released
     * too.
     */
    @Override
    @CallSuper
    public void unbind() {
        AnimationHandler target = this.target;
        // unbind may run once: target is cleared first, so a second call throws instead of nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orangeHand = null;
        target.purpleHand = null;
        target.greenHand = null;
        target.yellowHand = null;
        target.formHolder = null;
        target.mainLayout = null;
    }
}
