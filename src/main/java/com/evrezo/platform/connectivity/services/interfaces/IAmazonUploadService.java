/*
 * Contract for uploading pictures, either one request at a time or in bulk from a stack, and for
 * cancelling a bulk upload by ticket id.
 */
package com.evrezo.platform.connectivity.services.interfaces;

import com.evrezo.platform.data.vos.AmazonRequestVo;

import java.util.Stack;

public interface IAmazonUploadService {

    void uploadPicture(AmazonRequestVo request);

    void uploadBulkPictures(Stack<AmazonRequestVo> request, String totalReceived);

    void cancelBulk(String ticketId);
}
