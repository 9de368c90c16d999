/*
 * Keeps toolbox screen state in a ViewModel, so it outlives configuration changes of the owning
 * screen.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.toolbox.data.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.toolbox.data.model.ToolboxModel

class ToolboxVM : ViewModel() {
   
    /**
     * Seeded with a default ToolboxModel, so the first observer gets a value at once.
     */
    val toolboxModel: MutableLiveData<ToolboxModel> = MutableLiveData(ToolboxModel())
    var navArguments: Bundle? = null

      
}
