/*
 * Caches organization and user certification lists fetched through the Retrofit API and announces
 * changes on the default EventBus. Load calls post STARTED, then reuse a non-empty cached list or
 * fetch: the organization list page by page through chained OrgCertificationsCallback requests,
 * the user list in one request. A finished fetch posts SUCCEEDED and then UPDATED via setOrgList
 * or setUserList; errors show an alert and post FAILED. updateUserCertifications refetches the
 * user list on success, and clearModel empties both caches and cancels stored requests.
 */
package com.evrezo.platform.data.models;

import android.content.Context;

import com.evrezo.platform.connectivity.retrofit.RetrofitUtil;
import com.evrezo.platform.connectivity.retrofit.base.EvrezoCallback;
import com.evrezo.platform.connectivity.retrofit.responses.ApiError;
import com.evrezo.platform.connectivity.retrofit.responses.EvrezoResponseJson;
import com.evrezo.platform.data.interfaces.ICertificationModel;
import com.evrezo.platform.data.vos.CertificationVo;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.injection.ApplicationContext;
import com.evrezo.platform.utils.AppLogger;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit.Call;

public class CertificationsModel implements ICertificationModel {

    protected Call updateCertificationCall;
    /**
     * Holds the latest organization-list page request, reassigned for every page in
     * OrgCertificationsCallback; getOrgCertificationCall below holds the user-list request.
     */
    protected Call getUserCertificationCall;
    protected Call getOrgCertificationCall;

    /**
     * Empty means not loaded, so the load methods fetch; it stays a mutable ArrayList because
     * setOrgList only receives this same list, which the paging callback's clear and addAll need.
     */
    protected List<CertificationVo> orgCertifications = new ArrayList<>();
    /**
     * After a fetch this is the fixed-size Arrays.asList view from UserCertificationsCallback, so
     * it is only replaced, never modified in place.
     */
    protected List<CertificationVo> userCertifications = new ArrayList<>();

    private Context context;

    /**
     * STARTED precedes any request, SUCCEEDED marks a finished fetch, UPDATED follows whenever a
     * list is set or re-announced, FAILED carries an error message.
     */
    public enum Event {
        STARTED, SUCCEEDED, UPDATED, FAILED
    }

    /**
     * The errorMsg constructor is used with FAILED and the list constructor otherwise; toString
     * prints only type and list.
     */
    public static class UserCertificationsEvent {
        public Event type;
        public String errorMsg;
        public List<CertificationVo> list;

        public UserCertificationsEvent(Event type, String errorMsg) {
            this.type = type;
            this.errorMsg = errorMsg;
        }

        public UserCertificationsEvent(Event type, List<CertificationVo> list) {
            this.type = type;
            this.list = list;
        }

        @Override
        public String toString() {
            return "UserCertificationsEvent" + "\n" +
                    "type: " + type + "\n" +
                    "list: " + list;
        }
    }

    /**
     * Same shape as UserCertificationsEvent, kept as its own class so subscribers can tell
     * organization-list events from user-list ones.
     */
    public static class OrgCertificationsEvent {
        public Event type;
        public String errorMsg;
        public List<CertificationVo> list;

        public OrgCertificationsEvent(Event type, String errorMsg) {
            this.type = type;
            this.errorMsg = errorMsg;
        }

        public OrgCertificationsEvent(Event type, List<CertificationVo> list) {
            this.type = type;
            this.list = list;
        }

        @Override
        public String toString() {
            return "OrgCertificationsEvent" + "\n" +
                    "type: " + type + "\n" +
                    "list: " + list;
        }
    }

    @Inject
    public CertificationsModel(@ApplicationContext Context context) {
        this.context = context;
    }

    /**
     * Besides UPDATED, posts the raw list as a sticky event so subscribers registering later still
     * get the latest list; setUserList posts nothing sticky.
     */
    private void setOrgList(List<CertificationVo> list) {
        orgCertifications = list;
        EventBus.getDefault().post(new OrgCertificationsEvent(Event.UPDATED, orgCertifications));
        EventBus.getDefault().postSticky(list);
    }

    private void setUserList(List<CertificationVo> list) {
        userCertifications = list;
        EventBus.getDefault().post(new UserCertificationsEvent(Event.UPDATED, userCertifications));
    }

    @Override
    public List<CertificationVo> getUserCertifications() {
        return userCertifications;
    }

    @Override
    public List<CertificationVo> getSelfCertCertificationsUserCanOptin() {
        List<CertificationVo> certificationsList = new ArrayList<>();
        for(CertificationVo cert : orgCertifications) {
            if(cert.type.equals("SELF_CERT")) {
                boolean found = false;
                for(CertificationVo userCert : userCertifications) {
                    if(userCert.id == cert.id) {
                        found = true;
                    }
                }
                if(!found) {
                    certificationsList.add(cert);
                }
            }
        }
        return certificationsList;
    }

    @Override
    public boolean isInUserCertList(long certificationId) {
        boolean inUserList = false;
        for (CertificationVo userCertification : userCertifications) {
            if (userCertification.id == certificationId) {
                inUserList = true;
            }
        }
        return inUserList;
    }


    /**
     * Every error callback calls this before posting FAILED.
     */
    private void showError(String message) {
        AlertDialogEvent.builder()
                .setMessage(message)
                .setCancelable(true)
                .setTag("certification_model_error")
                .send();
    }

    @Override
    public CertificationVo getById(long id) {

        for (CertificationVo certification : userCertifications) {
            if (certification.id == id) return certification;
        }

        for (CertificationVo certification : orgCertifications) {
            if (certification.id == id) return certification;
        }

        return null;
    }

    @Override
    public void loadCertificationsList() {
        EventBus.getDefault().post(new OrgCertificationsEvent(Event.STARTED, orgCertifications));

        // Fetches only when nothing is cached, starting at page 0 with 20 per page; otherwise the
        // cached list is re-announced as UPDATED with no SUCCEEDED event.
        if (orgCertifications.size() == 0) {
            getUserCertificationCall = RetrofitUtil.getApi().getCertifications(20, 0);
            getUserCertificationCall.enqueue(new OrgCertificationsCallback());
        } else {
            setOrgList(orgCertifications);
        }
    }

    @Override
    public void loadUserCertificationsList(String organizationId, String userId) {
        EventBus.getDefault().post(new UserCertificationsEvent(Event.STARTED, userCertifications));

        // Same cache rule as the organization list, but the user list arrives in a single request
        // with no paging.
        if (userCertifications.size() == 0) {
            getOrgCertificationCall = RetrofitUtil.getApi().getUserCertifications(organizationId, userId);
            getOrgCertificationCall.enqueue(new UserCertificationsCallback());
        } else {
            setUserList(userCertifications);
        }
    }

    @Override
    public void updateUserCertifications(long organizationId, long userId, JsonObject json) {
        EventBus.getDefault().post(new UserCertificationsEvent(Event.STARTED, userCertifications));

        updateCertificationCall = RetrofitUtil.getApi().getChangeCertificationStatus(organizationId, userId, json);
        // Ids become strings because the follow-up user-list fetch takes String ids.
        updateCertificationCall.enqueue(new UserCertificationsUpdateCallback(String.valueOf(organizationId), String.valueOf(userId)));
    }

    @Override
    public void clearModel() {
        // Replaces the lists instead of clearing them, so lists already handed to callers or
        // events keep their contents.
        orgCertifications = new ArrayList<>();
        userCertifications = new ArrayList<>();

        try {
            if (updateCertificationCall != null) {
                updateCertificationCall.cancel();
            }

            if (getOrgCertificationCall != null) {
                getOrgCertificationCall.cancel();
            }

            if (getUserCertificationCall != null) {
                getUserCertificationCall.cancel();
            }
        } catch (Exception e) {
            AppLogger.error("CertificationsModel clearModel " +e.getMessage());
        }
    }

    private class OrgCertificationsCallback extends EvrezoCallback<CertificationVo> {
        @Override
        public void onSuccess(EvrezoResponseJson<CertificationVo> response) {
            // Without metadata the page count is unknown, so this returns without posting any
            // event.
            if (response == null || response.getMetaData() == null) return;

            // The offset is used as a page index: compared with pageCount - 1 and raised by one
            // per request. E.g. pageCount 3: offset 0 clears, adds, requests 1; offset 1 adds,
            // requests 2; offset 2 equals maxPage and completes.
            int offset = response.getMetaData().getOffset();
            int numberOfPages = response.getMetaData().getPageCount();
            // index of the last page
            int maxPage = numberOfPages - 1;
            List<CertificationVo> orgList = Arrays.asList(response.getDataArray());

            // The first page discards anything accumulated earlier so the list is rebuilt; zero
            // pages with no data completes at once with an empty list.
            if (offset == 0) {
                orgCertifications.clear();

                if (orgList.size() == 0 && numberOfPages == 0) {
                    onCompleted();
                    return;
                }
            }

            orgCertifications.addAll(orgList);

            if (offset == maxPage) {
                onCompleted();
            } else {
                offset++;
                getUserCertificationCall = RetrofitUtil.getApi().getCertifications(20, offset);
                getUserCertificationCall.enqueue(new OrgCertificationsCallback());
            }
        }

        private void onCompleted() {
            // SUCCEEDED goes out before setOrgList's UPDATED and sticky list, so subscribers see
            // them in that order.
            EventBus.getDefault().post(new OrgCertificationsEvent(Event.SUCCEEDED, orgCertifications));
            setOrgList(orgCertifications);
        }

        @Override
        public void onError(ApiError error) {
            showError(error.getMessage());
            EventBus.getDefault().post(new OrgCertificationsEvent(Event.FAILED, error.getMessage()));
        }
    }

    private class UserCertificationsCallback extends EvrezoCallback<CertificationVo> {
        @Override
        public void onSuccess(EvrezoResponseJson<CertificationVo> response) {
            // Arrays.asList wraps the response array without copying it.
            List<CertificationVo> userList = Arrays.asList(response.getDataArray());
            EventBus.getDefault().post(new UserCertificationsEvent(Event.SUCCEEDED, userList));
            setUserList(userList);
        }

        @Override
        public void onError(ApiError error) {
            showError(error.getMessage());
            EventBus.getDefault().post(new UserCertificationsEvent(Event.FAILED, error.getMessage()));
        }
    }

    private class UserCertificationsUpdateCallback extends EvrezoCallback<Long[]> {

        private String orgId;
        private String userId;

        public UserCertificationsUpdateCallback(String organizationId, String userId) {
            this.orgId = organizationId;
            this.userId = userId;
        }

        /**
         * The Long[] body is ignored; the user list is refetched so the cache refreshes through
         * UserCertificationsCallback.
         */
        @Override
        public void onSuccess(EvrezoResponseJson<Long[]> response) {
            RetrofitUtil.getApi().getUserCertifications(orgId, userId).enqueue(new UserCertificationsCallback());
        }

        @Override
        public void onError(ApiError error) {
            showError(error.getMessage());
            EventBus.getDefault().post(new UserCertificationsEvent(Event.FAILED, error.getMessage()));
        }
    }
}
