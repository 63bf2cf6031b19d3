/*
 * A filter reports whether it is default and gives its text form.
 */
package com.evrezo.platform.data.interfaces;

public interface IFilter {

    boolean isDefault();
    String toString();
}
