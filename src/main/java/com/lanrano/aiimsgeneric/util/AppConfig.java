/*
 * Holds a single Boolean switch that is always TRUE, and the private constructor stops the class
 * from being instantiated.
 */
package com.lanrano.aiimsgeneric.util;

/** Build-time switches of the shared code. */
public final class AppConfig {
    public static final Boolean enabled = Boolean.TRUE;

    private AppConfig() {
    }
}
