package com.evrezo.platform.data.vos;

import com.evrezo.platform.connectivity.retrofit.responses.JsonBean;

/**
 * The "ticket_event_data" object of a COMMENT ticket event. The text may hold HTML.
 */
public class CommentVo extends JsonBean {

    private String comment;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
