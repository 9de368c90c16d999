/*
 * Holds one battery-info row: an icon drawable id and two texts whose defaults are string
 * resources read through MyApp.instance when the row is built.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batteryinfosection.data.model

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.di.MyApp

data class BatteryInfoRowModel(
    var icon: Int = R.drawable.batter_info_img,
    var txtVoltage: String? = MyApp.instance.resources.getString(R.string.lbl_voltage),
    var txt3856V: String? = MyApp.instance.resources.getString(R.string.lbl_3_856v)
)
