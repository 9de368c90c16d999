/*
 * Holds the splash screen texts; the defaults read string resources through MyApp.instance when an
 * instance is built, and the percentage starts as "30".
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.splash.data.model

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.di.MyApp

data class SplashModel(

    var txtJallaVan: String? = MyApp.instance.resources.getString(R.string.lbl_phone_cleaner),
    var txtLoading: String? = MyApp.instance.resources.getString(R.string.lbl_loading),
    var txtSeventyFive: String? = "30"
)
