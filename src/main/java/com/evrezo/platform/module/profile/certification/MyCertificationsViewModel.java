/*
 * Drives the certifications page. refresh asks the model to load the user's certifications, and
 * the model's events report progress. A finished user load starts the organization load, whose
 * UPDATED event calls initialize to build the rows. initialize merges opt-in self certifications
 * with the user's certifications, sorts them by title and pairs each with a toggle record. Row
 * toggles arrive through updateToggle and become add or remove requests. requestMade links the
 * steps: initialize builds rows only after refresh has set it, and then clears it.
 */
package com.evrezo.platform.module.profile.certification;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.evrezo.platform.R;
import com.evrezo.platform.basev2.NavViewModel;
import com.evrezo.platform.data.models.CertificationsModel;
import com.evrezo.platform.data.vos.CertificationToggleVo;
import com.evrezo.platform.data.vos.CertificationVo;
import com.evrezo.platform.data.vos.session.CustomerVo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCertificationsViewModel extends NavViewModel {

    /**
     * Set by refresh and cleared by initialize; a sticky event delivered with no pending request
     * only hides the progress indicator.
     */
    public boolean requestMade;

    public final ObservableBoolean progress = new ObservableBoolean();
    /**
     * Shared by every row; each row emits itself here when the user flips its toggle.
     */
    public final PublishSubject<MyCertificationItemViewModel> updateToggle = PublishSubject.create();
    public final ObservableArrayList<MyCertificationItemViewModel> itemList = new ObservableArrayList<>();

    /**
     * Flipped on each refresh, so observers react to the change rather than to the value itself.
     */
    public final ObservableBoolean                         scrollToTop = new ObservableBoolean();
    // 2 is the generated binding variable id used by the item layout
    public final OnItemBind<MyCertificationItemViewModel> onItemBind   = (itemBinding, i, item) -> {
        itemBinding.set(2, R.layout.item_my_certifications);
    };

    public MyCertificationsViewModel() {
        init();
        compositeDisposable.add(
            updateToggle.subscribe(model -> {
                onCertificationToggled(!model.toggle.get(), model.getId());
            })
        );
    }

    @Override
    public void refresh() {
        requestMade = true;
        CustomerVo user = sessionModel.getUser();
        // Requires a session user with an organization; the ids are sent as strings.
        final String userId = String.valueOf(user.id);
        final String orgId = String.valueOf(user.organization.getId());
        certificationModel.loadUserCertificationsList(orgId, userId);
        this.scrollToTop.set(!this.scrollToTop.get());
    }

    public void initialize() {
        if (!requestMade) {
            this.progress.set(false);
            return;
        }

        requestMade = false;
        List<CertificationVo> orgCertList = certificationModel.getSelfCertCertificationsUserCanOptin();
        orgCertList.addAll(certificationModel.getUserCertifications());
        // Rows appear in title order, and toggle records are built in that same order, so index i
        // matches both lists.
        Collections.sort(orgCertList, (certOne, certTwo) -> certOne.title.compareTo(certTwo.title));
        List<CertificationToggleVo> certToggleVo = new ArrayList<>();

        if (orgCertList != null) {
            for (CertificationVo cert : orgCertList) {

                final CertificationToggleVo certToggle = new CertificationToggleVo();

                // Assigned certifications cannot be toggled. Self certifications can, and start
                // toggled when the user already holds them.
                if (cert.type != null) {
                    if (cert.type.equals("ASSIGNED_CERT")) {
                        certToggle.allowToggle = false;
                    }
                }
                if (cert.type != null) {
                    if (cert.type.equals("SELF_CERT")) {
                        certToggle.allowToggle = true;
                        certToggle.toggled = certificationModel.isInUserCertList(cert.id);
                    }
                }

                certToggle.title = cert.title;
                certToggle.id = cert.id;
                certToggleVo.add(certToggle);
            }
        }

        int i = 0;
        // Rows are created again when the count differs from the rows shown. Otherwise they are
        // updated in place.
        boolean refreshAll = (itemList.size() != orgCertList.size());
        // Example: three rows shown and four loaded clears the list and adds four new rows; three
        // shown and three loaded refreshes row i in place with the item at index i.
        if (refreshAll) {
            itemList.clear();
        }
        for (CertificationVo duty : orgCertList) {
            if (refreshAll) {
                final MyCertificationItemViewModel itemViewModel = new MyCertificationItemViewModel(duty, certToggleVo.get(i), updateToggle);
                itemViewModel.initialize();
                itemList.add(itemViewModel);
            } else if (itemList.size() == orgCertList.size()) {
                itemList.get(i)
                    .refresh(duty, certToggleVo.get(i));
            }
            i++;
        }
        this.progress.set(false);
    }

    public void onCertificationToggled(final boolean remove, long certificationId) {
        JsonObject certList = new JsonObject();
        certList.addProperty("action", "remove");
        JsonArray certArray = new JsonArray();

        certArray.add(new JsonPrimitive(certificationId));
        certList.add("certification_ids", certArray);

        // For id 42 and remove=true, the body is {"action":"remove","certification_ids":[42]};
        // with remove=false the action is "add".
        String params = (remove) ? "{\"action\":\"remove\",\"certification_ids\":[" + certificationId + "]}" : "{\"action\":\"add\",\"certification_ids\":[" + certificationId + "]}";

        JsonElement jsonElement = new JsonParser().parse(params);
        JsonObject jsonObject = jsonElement.getAsJsonObject();

        // Organization and user ids come from the session at the time of the toggle.
        certificationModel.updateUserCertifications(sessionModel.getOrg().getId(), sessionModel.getUser().id, jsonObject);
    }

    /**
     * As a sticky subscriber, it also receives the last event posted before registration. UPDATED
     * starts the organization load, whose completion reaches the handler below.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final CertificationsModel.UserCertificationsEvent event) {
        switch (event.type) {
            case STARTED: {
                this.progress.set(true);
                return;
            }
            case FAILED: {
                this.progress.set(false);
                return;
            }
            case UPDATED: {
                certificationModel.loadCertificationsList();
                return;
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final CertificationsModel.OrgCertificationsEvent event) {
        switch (event.type) {
            case STARTED: {
                this.progress.set(true);
                return;
            }
            case FAILED: {
                this.progress.set(false);
                return;
            }
            // UPDATED calls initialize, which builds rows only if refresh set requestMade;
            // otherwise it just ends the progress indicator.
            case UPDATED: {
                initialize();
                return;
            }
        }
    }
}
