package com.example.batterymodule.util;

import android.util.Log;

/**
 * Logging helpers of the battery module.
 */
public final class LogUtils {

    /**
     * Not instantiable; every member is static.
     */
    private LogUtils() {
    }

    public static void logI(String tag, String message) {
        Log.i(tag, message);
    }
}
