/*
 * Holds one SharedPreferences instance for the module, opened by init from the application context
 * so the static field keeps no activity alive. preferences stays null until init has run.
 */
package com.example.batterymodule.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The battery module's preferences. init must run before BatteryService starts.
 */
public final class SettingsUtils {

    private static final String PREFERENCES_NAME = "batterymodule_settings";

    private static SharedPreferences preferences;

    private SettingsUtils() {
    }

    public static void init(Context context) {
        preferences = context.getApplicationContext()
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
