/*
 * Supplies the text labels for a settings screen, each read from the app's string resources
 * through the application singleton when a model is built. The seven numbered fields, txtFourteen
 * through txtTwenty, all default to the same lbl resource.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.model

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.di.MyApp

/**
 * Defaults are evaluated on every constructor call, so they reflect the resource configuration,
 * such as locale, at that moment. Existing instances and copy() results keep their strings until
 * the var fields are reassigned.
 */
data class SettingsModel(
    var txtNotifications: String? = MyApp.instance.resources.getString(R.string.lbl_notifications),
    var txtOthersOptions: String? = MyApp.instance.resources.getString(R.string.lbl_others_options),
    var txtLanguage: String? = MyApp.instance.resources.getString(R.string.lbl_language),
    var txtFourteen: String? = MyApp.instance.resources.getString(R.string.lbl),
    var txtFeedback: String? = MyApp.instance.resources.getString(R.string.lbl_feedback),
    var txtFifteen: String? = MyApp.instance.resources.getString(R.string.lbl),
    var txtRateUs: String? = MyApp.instance.resources.getString(R.string.lbl_rate_us),
    var txtSixteen: String? = MyApp.instance.resources.getString(R.string.lbl),
    var txtShareApp: String? = MyApp.instance.resources.getString(R.string.lbl_share_app),
    var txtSeventeen: String? = MyApp.instance.resources.getString(R.string.lbl),
    var txtMoreAppsAds: String? = MyApp.instance.resources.getString(R.string.lbl_more_apps_ads),
    var txtEighteen: String? = MyApp.instance.resources.getString(R.string.lbl),
    var txtUpdateCheck: String? = MyApp.instance.resources.getString(R.string.lbl_update_check),
    var txtNineteen: String? = MyApp.instance.resources.getString(R.string.lbl),
    var txtPrivacyPolicy: String? = MyApp.instance.resources.getString(R.string.lbl_privacy_policy),
    var txtTwenty: String? = MyApp.instance.resources.getString(R.string.lbl)
)
