/*
 * Exposes scan counts, delay, progress and a theme flag as LiveData for screens to observe;
 * setters post values, update functions set them directly.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class VirusViewModel : ViewModel() {
    val fileAndApkValue = MutableLiveData<Int>(0)
    val findMalwareFilesNo = MutableLiveData<Int>(0)
    val delayValue = MutableLiveData<Long>(0L)
    val percentageValue = MutableLiveData<Int>(0)
    val updateThemeValue = MutableLiveData<Boolean>(false)

    /**
     * postValue can be called from any thread; observers get the value later on the main thread,
     * and if several posts happen before then, only the last is kept.
     */
    fun setFileAndApkValue(newValue: Int) {
        fileAndApkValue.postValue(newValue)
    }

    fun setMalwareFilesNoValue(newValue: Int) {
        findMalwareFilesNo.postValue(newValue)
    }

    /**
     * setValue must run on the main thread.
     */
    fun updateThemeValue(newValue: Boolean) {
        updateThemeValue.value = newValue
    }

    fun updateDelayValue(newValue: Long) {
        delayValue.value = newValue
    }

    fun updatePercentageValue(newValue: Int) {
        percentageValue.value = newValue
    }
}
