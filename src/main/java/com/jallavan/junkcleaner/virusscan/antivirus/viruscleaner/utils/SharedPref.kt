/*
 * Wraps one private SharedPreferences file, named by MY_PREFS, behind typed get and set helpers,
 * and collects the string keys that other code passes to them. Every helper reopens the same file
 * through the Context it is given, so a value written under a key by one helper is read back by
 * any other helper that uses the same key and type. Setters use apply, which updates the in-memory
 * copy at once and writes to disk in the background, so a read right after a set already sees the
 * new value. The theme, in-app purchase and subscription flags have their own helpers; the generic
 * ones accept any key.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

object SharedPref {

    /**
     * The name of the preference file, shared by every helper; changing it would leave all earlier
     * values in a file that nothing reads.
     */
    private const val MY_PREFS = "myPrefs"
    const val IS_FIRST_TIME_ANIM = "IS_FIRST_TIME_ANIM"
    const val firstTimeAfterInstall = "firstTimeAfterInstall"
    const val IS_FIRST_TIME = "isFirstTime"

    const val NOTIFICATION_STOPPED = "NOTIFICATION_STOPPED"
    const val IS_FIRST_TIME_PREMIUM_PURCHASED = "IS_FIRST_TIME_PREMIUM_PURCHASED"
    val JUNK_CLEAN_CLICKED_VALUE = "JUNK_CLEAN_CLICKED_VALUE"

    const val PREMIUM_VALUE = "PREMIUM_VALUE"
    /**
     * Private, so only setSubscription and getSubscription reach this entry.
     */
    private const val SUBSCRIPTION_VALUE = "SUBSCRIPTION_VALUE"
    const val languageCode = "languageCode"
    const val languageSelectedPosition = "languageSelectedPosition"
    const val languageSelectedCode = "languageSelectedCode"
    const val languageSelectedName = "languageSelectedName"
    const val fromLanguageAct = "fromLanguageAct"
    const val userAddRatting = "userAddRatting"


    const val IS_APP_OPENED_FOR_FIRST_TIME_AFTER_INSTALLED = "IS_APP_OPENED_FOR_FIRST_TIME_AFTER_INSTALLED"
    const val IS_RATTING_SHOW = "IS_RATTING_SHOW"
    const val IS_APPLICATION_UNINSTALLED_FROM_OUR_APP = "IS_APPLICATION_UNINSTALLED_FROM_OUR_APP"
    const val IS_SECOND_TIME_ENTER_IN_APP = "IS_SECOND_TIME_ENTER_IN_APP"
    const val IS_INTERSTITIAL_AD_SHOWING = "IS_INTERSTITIAL_AD_SHOWING"
    const val PLAYSTORE_APP_LIST_SIZE = "PLAYSTORE_APP_LIST_SIZE"
    const val IS_FIRS_TIME_NOTIFICATION_SHOWED = "IS_FIRS_TIME_NOTIFICATION_SHOWED"
    const val IS_INTERNET_DATA_AVAILABLE = "IS_INTERNET_DATA_AVAILABLE"
    const val IS_WIFI_ENABLED = "IS_WIFI_ENABLED"
    const val SHOW_HIDE_NOTIFICATION_MANAGER = "SHOW_HIDE_NOTIFICATION_MANAGER"
    const val SETTING_JUNK_REMINDER = "SETTING_JUNK_REMINDER"
    const val SETTING_UNINSTALL_REMINDER = "SETTING_UNINSTALL_REMINDER"
    const val SETTING_ALL_NOTIFICATION = "SETTING_ALL_NOTIFICATION"

    const val MONTHLY_SAVED_VALUE = "MONTHLY_SAVED_VALUE"
    const val MONTHLY_VALUE = "MONTHLY_VALUE"
    /**
     * The stored key string differs from the constant name, and only the string decides which
     * entry is read, so changing it would hide values saved earlier.
     */
    const val MONTHLY_PREMIUM = "MONTHLY_PREMIUM_VALUE"
    const val ANNUAL_SAVED_VALUE = "ANNUAL_SAVED_VALUE"
    const val ANNUAL_VALUE = "ANNUAL_VALUE"
    const val ANNUAL_PREMIUM = "ANNUAL_PREMIUM_VALUE"
    const val LIFE_TIME_SAVED_VALUE = "LIFE_TIME_SAVED_VALUE"
    /**
     * These two constants are stored under the THREE_MONTHLY strings, not LIFE_TIME ones; any code
     * that reads the same data must use these exact strings.
     */
    const val LIFE_TIME_VALUE = "THREE_MONTHLY_VALUE"
    const val LIFE_TIME_PREMIUM = "THREE_MONTHLY_PREMIUM_VALUE"
    const val CANCEL_SUBSCRIPTION = "CANCEL_SUBSCRIPTION"
    val GDPR_CONSENT_DISPLAY_VALUE = "GDPR_CONSENT_DISPLAY_VALUE"
    const val DAY_NIGHT_THEME_VALUE = "DAY_NIGHT_THEME_VALUE"
    const val FRAGMENT_SELECTED_POSITION = "FRAGMENT_SELECTED_POSITION"

    const val IS_TRUST_LOOK_POLICY_ACTIVE = "IS_TRUST_LOOK_POLICY_ACTIVE"
    val Junk_Clean_Switcher_Key = "Junk_Clean_Switcher_Key"
    const val IS_ALL_FILE_ACCESS = "IS_ALL_FILE_ACCESS"
    const val DELETED_FILE_PATH = "DELETED_FILE_PATH"


  const val IsFromJunkCleanerActivity = "IsFromJunkCleanerActivity"
  const val IsFromAntivirusActivity = "IsFromAntivirusActivity"
  const val IsFromBatteryActivity = "IsFromBatteryActivity"
  const val IsFromAppDetectsActivity = "IsFromAppDetectsActivity"




    /**
     * Private, so it is touched only by getInAppPurchaseValue and setInAppPurchaseValue, which
     * default it to false.
     */
    private const val IN_APP_PURCHASE = "IN_APP_PURCHASE"


    /**
     * Each call opens the file, puts one key and applies it, so setting several keys through
     * repeated calls schedules one background write per key.
     */
    fun setBoolean(context: Context, key: String, value: Boolean) {
        val editor: SharedPreferences.Editor =
                context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE).edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * An absent key returns defaultValue; a key stored with a different type makes
     * SharedPreferences throw ClassCastException, and this applies to every getter here.
     */
    fun getBoolean(context: Context, key: String, defaultValue: Boolean = false): Boolean {
        val prefs = context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE)
        return prefs.getBoolean(key, defaultValue)
    }
    /**
     * Reads the same entry as getBoolean with DAY_NIGHT_THEME_VALUE; the Activity only serves as
     * the Context.
     */
    fun getDayAndNight(activity: Activity, defaultValue:Boolean): Boolean {
        val prefs = activity.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE)
        return prefs.getBoolean(DAY_NIGHT_THEME_VALUE, defaultValue)
    }

    fun setDayAndNight(activity: Activity, bolValue: Boolean) {
        val editor: SharedPreferences.Editor = activity.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE).edit()
        editor.putBoolean(DAY_NIGHT_THEME_VALUE, bolValue)
        editor.apply()
    }

    fun getInAppPurchaseValue(context: Context): Boolean {
        val prefs = context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE)
        return prefs.getBoolean(IN_APP_PURCHASE, false)
    }

    fun setInAppPurchaseValue(context: Context, value: Boolean) {
        val editor: SharedPreferences.Editor =
                context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE).edit()
        editor.putBoolean(IN_APP_PURCHASE, value)
        editor.apply()
    }

    fun getInt(context: Context, key: String, defaultValue: Int): Int =
            context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE)
                    .getInt(key, defaultValue)

    fun setInt(context: Context, key: String, value: Int) {
        val editor: SharedPreferences.Editor =
                context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE).edit()
        editor.putInt(key, value)
        editor.apply()
    }


    /**
     * Because setString accepts only non-null values and defaultValue is non-null, an absent key
     * yields defaultValue; the elvis fallback only satisfies the nullable platform return type.
     */
    fun getString(context: Context, key: String, defaultValue: String = ""): String {
        val prefs = context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE)
        return prefs.getString(key, defaultValue) ?: ""
    }

    fun setString(context: Context, key: String, value: String) {
        val editor: SharedPreferences.Editor =
                context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE).edit()
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * Written under its own private key, separate from IN_APP_PURCHASE and PREMIUM_VALUE, so
     * setting one of them never changes the others.
     */
    fun setSubscription(context: Context, value: Boolean) {
        val editor: SharedPreferences.Editor =
                context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE).edit()
        editor.putBoolean(SUBSCRIPTION_VALUE, value)
        editor.apply()

    }

    fun getSubscription(context: Context): Boolean {
        val prefs = context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE)
        return prefs.getBoolean(SUBSCRIPTION_VALUE, false)
    }

}
