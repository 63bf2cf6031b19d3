/*
 * Displays a question's HTML text as a hint. After the base class takes the question, setQuestion
 * renders questionText into the bound HtmlTextView. For a required question it also sets the
 * answer value to "true" and saves it through database.updateDataItem, keeping the returned
 * answer, so no user input is needed to fill it.
 */
package com.evrezo.platform.ui.ticket.execution.views.forms;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.R;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.ui.ticket.execution.views.base.BaseFormView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class HintFormView extends BaseFormView {

  @BindView(R.id.text)
  public HtmlTextView text;

  public HintFormView(Context context) {
    super(context);
  }

  public HintFormView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  public HintFormView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void initView(Context context) {
    inflate(context, R.layout.task_hint_form_view, this);
    super.initView(context);
    unbinder = ButterKnife.bind(this, this);
  }

  @Override public void setQuestion(QuestionVo question) {
    super.setQuestion(question);
    text.setHtml(question.questionText);

    if (question.required) {
      question.answer.dataItemValue = new String[] {"true"};
      question.answer = database.updateDataItem(question.ticketId, question.answer);
    }
  }
}
