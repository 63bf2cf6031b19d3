package com.evrezo.platform.utils;

public class StringUtil {

    /**
     * "filter" gives "Filter". Null and empty text come back unchanged.
     */
    public static String capitalizeFirstLetter(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }
}
