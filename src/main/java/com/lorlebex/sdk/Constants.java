package com.lorlebex.sdk;

/**
 * GIGANTIC_APK_MB is a static field, so a change applies to every later scan in the process.
 */
public class Constants {

    // size in MB from which an apk counts as gigantic; set by startComprehensiveScan(int, listener)
    public static int GIGANTIC_APK_MB = 100;
}
