/*
 * Shows a confirmation dialog for cancelling a subscription. On confirm it clears the locally
 * stored premium flags, saves CANCEL_SUBSCRIPTION as true, and opens the store's subscription
 * management page in whatever app handles that link; close and no only dismiss.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.data.utils

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.SubscriptionCancelLayoutBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref

object SubscriptionDialogue {

    fun cancelSubscription(activity: Activity) {
        val dialog = Dialog(activity)
        val binding = SubscriptionCancelLayoutBinding.inflate(activity.layoutInflater)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setContentView(binding.root)
        // Outside touches do not close it, but as a default Dialog it can still be cancelled with
        // the back button.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setGravity(Gravity.CENTER)

        // Local flags are cleared and the cancel flag saved before the store page opens, so they
        // change whether or not the user finishes cancelling there.
        binding.yesCV.setOnClickListener {
            cancelSubscriptionValues(activity)

            SharedPref.setBoolean(activity, "CANCEL_SUBSCRIPTION", true)

            activity.startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions")))
            dialog.dismiss()
        }

        binding.btnClose.setOnClickListener { dialog.dismiss() }
        binding.noCV.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun cancelSubscriptionValues(activity: Activity) {
        // Writes only when at least one of the four flags is set; either way all four end false.
        // Example: only ANNUAL_PREMIUM_VALUE true makes the condition true, and all four are then
        // written as false.
        if (SharedPref.getBoolean(activity, "THREE_MONTHLY_PREMIUM_VALUE") || SharedPref.getBoolean(activity, "ANNUAL_PREMIUM_VALUE") || SharedPref.getBoolean(activity, "MONTHLY_PREMIUM_VALUE") || SharedPref.getInAppPurchaseValue(activity)){
            SharedPref.setBoolean(activity, "THREE_MONTHLY_PREMIUM_VALUE", false)
            SharedPref.setBoolean(activity, "ANNUAL_PREMIUM_VALUE", false)
            SharedPref.setBoolean(activity, "MONTHLY_PREMIUM_VALUE", false)
            SharedPref.setInAppPurchaseValue(activity, false)
        }
    }

}
