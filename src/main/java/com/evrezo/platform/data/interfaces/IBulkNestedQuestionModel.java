/*
 * Extends the nested-question contract with target handling. It covers per-question target product
 * state, a selection of target ids, and a TargetsFilterVo that can be updated, reset and read
 * back.
 */
package com.evrezo.platform.data.interfaces;

import com.evrezo.platform.data.vos.ProductBarcodeStateVo;
import com.evrezo.platform.data.vos.TargetsFilterVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;

public interface IBulkNestedQuestionModel extends INestedQuestionModel{

    ProductBarcodeStateVo[] getTargetsState(QuestionVo question);

    void updateSelectedTargets(long targetId, boolean isAddToList);

    void resetSelectedTargets();

    void clearSelectedTarget();

    void clearProductState();

    void clearAllQuestions(long questionId);

    void updateTargetsFilter(TargetsFilterVo modifiedFilter);

    void resetTargetsFilter();

    TargetsFilterVo getTargetsFilter();
}
