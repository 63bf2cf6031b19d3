/*
 * Holds a numeric rating with comment text; toString returns the inherited toJson output.
 */
package com.evrezo.platform.data.vos;

import com.evrezo.platform.connectivity.retrofit.responses.JsonBean;

public class RatingVo extends JsonBean{

    public int rating;
    public String comments;

    @Override
    public String toString() {

        return toJson();
    }
}
