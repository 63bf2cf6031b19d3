/*
 * Shows the team members of the currently selected ticket. onCreate has the app component inject
 * this activity before the base onCreate runs. safelyOnCreate inflates the layout, binds the views
 * and reads the selected ticket's id from the single-ticket model. It then starts an asynchronous
 * customer location search with that id. The callback hides the toolbar's loading indicator after
 * the request and adds one CommentView per returned team mate. It shows the failure text instead
 * when the result array is empty or the call reports an error.
 */
package com.evrezo.platform.ui.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.connectivity.retrofit.RetrofitUtil;
import com.evrezo.platform.connectivity.retrofit.base.EvrezoCallback;
import com.evrezo.platform.connectivity.retrofit.responses.ApiError;
import com.evrezo.platform.connectivity.retrofit.responses.EvrezoResponseJson;
import com.evrezo.platform.data.interfaces.ISingleTicketModel;
import com.evrezo.platform.data.vos.TeamMateVo;
import com.evrezo.platform.ui.Activity.base.EvrezoBaseActivity;
import com.evrezo.platform.ui.views.CommentView;
import com.evrezo.platform.ui.views.toolbars.ToolBarBackOnly;

import javax.inject.Inject;

public class TeamInfoActivity extends EvrezoBaseActivity {
    String certifications;

    @BindView(R.id.toolbar)
    public ToolBarBackOnly toolbar;
    @BindView(R.id.team_members_list)
    public LinearLayout teamMembersList;
    @BindView(R.id.failure_text)
    public TextView failureTxt;
    @BindView(R.id.members_scroll)
    public ScrollView membersScroll;
    @Inject
    protected ISingleTicketModel singleTicketModel;
    private String ticketId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection with this static type sets the field declared here, which hides the base one.
        EvrezoApp.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void safelyOnCreate(Bundle savedInstanceState) {

        setContentView(R.layout.team_info_activity);
        // Binding needs the layout inflated by the preceding setContentView, because every bound
        // id is looked up in it and a missing one fails.
        ButterKnife.bind(this);
        toolbar.setTitle(getResources().getString(R.string.team_info));
        // The selected ticket's id is the only parameter of the request below.
        ticketId = singleTicketModel.getSelectedTicketBean().getId();
        // The indicator stays visible until the callback's afterRequest hides it.
        toolbar.showLoading();
        RetrofitUtil.getApi().customerLocationSearch(ticketId).enqueue(new CustomerLocationSearchCallback());

    }

    @Override
    protected void safelyOnResume() {
        EvrezoApp.trackScreen("Team information");
        super.safelyOnResume();
    }

    @Override
    public void safelyOnDestroy() {

    }

    /**
     * A non-static inner class, so it holds this activity and touches its views when the response
     * arrives. Callbacks run on the network thread, so the views are touched on the main thread.
     */
    private class CustomerLocationSearchCallback extends EvrezoCallback<TeamMateVo> {
        @Override
        public void afterRequest() {
            super.afterRequest();
            runOnUiThread(() -> toolbar.hideLoading());
        }

        @Override
        public void onSuccess(EvrezoResponseJson<TeamMateVo> evrezoResponseJson) {
            runOnUiThread(() -> {
            // An empty array shows the failure text and adds no rows. Otherwise each team mate is
            // appended as a new CommentView after any children the list already holds.
            if (evrezoResponseJson.getDataArray().length > 0) {
                for (TeamMateVo teamMate : evrezoResponseJson.getDataArray()) {
                    CommentView teamImage = new CommentView(TeamInfoActivity.this);
                    teamImage.initView(TeamInfoActivity.this);
                    teamImage.setCommentAsTeamMember(teamMate);

                    teamMembersList.addView(teamImage);
                }
            } else failureTxt.setVisibility(View.VISIBLE);
            });
        }

        @Override
        public void onError(ApiError apiError) {
            // An error leaves the list unchanged and only reveals the failure text.
            runOnUiThread(() -> failureTxt.setVisibility(View.VISIBLE));
        }
    }
}
