/*
 * Callback asking to delete a comment by id, with the related view.
 */
package com.evrezo.platform.ui.Interfaces;

import android.view.View;

public interface CommentDeleteListener {
    void deleteComment(View view, String commentId);
}
