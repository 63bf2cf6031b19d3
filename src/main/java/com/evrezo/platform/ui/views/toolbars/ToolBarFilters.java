/*
 * Filter-screen toolbar with a title, a cancel button that goes back and a reset button. It
 * extends Toolbar directly, without the loading overlay. initView inflates the layout, binds the
 * three views, sets upper-cased button labels from string resources and wires cancel to the
 * activity's back handling. No listener is set on reset here. Bindings are released on detach and
 * restored on attach.
 */
package com.evrezo.platform.ui.views.toolbars;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.views.buttons.SquareButtonBlue;
import com.evrezo.platform.ui.views.buttons.SquareButtonWhite;

public class ToolBarFilters extends Toolbar {

    Resources resources;
    protected Unbinder unbinder;

    @BindView(R.id.toolbar_title)
    public TextView toolBarTitle;

    @BindView(R.id.cancel_button)
    public SquareButtonBlue cancelButton;

    @BindView(R.id.reset_button)
    public SquareButtonWhite resetButton;


    /**
     *  Default Constructors
     */
    public ToolBarFilters(Context context) {
        super(context, null);
        this.initView(context);
    }

    public ToolBarFilters(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public ToolBarFilters(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        this.initView(context);
    }


    /**
     *  Initialization
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.toolbar_filters, this);
        // Must run before the label and listener calls below, which use the bound buttons. The
        // binding throws if an id is missing.
        this.unbinder = ButterKnife.bind(this, this);

        // Set button labels
        cancelButton.setLabel(context.getString(R.string.drawer_close).toUpperCase());
        resetButton.setLabel(context.getString(R.string.reset).toUpperCase());

        cancelButton.setOnClickListener(view -> {
            // Only an AppCompatActivity context can go back. Any other context fails the cast, and
            // the click only logs.
            try {
                ((AppCompatActivity) this.getContext()).onBackPressed();
            } catch (ClassCastException e) {
                Log.e("val_logs", "ERROR cancelButton onClick  - Can't get the activity here" + e.toString());
            }
        });

        this.resources = context.getResources();
        setContentInsetsAbsolute(0, 0);
    }


    /**
     * Lifecycle
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The unbinder is null only after a detach, so the binding from initView is kept on the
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
     *  Public Methods
     */
    @Override
    public void setTitle(CharSequence sequence) {
        // Writes to the custom title view instead of Toolbar's built-in title.
        this.toolBarTitle.setText(sequence);
    }
}
