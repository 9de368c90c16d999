/*
 * Hands ad callbacks to the premium screen: every callback moves the screen on, whatever the
 * Boolean value is.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.activities

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdCallBacks

class AdCallbackListener(private val premiumScreen: PremiumScreenActivity) : AdCallBacks {
    override fun getAdCallBacks(value: Boolean) {
        premiumScreen.moveToNextScreen()
    }
}
