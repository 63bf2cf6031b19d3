/*
 * Toolbar with a title plus barcode, delete and back buttons. It extends Toolbar directly, so it
 * has no loading overlay or label attribute. Construction inflates the layout into this toolbar
 * and binds the four views. No click listener is set here; the buttons are exposed as public
 * fields. Bindings are cleared on detach and restored on attach, so the fields hold views only
 * while bound.
 */
package com.evrezo.platform.ui.views.toolbars;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.R;

public class ToolBarBarcode extends Toolbar {

    Resources resources;
    protected Unbinder unbinder;

    @BindView(R.id.toolbar_title)
    public TextView toolBarTitle;

    @BindView(R.id.imgbtn_menu_barcode)
    public ImageButton barcode;

    @BindView(R.id.imgbtn_menu_delete)
    public ImageButton delete;

    @BindView(R.id.action_bar_back)
    public ImageButton backButton;


    /**
     *  Default Constructors
     */
    public ToolBarBarcode(Context context) {
        super(context, null);
        this.initView(context);
    }

    public ToolBarBarcode(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public ToolBarBarcode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }


    /**
     *  Initialization
     */
    protected void initView(Context context) {
        // Inflating must come before binding, because the binding throws if any of the four ids is
        // missing.
        View.inflate(context, R.layout.toolbar_barcode, this);

        this.unbinder = ButterKnife.bind(this, this);
        this.resources = context.getResources();

        setContentInsetsAbsolute(0, 0);
    }


    /**
     * Lifecycle
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The unbinder is null only after a detach, so the binding made in initView is kept on the
        // first attach.
        if (this.unbinder == null) {
            this.unbinder = ButterKnife.bind(this, this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After this the bound fields are null until the toolbar is attached again.
        if (this.unbinder != null) {
            this.unbinder.unbind();
            this.unbinder = null;
        }
    }


    /**
     *  Public methods
     */
    @Override
    public void setTitle(CharSequence sequence) {
        // Writes to the custom title view from the layout instead of Toolbar's built-in title.
        this.toolBarTitle.setText(sequence);
    }
}
