/*
 * Shows an expandable profile row that lists the session user's groups. Two ProfileMenuRow headers
 * act as a toggle. While the list is collapsed the open header shows, and tapping it builds the
 * list text and swaps in the close header. Tapping the close header collapses the list again. The
 * text is rebuilt from the session model on each expand, and the unbinder is nulled on detach so
 * that attach can rebind.
 */
package com.evrezo.platform.ui.profile.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.vos.GroupVo;

import java.util.List;

public class GroupProfileMenuRow extends LinearLayout {

    @BindView(R.id.menu_closed)
    public ProfileMenuRow menuClosed;

    @BindView(R.id.menu_open)
    public ProfileMenuRow menuOpen;

    @BindView(R.id.group_list)
    public TextView groupList;

    protected Unbinder unbinder;

    public GroupProfileMenuRow(Context context) {
        super(context);
        initView(context);
    }

    public GroupProfileMenuRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GroupProfileMenuRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initView(Context context) {
        View.inflate(context, R.layout.group_profile_menu_row, this);
        unbinder = ButterKnife.bind(this, this);
        // The row starts collapsed, so the first header the user sees is menuOpen.
        hideGroups();
        menuClosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideGroups();
            }
        });
        menuOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGroups();
            }
        });
    }

    private void hideGroups(){
        groupList.setVisibility(GONE);
        menuClosed.setVisibility(GONE);
        menuOpen.setVisibility(VISIBLE);
    }

    private void showGroups(){
        // The groups are read fresh from the app component's session model on every expand, so
        // later changes show on the next tap.
        List<GroupVo> userGroups = EvrezoApp.getAppComponent().getSessionModel().getUser().groups;
        String text = "";
        int count = 0;
        for (GroupVo group : userGroups) {
            // Each group goes through the bullet string format, with a newline between entries but
            // none after the last. Three groups give three lines and two newlines, and no groups
            // give empty text.
            text += String.format(getResources().getString(R.string.bullet), group.getGroup());
            count++;
            if (count < userGroups.size()) {
                text += "\n";
            }
        }
        groupList.setText(text);
        groupList.setVisibility(VISIBLE);
        menuOpen.setVisibility(GONE);
        menuClosed.setVisibility(VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // initView has already bound, so this rebinds only after a detach has cleared the
        // unbinder.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
