/*
 * Marks the user as subscribed: it sets both the subscription flag and the in-app purchase flag in
 * SharedPref to true, then relabels the subscribe button as subscribed.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.activities

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref

internal class SubscriptionEnabledCoroutine(private val premiumScreen: PremiumScreenActivity) {
    fun invokeSuspend() {
        SharedPref.setSubscription(premiumScreen, true)
        SharedPref.setInAppPurchaseValue(premiumScreen, true)
        premiumScreen.binding.btnSubscribe.text = premiumScreen.getString(R.string.subscribed)
    }
}
