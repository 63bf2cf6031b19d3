/*
 * Declares operations that map remote file paths to cached local paths and back, report storage
 * folder locations, and download, check and delete attachments keyed by ticket id.
 */
package com.evrezo.platform.data.managers.interfaces;

import com.evrezo.platform.data.vos.AttachmentVo;
import com.evrezo.platform.data.vos.TicketListVo;

import java.io.File;
import java.util.ArrayList;

public interface ICachedFileManager {

    void init();

    void addCachedFile(String remoteFilePath, String cachedFilePath);

    String getCachedFilePath(String remoteFilePath);

    void saveAttachment(String ticketId, String cachedFilePath);

    String getTicketsLocation();

    String getFolderLocation();

    String getMediaLocation();

    String getCameraLocation();

    String getRemoteFilePath(String cachedFilePath);

    boolean delete(File file);

    void clearAllFiles();

    void cleanAttachments(TicketListVo[] ticketList);

    void deleteUnusedTicketFile(String ticketId);

    void resetAttachmentsCache();

    /**
     * Checks a whole attachment list for one ticket, while isAttachmentLoaded below checks a
     * single AttachmentVo.
     */
    boolean areAttachmentsSaved(String ticketId, ArrayList<AttachmentVo> attachments);

    boolean isAttachmentLoaded(String ticketId, AttachmentVo attachmentVo);

    void downloadAttachmentAndOpen(String ticketId, AttachmentVo attachmentVo);

    void downloadAttachments(String ticketId, AttachmentVo[] attachments);

    /**
     * Overloaded: this form takes no arguments, the next narrows the work to one ticket id and its
     * attachment list.
     */
    void deleteUnusedAttachments();

    void deleteUnusedAttachments(String ticketId, ArrayList<AttachmentVo> attachments);

    void clearOldFolders();

}
