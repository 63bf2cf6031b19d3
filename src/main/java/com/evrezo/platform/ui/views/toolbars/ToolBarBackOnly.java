/*
 * Toolbar with a back button and a title, built on ToolBarBase so it also carries the loading
 * overlay and the label attribute. The base constructor reads the label first. initView then
 * inflates the layout into this toolbar, binds the views, wires the back button and copies the
 * label into the title. Bindings are released on detach and created again on attach.
 */
package com.evrezo.platform.ui.views.toolbars;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.R;

public class ToolBarBackOnly extends ToolBarBase {

    Resources resources;
    protected Unbinder unbinder;

    @BindView(R.id.toolbar_title)
    public TextView toolBarTitle;

    @BindView(R.id.action_bar_back)
    public ImageButton backButton;

    /**
     *  Default Constructors
     */
    public ToolBarBackOnly(Context context) {
        super(context, null);
        this.initView(context);
    }

    public ToolBarBackOnly(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public ToolBarBackOnly(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }


    /**
     *  Initialization
     */
    protected void initView(Context context) {
        // View.inflate with this as root returns this toolbar, so the binding searches its own
        // children. ButterKnife picks ToolBarBackOnly_ViewBinding, which also binds the base's
        // loading overlay. Binding must come before activateUi and setTitle, which both use the
        // bound views.
        this.unbinder = ButterKnife.bind(this, View.inflate(context, R.layout.toolbar_back_only, this));
        this.resources = context.getResources();

        this.activateUi();

        setContentInsetsAbsolute(0, 0);

        // ToolBarBase.initAttr sets label during the super constructor. It stays null when the
        // attribute is absent or empty, and in that case the layout's title is kept.
        if (!TextUtils.isEmpty(this.label)) {
            this.setTitle(this.label);
        }
    }


    /**
     *  Ui
     */
    protected void activateUi() {
        // The back action runs only when the context is itself an AppCompatActivity. Any other
        // context fails the cast, and the click just logs.
        this.backButton.setOnClickListener(view -> {
            try {
                ((AppCompatActivity) this.getContext()).onBackPressed();
            } catch (ClassCastException e) {
                Log.e("val_logs", "ERROR ToolBarBackOnly onClick  - Can't get the activity here" + e.toString());
            }
        });
    }


    /**
     * Lifecycle
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebinds only after a detach cleared the bindings. The click listener set in activateUi
        // stays on the button view, so it is not set again.
        if (this.unbinder == null) {
            this.unbinder = ButterKnife.bind(this, this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // After unbind the bound fields are null until the toolbar is attached again.
        if (this.unbinder != null) {
            this.unbinder.unbind();
            this.unbinder = null;
        }
        super.onDetachedFromWindow();
    }


    /**
     *  Public methods
     */
    @Override
    public void setTitle(CharSequence sequence) {
        // Replaces Toolbar's built-in title handling and writes into the custom TextView from the
        // layout.
        this.toolBarTitle.setText(sequence);
    }
}
