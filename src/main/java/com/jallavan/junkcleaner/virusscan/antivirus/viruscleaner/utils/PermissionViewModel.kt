/*
 * Holds one LiveData boolean that starts false; updatePermCallBack sets it through setValue, so it
 * must be called on the main thread.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PermissionViewModel : ViewModel() {
     var permCallBack = MutableLiveData(false)

    fun updatePermCallBack(newCallBackValue: Boolean) {
        permCallBack.value = newCallBackValue
    }
}
