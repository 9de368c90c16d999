/*
 * Keeps a nullable navigation-arguments Bundle that lasts as long as this ViewModel.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batterychargehistory.data.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel

class HistoryVM: ViewModel() {
    var navArguments: Bundle?=null
}
