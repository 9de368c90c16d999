/*
 * Holds the chosen language as a string in LiveData, starting empty, so observers receive each
 * value passed to updateLanguagePosition.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.languages.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LanguageViewModel : ViewModel() {
    var languagePosition : MutableLiveData<String> = MutableLiveData("")

    fun updateLanguagePosition(newPosition:String){
        languagePosition.value = newPosition
    }
}
