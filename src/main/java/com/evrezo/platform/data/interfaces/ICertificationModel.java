/*
 * Declares certification loading and lookup. Both load calls return nothing, so their results are
 * reached through the list getters, the id lookup and the membership test.
 */
package com.evrezo.platform.data.interfaces;

import com.evrezo.platform.data.vos.CertificationVo;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Model contains certification list and meta data
 */
public interface ICertificationModel {

    void updateUserCertifications(long certificationId, long customerId, JsonObject jsonObject);

    List<CertificationVo> getUserCertifications();

    List<CertificationVo> getSelfCertCertificationsUserCanOptin();

    CertificationVo getById(long id);

    void loadCertificationsList();

    void loadUserCertificationsList(String organizationId, String userIId);

    boolean isInUserCertList(long certificationId);

    void clearModel();
}
