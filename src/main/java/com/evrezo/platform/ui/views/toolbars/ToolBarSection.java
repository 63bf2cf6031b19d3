/*
 * Toolbar for screens that need only a drawer button, a title and a logout button. Both buttons
 * act through the event bus. The menu posts a drawer toggle event, and logout posts an alert
 * dialog event whose OK action is a logout event, so logout waits on confirmation. Views are bound
 * with ButterKnife in initView, released on detach and bound again on attach.
 */
package com.evrezo.platform.ui.views.toolbars;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.R;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.events.LogOutEvent;
import com.evrezo.platform.events.ToggleDrawerEvent;

import org.greenrobot.eventbus.EventBus;

public class ToolBarSection extends ToolBarBase {

    Resources resources;

    @BindView(R.id.toolbar_title)
    public TextView toolBarTitle;
    @BindView(R.id.menu_button)
    public ImageView menuButton;
    @BindView(R.id.logout_button)
    public ImageView logoutButton;

    protected Unbinder unbinder;

    public ToolBarSection(Context context) {
        super(context, null);
        initView(context);
    }

    public ToolBarSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ToolBarSection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called from every constructor once the ToolBarBase constructor has returned.
     */
    private void initView(Context context) {
        inflate(context, R.layout.toolbar_drawer_only, this);
        unbinder = ButterKnife.bind(this, this);

        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ToggleDrawerEvent());
            }
        });

        logoutButton.setOnClickListener(new LogoutClickListener());

        resources = context.getResources();

        // Removes default content insets so the layout starts at the toolbar's edge.
        setContentInsetsAbsolute(0, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebinds only when onDetachedFromWindow has released the views.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Bound views are null after this until the toolbar is attached again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        toolBarTitle.setText(title);
    }

    private class LogoutClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // The dialog is cancelable, so dismissing it posts nothing; only OK posts the
            // LogOutEvent. The tag travels with the dialog event.
            AlertDialogEvent.builder()
                    .setTitle(getResources().getString(R.string.logout))
                    .setMessage(getResources().getString(R.string.are_you_sure_logout))
                    .setCancelable(true)
                    .setTag("Request_logout_confirmation")
                    .setOkEvent(new LogOutEvent())
                    .send();
        }
    }
}
