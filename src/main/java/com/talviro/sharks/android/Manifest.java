/*
 * Holds the app's C2D_MESSAGE permission name as a constant.
 */
package com.talviro.sharks.android;

public final class Manifest {
    public final static class permission {
        public final static String C2D_MESSAGE = "com.talviro.sharks.android.permission.C2D_MESSAGE";
    }
}
