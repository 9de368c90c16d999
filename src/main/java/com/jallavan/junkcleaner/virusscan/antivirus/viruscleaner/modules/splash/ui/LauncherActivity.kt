/*
 * Runs the launch screen. onStart applies the saved or device locale, then takes one of three
 * paths. The first start after install requests an app-open ad but starts the progress timers only
 * when the consent button is tapped. A start carrying a service extra polls for an interstitial
 * with its own progress bar, then opens the matching feature screen; any other start requests the
 * app-open ad and starts the timers at once. The timers coordinate through IS_OPEN_AD_SHOWING,
 * AppOpenAdManager.IS_APP_OPEN_AD_FINISHED and SharedPref, and onPause and onDestroy cancel them.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.splash.ui

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdCallBacks
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdMobInterstitialAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.ConnectionLiveData
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.appopen.AppOpenAdManager
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.nativeads.AdManagerNativeAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.base.BaseActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.ActivitySplashBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.activities.VirusDetectMainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.appsmanagement.ui.DetectAppsActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batteryinfosection.ui.activities.BatteryInfoStartingActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.ui.activities.MainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.introscreens.ui.activities.IntroActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.activities.JunkCleanerMainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.services.NotificationManagerService
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.data.models.GetPremiumValuesClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.splash.data.model.SplashModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.splash.data.viewmodel.SplashVM
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.MainLooperTimer
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

private const val TAG = "_Launcher_Activity_"

class LauncherActivity : BaseActivity<ActivitySplashBinding>(R.layout.activity_splash) {

    /**
     * The app-open progress task edits this model and then assigns it to splashVM.splashModel so
     * observers get the new percentage; onInitialized sets it, and that must happen before the
     * task reads it.
     */
    internal lateinit var splashModel: SplashModel
    /**
     * Only appOpenTimer builds this repeating task, so cancelAllTask and onPause check
     * isInitialized before cancelling it.
     */
    private lateinit var task: TimerTask
    /**
     * Both appOpenTimer and startInterstitialTimer assign a fresh MainLooperTimer here; stopTimer,
     * onPause and cancelAllTask cancel whichever one ran last.
     */
    private lateinit var timer: Timer
    private var appOpenAdTimer: CountDownTimer? = null
    internal val splashVM: SplashVM by viewModels()
    private var appOpenManager: AppOpenAdManager? = null
    /**
     * onPause and cancelAllTask remove only messages posted through this Handler; the delayed
     * posts in this class each use a new Handler, so that clearing does not reach them.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Span in ms that maps elapsed time to 0-100% on both progress bars; updateTotalTime may set
     * it to 15000 or 3000 for non-service launches, and service launches keep 15000.
     */
    private var totalTime = 15000
    /**
     * Tick period in ms of updateAppOpenAdPB; each tick adds it to that task's counter, so 150
     * ticks reach 15000.
     */
    private val interval = 100
    private val interstitialInterval = 100L
    /**
     * Elapsed ms of the interstitial bar: startInterstitialTimer resets it to 0, and each display
     * raises it by interstitialInterval.
     */
    private var interstitialCurrentTime = 0L
    private var interstitialTimer: Timer? = null
    private var appOpenPBTimer: Timer? = null
    val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    companion object {
        var isConsentFormShowed = false
        /**
         * Companion state, so it outlives any one activity; the progress tasks and onPause read
         * it, and this class only ever writes false to it.
         */
        var IS_OPEN_AD_SHOWING = false
        var RATING_COUNTER_VALUE = "RATING_COUNTER_VALUE"
    }

    /**
     * Accepting consent stores the GDPR flag, so later onStart calls hide the form, and then
     * starts the timers; declining calls finishAffinity, which finishes this activity and those
     * below it in the task with the same affinity.
     */
    override fun onInitialized() {
        binding.btnConsentCL.setOnClickListener {
            checkInternetRealtime()
            SharedPref.setBoolean(this, SharedPref.GDPR_CONSENT_DISPLAY_VALUE, true)
            moveToNextAfterConsent()
        }
        binding.declineConsentTV.setOnClickListener {
            this.finishAffinity()
        }

        Glide.with(this).load(R.drawable.subscribe_anim)
            .into(binding.subscribeBtnIV)

        CommonUtils.lockScreenToLandScape(this)
        CommonUtils.setFireBaseEvents(this, "Splash_Act_Started")

        val bundle = intent.extras
        // The arguments come nested under the "bundle" extra; navArguments stays null if there are
        // no extras or no such key.
        splashVM.navArguments = bundle?.getBundle("bundle")

        // set data binding variable
        binding.splashVM = splashVM
        splashModel = SplashModel()
        clearMainCommonListData()
    }

    /**
     * Consent path: starts the notification service and both app-open timers, then swaps the
     * consent frame for the splash layout; onStart already requested the app-open ad.
     */
    private fun moveToNextAfterConsent() {
        /**********Notification service **********/
        startNotificationService()
        /**********Open Ad Timer **********/
        appOpenTimer()
        updateAppOpenAdPB()

        binding.consentFormFL.visibility = View.GONE
        binding.splashMainLL.visibility = View.VISIBLE
        this.window.statusBarColor = ContextCompat.getColor(this, R.color.light_blue_A400)
    }

    private fun startNotificationService() {
        // When IS_FIRS_TIME_NOTIFICATION_SHOWED is true or unset, all four settings are switched
        // on first, so in that state the check below passes and the service starts.
        if (SharedPref.getBoolean(this, "IS_FIRS_TIME_NOTIFICATION_SHOWED", true)) {
            SharedPref.setBoolean(this, "SETTING_ALL_NOTIFICATION", true)
            SharedPref.setBoolean(this, "SETTING_UNINSTALL_REMINDER", true)
            SharedPref.setBoolean(this, "SETTING_JUNK_REMINDER", true)
            SharedPref.setBoolean(this, "SHOW_HIDE_NOTIFICATION_MANAGER", true)
        }
        if (SharedPref.getBoolean(this, "SHOW_HIDE_NOTIFICATION_MANAGER")) {
            val serviceIntent = Intent(this, NotificationManagerService::class.java)
            serviceIntent.action =
                "com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.service.ExampleService.START"

            try {
                // On API 26 (O) and up the service is started as a foreground service, as
                // Android's background start limits require; any exception from either call is
                // caught and dropped, so the launch goes on without the service.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(this, serviceIntent)
                } else {
                    startService(serviceIntent)
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * End of the normal path: goes to IntroActivity while SharedPref.firstTimeAfterInstall is true
     * or unset, else to MainActivity; both ad flags are reset to false before this activity
     * finishes.
     */
    private fun moveToNextScreen() {
        Log.d(TAG, "moveToNextScreen: ")
        IS_OPEN_AD_SHOWING = false

        startActivity(Intent(this, if (SharedPref.getBoolean(this, SharedPref.firstTimeAfterInstall, true)) IntroActivity::class.java else MainActivity::class.java))
        AppOpenAdManager.IS_APP_OPEN_AD_FINISHED = false
        finish()
    }

    /**
     * Every 100 ms, checks IS_OPEN_AD_SHOWING on the main dispatcher and, while it is true, posts
     * a 100% display another 100 ms later; it never navigates, and onPause or cancelAllTask stops
     * the task.
     */
    private fun appOpenTimer() {
        val intervalForTask = 100L
        timer = MainLooperTimer()
        task = object : TimerTask() {
            override fun run() {
                CoroutineScope(Dispatchers.Main).launch {
                    if (IS_OPEN_AD_SHOWING) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.splashPB.progress = 100
                            binding.txtSeventyFive.text = getString(R.string.percentage_100)
                            this.cancel()
                        }, intervalForTask)
                    }
                }

            }
        }
        timer.schedule(task, 0, intervalForTask)
    }

    /**
     * Each 100 ms tick adds interval to the counter and then takes the first case that applies:
     * finish, no ad after 5800 ms, normal progress, or ad showing.
     */
    private fun updateAppOpenAdPB() {
        // A local Timer, separate from the timer field, so onPause does not stop it. It is kept in
        // appOpenPBTimer so a new run or cancelAllTask cancels it.
        appOpenPBTimer?.cancel()
        val timer = MainLooperTimer()
        appOpenPBTimer = timer
        timer.schedule(object : TimerTask() {
            // The counter lives in the task, so every new run of this method starts again from 0.
            private var currentTime = 0

            override fun run() {
                currentTime += interval
                // Finish case: the app-open ad is done or time is up; e.g. with totalTime 15000
                // the 151st tick (15100 ms) is the first past it. The bar fills, ticking stops and
                // the next screen opens.
                if (AppOpenAdManager.IS_APP_OPEN_AD_FINISHED || currentTime > totalTime) {
                    Log.d(TAG, "run: Else percentage is 100")
                    CoroutineScope(Dispatchers.Main).launch {
                        binding.splashPB.progress = 100
                        binding.txtSeventyFive.text = getString(R.string.percentage_100)
                    }
                    cancelAppOpenAdTimer()
                    timer.cancel()
                    moveToNextScreen()
                    return
                }
                Log.d(
                    TAG,
                    "run: if current time: $currentTime -> IS_OPEN_AD_SHOWING: $IS_OPEN_AD_SHOWING"
                )
                // From the 58th tick (5800 ms) with no ad available, the bar fills and ticking
                // stops; unlike the finish case, this one does not call moveToNextScreen.
                if (currentTime >= 5800 && !AdConstantsClass.isAdAvailable(this@LauncherActivity)) {
                    CoroutineScope(Dispatchers.Main).launch {
                        binding.splashPB.progress = 100
                        binding.txtSeventyFive.text = getString(R.string.percentage_100)
                    }
                    cancelAppOpenAdTimer()
                    timer.cancel()
                    return
                }
                if (!IS_OPEN_AD_SHOWING) {
                    // totalTime is turned into a Float so the division does not truncate to 0
                    // before scaling; the result is cut to an Int, e.g. 3000 / 15000 gives 20.
                    val progress = ((currentTime / totalTime.toFloat()) * 100).toInt()
                    splashModel.txtSeventyFive = progress.toString()
                    CoroutineScope(Dispatchers.Main).launch {
                        // The percentage reaches the layout through this LiveData, since
                        // onInitialized assigned binding.splashVM; the bar itself is set directly.
                        splashVM.splashModel.value = splashModel
                        binding.splashPB.progress = progress
                    }
                    return
                }
                // Reached only while IS_OPEN_AD_SHOWING is true: this task stops, and
                // appOpenTimer's task shows 100%.
                Log.d(TAG, "run: ad showing")
                cancelAppOpenAdTimer()
                timer.cancel()

            }
        }, 0, interval.toLong())
    }

    /**
     * Saves isFromSplash and isAdPushToShow in SharedPref, then gets the AppOpenAdManager instance
     * with this activity and a callback; only a true callback value leads to moveToNextScreen.
     */
    private fun loadApOpenAd(isAdPushToShow: Boolean) {
        Log.d(TAG, "loadApOpenAd: isAdPushToShow: $isAdPushToShow")
        CommonUtils.setFireBaseEvents(this, "Splash Loading Started")
        SharedPref.setBoolean(this, "isFromSplash", true)
        SharedPref.setBoolean(this, "isAdPushToShow", isAdPushToShow)
        appOpenManager = AppOpenAdManager.getInstance(application, this,
            object : AdCallBacks {
                override fun getAdCallBacks(value: Boolean) {
                    Log.d(TAG, "getAdCallBacks: open ad dismiss -> value: $value")
                    if (value) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            moveToNextScreen()
                        }, 0)
                    }
                }
            })
    }

    /**
     * A saved languageCode other than "" is applied as is. Otherwise the device language is kept
     * if it is in the list below and replaced by "en" if not, e.g. "de" stays and "xx" becomes
     * "en", and the result is saved.
     */
    private fun loadLocale() {
        val getLanguageCodeValue = SharedPref.getString(this, "languageCode", "")
        if ("" == getLanguageCodeValue) {
            var language = Locale.getDefault().language

            if (language != "af" &&
                language != "zh-rHK" &&
                language != "zh-rTW" &&
                language != "zh-rMO" &&
                language != "sq" &&
                language != "am" &&
                language != "ar" &&
                language != "hy" &&
                language != "az" &&
                language != "bn" &&
                language != "eu" &&
                language != "be" &&
                language != "bg" &&
                language != "my" &&
                language != "ca" &&
                language != "zh" &&
                language != "hr" &&
                language != "cs" &&
                language != "da" &&
                language != "nl" &&
                language != "en" &&
                language != "et" &&
                language != "fil" &&
                language != "fi" &&
                language != "fr" &&
                language != "gl" &&
                language != "ka" &&
                language != "de" &&
                language != "el" &&
                language != "gu" &&
                language != "iw" &&
                language != "hi" &&
                language != "hu" &&
                language != "is" &&
                language != "id" &&
                language != "it" &&
                language != "ja" &&
                language != "kk" &&
                language != "km" &&
                language != "ko" &&
                language != "ky" &&
                language != "lo" &&
                language != "lv" &&
                language != "lt" &&
                language != "mk" &&
                language != "ms" &&
                language != "ne" &&
                language != "no" &&
                language != "fa" &&
                language != "pl" &&
                language != "pt" &&
                language != "ro" &&
                language != "ru" &&
                language != "sr" &&
                language != "si" &&
                language != "sk" &&
                language != "sl" &&
                language != "es" &&
                language != "sw" &&
                language != "sv" &&
                language != "th" &&
                language != "tr" &&
                language != "uk" &&
                language != "ur" &&
                language != "vi" &&
                language != "zu"
            ) {
                language = "en"
                setLocale(language)
                SharedPref.setString(this, "languageCode", language)
            } else {
                setLocale(language)
                SharedPref.setString(this, "languageCode", language)
            }
        } else {
            setLocale(getLanguageCodeValue!!)
        }
    }

    /**
     * Sets the JVM default locale and the base context's resource configuration, then re-reads
     * every splash and consent text so they show in that locale; it also saves the code.
     */
    private fun setLocale(language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration()
        configuration.locale = locale
        baseContext.resources.updateConfiguration(
            configuration,
            baseContext.resources.displayMetrics
        )
        SharedPref.setString(this, "languageCode", language)

        binding.txtJallaVan.text = resources.getString(R.string.lbl_phone_cleaner)
        binding.txtJallaVanConsent.text = resources.getString(R.string.lbl_phone_cleaner)
        binding.txtLoading.text = resources.getString(R.string.lbl_loading)
        binding.ConsentRequiredTV.text = resources.getString(R.string.lbl_consent_required)
        binding.consentDetailsTV.text = resources.getString(R.string.lbl_consent_message)
        binding.declineConsentTV.text = resources.getString(R.string.lbl_exit)
        binding.btnSubscribe.text = resources.getString(R.string.lbl_tap_to_accept)

        // Every branch of loadLocale ends in this method, so these logo animations reload on each
        // onStart.
        Glide.with(this).load(R.drawable.animation_logo)
            .into(binding.splashIV)
        Glide.with(this).load(R.drawable.animation_logo)
            .into(binding.splashConsentIV)

    }

    /**
     * Reached through checkInternetRealtime, so premium values are set up on each onStart and
     * again when consent is accepted.
     */
    private fun billingInitializing() {
        GetPremiumValuesClass().initPremiumValues(this)

    }

    /**
     * Shows the current elapsed time before adding the interval, so the first tick shows 0%; with
     * totalTime 15000 the 31st tick shows 3000 ms as 20%.
     */
    private fun updateInterstitialProgressBar() {
        Log.d("update_AppOpen_AdPB", "updateInterstitialProgressBar: ")
        val progress = ((interstitialCurrentTime / totalTime.toFloat()) * 100).toInt()

        runOnUiThread {
            binding.splashPB.progress = progress
            binding.txtSeventyFive.text = "$progress" + "%"
        }

        interstitialCurrentTime += interstitialInterval
    }

    /**
     * Service path: each 100 ms tick updates the bar. It gives up at 6000 ms with no interstitial
     * loaded, which is the 60th tick because the counter rises before the check, or it shows an
     * allowed, loaded ad at once. Both cases open the target screen and stop the timer.
     */
    private fun startInterstitialTimer() {
        Log.d(TAG, "startInterstitialTimer: ")
        interstitialCurrentTime = 0L
        timer = MainLooperTimer()
        val task = object : TimerTask() {

            override fun run() {
                updateInterstitialProgressBar()
                if (interstitialCurrentTime >= 6000 && AdMobInterstitialAd.zInterstitialAd == null) {
                    runOnUiThread {
                        binding.splashPB.progress = 100
                        binding.txtSeventyFive.text = "100%"
                        moveFromServiceToNextAct()
                    }
                    stopTimer()
                } else if (AdConstantsClass.isAdInterstitialAvailable(this@LauncherActivity) && AdMobInterstitialAd.zInterstitialAd != null) {
                    runOnUiThread {
                        binding.splashPB.progress = 100
                        binding.txtSeventyFive.text = "100%"
                        AdMobInterstitialAd.zShowInterstitialAd(this@LauncherActivity, object : AdCallBacks {
                            override fun getAdCallBacks(value: Boolean) {
                                moveFromServiceToNextAct()
                            }
                        })
                    }
                    stopTimer()
                }
            }
        }
        timer.schedule(task, 0, interstitialInterval)
    }

    /**
     * Opens the screen for the first true service extra, checked as battery, junk, virus, with
     * DetectAppsActivity as the default; the matched extra is set back to false on this intent, so
     * a repeat call moves on to the next match. This activity is not finished here.
     */
    internal fun moveFromServiceToNextAct() {
        if (intent.getBooleanExtra("isBatteryInfoFragmentFromService", false)) {
            intent.putExtra("isBatteryInfoFragmentFromService", false)
            startActivity(Intent(this, BatteryInfoStartingActivity::class.java))
        } else if (intent.getBooleanExtra("isJunkFragmentFromService", false)) {
            intent.putExtra("isJunkFragmentFromService", false)
            startActivity(Intent(this, JunkCleanerMainActivity::class.java))
        } else if (intent.getBooleanExtra("isVirusFragmentFromService", false)) {
            intent.putExtra("isVirusFragmentFromService", false)
            startActivity(Intent(this, VirusDetectMainActivity::class.java))
        } else {
            intent.putExtra("isAppFragmentFromService", false)
            startActivity(Intent(this, DetectAppsActivity::class.java))
        }
    }

    /**
     * Sets these six flags to false each time onInitialized runs, so values from an earlier
     * session do not carry into this launch.
     */
    private fun clearMainCommonListData() {
        SharedPref.setBoolean(this, "AntivirusMCV", false)
        SharedPref.setBoolean(this, "JunkCleanMCV", false)
        SharedPref.setBoolean(this, "BatterMCV", false)
        SharedPref.setBoolean(this, "LargeFilesMCV", false)
        SharedPref.setBoolean(this, "McvManageApps", false)
        SharedPref.setBoolean(this, "DuplicatesMCV", false)
    }

    /**
     * True when any of the four service extras is true; onStart uses it to choose the interstitial
     * path, and updateTotalTime uses it to leave service launches alone.
     */
    private fun isFromServiceIntent(): Boolean {
        return intent.getBooleanExtra(
            "isAppFragmentFromService",
            false
        ) || intent.getBooleanExtra(
            "isBatteryInfoFragmentFromService", false
        ) || intent.getBooleanExtra(
            "isJunkFragmentFromService",
            false
        ) || intent.getBooleanExtra(
            "isVirusFragmentFromService",
            false
        )
    }

    /**
     * When interstitials are allowed, logs an event and loads an interstitial under the key of the
     * first matching extra, in the same order as moveFromServiceToNextAct; the load callbacks do
     * nothing, and startInterstitialTimer watches AdMobInterstitialAd.zInterstitialAd instead.
     */
    private fun sendInterstitialAdRequest() {
        if (AdConstantsClass.isAdInterstitialAvailable(this)) {
            when {
                intent.getBooleanExtra("isBatteryInfoFragmentFromService", false) -> {
                    CommonUtils.setFireBaseEvents(this, "Notification Battery Button")
                    AdMobInterstitialAd.zLoadInterstitialAdWithKey(this,
                        "Notification_Battery_Button",
                        "Notification Battery Interstitial Splash",
                        object : AdCallBacks {
                            override fun getAdCallBacks(value: Boolean) {

                            }
                        })
                }

                intent.getBooleanExtra("isJunkFragmentFromService", false) -> {
                    CommonUtils.setFireBaseEvents(this, "Notification Junk Button")
                    AdMobInterstitialAd.zLoadInterstitialAdWithKey(this,
                        "Notification_Junk_Button",
                        "Notification Junk Interstitial Splash",
                        object : AdCallBacks {
                            override fun getAdCallBacks(value: Boolean) {

                            }
                        })
                }

                intent.getBooleanExtra("isVirusFragmentFromService", false) -> {
                    CommonUtils.setFireBaseEvents(this, "Notification Virus Button")
                    AdMobInterstitialAd.zLoadInterstitialAdWithKey(this,
                        "Notification_Virus_Button",
                        "Notification Virus Scan Interstitial Splash",
                        object : AdCallBacks {
                            override fun getAdCallBacks(value: Boolean) {

                            }
                        })
                }

                else -> {
                    CommonUtils.setFireBaseEvents(this, "Notification Apps Button")
                    AdMobInterstitialAd.zLoadInterstitialAdWithKey(this,
                        "Notification_Home_Button",
                        "Notification Apps Interstitial Splash",
                        object : AdCallBacks {
                            override fun getAdCallBacks(value: Boolean) {

                            }
                        })
                }
            }
        }
    }

    /**
     * Makes both privacy-policy texts open their page through ACTION_VIEW; only onStart's
     * first-launch branch calls this.
     */
    private fun createPrivacyPolicyLink() {
        binding.consentPrivacyPolicyTV.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://policy.example/privacy-policy")
                )
            )
        }

        binding.lorleBexPrivacyPolicyTV.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.lorlebex.com/privacy-policy")
                )
            )
        }
    }

    private fun cancelAppOpenAdTimer() {
        if (appOpenAdTimer != null) {
            appOpenAdTimer?.cancel()
            appOpenAdTimer = null
        }
    }

    /**
     * Teardown for onDestroy: clears handler, then calls finishAffinity and resets
     * IS_APP_OPEN_AD_FINISHED inside a try, so failures there are only logged; after that it
     * cancels whichever timers exist.
     */
    private fun cancelAllTask() {
        try {
            Log.d(TAG, "onDestroy: ")
            handler.removeCallbacksAndMessages(null)
            cancelAppOpenAdTimer()
            finishAffinity()
            AppOpenAdManager.IS_APP_OPEN_AD_FINISHED = false
        } catch (e: Exception) {
            Log.d(TAG, "cancelAllTask: Error: ${e.message}")
        }
        // timer also holds the interstitial timer, which leaves task unset, so each is checked
        // on its own.
        if (this::task.isInitialized) task.cancel()
        if (this::timer.isInitialized) timer.cancel()
        appOpenPBTimer?.cancel()


    }

    /**
     * Each call adds one more observer on a new ConnectionLiveData tied to this lifecycle. Each
     * non-null value launches an IO coroutine that requests intro ads and stores
     * isInternetIsConnected(), not the LiveData value, as IS_INTERNET_DATA_AVAILABLE.
     */
    private fun checkInternetRealtime() {
        billingInitializing()
        Log.d(TAG, "checkInternetRealtime: ")
        val connectionLiveData = ConnectionLiveData(this)
        connectionLiveData.observe(this) { isNetworkAvailable: Boolean? ->
            if (isNetworkAvailable != null) {
                CoroutineScope(Dispatchers.IO).launch {
                    sendNativeAdRequestAdvance()
                    Log.d(TAG, "checkInternetRealtime: 1")
                    SharedPref.setBoolean(
                        this@LauncherActivity,
                        "IS_INTERNET_DATA_AVAILABLE",
                        AdConstantsClass.isInternetIsConnected()
                    )
                }
            }
        }
    }

    /**
     * Cancels and purges whatever Timer the timer field holds; the interstitial task calls it
     * after its final tick.
     */
    private fun stopTimer() {
        timer.cancel()
        timer.purge()
    }

    /**
     * IS_OPEN_AD_SHOWING is companion state, so it is reset here; otherwise a later launch could
     * still see a true value left from this one.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelAllTask()
        Log.d(TAG, "onDestroy: ")
        IS_OPEN_AD_SHOWING = false
    }

    /**
     * The check runs 1 s after the pause, so it sees IS_OPEN_AD_SHOWING as it stands then; while
     * an ad is showing, the timers keep running.
     */
    override fun onPause() {
        super.onPause()
        Handler(Looper.getMainLooper()).postDelayed({
            if (!IS_OPEN_AD_SHOWING) {
                // timer is cancelled only together with task, and task stays unset in the service
                // path, so the interstitial timer is not stopped here.
                if (this::task.isInitialized) {
                    task.cancel()
                    timer.cancel()
                }
                interstitialTimer?.cancel()
                Log.d(TAG, "Pause: ")
                handler.removeCallbacksAndMessages(null)
                cancelAppOpenAdTimer()
            }
        }, 1000)
    }


    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
    }

    override fun setUpClicks() {

    }

    /**
     * One second after onStart, for non-service launches, sets totalTime to 15000 if a network is
     * available and IS_INTERNET_DATA_AVAILABLE is true, else to 3000. A running app-open task
     * picks up the new value on its next tick: a drop to 3000 after the 1000 ms tick moves the bar
     * from 6% to 36%.
     */
    private fun updateTotalTime() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isFromServiceIntent()) {
                totalTime = if (AdConstantsClass.isNetworkAvailable(this) && SharedPref.getBoolean(
                        this,
                        "IS_INTERNET_DATA_AVAILABLE"
                    )
                ) {
                    Log.d(TAG, "onResume: ---> 15000")
                    15000
                } else {
                    Log.d(TAG, "onResume: ---> 3000")
                    3000
                }
                Log.d(TAG, "onResume: Start AppOpenTimer")
            }
        }, 1000)
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart: ")
        loadLocale()
        AppOpenAdManager.IS_APP_OPEN_AD_FINISHED = false
        checkInternetRealtime()
        if (SharedPref.getBoolean(this, SharedPref.GDPR_CONSENT_DISPLAY_VALUE, false)) {
            binding.consentFormFL.visibility = View.GONE
            binding.splashMainLL.visibility = View.VISIBLE
            this.window.statusBarColor = ContextCompat.getColor(this, R.color.light_blue_A400)
        }
        if (!AppOpenAdManager.IS_APP_OPEN_AD_FINISHED) {
            // First start after install: the counter is raised to 1, so this branch runs once; the
            // app-open ad is requested with isAdPushToShow false, and the timers wait for the
            // consent button.
            if (SharedPref.getInt(
                    this,
                    "IS_APP_OPENED_FOR_FIRST_TIME_AFTER_INSTALLED",
                    0
                ) == 0
            ) {
                SharedPref.setInt(this, "IS_APP_OPENED_FOR_FIRST_TIME_AFTER_INSTALLED", 1)
                createPrivacyPolicyLink()
                loadApOpenAd(false)
                Log.d(
                    TAG,
                    "onResume: IS_APP_OPENED_FOR_FIRST_TIME_AFTER_INSTALLED"
                )
            } else {
                binding.consentFormFL.visibility = View.GONE
                binding.splashMainLL.visibility = View.VISIBLE
                this.window.statusBarColor = ContextCompat.getColor(this, R.color.light_blue_A400)
                if (isFromServiceIntent()) {
                    Log.d(TAG, "onResume: isFromServiceIntent")
                    startInterstitialTimer()
                    sendInterstitialAdRequest()
                } else {
                    Log.d(TAG, "onResume: ->> 1")
                    // Normal launch: the ad is requested with isAdPushToShow true, and both
                    // app-open timers start without waiting for consent.
                    loadApOpenAd(true)
                    appOpenTimer()
                    updateAppOpenAdPB()
                }
                startNotificationService()
            }
            updateTotalTime()
        }

    }

    /**
     * Checks the switches in the order native, collapsible, banner and records the first enabled
     * one; only the native case also preloads the Intro_Screen_Native ad, and if none is on, the
     * stored flags keep their old values.
     */
    internal fun sendNativeAdRequestAdvance() {
        CoroutineScope(Dispatchers.IO).launch {
            if (CommonUtils.isFBSwitcherEnable(this@LauncherActivity, "into_native_ad")) {
                Log.d(TAG, "sendNativeAdRequestAdvance: 1")
                val mAdUnitId = resources.getString(R.string.Intro_Screen_Native)
                AdManagerNativeAd.loadNativeAdInAdvance(this@LauncherActivity, mAdUnitId)
                handleFireBaseSwitcherValue(1)

            } else if (CommonUtils.isFBSwitcherEnable(this@LauncherActivity, "intro_collapsable_ad")) {
                handleFireBaseSwitcherValue(2)

            } else if (CommonUtils.isFBSwitcherEnable(this@LauncherActivity, "intro_banner_ad")) {
                handleFireBaseSwitcherValue(3)

            }
        }
    }

    /**
     * Sets exactly one of the three switch flags true and the other two false: 1 for native, 2 for
     * collapsible, 3 for banner; any other value writes nothing.
     */
    private fun handleFireBaseSwitcherValue(position: Int) {
        when (position) {
            1 -> {
                SharedPref.setBoolean(this, "IS_NATIVE_SWITCHER_ENABLE", true)
                SharedPref.setBoolean(this, "IS_BANNER_SWITCHER_ENABLE", false)
                SharedPref.setBoolean(this, "IS_COLLAPSABLE_SWITCHER_ENABLE", false)
            }
            2 -> {
                SharedPref.setBoolean(this, "IS_NATIVE_SWITCHER_ENABLE", false)
                SharedPref.setBoolean(this, "IS_COLLAPSABLE_SWITCHER_ENABLE", true)
                SharedPref.setBoolean(this, "IS_BANNER_SWITCHER_ENABLE", false)

            }
            3 -> {
                SharedPref.setBoolean(this, "IS_NATIVE_SWITCHER_ENABLE", false)
                SharedPref.setBoolean(this, "IS_COLLAPSABLE_SWITCHER_ENABLE", false)
                SharedPref.setBoolean(this, "IS_BANNER_SWITCHER_ENABLE", true)
            }

        }
    }

}
