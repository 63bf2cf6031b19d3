/*
 * Holds a data type's question text, question type, boundary flag and propositions. cleanState
 * resets them to empty strings, false and null so a pooled instance can be reused.
 */
package com.evrezo.platform.data.vos.execution;

import com.google.gson.annotations.SerializedName;

public class DataTypeQuestionsVo {
    @SerializedName("question_text")
    public String questionText;
    @SerializedName("question_type")
    public String questionType;
    @SerializedName("data_boundary_flexible")
    public boolean dataBoundaryFlexible;
    public String[] propositions;

    public DataTypeQuestionsVo() {}

    public void cleanState(){
        dataBoundaryFlexible = false;
        propositions = null;
        questionText = "";
        questionType = "";
    }
}
