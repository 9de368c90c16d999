/*
 * Loads and shows an AdMob native ad whose ad unit id comes from Firebase Remote Config.
 * loadAndShowNativeAd checks network and ad availability on an IO coroutine. It then switches to
 * the main thread to fetch and activate remote config, and calls loadAdmobNative only when the
 * switcher boolean is true. loadAdmobNative keeps each received ad in the shared mAdmobNative
 * field and, once loading succeeds, calls inflateAdmobNativeAd, which binds that stored ad into a
 * NativeAdView inside the frame. On a failed fetch, a disabled switcher, or no network, the
 * shimmer placeholder is hidden instead.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.nativeads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AdManagerNativeAdWithFireBaseConfig {
    /**
     * The single most recent native ad, shared by all callers; inflateAdmobNativeAd reads it, so
     * it must be set before that method runs.
     */
    private var mAdmobNative: NativeAd? = null
    /**
     * Ad unit id last read from remote config; it is overwritten on each successful fetch where
     * the switcher is enabled.
     */
    var remoteConfigAdValue = ""
    internal var TAG = "_Ad_Manager_Class"

    internal fun inflateAdmobNativeAd(
        context: Context,
        frameLayout: FrameLayout?,
        shimmerLayout: ShimmerFrameLayout,
        adLayout: Int
    ) {
        val inflater = LayoutInflater.from(context)
        // The layout's root must be a NativeAdView, or this cast throws ClassCastException.
        val adView = inflater.inflate(adLayout, null, false) as NativeAdView
        // The !! requires the layout to contain a MediaView with id ad_media.
        val mediaView: MediaView = adView.findViewById<MediaView>(R.id.ad_media)!!
        adView.mediaView = mediaView
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)

        // Throws NullPointerException if no ad has been stored yet by the forNativeAd callback.
        val nativeAd = mAdmobNative!!
        // Each asset is optional, so a null asset leaves that view's layout content unchanged.
        // When an asset is present, its view must exist in the layout, or the !! below throws.
        if (nativeAd.headline != null) {
            (adView.headlineView as TextView?)!!.text = nativeAd.headline
        }
        if (nativeAd.callToAction != null) {
            (adView.callToActionView as TextView?)!!.text = nativeAd.callToAction
        }
        if (nativeAd.icon != null) {
            (adView.iconView as ImageView?)!!.setImageDrawable(
                nativeAd.icon!!.drawable
            )
        }

        if (nativeAd.store != null) {
            (adView.storeView as TextView?)!!.text = nativeAd.store
        }
        // starRating is a Double, so it is converted to Float for the RatingBar.
        if (nativeAd.starRating != null) {
            (adView.starRatingView as RatingBar?)!!.rating =
                nativeAd.starRating!!.toFloat()
        }

        // Called after every asset view is registered, so the SDK binds the ad to those views.
        adView.setNativeAd(nativeAd)
        // Despite the nullable parameter, frameLayout must be non-null here. Older views are
        // removed so that only this ad is shown.
        frameLayout!!.removeAllViews()
        frameLayout.addView(adView)
        frameLayout.visibility = View.VISIBLE
        shimmerLayout.visibility = View.GONE
    }

    internal fun loadAdmobNative(
        context: Activity,
        frameLayout: FrameLayout?,
        shimmerLayout: ShimmerFrameLayout,
        adLayout: Int,
        adId: String,
    ) {
        val builder = AdLoader.Builder(context, adId)

        // Replaces the stored ad with the newly received one and destroys the previous ad to
        // release it.
        builder.forNativeAd{
            //Prepare the Native Ad content using this listener
            if(mAdmobNative!=null){
                mAdmobNative!!.destroy()
            }
            mAdmobNative = it
        }
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()

        // Video starts muted, custom mute is requested, and the AdChoices icon is placed
        // top-right.
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .setRequestCustomMuteThisAd(true)
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .build()

        builder.withNativeAdOptions(adOptions)

        val adLoader = builder.withAdListener(
            object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // Inflation uses mAdmobNative, which the forNativeAd callback above has set.
                    inflateAdmobNativeAd(context, frameLayout, shimmerLayout, adLayout)
                    shimmerLayout.visibility = View.GONE
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    Log.d(TAG, "loadAdmobNative: Ad Failed : ${error.message}")
                    // On failure both the shimmer and the container are hidden, so the ad slot
                    // collapses.
                    shimmerLayout.visibility = View.GONE
                    frameLayout?.visibility = View.GONE
                }
            }
        ).build()


        // When no ad is available, no request is made and the shimmer visibility is left as it is.
        if (AdConstantsClass.isAdAvailable(context)) {
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    fun loadAndShowNativeAd(
        activity: Activity,
        frameLayout: FrameLayout?,
        shimmerLayout: ShimmerFrameLayout,
        mainShimmerLL: LinearLayout,
        adLayout: Int,
        from: String,
        fireBaseAdKey: String,
        fireBaseAdSwitcherKey: String
    ) {
        Log.d(TAG, "loadAndShowNativeAd: ")
        mainShimmerLL.visibility = View.VISIBLE
        val firebaseRemoteConfig = Firebase.remoteConfig
        // The availability checks run on the IO dispatcher, while UI changes and Firebase calls
        // are moved to Main via withContext.
        CoroutineScope(Dispatchers.IO).launch {
            if (AdConstantsClass.isNetworkAvailable(activity) && AdConstantsClass.isAdAvailable(activity)) {
                Log.d(TAG, "loadAndShowNativeAd: Internet Connected")
                withContext(Dispatchers.Main) {
                    CommonUtils.setFireBaseEvents(activity, "$from FireBase Request Sent")
                    val configSettings = remoteConfigSettings {
                        // Values are fetched from the server at most once per hour; within that
                        // window, fetchAndActivate uses cached values.
                        minimumFetchIntervalInSeconds = 3600
                    }
                    Log.d(TAG, "loadAndShowNativeAd: ConfigSettings: ")
                    firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
                    val task = firebaseRemoteConfig.fetchAndActivate()
                    // Registering with the activity ties the listener to its lifecycle, so it is
                    // removed when the activity stops.
                    task.addOnCompleteListener(activity) {
                        Log.d(TAG, "loadAndShowNativeAd: Task: $it")
                        if (it.isSuccessful) {
                            Log.d(TAG, "loadAndShowNativeAd: Task Successful")
                            CommonUtils.setFireBaseEvents(activity, "$from FireBase Response Received")
                            // getBoolean returns false for a key with no value, so an unset
                            // switcher leaves the ad disabled.
                            if (firebaseRemoteConfig.getBoolean(fireBaseAdSwitcherKey)) {
                                remoteConfigAdValue = firebaseRemoteConfig.getString(fireBaseAdKey)
                                loadAdmobNative(
                                    activity,
                                    frameLayout,
                                    shimmerLayout,
                                    adLayout,
                                    remoteConfigAdValue
                                )
                            } else {
                                // The ad is switched off remotely, so the outer placeholder is
                                // hidden and no ad request is made.
                                mainShimmerLL.visibility = View.GONE
                            }
                        } else {
                            Log.d(TAG, "loadAndShowNativeAd: Task Failed : ${it.exception}")
                            CommonUtils.setFireBaseEvents(activity, "$from FireBase Response Failed")
                            // A failed fetch also hides the outer placeholder; remoteConfigAdValue
                            // keeps whatever value it had before.
                            mainShimmerLL.visibility = View.GONE
                        }
                    }
                }
            } else {
                Log.d(TAG, "loadAndShowNativeAd: No Internet Connected")
                withContext(Dispatchers.Main) {
                    // Views must be changed on the main thread, hence the switch back to Main
                    // before hiding the placeholder.
                    mainShimmerLL.visibility = View.GONE
                }
            }
        }
    }
}
