/*
 * A group header for a ticket list, made from fixed text; an empty or null text means no header.
 */
package com.evrezo.platform.data.vos;

import com.evrezo.platform.data.interfaces.IFilterGroupHeader;

/**
 * IFilterGroupHeader implementation whose header is the given headerText String.
 */
public class LocationFilterGroupHeaderVo implements IFilterGroupHeader {

    private String headerText;

    public LocationFilterGroupHeaderVo(String headerText) {
        this.headerText = headerText;
    }

    @Override
    public boolean hasHeader() {
        return headerText != null && headerText.length() > 0;
    }

    @Override
    public String getHeader() {
        return headerText;
    }
}
