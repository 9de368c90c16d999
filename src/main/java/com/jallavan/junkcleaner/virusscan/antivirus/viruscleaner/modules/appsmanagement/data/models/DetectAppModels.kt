/*
 * Holds a lifecycle-aware Boolean, initially false, that observers of unInstallBack see change
 * whenever updateUninstallCallBack sets it.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.appsmanagement.data.models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DetectAppModels: ViewModel() {
    var unInstallBack: MutableLiveData<Boolean> = MutableLiveData(false)
    fun updateUninstallCallBack(newCallBackValue: Boolean) {
        unInstallBack.value = newCallBackValue
    }
}
