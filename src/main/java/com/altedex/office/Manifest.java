/*
 * Holds the custom push-message permission name as a string constant.
 */
package com.altedex.office;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.altedex.office.permission.JPUSH_MESSAGE";
    }
}
