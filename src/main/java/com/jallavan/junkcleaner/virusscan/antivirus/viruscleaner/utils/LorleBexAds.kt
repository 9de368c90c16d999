/*
 * Builds and shows a bottom sheet from LorleBexDialogBinding that can be closed only through one
 * of its two buttons. The sheet is forced expanded and not fit to its contents. The consent flag
 * is kept in SharedPref under IS_TRUST_LOOK_POLICY_ACTIVE.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import android.app.Activity
import android.text.Html
import android.text.method.LinkMovementMethod
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdCallBacks
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdMobInterstitialAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.LorleBexDialogBinding

object LorleBexAds {

    /**
     * The scan service's policy sheet. Agree stores the consent and runs `action`, then
     * `actionOnCompleteAd` once an interstitial has closed, or at once when none is loaded.
     * Decline only closes the sheet.
     */
    fun setUpLorleBexDialog(
        activity: Activity,
        action: () -> Unit,
        actionOnCompleteAd: () -> Unit
    ) {
        val binding = LorleBexDialogBinding.inflate(activity.layoutInflater)
        val dialog = BottomSheetDialog(activity)
        // Together these make the buttons the only way out: outside taps and the back key leave
        // the sheet open.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        val behavior = BottomSheetBehavior.from(binding.bottomSheet)
        // Opens fully expanded; with isFitToContents false, the collapsed state uses the 1200 px
        // peek height rather than following the content.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior.isFitToContents = false
        behavior.setPeekHeight(1200)

        dialog.setContentView(binding.root)

        binding.declineBtn.setOnClickListener {
            dialog.dismiss()
        }

        binding.agreeBtn.setOnClickListener {
            // The flag is saved before anything else runs, so consent is recorded even if action
            // or the ad step fails.
            SharedPref.setBoolean(activity, "IS_TRUST_LOOK_POLICY_ACTIVE", true)
            dialog.dismiss()
            action()
            if (AdConstantsClass.isAdInterstitialAvailable(activity) && AdMobInterstitialAd.zInterstitialAd != null) {
                AdMobInterstitialAd.zShowInterstitialAd(activity, object : AdCallBacks {
                    // The callback's Boolean is ignored, so actionOnCompleteAd runs however the ad
                    // ended.
                    override fun getAdCallBacks(value: Boolean) {
                        actionOnCompleteAd()
                    }
                })
            } else {
                actionOnCompleteAd()
            }
        }

        val mustReadText = activity.resources.getString(R.string.please_must_read)
        val str = "$mustReadText<a href=\"http://www.lorlebex.com/privacy-policy\">http://www.lorlebex.com/privacy-policy</a>"
        // Html.fromHtml turns the anchor into a clickable span, and LinkMovementMethod below makes
        // a tap on it open the link.
        binding.lorleBexLinkTV.text = Html.fromHtml(str)
        binding.lorleBexLinkTV.movementMethod = LinkMovementMethod.getInstance()

        binding.lorleBexTV.text = "${activity.resources.getString(R.string.trust_look_desc)}\n\n"

        dialog.show()
    }
}
