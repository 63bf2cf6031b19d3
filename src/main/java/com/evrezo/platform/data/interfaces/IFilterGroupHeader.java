/*
 * Lets an item state whether it carries header text, and supplies that text.
 */
package com.evrezo.platform.data.interfaces;

public interface IFilterGroupHeader {

    boolean hasHeader();
    String getHeader();
}
