/*
 * Maps one history entry of a product: the data item values as a string array, their timestamp as
 * a string, and the related data type questions object.
 */
package com.evrezo.platform.data.vos;

import com.evrezo.platform.connectivity.retrofit.responses.JsonBean;
import com.evrezo.platform.data.vos.execution.DataTypeQuestionsVo;
import com.google.gson.annotations.SerializedName;

public class ProductHistoryVo extends JsonBean {

    @SerializedName("data_item_value")
    public String[] dataItemValue;
    @SerializedName("data_item_timestamp")
    public String dataItemTimestamp;
    @SerializedName("data_type_questions")
    public DataTypeQuestionsVo dataTypeQuestions;

}
