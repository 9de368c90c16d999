package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.data.model

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.di.MyApp

/**
 * This class is use for the representation of single home screen Item
 */
data class HomeScreenModel(
    var txtTextCleanNow: String? = MyApp.instance.resources.getString(R.string.msg_clean_your_devi),
    var txtSixtyFive: String? = MyApp.instance.resources.getString(R.string.lbl_65),
    var txtFileSize: String? = MyApp.instance.resources.getString(R.string.msg_storage_used_44),
)
