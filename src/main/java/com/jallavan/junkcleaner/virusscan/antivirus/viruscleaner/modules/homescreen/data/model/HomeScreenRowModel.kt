package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.data.model

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.di.MyApp

/**
 * This class is use for the representation of single home screen row item
 */
data class HomeScreenRowModel(
    val itemImage: Int = R.drawable.bursh_image,
    var itemBackground: Int = R.drawable.blue_gradient_corner_bg,
    var txtJunkClean: String? = MyApp.instance.resources.getString(R.string.lbl_junk_clean),
    var txtDeleteJunkFil: String? = MyApp.instance.resources.getString(R.string.msg_delete_junk_fil),
)
