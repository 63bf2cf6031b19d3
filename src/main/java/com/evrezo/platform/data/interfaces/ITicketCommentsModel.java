/*
 * Loads, posts and deletes comments for a ticket id, and exposes the loaded comments as an array.
 */
package com.evrezo.platform.data.interfaces;

import com.evrezo.platform.data.vos.PostedCommentVo;

public interface ITicketCommentsModel {

    PostedCommentVo[] getPostedComments();

    void loadAllComments(String ticketId);

    void clearModel();

    void deleteComment(String ticketId, String commentId);

    void postNewComment(String ticketId, String commentText);
}
