/*
 * Runs a timed progress screen, then leaves it for the battery details screen. A java.util.Timer
 * ticks on a background thread and posts progress to the UI thread until progressCurrentTime
 * passes progressTotalTime. It then shows an interstitial ad if one is ready and opens
 * BatteryInfoActivity. Back and the toolbar home button open a confirmation dialog; confirming
 * skips the battery screen and either finishes or opens MainActivity. The isMoveToNextScreen flag
 * is shared by the timer thread and the UI code and stops further ticks from acting once leaving
 * has begun. cancelTimer stops the timer and finishes the activity.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batteryinfosection.ui.activities

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdCallBacks
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdMobInterstitialAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.nativeads.AdManagerNativeAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.ActivityBatteryInfoStartingBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.StopVirusDialogBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.ui.activities.MainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import java.util.Timer
import java.util.TimerTask

class BatteryInfoStartingActivity : AppCompatActivity() {
    private var progressBarTimerTask: TimerTask? = null
    private var progressTimer: Timer? = null
    /**
     * Measured in milliseconds. Each tick adds 100, so progress reaches 100% at 10000, and the
     * next tick (10100) starts leaving, about 10.2 s after start.
     */
    private var progressTotalTime = 10000
    private var progressCurrentTime = 0
    private var isMoveToNextScreen = false

    /**
     * Lazy, so the binding is inflated on its first use in onCreate before any view is touched.
     */
    private val binding: ActivityBatteryInfoStartingBinding by lazy {
        ActivityBatteryInfoStartingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        updateProgressBar()
        CommonUtils.addToolBarSection(this, binding.mainTB)
        backPressed()
        loadAd()
    }

    private fun updateProgressBar() {
        binding.analyzePB.progress = 0
        progressTimer = Timer()

        // Advances the progress every 100 ms until the total time is reached, then moves on
        progressBarTimerTask = object : TimerTask() {
            override fun run() {
                // Once leaving has started, the remaining ticks return at once until the timer is
                // cancelled.
                if (isMoveToNextScreen) {
                    return
                }
                when {
                    progressCurrentTime <= progressTotalTime -> {
                        // For example, 2500 / 10000 * 100 gives 25, shown as "25%".
                        val progress = ((progressCurrentTime.toFloat() / progressTotalTime) * 100).toInt()
                        // The local progress value is captured so the UI update shows this tick's
                        // value even though the field keeps changing on the timer thread.
                        runOnUiThread {
                            binding.analyzePB.progress = progress
                            binding.percentageTV.text = "$progress%"
                        }
                        progressCurrentTime += 100
                    }

                    progressCurrentTime > progressTotalTime -> {
                        // Set before posting so later ticks do not post showAdAndMoveToNext a
                        // second time while the UI thread is still handling this one.
                        isMoveToNextScreen = true
                        runOnUiThread {
                            showAdAndMoveToNext()
                        }
                    }
                }
            }
        }

        // The first run comes after 100 ms, then one run every 100 ms.
        progressTimer?.scheduleAtFixedRate(progressBarTimerTask, 100, 100)
    }

    private fun showAdAndMoveToNext() {
        // Both checks are needed. Ads must be enabled, and an interstitial must already be loaded,
        // for example by loadAd.
        if (AdConstantsClass.isAdInterstitialAvailable(this) && AdMobInterstitialAd.zInterstitialAd != null) {
            AdMobInterstitialAd.zShowInterstitialAd(this, object : AdCallBacks {
                override fun getAdCallBacks(value: Boolean) {
                    // The callback opens the next screen whatever the boolean value is, so a
                    // failed or dismissed ad still moves on.
                    startActivity(Intent(this@BatteryInfoStartingActivity, BatteryInfoActivity::class.java))
                    cancelTimer()
                }
            })
        } else {
            isMoveToNextScreen = true
            startActivity(Intent(this, BatteryInfoActivity::class.java))
            cancelTimer()
        }
    }

    private fun cancelTimer() {
        // Does nothing if the timer was never created. Otherwise it cancels both timer objects and
        // finishes, so each leaving path that calls it closes this activity.
        progressTimer?.let {
            progressTimer!!.cancel()
            progressBarTimerTask!!.cancel()
            isMoveToNextScreen = true
            finish()
        }
    }

    /**
     * Cancelling here stops ticks that would otherwise touch the binding after the activity is
     * gone.
     */
    override fun onDestroy() {
        progressTimer?.cancel()
        progressBarTimerTask?.cancel()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            showCancelDialogue()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun backPressed(){
        // Tied to this activity's lifecycle and enabled, so back opens the dialog instead of the
        // default finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showCancelDialogue()
            }
        })
    }

    private fun loadAd() {
        if (AdConstantsClass.isAdInterstitialAvailable(this)) {
            // Only loads when nothing is cached, so an ad already loaded is reused when the
            // progress ends.
            if (AdMobInterstitialAd.zInterstitialAd == null) {
                AdMobInterstitialAd.zLoadInterstitialAdWithKey(
                    this,
                    "Battery_Info_File",
                    "Battery Info Interstitial",
                    object : AdCallBacks {
                        override fun getAdCallBacks(value: Boolean) {
                        }
                    })
            }
            AdManagerNativeAd.loadNativeAdInAdvance(this, resources.getString(R.string.Native_WithOut_Media))

            // Fills the native ad frame while the shimmer views show.
            AdManagerNativeAd.loadAndShowNativeAd(this, binding.nativeAdFL, binding.shimmerViewContainer, binding.mainShimmerCV, R.layout.native_ad_with_media_, resources.getString(R.string.Battrey_Info_Screen_Native), true)
        }
    }

    fun showCancelDialogue() {
        val dialogBinding = StopVirusDialogBinding.inflate(layoutInflater)
        val dialog = MaterialAlertDialogBuilder(this)
            .setView(dialogBinding.root)
            .setCancelable(true)
            .create()

        // A transparent window background lets the dialog layout's own shape show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.show()
        dialogBinding.headerIV.visibility = View.VISIBLE
        dialogBinding.headerTV.visibility = View.GONE
        dialogBinding.titleMsgTV.text = resources.getString(R.string.are_you_sure_want_to_cancel)
        dialogBinding.titleMsgDetailsTV.visibility = View.GONE
        dialogBinding.btnCancel.text = resources.getString(R.string.lbl_no)
        dialogBinding.btnStop.text = resources.getString(R.string.lbl_yes)

        dialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialogBinding.btnStop.setOnClickListener {
            dialog.dismiss()
            // Set at once so the timer cannot open BatteryInfoActivity while the ad is showing.
            isMoveToNextScreen = true
            if (AdConstantsClass.isAdInterstitialAvailable(this) && AdMobInterstitialAd.zInterstitialAd != null) {
                AdMobInterstitialAd.zShowInterstitialAd(this@BatteryInfoStartingActivity, object : AdCallBacks {
                    override fun getAdCallBacks(value: Boolean) {
                        moveToNextScreen()
                        dialog.dismiss()
                        cancelTimer()
                    }
                })
            } else {
                moveToNextScreen()
                isMoveToNextScreen = true
                dialog.dismiss()
                cancelTimer()
            }
        }
    }

    private fun moveToNextScreen() {
        // The flag is used once. When it is true it is reset and this screen finishes, returning
        // to the previous screen; otherwise MainActivity opens. Either way, the caller's
        // cancelTimer then finishes this activity.
        if (SharedPref.getBoolean(this, "IsFromBatteryActivity")) {
            SharedPref.setBoolean(this, "IsFromBatteryActivity", false)
            finish()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }
}
