/*
 * Holds one permission name as a string constant inside a nested permission class.
 */
package com.solladex.lorvivo;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = ".permission.JPUSH_MESSAGE";
    }
}
