/*
 * Contract for question form views: question and nested-model setup, error display, and the quit
 * and next/previous hooks. Their boolean results tell the caller whether the view handled
 * navigation itself.
 */
package com.evrezo.platform.ui.ticket.execution.views.base;

import com.evrezo.platform.data.interfaces.INestedQuestionModel;
import com.evrezo.platform.data.vos.ErrorVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;

public interface IBaseFormView {

    void setNestedModel( INestedQuestionModel nestedModel );

    void setQuestionRootType( String questionRootType, INestedQuestionModel nestedModel );

    void resetQuestionRootType();

    void setQuestion( QuestionVo question );

    void showError( ErrorVo error );

    boolean isWarningOn();

    QuestionVo onQuit();

    boolean delegateNext();

    boolean delegatePrevious();
}
