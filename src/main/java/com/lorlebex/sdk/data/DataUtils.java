package com.lorlebex.sdk.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the SDK, kept in the shared preferences "lorlebex_cloudscan_sdk_shared_pref".
 */
public class DataUtils {

    private static final String PREF_NAME = "lorlebex_cloudscan_sdk_shared_pref";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static long getLongValue(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    public static void saveLongValue(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).commit();
    }

    public static String getStringValue(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void saveStringValue(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).commit();
    }

    public static boolean getBooleanValue(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void saveBooleanValue(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static void saveIntValue(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).commit();
    }

    public static void saveRegionValue(Context context, Region region) {
        getPreferences(context).edit().putString("region", region == null ? "" : region.name()).commit();
    }
}
