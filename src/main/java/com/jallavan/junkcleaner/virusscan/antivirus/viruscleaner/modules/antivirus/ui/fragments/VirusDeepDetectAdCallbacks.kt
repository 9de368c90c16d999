/*
 * Implements AdCallBacks with a getAdCallBacks override that ignores the flag it receives.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.fragments

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdCallBacks

class VirusDeepDetectAdCallbacks : AdCallBacks {
    override fun getAdCallBacks(value: Boolean) {
    }
}
