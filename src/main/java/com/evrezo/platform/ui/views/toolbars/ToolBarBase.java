/*
 * Toolbar base that reads an optional label from the Components styleable at construction and
 * offers show and hide calls for a loading overlay. Only a subclass binding fills the overlay
 * field. Until then, and after unbinding, the loading calls do nothing.
 */
package com.evrezo.platform.ui.views.toolbars;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.evrezo.platform.R;

public class ToolBarBase extends Toolbar {

    /**
     * Set during the base constructor and read by subclasses in their own initView. It stays null
     * when no non-empty label was given.
     */
    protected String label;

    @BindView(R.id.loading_overlay)
    public ToolBarLoadingOverlay loading;


    /**
     *  Default Constructors
     */
    public ToolBarBase(Context context) {
        super(context, null);
        this.initAttr(context, null);
    }

    public ToolBarBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initAttr(context, attrs);
    }

    public ToolBarBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initAttr(context, attrs);
    }


    /**
     *  Initialize Attribute
     */
    protected void initAttr(Context context, AttributeSet attrs) {
        // Extract values from components
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.Components);

        // Extract the label string from the component
        String labelTmp = typedArray.getString(10);
        // The label is read from index 10 of the Components styleable. With null attrs the array
        // holds only theme defaults. A missing or empty string leaves label null.
        if (!TextUtils.isEmpty(labelTmp)) {
            this.label = labelTmp;
        }

        // recycle returns the array to the system pool, so it must not be read afterwards.
        typedArray.recycle();
    }


    /**
     * Loading overlay
     */
    public void showLoading(String message) {
        // Null-checked because only a subclass binding sets the overlay, and unbinding clears it
        // again.
        if (this.loading != null) {
            this.loading.show(message);
        }
    }

    public void showLoading() {
        if (this.loading != null) {
            this.loading.show();
        }
    }

    public void hideLoading() {
        if (this.loading != null) {
            this.loading.hide();
        }
    }

}
