/*
 * Keeps the intro screen's navigation bundle and an observable IntroModel, seeded with defaults,
 * for the layout to bind.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.introscreens.data

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class IntroVM  : ViewModel() {
    var navArgument: Bundle? = null
    val introModel : MutableLiveData<IntroModel> = MutableLiveData<IntroModel>(IntroModel())

}
