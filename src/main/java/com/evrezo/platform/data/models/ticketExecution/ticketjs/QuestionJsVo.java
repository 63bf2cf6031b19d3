/*
 * Gson target for the question JSON that a script passes to save. SerializedName maps the script's
 * snake_case keys onto the fields. Keys the script leaves out keep the field defaults, such as 0
 * for the ids and an empty targetName, and answers stays raw JSON.
 */
package com.evrezo.platform.data.models.ticketExecution.ticketjs;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

public class QuestionJsVo {
    @SerializedName("template_id")
    public long templateId = 0L;
    public String title;
    @SerializedName("value_type")
    public String type;
    @SerializedName("propositions")
    public String[] propositions;

    @SerializedName("question_text")
    public String questionText;
    @SerializedName("is_required")
    public boolean required;
    @SerializedName("warning_msg")
    public String warningMsg;
    @SerializedName("error_msg")
    public String errorMsg;
    @SerializedName("datatype_id")
    public long datatypeId = 0;
    @SerializedName("observation_target_type_id")
    public long targetId = 0;
    @SerializedName("target_name")
    public String targetName = "";
    public boolean editable;
    public JsonArray answers;
}
