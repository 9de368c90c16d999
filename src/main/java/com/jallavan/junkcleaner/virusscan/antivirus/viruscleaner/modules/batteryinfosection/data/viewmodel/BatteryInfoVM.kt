/*
 * Holds a nullable navigation Bundle and the LiveData list of battery-info rows. The list starts
 * as an empty ArrayList rather than null, so an active observer receives a value immediately.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batteryinfosection.data.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batteryinfosection.data.model.BatteryInfoRowModel

class BatteryInfoVM: ViewModel() {
    var navArguments: Bundle?=null
    val batteryInfoList: MutableLiveData<List<BatteryInfoRowModel>> = MutableLiveData(arrayListOf())
}
