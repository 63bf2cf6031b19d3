/*
 * Holds a root question and a current question, both null until set, and prints both.
 */
package com.evrezo.platform.data.vos.execution;

public class NestedQuestionStateVo {
    public QuestionVo rootQuestion = null;
    public QuestionVo currentQuestion = null;
    
    public NestedQuestionStateVo(){}
    
    @Override
    public String toString(){ 
        return "NestedQuestionStateVo\nrootQuestion: " + rootQuestion + "\nQuestionVo: " + currentQuestion;
    }
}
