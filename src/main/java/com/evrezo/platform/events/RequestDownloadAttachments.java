/*
 * Event carrying an array of attachments, stored exactly as given and possibly null.
 */
package com.evrezo.platform.events;

import com.evrezo.platform.data.vos.AttachmentVo;

public class RequestDownloadAttachments {

    public AttachmentVo[] attachments;

    public RequestDownloadAttachments( AttachmentVo[] attachments ) {
        this.attachments = attachments;
    }
}
