package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.languages.interfaces

/**
 * Reports the language row the user tapped.
 */
interface LanguageInterfaces {
    /**
     * languageName, languageCode and position all belong to the tapped row.
     */
    fun languageItem(languageName: String, languageCode: String, position: Int)
}
