/*
 * Holds the two texts of one charge-history row; each default reads a string resource through
 * MyApp.instance when a row is constructed, so that instance must already exist.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batterychargehistory.data.model

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.di.MyApp

data class HistoryRowModel(
    var txtTemperature: String? = MyApp.instance.resources.getString(R.string.lbl_temperature),
    var txtCCounter: String? = MyApp.instance.resources.getString(R.string.lbl_32_3_c)
)
