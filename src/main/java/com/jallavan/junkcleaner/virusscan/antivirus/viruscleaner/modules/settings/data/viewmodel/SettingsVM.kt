/*
 * Holds settings screen state across configuration changes: a LiveData seeded with a default
 * SettingsModel, plus an optional Bundle of navigation arguments.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.model.SettingsModel

class SettingsVM : ViewModel() {
    val settingsModel: MutableLiveData<SettingsModel> = MutableLiveData(SettingsModel())

    var navArguments: Bundle? = null
}
