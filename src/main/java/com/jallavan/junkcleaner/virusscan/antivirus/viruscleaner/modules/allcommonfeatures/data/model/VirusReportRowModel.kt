/*
 * Data holder for one report row's texts, defaulting to string resources fetched through
 * MyApp.instance each time a row is built; all three fields are mutable and nullable.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.data.model

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.di.MyApp

data class VirusReportRowModel(
    var txtAppManager: String? = MyApp.instance.getResources().getString(R.string.lbl_app_manager),
    var txtRapidlyUninstall: String? = MyApp.instance.getResources().getString(R.string.msg_rapidly_uninstall),
    var txtFive: String? = MyApp.instance.getResources().getString(R.string.lbl)

)
