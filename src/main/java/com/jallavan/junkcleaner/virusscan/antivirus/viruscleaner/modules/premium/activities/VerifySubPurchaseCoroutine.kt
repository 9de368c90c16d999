/*
 * Applies a verified subscription purchase to the premium screen. It sets isPurchased before
 * calling updatePremiumStatus, tries to show the congratulations dialog, stores the subscription,
 * in-app purchase and first-time-premium flags, then relabels the subscribe button.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.activities

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref

internal class VerifySubPurchaseCoroutine(private val premiumScreen: PremiumScreenActivity) {
    fun invokeSuspend() {
        premiumScreen.isPurchased = true
        premiumScreen.updatePremiumStatus()

            try{
                // Any exception from the dialog is caught and ignored, so the flags below are
                // still saved.
                premiumScreen.congratulationsDialog()
            }catch (e:Exception){ }


        SharedPref.setSubscription(premiumScreen, true)
        SharedPref.setInAppPurchaseValue(premiumScreen, true)
        SharedPref.setBoolean(premiumScreen, "IS_FIRST_TIME_PREMIUM_PURCHASED", true)
        premiumScreen.binding.btnSubscribe.text = premiumScreen.getString(R.string.subscribed)
    }
}
