package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.data.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.data.model.HomeScreenModel

/**
 * This class is responsible for storing fragment ui state data
 */
class HomeScreenVM : ViewModel() {
    //This is navigation arguments
    var navArguments: Bundle?=null
    /**
     * Built once per ViewModel, so its default strings are read from resources at that point and
     * are not refreshed after a locale change.
     */
    val homeScreenModel: MutableLiveData<HomeScreenModel> = MutableLiveData(HomeScreenModel())
}
