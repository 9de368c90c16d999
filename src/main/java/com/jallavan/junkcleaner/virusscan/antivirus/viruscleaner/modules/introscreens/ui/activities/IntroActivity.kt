/*
 * Shows a timed intro screen that steps through three animation phases, fills a progress bar, then
 * sends the user onward. onInitialized hides the status bar, locks orientation, binds the view
 * model and starts three things in order: the tick timer, ad loading and the consent check. Each
 * 100 ms tick adds to a counter, picks the phase, writes the heading and percentage into the
 * shared introModel and pushes it through introVM so the layout rebinds. When the counter reaches
 * totalTime the timer is cancelled and moveToNextScreen picks the language, premium or main screen
 * from stored flags.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.introscreens.ui.activities

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.GDPRClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.bannerad.AdMobBannerAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.nativeads.AdManagerNativeAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.base.BaseActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.ActivityIntroBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.ui.activities.MainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.introscreens.data.IntroModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.introscreens.data.IntroVM
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.languages.activities.LanguageActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.activities.PremiumScreenActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.data.models.GetPremiumValuesClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.MainLooperTimer
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "_Intro_Activity_"

class IntroActivity : BaseActivity<ActivityIntroBinding>(R.layout.activity_intro) {

    /**
     * A single instance that is changed on every tick and republished through introVM; it must be
     * set before startTimer runs, because ticks dereference it with !!.
     */
    private var introModel: IntroModel? = null
    private var introTImerTask: TimerTask? = null
    private var introTimer: Timer? = null
    /**
     * Each flag makes its phase's animation and background start once, not on every tick of that
     * phase.
     */
    var is1stAnim = false
    var is2ndAnim = false
    var is3rdAnim = false

    private val introVM: IntroVM by viewModels()
    /**
     * With an interval of 100, the countdown takes 150 ticks to reach 15000.
     */
    private var totalTime = 15000
    private val interval = 100



    // Keys
    companion object {
        /**
         * Shared across instances; while it is true, timer ticks skip all work, so the countdown
         * and progress pause.
         */
        var isConsentFormShowed = false
        const val NATIVE_AD_SWITCHER_KEY = "into_native_ad"
        const val COLLAPSABLE_AD_SWITCHER_KEY = "intro_collapsable_ad"
        const val BANNER_AD_SWITCHER_KEY = "intro_banner_ad"

        /**
         * SharedPref keys that showAd reads to pick which ad format to load.
         */
        const val IS_NATIVE_SWITCHER_ENABLE = "IS_NATIVE_SWITCHER_ENABLE"
        const val IS_COLLAPSABLE_SWITCHER_ENABLE = "IS_COLLAPSABLE_SWITCHER_ENABLE"
        const val IS_BANNER_SWITCHER_ENABLE = "IS_BANNER_SWITCHER_ENABLE"
    }

    override fun setUpClicks() {}

    override fun onInitialized() {

        // API 30 and above hide the status bar through the insets controller; older versions fall
        // back to the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        CommonUtils.lockScreenToLandScape(this)

        // Null when the launching intent carries no "bundle" extra.
        introVM.navArgument = intent.extras?.getBundle("bundle")
        binding.introVM = introVM

        // Must be assigned before startTimer, whose first tick fires with no delay.
        introModel = IntroModel()

        startTimer()
        showAd()
        gdprConsent()
    }

    private fun initViews() {
        CoroutineScope(Dispatchers.Main).launch {
            // Republishing the same changed instance still notifies observers, because LiveData
            // setValue dispatches even when the reference is unchanged; executePendingBindings
            // then applies it at once rather than on the next frame.
            introVM.introModel.value = introModel
            binding.executePendingBindings()
        }
    }

    private fun playAnimation(animationView: Int, imgResource: Int) {
        try {
            // Lottie and image updates are posted to the UI thread; the looping animation keeps
            // running until the next phase replaces it.
            runOnUiThread {
                binding.lottieAV.setAnimation(animationView)
                binding.lottieAV.repeatCount = ValueAnimator.INFINITE
                binding.lottieAV.playAnimation()
                // Glide rejects a destroyed activity, so the background load is skipped if the
                // screen is already gone.
                if (!isDestroyed) {
                    Glide.with(this@IntroActivity).load(imgResource).into(binding.mainIV)
                }
            }
        } catch (_: Exception) {
        }
    }

    private fun startTimer() {

        introTimer = MainLooperTimer()
        introTImerTask = object : TimerTask() {
            // Lives inside the anonymous task, so it starts at 0 only when a new task is created.
            var currentTime = 0
            override fun run() {
                if (!isConsentFormShowed) {
                    currentTime += interval
                    // Integer truncation applies here: at 4900 ms this gives 32, and at 15000 ms
                    // exactly 100.
                    val percentage = ((currentTime / totalTime.toFloat()) * 100).toInt()

                    // Ticks land on multiples of 100 starting at 100, so the three ranges leave no
                    // gap: 4900 is the last tick of phase one and 5000 the first of phase two.
                    if (currentTime in 0..4900) {
                        introModel!!.introHeading =
                            getString(R.string.loading_application_view_please_wait)

                        if (!is1stAnim) {
                            playAnimation(R.raw.intro_loading_settings, R.drawable.intro_bg_1)
                            is1stAnim = true
                        }

                    } else if (currentTime in 5000..9999) {
                        introModel!!.introHeading =
                            getString(R.string.loading_application_view_please_wait)

                        if (!is2ndAnim) {
                            playAnimation(R.raw.intro_data_animation, R.drawable.intro_bg_2)
                            is2ndAnim = true
                        }

                    } else if (currentTime in 10000..15000) {
                        introModel!!.introHeading =
                            getString(R.string.loading_application_view_please_wait)

                        if (!is3rdAnim) {
                            playAnimation(R.raw.intro_searching_anim, R.drawable.intro_bg_3)
                            is3rdAnim = true
                        }
                    }

                    introModel!!.loadingPercentage = "$percentage"
                    // The progress bar is written directly, while the heading and percentage text
                    // reach the layout through data binding in initViews.
                    binding.introPB.progress = percentage

                    initViews()

                    // On the 150th tick currentTime equals 15000; cancelling first stops further
                    // ticks before navigating.
                    if (currentTime >= totalTime) {
                        introTimer!!.cancel()
                        moveToNextScreen()
                    }
                }

            }
        }

        // total time for animation is 15000 milliseconds
        introTimer!!.schedule(introTImerTask, 0, interval.toLong())
    }

    /**
     * Runs on the IO dispatcher and updates consent only when a network is present and the stored
     * IS_INTERNET_DATA_AVAILABLE flag reads true.
     */
    private fun gdprConsent() {
        CoroutineScope(Dispatchers.IO).launch {

            if (AdConstantsClass.isNetworkAvailable(this@IntroActivity)) {
                if (SharedPref.getBoolean(this@IntroActivity, "IS_INTERNET_DATA_AVAILABLE")) {
                    GDPRClass().updateConsentForm(this@IntroActivity)
                }
            }
        }
    }

    /**
     * Checks the three switches in priority order (native, collapsible, banner) and loads only the
     * first enabled one; with none enabled, no ad is requested.
     */
    private fun showAd() {
        CoroutineScope(Dispatchers.IO).launch {
            if (SharedPref.getBoolean(
                    this@IntroActivity,
                    IS_NATIVE_SWITCHER_ENABLE
                )
            ) {
                loadAd(1)
            } else if (SharedPref.getBoolean(
                    this@IntroActivity,
                    IS_COLLAPSABLE_SWITCHER_ENABLE
                )
            ) {
                loadAd(2)
            } else if (SharedPref.getBoolean(
                    this@IntroActivity,
                    IS_BANNER_SWITCHER_ENABLE
                )
            ) {
                loadAd(3)
            }
        }
    }

    private fun loadAd(pos: Int) {
        // Availability is checked on the caller's thread, which is IO when called from showAd; the
        // view work then moves to the Main dispatcher.
        if (AdConstantsClass.isAdAvailable(this)) {
            CoroutineScope(Dispatchers.Main).launch {
                when (pos) {
                    1 -> {
                        // Reuses a native ad that is already loaded when one is held; otherwise
                        // requests a new one with this screen's ad unit string.
                        if (AdManagerNativeAd.advanceNativeAd != null) {
                            Log.d(TAG, "loadAd: ")
                            AdManagerNativeAd.showLoadedAdvanceNativeAd(
                                this@IntroActivity,
                                binding.nativeAdFL,
                                binding.shimmerViewContainer,
                                binding.mainShimmerCV,
                                R.layout.native_ad_with_media_1_, true
                            )
                        } else {
                            Log.d(TAG, "loadAd: 1")
                            AdManagerNativeAd.loadAndShowNativeAd(
                                this@IntroActivity,
                                binding.nativeAdFL,
                                binding.shimmerViewContainer,
                                binding.mainShimmerCV,
                                R.layout.native_ad_with_media_1_,
                                resources.getString(R.string.Intro_Screen_Native), true
                            )
                        }
                    }

                    2 -> {
                        AdMobBannerAd.loadCollapseBanner(
                            this@IntroActivity,
                            binding.collapsableBannerAdView,
                            resources.getString(R.string.Intro_Collaps_Banner)
                        )
                    }

                    3 -> {
                        AdMobBannerAd.showBannerAd(
                            this@IntroActivity,
                            binding.adaptiveBannerAdFL,
                            binding.shimmerViewBannerContainer,
                            binding.mainShimmerBannerCV,
                            binding.adaptiveBannerAdCL,
                            resources.getString(R.string.Intro_Banner), "Intro Banner Ad"
                        )
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops ticks so navigation cannot fire while paused; startTimer, called only from
        // onInitialized, is the one place in this class that builds a timer.
        introTimer!!.cancel()
    }

    private fun moveToNextScreen() {
        // A missing firstTimeAfterInstall flag counts as true, so a fresh install goes to language
        // selection.
        if (SharedPref.getBoolean(this, "firstTimeAfterInstall", true)) {
            val intent = Intent(this, LanguageActivity::class.java)
            intent.putExtra("fromSplash", true)
            startActivity(intent)
            CommonUtils.setFireBaseEvents(this, "Splash Act Move To Language")
            finish()
        } else {

            // Defaults to true when unset, and the write stores true again, so this premium branch
            // is taken as long as the flag stays true.
            if (SharedPref.getBoolean(this, "IS_SECOND_TIME_ENTER_IN_APP", true)) {
                CommonUtils.setFireBaseEvents(this, "Splash Act Move To Premium")

                SharedPref.setBoolean(this, "IS_SECOND_TIME_ENTER_IN_APP", true)
                val premiumScreen = Intent(this, PremiumScreenActivity::class.java)
                premiumScreen.putExtra("fromSplash", true)
                startActivity(premiumScreen)
                finish()
            } else {
                startActivity(Intent(this, MainActivity::class.java))
                CommonUtils.setFireBaseEvents(this, "Splash Act Move To Main")
                finish()
            }
        }

        // Reached after every branch, so the intro finishes whichever screen was started.
        finish()
    }

    private fun billingInitializing() {
        GetPremiumValuesClass().initPremiumValues(this)
    }

    /**
     * Premium values are initialized on every start, including a return from the background, not
     * only when the activity is first created.
     */
    override fun onStart() {
        super.onStart()
        billingInitializing()
    }
}
