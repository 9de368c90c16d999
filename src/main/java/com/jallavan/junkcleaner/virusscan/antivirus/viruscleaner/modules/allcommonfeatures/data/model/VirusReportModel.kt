/*
 * Data holder for the security report's display texts, each defaulting to a string resource read
 * through the application instance when an object is created.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.data.model

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.di.MyApp

/**
 * Each default is evaluated on every construction, so MyApp.instance must be initialised first;
 * callers may pass or later assign any text, including null.
 */
data class VirusReportModel(
    var txtSecurity: String? = MyApp.instance.getResources().getString(R.string.lbl_security),
    var txtNoRiskyAppInfo: String? = MyApp.instance.getResources()
        .getString(R.string.msg_no_risky_app_fo),
    var txtCompleteScan: String? = MyApp.instance.getResources()
        .getString(R.string.msg_for_complete_fi),
    var txtRateUs: String? = MyApp.instance.getResources().getString(R.string.msg_rate_us),
    var txtRateUsDetails: String? = MyApp.instance.getResources()
        .getString(R.string.how_would_you_love_this_help),
    var txtThanksForFeedBack: String? = MyApp.instance.getResources()
        .getString(R.string.msg_thanks_for_your),
    var txtRecommendedFor: String? = MyApp.instance.getResources()
        .getString(R.string.msg_recommended_for),
)
