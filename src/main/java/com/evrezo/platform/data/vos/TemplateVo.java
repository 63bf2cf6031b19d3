/*
 * Maps a template's type and its self_directed flag, which stays false unless the JSON sets it.
 */
package com.evrezo.platform.data.vos;

import com.google.gson.annotations.SerializedName;

public class TemplateVo {

    @SerializedName("self_directed")
    public boolean selfDirected = false;
    public String type;

    @Override
     public String toString() {

        return "TemplateVo" +
                "\nselfDirected: " + selfDirected +
                "\ntype: " + type;
    }
}
