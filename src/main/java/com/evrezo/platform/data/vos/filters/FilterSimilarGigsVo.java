/*
 * Carries only a sort order, and that field is typed with FilterVo.ListOrder rather than the
 * ListOrder enum nested here.
 */
package com.evrezo.platform.data.vos.filters;

public class FilterSimilarGigsVo {

    public enum ListOrder {DEADLINE, DISTANCE}

    public FilterVo.ListOrder listOrder = FilterVo.ListOrder.DEADLINE;

    @Override
    public String toString() {
        return "FilterSimilarGigsVo" +
                "\nlistOrder: " + listOrder;
    }
}
