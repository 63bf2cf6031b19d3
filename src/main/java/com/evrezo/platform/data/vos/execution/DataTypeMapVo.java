/*
 * Holds one data type definition as mapped from JSON by Gson. cleanState resets every field so the
 * instance can be reused. Its questions object goes back to DataTypeQuestionsVoPool before the
 * reference is dropped.
 */
package com.evrezo.platform.data.vos.execution;

import com.evrezo.platform.data.vos.AttachmentVo;
import com.evrezo.platform.pools.DataTypeQuestionsVoPool;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class DataTypeMapVo {
	public int id;
	public String description;
	public String status;
	public AttachmentVo[] attachments;
	@SerializedName("value_type")
	public String valueType;
	@SerializedName("is_required")
	public boolean isRequired;
	@SerializedName("expected_value_expression")
	public JsonElement expectedValueExpression;
	public DataTypeQuestionsVo questions;

	public DataTypeMapVo() {}

	public void cleanState() {
		id = 0;
		description = "";
		status = "";
		valueType = "";
		expectedValueExpression = null;
		isRequired = false;
		attachments = null;
		// Recycling must come before the reference is nulled, or the pooled instance is lost to
		// the pool.
		if(questions!=null)
			DataTypeQuestionsVoPool.recycle(questions);
		questions = null;
	}
}
