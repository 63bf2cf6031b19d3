/*
 * Holds one question's display text, answer and identity during ticket execution. getStringId
 * joins data type ids, target ids and template id with underscores. updateFromQuestionJs copies
 * display state from a QuestionJs by parsing its JSON state into QuestionJsVo, then pushes any new
 * answers into the existing answer. cleanState resets every field and returns the answer to
 * DataItemsVoPool. A question counts as completed only with no error message and a completed
 * answer.
 */
package com.evrezo.platform.data.vos.execution;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.data.models.ticketExecution.ticketjs.QuestionJs;
import com.evrezo.platform.data.models.ticketExecution.ticketjs.QuestionJsVo;
import com.evrezo.platform.data.vos.AttachmentVo;
import com.evrezo.platform.pools.DataItemsVoPool;
import com.evrezo.platform.utils.GsonUtil;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.ArrayUtils;

public class QuestionVo {
	public boolean editable;
	public String title;
	@SerializedName("question_text")
	public String questionText;
	public DataItemVo answer;
	/**
	 * Keys are what getChildrenQuestionIds returns; the values are not read in this class.
	 */
	public ConcurrentHashMap<String, Integer> childrenQuestionMap;
	public AttachmentVo[] attachments;
	public ChildrenNodeVo[] childrenNode;
	public String type;
	public String ticketId;
	public long datatypeId = 0;
	public long targetId = 0;
	public String stepTaskType;
	@SerializedName("target_name")
	public String targetName = "";
	public long[] targetIds;
	public long[] datatypeIds;


	public int templateId = 0;

	public boolean required;
	@SerializedName("propositions")
	public String[] propositions;
	private String errorMsg;
	private String warningMsg;

	public QuestionVo() {
	}

	/**
	 * With no map the result is an empty array; otherwise the order follows the map's key set.
	 */
	public String[] getChildrenQuestionIds() {

		if (childrenQuestionMap != null) {
			Set<String> ids = childrenQuestionMap.keySet();
			return ids.toArray(new String[ids.size()]);
		}

		return new String[0];
	}

	/**
	 * Null input leaves targetIds null. If every id is ignored, the result is an empty array, and
	 * getTargetIdString then falls back to targetId.
	 */
	public void setTargetIds(long[] targetIds, int[] ignoredTargetIds) {
		List<Long> targets = new ArrayList<>();
		this.targetIds = null;
		if(targetIds != null) {
			for(long targetId : targetIds) {
				// Ids are matched after casting to int, so [3,5,7] with ignored [5] keeps [3,7].
				if(ArrayUtils.indexOf(ignoredTargetIds, (int)targetId) == ArrayUtils.INDEX_NOT_FOUND) {
					targets.add(targetId);
				}
			}
			Long[] targetsArray = targets.toArray(new Long[targets.size()]);
			this.targetIds = ArrayUtils.toPrimitive(targetsArray);
		}
	}

	@Override
	public String toString() {
		String answerString = "";
		// The answer part is printed only when an answer with raw data is set.
		if(answer != null && answer.dataItemUnserialized != null )
			answerString = new Gson().toJson(answer.dataItemUnserialized) + " - dirty: " + answer.dirty;

		return "\nQuestionVo" 
			+ "\nquestionText: " + getQuestionTitle()
			+ "\ngetChildrenQuestionIds: " + GsonUtil.get().toJson(getChildrenQuestionIds())
			+ "\npropositions: " + GsonUtil.get().toJson(propositions) 
			+ "\ngetStringId: " + getStringId()
			+ "\nanswers: " + answerString
			+ "\neditable: " + editable
			+ "\ntype: " + type
			+ "\nticketIds: " + ticketId
			+ "\ndatatypeId: " + datatypeId
			+ "\ntargetId: " + targetId
			+ "\ntemplateId: " + templateId;
	}

	public void cleanState(){
		editable = false;
		title = "";
		questionText = "";
		// The answer goes back to the pool before the reference is cleared so it can be reused.
		if(answer!=null)
			DataItemsVoPool.recycle(answer);
		answer = null;
		childrenQuestionMap = null;
		attachments = null;
		childrenNode = null;
		type = "";
		ticketId = "";
		datatypeId = 0;
		targetId = 0;
		stepTaskType = null;
		datatypeIds = null;
		targetIds = null;
		targetName = "";
		templateId = 0;
		required = false;
		propositions = null;
		errorMsg = null;
		warningMsg = null;
	}

	public void updateFromQuestionJs(QuestionJs question){
		updateFromQuestionJs(GsonUtil.get().fromJson(question.getState(), QuestionJsVo.class));
	}
	public void updateFromQuestionJs(QuestionJsVo question){
		editable = question.editable;
		title = question.title;
		questionText = question.questionText;
		targetName = question.targetName;
		required = question.required;
		propositions = question.propositions;
		errorMsg = question.errorMsg;
		warningMsg = question.warningMsg;
		// When answers are present, answer must already be set; the raw answers replace its data
		// and deserialize rebuilds its parsed form.
		if( question.answers != null ) {
			answer.dataItemUnserialized = question.answers;
			answer.deserialize();
		}
	}

	public String getDatatypeIdString(){
		if( datatypeIds != null && datatypeIds.length > 0)
			return GsonUtil.get().toJson(datatypeIds);
		else
			return String.valueOf(datatypeId);
	}

	public String getTargetIdString(){
		if( targetIds != null && targetIds.length > 0) {
			return GsonUtil.get().toJson(targetIds);
		}else
			return String.valueOf(targetId);
	}

	public String getStringId(){

		return getDatatypeIdString()+"_"+getTargetIdString()+"_"+ templateId;
	}

	public boolean isCompleted() {
		// A null or empty error message both count as no error.
		return (errorMsg == null || errorMsg.isEmpty()) && (answer != null && answer.isCompleted());
	}

	public String getErrorMsg() {
		return errorMsg == null ? "" : errorMsg;
	}
	public String getWarningMsg() {
		return warningMsg == null ? "" : warningMsg;
	}

	// gets question title cleaned from any html tags
	public String getQuestionTitle() {
		return EvrezoApp.getAppComponent().getTicketDataHelper().getQuestionTitleWithoutHtmlTags(questionText);
	}
	public String getQuestionText() {
		// clean the text and replace line breaks with spaces
		String noSlashnQuestionText = EvrezoApp.getAppComponent().getTicketDataHelper().cleanString(questionText).replace("\n", " ");
		// if the text is the same as the title, there is no need in displaying it twice
		String questionTitle = getQuestionTitle();
		// When the cleaned single-line text equals the title, an empty string avoids showing the
		// same text twice.
		if(questionTitle.equals(noSlashnQuestionText)) return "";

		// The unmodified questionText is returned, not the cleaned version used for the
		// comparison.
		return questionText;
	}
}
