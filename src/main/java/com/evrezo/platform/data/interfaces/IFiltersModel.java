/*
 * Holds one current filter, which may be null, together with a FiltersModel.FilterType. It applies
 * them to arrays of lean tickets and returns lists, and a reset takes the filter type to reset.
 */
package com.evrezo.platform.data.interfaces;

import com.evrezo.platform.data.models.FiltersModel;
import com.evrezo.platform.data.vos.ILeanTicket;

import java.util.List;

public interface IFiltersModel {


    /**
     * Can contain null value
     *
     * @return the current filter
     */
    IFilter getFilter();

    void setFilter(IFilter filter);

    void setFilterType(FiltersModel.FilterType filterType);

    FiltersModel.FilterType getFilterType();

    List<ILeanTicket> applyFilters(ILeanTicket[] tickets);
    List<ILeanTicket> applyFiltersWithFeatured(ILeanTicket[] tickets);
    void resetFilter(FiltersModel.FilterType filterType);
}
