/*
 * Shows the home screen's storage usage and sends taps on its feature cards to other activities,
 * logging an analytics event for each tap. The host Activity is kept by onAttach, and nearly every
 * method uses it afterwards. loadAd shows the banner and caches a remote-config threshold in
 * shared preferences. openJunkScanScreen reads that threshold, together with a persisted tap
 * counter, to decide whether an interstitial comes before the junk cleaner screen. onResume
 * refreshes the installed-apps count each time the fragment comes back into view.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.ui.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.facebook.shimmer.ShimmerFrameLayout
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdCallBacks
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdMobInterstitialAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.bannerad.AdMobBannerAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.base.BaseFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.FragmentHomeScreenBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.appsmanagement.ui.DetectAppsActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batteryinfosection.ui.activities.BatteryInfoStartingActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.data.viewmodel.HomeScreenVM
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.activities.JunkCleanerMainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.activities.PremiumScreenActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragment : BaseFragment<FragmentHomeScreenBinding>(R.layout.fragment_home_screen) {
    //======================================================================================
    private lateinit var activity: Activity
    private val viewModel: HomeScreenVM by viewModels()

    //======================================================================================
    companion object {
        const val TAG = "HOME_SCREEN_FRAGMENT"
        // The bundle becomes the fragment's arguments unchanged, and a null bundle leaves it with
        // none; onInitialized later hands these arguments to the view model as navArguments.
        fun getInstance(bundle: Bundle?): HomeFragment {
            val fragment = HomeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onInitialized() {
        loadAd()
        CommonUtils.changeLayoutDirection(activity, binding.mainHomeLL)
        CommonUtils.setFireBaseEvents(activity, "Home_Fragment_Started")
        // The arguments are given to the view model before it is bound to the layout, so the bound
        // views can already read them.
        viewModel.navArguments = arguments
        binding.homeScreenVM = viewModel
        setDataToModel()

        // Once an in-app purchase is recorded, the premium card is hidden; otherwise it keeps its
        // layout visibility.
        if (SharedPref.getInAppPurchaseValue(activity)) {
            binding.premiumCV.visibility = View.GONE
        }
    }

    //======================================================================================
    override fun setUpClicks() {
        // This button, the animation area and the junk-clean card all go through
        // openJunkScanScreen, so taps on any of the three add to the same counter.
        binding.btnCleanNow.setOnClickListener {
            CommonUtils.setFireBaseEvents(activity, "Home Page Clean Now Button")
            openJunkScanScreen()
        }

        binding.cleanNowAnimArea.setOnClickListener {
            CommonUtils.setFireBaseEvents(activity, "Home Page Clean Now Anim Button")
            openJunkScanScreen()
        }

        binding.junkCleanCV.setOnClickListener {
            CommonUtils.setFireBaseEvents(activity, "Home Page Junk Clean Button")
            openJunkScanScreen()
        }
        binding.securityCV.setOnClickListener {
            CommonUtils.setFireBaseEvents(activity, "Home Page Virus Button")
            CommonUtils.setAntivirusDialogue(requireActivity(), HomeFragment::class.java)
        }
        binding.appManagementCV.setOnClickListener {
            CommonUtils.setFireBaseEvents(activity, "Home Page Apps Manager Button")
            startActivity(Intent(requireContext(), DetectAppsActivity::class.java))
            SharedPref.setBoolean(
                requireActivity(), "IsFromAppDetectsActivity", true
            )
        }

        binding.batteryInfoCV.setOnClickListener {
            CommonUtils.setFireBaseEvents(activity, "Home  Page Battery Info Button")
            SharedPref.setBoolean(activity, "IsFromBatteryActivity", true)
            startActivity(Intent(requireContext(), BatteryInfoStartingActivity::class.java))
        }

        binding.premiumCV.setOnClickListener {
            CommonUtils.setFireBaseEvents(activity, "Home Page Premium Subscribe Button")
            startActivity(Intent(requireContext(), PremiumScreenActivity::class.java))
        }

    }

    /**
     * Preference key for the cached threshold string: getInterstitialAdCounterValue writes it, and
     * openJunkScanScreen reads it.
     */
    private val INTERSTITIAL_COUNTER_SWITCH_KEY = "INTERSTITIAL_COUNTER_SWITCH_KEY"

    // Counts junk-clean taps and shows an interstitial once the remote-config threshold is reached
    private fun openJunkScanScreen() {
        // The stored counter is raised by one and then read back, so the check below uses the new
        // total; for example, a stored 2 becomes 3 and is compared as 3.
        var sharedPrefCurrentDBValue =
            SharedPref.getInt(activity, SharedPref.JUNK_CLEAN_CLICKED_VALUE, 0)
        SharedPref.setInt(
            activity, SharedPref.JUNK_CLEAN_CLICKED_VALUE, sharedPrefCurrentDBValue + 1
        )
        sharedPrefCurrentDBValue =
            SharedPref.getInt(activity, SharedPref.JUNK_CLEAN_CLICKED_VALUE, 0)
        var switcherCounterValue =
            SharedPref.getString(activity, INTERSTITIAL_COUNTER_SWITCH_KEY)

        Log.d(
            TAG,
            "CurrentDBValue: " + sharedPrefCurrentDBValue + " -> SwitcherCounterValue: " + switcherCounterValue + " ->Interstitial Ad: " + AdMobInterstitialAd.zInterstitialAd
        )

        CoroutineScope(Dispatchers.IO).launch {
            // A threshold that parses as an integer is compared by number, so counter 3 against
            // "3" passes. Otherwise the counter's decimal text is compared to the threshold text
            // character by character. A threshold of "0" never passes, and the counter then keeps
            // growing.
            val switcherCount = switcherCounterValue.toIntOrNull()
            var result =
                ((if (switcherCount != null) sharedPrefCurrentDBValue >= switcherCount
                else sharedPrefCurrentDBValue.toString().compareTo(switcherCounterValue) >= 0) && switcherCounterValue != "0")
            if (result) {
                // The counter goes back to zero only when the threshold is reached, so the next
                // interstitial needs a full new run of taps.
                SharedPref.setInt(activity, SharedPref.JUNK_CLEAN_CLICKED_VALUE, 0)
                withContext(Dispatchers.Main) {
                    // The interstitial is shown only if ads are allowed and one is already loaded.
                    // Its callback opens the junk cleaner whatever Boolean it receives, so
                    // navigation follows the ad in every case where the callback fires.
                    if (AdConstantsClass.isAdInterstitialAvailable(activity) && AdMobInterstitialAd.zInterstitialAd != null) {
                        AdMobInterstitialAd.zShowInterstitialAd(activity, object : AdCallBacks {
                            override fun getAdCallBacks(value: Boolean) {
                                SharedPref.setBoolean(
                                    activity, "IsFromJunkCleanerActivity", true
                                )
                                val intent =
                                    Intent(requireContext(), JunkCleanerMainActivity::class.java)
                                startActivity(intent)
                            }

                        })

                    } else {
                        // If no interstitial is ready, the junk cleaner opens directly, and the
                        // counter has still been reset.
                        SharedPref.setBoolean(
                            activity, "IsFromJunkCleanerActivity", true
                        )
                        val intent = Intent(requireContext(), JunkCleanerMainActivity::class.java)
                        startActivity(intent)
                    }
                }
            } else {
                // Below the threshold, the flag is set and the junk cleaner opens without any ad
                // check.
                SharedPref.setBoolean(
                    activity, "IsFromJunkCleanerActivity", true
                )
                val intent = Intent(requireContext(), JunkCleanerMainActivity::class.java)
                startActivity(intent)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity field is set only when the context is an Activity. If it is not, any later
        // read of the lateinit field throws.
        if (context is Activity) {
            activity = context
        }
    }

    //======================================================================================
    private fun setDataToModel() {
        // The !! means homeScreenModel must already hold a value when this runs. The texts are
        // written into that model object, and the used-space text takes the form "<used>GB /
        // <total>GB".
        viewModel.homeScreenModel.value!!.txtSixtyFive =
            CommonUtils.getUsedPercentage().toString() + "%"
        viewModel.homeScreenModel.value!!.txtFileSize =
            CommonUtils.getUsedSpace()
                .toString() + "GB / " + CommonUtils.getTotalSpace().toString() + "GB"
        // The same used percentage drives both the linear bar and the circular progress view.
        binding.progressBar.progress = CommonUtils.getUsedPercentage()
        binding.circularProgress.setCurrentProgress(CommonUtils.getUsedPercentage())
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        // Any exception from counting apps or reading the string is swallowed, and the previous
        // text stays.
        try {
            binding.txtInstalledApps.text = CommonUtils.getTotalInstalledAppsCount(activity)
                .toString() + " " + activity.resources.getString(R.string.msg_143_installed_a)
        } catch (e: Exception) {
        }
    }

    private fun loadAd() {
        // The banner and the threshold fetch both depend on ads being available. Without them, the
        // threshold cached from an earlier run stays as it was.
        if (AdConstantsClass.isAdAvailable(activity)) {
            val adaptiveBannerAdFL: FrameLayout = binding.adaptiveBannerAdFL
            val shimmerViewContainer: ShimmerFrameLayout = binding.shimmerViewContainer
            val mainShimmerCV: LinearLayout = binding.mainShimmerCV
            val adaptiveBannerAdId = activity.resources.getString(R.string.HOME_ADAPTIVE_BANNER)
            AdMobBannerAd.showAdaptiveBannerAd(
                activity,
                adaptiveBannerAdFL,
                shimmerViewContainer,
                mainShimmerCV,
                "Home Adaptive",
                adaptiveBannerAdId
            )
            getInterstitialAdCounterValue()
        }
    }

    private fun getInterstitialAdCounterValue() {
        CommonUtils.fetchConfigIntValue(
            activity,
            SharedPref.Junk_Clean_Switcher_Key
        ) { counterValue ->
            Log.d(TAG, "getInterstitialAdCounterValue: Counter Value: " + counterValue)
            // An empty fetched value is ignored, so a failed or blank fetch does not overwrite a
            // cached threshold.
            if (counterValue.isNotEmpty()) {
                SharedPref.setString(activity, INTERSTITIAL_COUNTER_SWITCH_KEY, counterValue)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The count is refreshed on every resume, so apps installed or removed while the fragment
        // was hidden show up when it returns.
        initViews()
    }

    //======================================================================================
}
