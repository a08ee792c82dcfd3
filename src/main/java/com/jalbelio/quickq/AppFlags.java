/*
 * Holds debugMode, which is passed to CrashReport.initCrashReport as its debug switch.
 */
package com.jalbelio.quickq;

public final class AppFlags {
    //debug模式
    public static final Boolean debugMode = Boolean.FALSE;
}
