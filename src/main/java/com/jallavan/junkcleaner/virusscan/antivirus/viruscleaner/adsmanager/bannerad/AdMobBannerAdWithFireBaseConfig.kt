/*
 * Decides through Firebase Remote Config whether to show an AdMob adaptive banner and which ad
 * unit id it uses, then loads that banner into a caller's FrameLayout while shimmer placeholders
 * stand in for it. Control runs from showAdaptiveBannerAd (checks on an IO coroutine, then fetch
 * and activate on Main) to loadBanner, which adds an AdView and waits for the first layout pass,
 * and then to callAdaptiveBannerAd, which sizes the AdView, attaches listeners and requests the
 * ad. The unit id read from Remote Config is kept in the object-wide remoteConfigAdValue. Every
 * stage logs a Firebase event whose name starts with the caller's from string.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.bannerad

import android.app.Activity
import android.graphics.Insets
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowMetrics
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "Ad_Mob_Banner_TAG"

object AdMobBannerAdWithFireBaseConfig {

    private fun loadBanner(
        activity: Activity,
        adContainerView: FrameLayout,
        shimmerLayout: ShimmerFrameLayout,
        banner_id: String,
        from: String
    ) {
        // Event names are the from prefix plus a fixed suffix, so from "Home" logs "Home Banner Ad
        // Request Sent".
        CommonUtils.setFireBaseEvents(activity, from + " Banner Ad Request Sent")

        // The global layout listener is never removed and runs on every layout pass, so this flag
        // limits sizing and the ad request to the first pass only.
        var initialLayoutComplete = false
        val adView: AdView = AdView(activity)
        // The AdView goes into the container before the ad is sized, so the container's later
        // layout includes it.
        adContainerView.addView(adView)

        // Request the ad only once, after the container has been laid out and its width is known
         adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (!initialLayoutComplete) {
                        initialLayoutComplete = true
                        callAdaptiveBannerAd(
                            activity,
                            adView,
                            adContainerView,
                            shimmerLayout,
                            banner_id,
                            from
                        )
                    }
                }
            })

    }

    /**
     * Unit id and size must both be set on the AdView before loadAd; the listener is attached
     * first so no callback from this request is missed.
     */
    private fun callAdaptiveBannerAd(
        activity: Activity,
        adView: AdView,
        adContainerView: FrameLayout,
        shimmerLayout: ShimmerFrameLayout,
        banner_id: String,
        from:String
    ) {
        adView.adUnitId = banner_id
        adView.setAdSize(getAdaptiveBannerAdSize(activity, adContainerView))
        val adRequest: AdRequest = AdRequest.Builder().build()

        adView.adListener = object : AdListener() {

            override fun onAdLoaded() {
                CommonUtils.setFireBaseEvents(activity, from+" Banner Ad Loaded")

                // A loaded ad swaps the placeholder for the real container.
                shimmerLayout.setVisibility(View.GONE)
                adContainerView.setVisibility(View.VISIBLE)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                CommonUtils.setFireBaseEvents(activity, from+" Banner Ad Failed To Load")
                // On failure the shimmer placeholder stays on screen and the empty container is
                // collapsed.
                shimmerLayout.setVisibility(View.VISIBLE)
                adContainerView.setVisibility(View.GONE)
            }

            override fun onAdOpened() {
                CommonUtils.setFireBaseEvents(activity, from+" Banner Ad Opened")
            }

            override fun onAdClicked() {
                CommonUtils.setFireBaseEvents(activity, from+" Banner Ad Clicked")
            }

            override fun onAdClosed() {
                CommonUtils.setFireBaseEvents(activity, from+" Banner Ad Closed")
            }
        }

        // Without ad availability no request is made, so no listener callback fires and the
        // visibility set by the caller stays as it is.
        if (AdConstantsClass.isAdAvailable(activity)) {
            adView.loadAd(adRequest)
        }

        // When the purchase flag is set, both views are hidden right after the request is issued,
        // whether or not a request was made.
        if(SharedPref.getInAppPurchaseValue(activity)) {
            shimmerLayout.setVisibility(View.GONE)
            adContainerView.setVisibility(View.GONE)
        }
    }

    /**
     * Width comes from the window: on API 30 and up, the bounds minus the left and right system
     * bar insets; below that, the display width in pixels. A container already laid out with a
     * nonzero width overrides both. The pixel width is then turned into dp, truncating, so 1080 px
     * at density 2.75 gives 392 dp, which sets the anchored adaptive size for the current
     * orientation.
     */
    private fun getAdaptiveBannerAdSize(activity: Activity,adContainerView: FrameLayout): AdSize {
        var adWidth = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics: WindowMetrics =
                activity.getWindowManager().getCurrentWindowMetrics()
            val insets: Insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            val bounds = windowMetrics.bounds
            adWidth = bounds.width() - insets.left - insets.right
        } else {
            val outMetrics = DisplayMetrics()
            activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics)
            adWidth = outMetrics.widthPixels
        }
        if (adContainerView.getWidth() != 0) {
            adWidth = adContainerView.getWidth()
        }
        val density = activity.resources.displayMetrics.density
        val adWidthPixels = adWidth.toFloat()
        val adWidth1 = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth1)
    }

    /**
     * Holds the last ad unit id read from Remote Config; empty until a successful fetch with the
     * switch key on.
     */
    var remoteConfigAdValue=""

    /**
     * fireBaseAdSwitcherKey names a boolean Remote Config entry that turns the banner on, and
     * fireBaseAdKey names the string entry holding the ad unit id.
     */
    fun showAdaptiveBannerAd(
        activity: Activity,
        adaptiveBannerAdFL: FrameLayout,
        shimmerViewContainer: ShimmerFrameLayout,
        mainShimmerCV : LinearLayout,
        from:String,
        fireBaseAdKey : String,
        fireBaseAdSwitcherKey : String
    ) {
        var mFirebaseRemoteConfig = com.google.firebase.Firebase.remoteConfig
        // The outer shimmer card is shown at once and hidden on each path that ends with no
        // banner: no network or ads, fetch failure, or switch off.
        mainShimmerCV.visibility = View.VISIBLE

        Log.d(TAG, "showAdaptiveBannerAd: ")
        // Network and ad checks run off the main thread; the Remote Config calls and all view
        // changes are moved to Main.
        CoroutineScope(Dispatchers.IO).launch {
            if(AdConstantsClass.isNetworkAvailable(activity) && AdConstantsClass.isAdAvailable(activity)){
                Log.d(TAG, "showAdaptiveBannerAd: Internet Connected")
                withContext(Dispatchers.Main) {
                    CommonUtils.setFireBaseEvents(activity, from+" FireBase Request Sent")
                    val configSettings = remoteConfigSettings {
                        // Fetched values are cached for up to 3600 seconds, so calls within that
                        // hour reuse the cached config rather than fetching it again.
                        minimumFetchIntervalInSeconds = 3600
                    }
                    Log.d(TAG, "showAdaptiveBannerAd: ConfigSettings: ")
                    mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
                    val activity1 = mFirebaseRemoteConfig.fetchAndActivate()
                    // The completion listener is scoped to the activity, so the Tasks API drops it
                    // when the activity stops and no view is touched after that.
                    activity1.addOnCompleteListener(activity) { task ->
                        Log.d(TAG, "showAdaptiveBannerAd: Task: "+task)
                        if (task.isSuccessful) {
                            Log.d(TAG, "showAdaptiveBannerAd: Task Successful")
                            CommonUtils.setFireBaseEvents(activity, from+" FireBase Response Received")
                            // A false switch value leaves the banner unloaded and only hides the
                            // outer shimmer card.
                            val updated = mFirebaseRemoteConfig.getBoolean(fireBaseAdSwitcherKey)
                            if (updated){
                                Log.d(TAG, "showAdaptiveBannerAd: Remote Config 1 Key")
                                remoteConfigAdValue = mFirebaseRemoteConfig.getString(fireBaseAdKey)
                                loadBanner(activity, adaptiveBannerAdFL, shimmerViewContainer,remoteConfigAdValue,from)
                            } else  {
                                Log.d(TAG, "showAdaptiveBannerAd: Else Remote Config 1 Key")
                                mainShimmerCV.visibility = View.GONE
                            }
                        } else {
                            Log.d(TAG, "showAdaptiveBannerAd: Task Failed: "+task.exception)
                            CommonUtils.setFireBaseEvents(activity, from+" FireBase Response Failed")
                            mainShimmerCV.visibility = View.GONE
                        }
                    }
                }
            }else{
                Log.d(TAG, "showAdaptiveBannerAd: No Internet Connected")
                withContext(Dispatchers.Main) {
                    mainShimmerCV.visibility = View.GONE
                }
            }
        }
    }
}
