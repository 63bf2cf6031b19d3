/*
 * Shows a single profile menu row with a label, an icon and an image, each filled from attributes
 * of the Components styleable. initView inflates, binds the children, reads the attributes and
 * recycles the array. Attach rebinds only after a detach has cleared the unbinder.
 */
package com.evrezo.platform.ui.profile.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.R;

public class ProfileMenuRow extends RelativeLayout {

    @BindView(R.id.label)
    public TextView label;

    @BindView(R.id.icon)
    public ImageView icon;

    @BindView(R.id.image)
    public ImageView image;

    protected Unbinder unbinder;

    public ProfileMenuRow(Context context) {
        super(context);

        initView(context, null);
    }

    public ProfileMenuRow(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    public ProfileMenuRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    protected void initView(Context context, final AttributeSet attrs) {
        View.inflate(context, R.layout.profile_menu_row, this);

        // Binding must come before the attribute reads below, because they write into the bound
        // children.
        unbinder = ButterKnife.bind(this, this);
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Components);

        // Indices into the Components styleable for the label text, image and icon
        label.setText(a.getString(9));
        // Zero is the fallback resource id when an attribute is absent, which leaves that image
        // without a drawable.
        image.setImageResource(a.getResourceId(8, 0));
        icon.setImageResource(a.getResourceId(7, 0));

        // Recycling returns the shared array to the framework, so it must not be read after this.
        a.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nulling the unbinder lets the next attach rebind.
        unbinder.unbind();
        unbinder = null;
    }
}
