/*
 * Holds one language entry: flag drawable id, names and code.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.languages.models

class LanguagesModel(
    val flag: Int,
    val languageName: String,
    val languageTranslate: String,
    val languageCode: String,
)
