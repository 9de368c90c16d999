/*
 * Loads Google Mobile Ads native ads and renders them into a caller's FrameLayout, with a shimmer
 * placeholder shown while waiting. There are two paths. In the on-demand path, loadAndShowNativeAd
 * checks the network and ad availability on an IO coroutine, then loadAdmobNative runs on the main
 * thread; its AdLoader stores the ad in mAdmobNative and its listener inflates a layout once
 * loading succeeds. In the preload path, loadNativeAdInAdvance fills advanceNativeAd ahead of
 * time, and showLoadedAdvanceNativeAd later renders whatever is already there. Each path keeps a
 * single ad in object-level state, and a newer load destroys and replaces the older ad of the same
 * path.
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
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A singleton, so the stored ads and loader are shared by every screen that calls it.
 */
object AdManagerNativeAd {

    var TAG = "_Ad_Manager_Class"
    /**
     * The ad from the most recent on-demand load; inflateAdmobNativeAd and
     * inflateAdmobNativeAdWithoutMedia read it directly instead of taking a parameter.
     */
    private var mAdmobNative: NativeAd? = null

    /**
     * Set only by loadNativeAdInAdvance, and read only as a "preload was started" flag in
     * showLoadedAdvanceNativeAd.
     */
    private var mAdvanceNativeAdLoader: AdLoader? = null

    /**
     * The preloaded ad. Showing it does not clear it, so every later show call renders this same
     * ad until another preload replaces it.
     */
    var advanceNativeAd: NativeAd? = null

    //---------------------------------------- Native Ad Work is starting from here ---------------------------------------------------

    internal fun inflateAdmobNativeAd(
        context: Context,
        frameLayout: FrameLayout?,
        shimmerLayout: ShimmerFrameLayout,
        adLayout: Int
    ) {
        // Inflated with a null root so the view is detached until it is added to frameLayout. The
        // cast requires the layout's root to be a NativeAdView, or a ClassCastException is thrown.
        val adView = LayoutInflater.from(context).inflate(adLayout, null) as NativeAdView
        // The non-null cast means a layout used with media must contain an ad_media MediaView,
        // otherwise this line throws.
        adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        // Registering each asset view with the NativeAdView ties it to this ad. The ids are fixed,
        // so every ad layout must use these same ids.
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        // The price view is registered but its text is not set anywhere in this method.
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)

        // Each asset is optional. A null asset leaves the view with whatever the layout itself
        // defines, so a headline-only ad shows the layout's default icon and store text.
        if (mAdmobNative!!.headline != null) {
            (adView.headlineView as TextView).text = mAdmobNative!!.headline
        }
        if (mAdmobNative!!.callToAction != null) {
            (adView.callToActionView as TextView).text = mAdmobNative!!.callToAction
        }
        if (mAdmobNative!!.icon != null) {
            (adView.iconView as ImageView).setImageDrawable(
                mAdmobNative!!.icon!!.drawable
            )
        }
        if (mAdmobNative!!.store != null) {
            (adView.storeView as TextView).text = mAdmobNative!!.store
        }
        // starRating is a Double, while RatingBar takes a Float, so 4.5 becomes 4.5f.
        if (mAdmobNative!!.starRating != null) {
            (adView.starRatingView as RatingBar).rating = mAdmobNative!!.starRating!!.toFloat()
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(mAdmobNative!!)

        // Clearing first keeps repeated loads into the same container from stacking ad views. The
        // !! makes a non-null frameLayout a precondition even though the parameter type allows
        // null.
        frameLayout!!.removeAllViews()
        frameLayout.addView(adView)
        frameLayout.visibility = View.VISIBLE

        //After the ad loaded shimmer will be hide
        shimmerLayout.visibility = View.GONE
    }

    /**
     * Same binding as inflateAdmobNativeAd, for layouts without media, price or rating views; only
     * the headline, call to action, icon and store are registered.
     */
    internal fun inflateAdmobNativeAdWithoutMedia(
        context: Context,
        frameLayout: FrameLayout?,
        shimmerLayout: ShimmerFrameLayout,
        adLayout: Int
    ) {
        val adView = LayoutInflater.from(context).inflate(adLayout, null) as NativeAdView

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.storeView = adView.findViewById(R.id.ad_store)

        if (mAdmobNative!!.headline != null) {
            (adView.headlineView as TextView).text = mAdmobNative!!.headline
        }
        if (mAdmobNative!!.callToAction != null) {
            (adView.callToActionView as TextView).text = mAdmobNative!!.callToAction
        }
        if (mAdmobNative!!.icon != null) {
            (adView.iconView as ImageView).setImageDrawable(
                mAdmobNative!!.icon!!.drawable
            )
        }
        if (mAdmobNative!!.store != null) {
            (adView.storeView as TextView).text = mAdmobNative!!.store
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(mAdmobNative!!)

        // Same container handling as the media variant: the old view is replaced, and a null
        // frameLayout throws.
        frameLayout!!.removeAllViews()
        frameLayout.addView(adView)
        frameLayout.visibility = View.VISIBLE

        //After the ad loaded shimmer will be hide
        shimmerLayout.visibility = View.GONE
    }

    /**
     * Both inflate helpers read mAdmobNative rather than a passed ad, so rendering in onAdLoaded
     * depends on forNativeAd having stored the ad first.
     */
    internal fun loadAdmobNative(
        context: Activity,
        frameLayout: FrameLayout?,
        shimmerLayout: ShimmerFrameLayout,
        adLayout: Int,
        adId: String,
        isMediaShowed: Boolean
    ) {
        val builder = AdLoader.Builder(context, adId)

        // The previous ad is destroyed before the reference is overwritten, so at most one
        // on-demand ad is held at a time.
        builder.forNativeAd { nativeAd ->
            // Replace the previously loaded ad with the new one.
            if (mAdmobNative != null) {
                mAdmobNative!!.destroy()
            }
            mAdmobNative = nativeAd
        }

        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()

        // Videos start muted, custom mute-this-ad is requested, and the AdChoices icon is placed
        // in the top-right corner.
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .setRequestCustomMuteThisAd(true)
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .build()

        builder.withNativeAdOptions(adOptions)

        val adLoader = builder.withAdListener(object : AdListener() {

            override fun onAdLoaded() {
                super.onAdLoaded()
                // isMediaShowed must match adLayout: true needs a layout with ad_media, price and
                // rating views, and false uses only the four basic views.
                if (isMediaShowed) {
                    inflateAdmobNativeAd(context, frameLayout, shimmerLayout, adLayout)
                } else {
                    inflateAdmobNativeAdWithoutMedia(context, frameLayout, shimmerLayout, adLayout)
                }
                shimmerLayout.visibility = View.GONE
            }

            // On failure, only the shimmer is hidden; frameLayout keeps whatever it showed before.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                shimmerLayout.visibility = View.GONE
            }
        }).build()

        // The request is sent only when isAdAvailable returns true; otherwise the loader is built
        // but never used.
        if (AdConstantsClass.isAdAvailable(context)) {
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * The public on-demand entry point; mainShimmerLL is the outer placeholder container, and
     * shimmerLayout is the animated view inside it.
     */
    fun loadAndShowNativeAd(
        activity: Activity,
        frameLayout: FrameLayout?,
        shimmerLayout: ShimmerFrameLayout,
        mainShimmerLL: LinearLayout,
        adLayout: Int,
        adId: String,
        isMediaShowed: Boolean
    ) {
        Log.d(TAG, "loadAndShowNativeAd: ")
        // The placeholder is shown before any check, so it is visible while the availability
        // checks run.
        mainShimmerLL.visibility = View.VISIBLE
        // The checks run on the IO dispatcher, and every view change is switched back to Main,
        // because views may only be touched on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            // Both conditions must hold. For example, a connected device where isAdAvailable is
            // false still takes the else branch and hides the placeholder.
            if (AdConstantsClass.isNetworkAvailable(activity) && AdConstantsClass.isAdAvailable(activity)) {
                Log.d(TAG, "loadAndShowNativeAd: Internet Connected")
                // Internet is available, proceed to load the ad
                withContext(Dispatchers.Main) {
                    // Load the ad on the main thread
                    AdManagerNativeAd.loadAdmobNative(
                        activity,
                        frameLayout,
                        shimmerLayout,
                        adLayout,
                        adId,
                        isMediaShowed
                    )
                }
            } else {
                Log.d(TAG, "loadAndShowNativeAd: No Internet Connected")
                // Internet is not available or ad is not available, hide the placeholder
                withContext(Dispatchers.Main) {
                    // This hides the whole container, not just the inner shimmer view.
                    mainShimmerLL.visibility = View.GONE
                }
            }
        }
    }

    //---------------------------------------- Advance Native Ad Work is starting from here ---------------------------------------------------

    fun loadNativeAdInAdvance(
        context: Activity,
        adId: String
    ) {
        // Unlike loadAdmobNative, this path neither checks isAdAvailable nor hands the loader a
        // container; it only fills advanceNativeAd for later display.
        val builder = AdLoader.Builder(context, adId)

        builder.forNativeAd { nativeAd ->
            // Replace the previously loaded ad with the new one.
            if (advanceNativeAd != null) {
                // Destroys the older preloaded ad before keeping the new one, so only one
                // preloaded ad is held.
                advanceNativeAd!!.destroy()
            }
            advanceNativeAd = nativeAd
        }

        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()

        // Only muted video is configured here; mute-this-ad and AdChoices placement keep the SDK
        // defaults.
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()

        builder.withNativeAdOptions(adOptions)

        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.d(TAG, "onAdLoaded: Advance Ad Loaded")
            }
        }).build()

        // Stored before the request is sent, so the flag is set even if this load later fails.
        mAdvanceNativeAdLoader = adLoader

        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Renders the preloaded ad right away and never waits for one still in flight.
     */
    fun showLoadedAdvanceNativeAd(
        context: Context,
        frameLayout: FrameLayout?,
        shimmerLayout: ShimmerFrameLayout,
        mainShimmerLL: LinearLayout,
        adLayout: Int,
        isMediaShowed: Boolean
    ) {
        // If no preload was ever started, there is nothing to wait for and the placeholder is hidden.
        if (mAdvanceNativeAdLoader != null) {
            // If a preload was started but its ad has not arrived, or the load failed,
            // advanceNativeAd is null and the placeholder is hidden instead.
            if (advanceNativeAd != null) {
                Log.d(TAG, "showLoadedAdvanceNativeAd: Native Advance is not null")
                // The container is made visible here because this path never showed it beforehand.
                mainShimmerLL.visibility = View.VISIBLE
                if (isMediaShowed) {
                    inflateAdmobNativeAdvanceAd(
                        context,
                        frameLayout,
                        shimmerLayout,
                        adLayout,
                        advanceNativeAd!!
                    )
                } else {
                    inflateAdmobNativeAdvanceAdWithoutMedia(
                        context,
                        frameLayout,
                        shimmerLayout,
                        adLayout,
                        advanceNativeAd!!
                    )
                }
            } else {
                Log.d(TAG, "showLoadedAdvanceNativeAd: native advacne is null")
                mainShimmerLL.visibility = View.GONE
            }
        } else {
            mainShimmerLL.visibility = View.GONE
        }
    }

    /**
     * Same binding as inflateAdmobNativeAd, but it uses the ad passed in. The parameter shadows
     * the field of the same name, so the on-demand ad is never touched here.
     */
    private fun inflateAdmobNativeAdvanceAd(
        context: Context,
        frameLayout: FrameLayout?,
        shimmerLayout: ShimmerFrameLayout,
        adLayout: Int,
        mAdmobNative: NativeAd
    ) {
        val adView = LayoutInflater.from(context).inflate(adLayout, null) as NativeAdView
        adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)

        if (mAdmobNative.headline != null) {
            (adView.headlineView as TextView).text = mAdmobNative.headline
        }
        if (mAdmobNative.callToAction != null) {
            (adView.callToActionView as TextView).text = mAdmobNative.callToAction
        }
        if (mAdmobNative.icon != null) {
            (adView.iconView as ImageView).setImageDrawable(
                mAdmobNative.icon!!.drawable
            )
        }
        if (mAdmobNative.store != null) {
            (adView.storeView as TextView).text = mAdmobNative.store
        }
        if (mAdmobNative.starRating != null) {
            (adView.starRatingView as RatingBar).rating = mAdmobNative.starRating!!.toFloat()
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(mAdmobNative)

        // Replaces any previous view in the container, and a null frameLayout throws here as well.
        frameLayout!!.removeAllViews()
        frameLayout.addView(adView)
        frameLayout.visibility = View.VISIBLE

        //After the ad loaded shimmer will be hide
        shimmerLayout.visibility = View.GONE
    }

    /**
     * The media-free counterpart for the preloaded ad: it binds only the headline, call to action,
     * icon and store from the passed ad.
     */
    private fun inflateAdmobNativeAdvanceAdWithoutMedia(
        context: Context,
        frameLayout: FrameLayout?,
        shimmerLayout: ShimmerFrameLayout,
        adLayout: Int,
        mAdmobNative: NativeAd
    ) {
        val adView = LayoutInflater.from(context).inflate(adLayout, null) as NativeAdView

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.storeView = adView.findViewById(R.id.ad_store)

        if (mAdmobNative.headline != null) {
            (adView.headlineView as TextView).text = mAdmobNative.headline
        }
        if (mAdmobNative.callToAction != null) {
            (adView.callToActionView as TextView).text = mAdmobNative.callToAction
        }
        if (mAdmobNative.icon != null) {
            (adView.iconView as ImageView).setImageDrawable(
                mAdmobNative.icon!!.drawable
            )
        }
        if (mAdmobNative.store != null) {
            (adView.storeView as TextView).text = mAdmobNative.store
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(mAdmobNative)

        // Replaces any existing content and makes the container visible before the shimmer is
        // hidden.
        frameLayout!!.removeAllViews()
        frameLayout.addView(adView)
        frameLayout.visibility = View.VISIBLE

        //After the ad loaded shimmer will be hide
        shimmerLayout.visibility = View.GONE
    }


}
