/*
 * Holds a custom permission name as a constant for reuse in code.
 */
package com.telvinix.cricketfans;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.telvinix.cricketfans.permission.C2D_MESSAGE";
    }
}
