/*
 * Holds rating and fragment-type state as LiveData for UI observers; the rating values start at
 * false and 0, while fragment type has no value until updateFragmentType runs.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel() {
    var isRattingShow: MutableLiveData<Boolean> = MutableLiveData(false)
    var rattingValue: MutableLiveData<Int> = MutableLiveData(0)
    private val _fragmentType = MutableLiveData<String>()
    /**
     * This points at the same object as _fragmentType, so updateFragmentType reaches its
     * observers.
     */
    var fragmentType: MutableLiveData<String> = _fragmentType
    fun updateRatingShowValue(newRattingShowValue: Boolean) {
        isRattingShow.value = newRattingShowValue
    }

    fun updateRatingValue(newRattingValue: Int) {
        rattingValue.value = newRattingValue
    }

    fun updateFragmentType(type: String) {
        _fragmentType.value = type
    }
}
