/*
 * Keeps splash state in a ViewModel: a LiveData seeded with a fresh SplashModel, which
 * LauncherActivity replaces as progress changes, plus optional navigation arguments.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.splash.data.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.splash.data.model.SplashModel

class SplashVM : ViewModel() {

    val splashModel: MutableLiveData<SplashModel> = MutableLiveData(SplashModel())
    var navArguments: Bundle? = null

}
