/*
 * Exposes one permission name string as a constant inside a nested permission class.
 */
package com.evrezo.platform;

public final class Manifest {
    public static final class permission {
        /**
         * As a compile-time constant, this string is copied into the classes that reference it.
         */
        public static final java.lang.String C2D_MESSAGE="com.evrezo.permission.C2D_MESSAGE";
    }
}
