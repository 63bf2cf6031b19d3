/*
 * Callbacks reporting whether a question is answered and changed, and when it is done.
 */
package com.evrezo.platform.ui.Interfaces;

public interface QuestionLogicListener {
    void onAnswered(boolean hasAnswer, boolean isChanged);

    void onDoneWithQuestion();
}
