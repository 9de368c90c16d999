/*
 * Holds the toolbox screen's labels. Each label defaults to a string resource read through
 * MyApp.instance when an instance is built, so the text reflects the resources' locale at that
 * moment.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.toolbox.data.model

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.di.MyApp

/**
 * Every property is a nullable var, so a screen can overwrite a label after construction; as a
 * data class, equality and copy cover all eleven texts.
 */
data class ToolboxModel(

    var txtBatteryStatus: String? = MyApp.instance.resources.getString(R.string.lbl_battery_status),
    var txtBatteryInformation: String? = MyApp.instance.resources.getString(R.string.msg_battery_information),
    var txtChargeHistory: String? = MyApp.instance.resources.getString(R.string.lbl_charge_history),
    var txtFreeUpSpaceC: String? = MyApp.instance.resources.getString(R.string.msg_free_up_space_c),
    var txtDeepAntivirus: String? = MyApp.instance.resources.getString(R.string.msg_deep_antivirus),
    var txtLargeFileClea: String? = MyApp.instance.resources.getString(R.string.msg_large_file_clea),
    var txtAIDuplicatePh: String? = MyApp.instance.resources.getString(R.string.msg_ai_duplicate_ph),
    var txtAppsManagement: String? = MyApp.instance.resources.getString(R.string.lbl_apps_management),
    var txtSecurityAndPrivacy: String? = MyApp.instance.resources.getString(R.string.msg_junk_notification),
    var txtNotificationCl: String? = MyApp.instance.resources.getString(R.string.msg_notification_cl2),
    var txtToolbox: String? = MyApp.instance.resources.getString(R.string.lbl_toolbox),
)
