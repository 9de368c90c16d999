/*
 * Loads Google Mobile Ads banners into views the caller supplies and reports each ad lifecycle
 * event through CommonUtils.setFireBaseEvents, labelled with the caller's "from" string.
 * showAdaptiveBannerAd runs its network and ad-availability checks on the IO dispatcher, then
 * switches to the main thread and calls loadBanner. loadBanner waits for the container's first
 * global layout, then sizes and requests an anchored adaptive banner. showBannerAd requests a
 * fixed-size banner straight away, and loadCollapseBanner requests a banner with a bottom
 * "collapsible" extra. Listeners hide the shimmer placeholders on load or failure, and a true
 * in-app purchase flag hides them as well.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.bannerad

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Used only as the Log.d tag in this object.
 */
private const val TAG = "Ad_Mob_Banner_TAG"

/**
 * Stateless singleton: every call creates its own AdView, so no ad or listener is shared between
 * calls.
 */
object AdMobBannerAd {

    /**
     * Adds a new AdView to the container at once but delays sizing and the request until a layout
     * pass has run. The adaptive size depends on the container's width, which is 0 before layout.
     */
    fun loadBanner(
        activity: Activity,
        adContainerView: FrameLayout,
        shimmerLayout: ShimmerFrameLayout,
        adId: String,
        from: String,
    ) {
        CommonUtils.setFireBaseEvents(activity, "$from Banner Ad Request Sent")
        // Captured by the layout listener below. That listener is not removed here, so it fires on
        // every later layout pass. This flag lets only the first pass issue a request.
        var initialLayoutComplete = false

        val adView = AdView(activity)
        adContainerView.addView(adView)
        adContainerView.viewTreeObserver.addOnGlobalLayoutListener {
            if (!initialLayoutComplete) {
                initialLayoutComplete = true
                callAdaptiveBannerAd(
                    activity,
                    adView,
                    adContainerView,
                    shimmerLayout,
                    adId,
                    from,
                )
            }
        }
    }

    /**
     * Sets the unit id and size before loadAd, because AdView needs both before a request. It then
     * attaches a listener that swaps the shimmer for the container.
     */
    private fun callAdaptiveBannerAd(
        activity: Activity,
        adView: AdView,
        adContainerView: FrameLayout,
        shimmerLayout: ShimmerFrameLayout,
        adId: String,
        from: String,
    ) {
        adView.adUnitId = adId
        adView.adSize = getAdaptiveBannerAdSize(activity, adContainerView)

        val adRequest = AdRequest.Builder().build()

        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                CommonUtils.setFireBaseEvents(activity, "$from Banner Ad Loaded")
                shimmerLayout.visibility = View.GONE
                // The container becomes visible only on a successful load, so a failed request
                // never shows an empty box.
                adContainerView.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                CommonUtils.setFireBaseEvents(activity, "$from Banner Ad Failed To Load")
                // On failure the shimmer is hidden and the ad container is collapsed, so no
                // placeholder is left shimmering.
                shimmerLayout.visibility = View.GONE
                adContainerView.visibility = View.GONE
            }

            override fun onAdOpened() {
                CommonUtils.setFireBaseEvents(activity, "$from Banner Ad Opened")
            }

            override fun onAdClicked() {
                CommonUtils.setFireBaseEvents(activity, "$from Banner Ad Clicked")
            }

            override fun onAdClosed() {
                CommonUtils.setFireBaseEvents(activity, "$from Banner Ad Closed")
            }
        }

        // When isAdAvailable is false, no request is made, so no listener callback runs.
        // Visibility then stays as the caller set it.
        if (AdConstantsClass.isAdAvailable(activity)) {
            adView.loadAd(adRequest)
        }

        // This check runs after the request has been issued. When the flag is true, both the
        // shimmer and the container are set to GONE.
        if (SharedPref.getInAppPurchaseValue(activity)) {
            shimmerLayout.visibility = View.GONE
            adContainerView.visibility = View.GONE
        }
    }

    /**
     * Returns the anchored adaptive size for a width in dp. For example, a 1080 px container at
     * density 2.75 gives 1080 / 2.75 = 392.7, which is truncated to 392 dp.
     */
    private fun getAdaptiveBannerAdSize(
        activity: Activity,
        adContainerView: FrameLayout,
    ): AdSize {
        // On R and above, the start value is the window width minus the left and right system bar
        // insets. Below R, it is the display metrics width. In both branches, a non-zero container
        // width replaces it.
        val windowWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(
                    WindowInsets.Type.systemBars(),
                )
            val bounds = windowMetrics.bounds
            var width = bounds.width() - insets.left - insets.right
            if (adContainerView.width != 0) width = adContainerView.width
            width
        } else {
            val outMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getMetrics(outMetrics)
            var width = outMetrics.widthPixels
            if (adContainerView.width != 0) width = adContainerView.width
            width
        }

        val density = activity.resources.displayMetrics.density
        // toInt truncates, so the width in dp is rounded down and never exceeds the pixel width
        // allows.
        val adWidth = (windowWidth / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    /**
     * Shows the outer shimmer card first. The checks may block, so they run on the IO dispatcher.
     * View changes and loadBanner must run on the main thread, hence each
     * withContext(Dispatchers.Main).
     */
    fun showAdaptiveBannerAd(
        activity: Activity,
        adaptiveBannerAdFL: FrameLayout,
        shimmerViewContainer: ShimmerFrameLayout,
        mainShimmerCV: LinearLayout,
        from: String,
        adId: String,
    ) {
        mainShimmerCV.visibility = View.VISIBLE
        Log.d(TAG, "showAdaptiveBannerAd: ")
        // A new scope is created on each call and is not linked to the activity.
        CoroutineScope(Dispatchers.IO).launch {
            if (AdConstantsClass.isNetworkAvailable(activity) && AdConstantsClass.isAdAvailable(activity)
            ) {
                Log.d(TAG, "showAdaptiveBannerAd: Internet Connected")
                withContext(Dispatchers.Main) {
                    loadBanner(
                        activity,
                        adaptiveBannerAdFL,
                        shimmerViewContainer,
                        adId,
                        from,
                    )
                }
            } else {
                Log.d(TAG, "showAdaptiveBannerAd: No Internet Connected")
                withContext(Dispatchers.Main) {
                    // Only the outer card is hidden here, and no AdView is created on this path.
                    mainShimmerCV.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Unlike the other entry points, this one sets no listener and checks neither ad availability
     * nor the purchase flag. The size is computed before the view is added, so the layout's width
     * may still be 0.
     */
    fun loadCollapseBanner(activity: Activity, adLayoutView: LinearLayout, adId: String) {
        val adView = AdView(activity)
        adView.adUnitId = adId
        adView.adSize = adSize(activity, adLayoutView)
        adLayoutView.addView(adView)

        val extras = Bundle()
        // With "collapsible" set to "bottom", AdMob is asked for a collapsible banner anchored at
        // the bottom edge.
        extras.putString("collapsible", "bottom")

        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()

        adView.loadAd(adRequest)
    }

    private fun adSize(activity: Activity, adLayoutView: LinearLayout): AdSize {
        // windowMetrics and bounds are both null below R. The !! below runs only on R and above,
        // where windowMetrics has been set.
        val windowMetrics =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) activity.windowManager.currentWindowMetrics else null

        val bounds =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) windowMetrics!!.bounds else null

        var adWidthPixels = adLayoutView.width.toFloat()
        // Before layout the width is 0; the window bounds are tried instead, and on API levels
        // below R bounds is null, so the display metrics width is used.
        if (adWidthPixels == 0f) {
            try {
                adWidthPixels = bounds?.width()?.toFloat()
                    ?: activity.resources.displayMetrics.widthPixels.toFloat()
            } catch (e: Exception) {
            }
        }

        val density = activity.resources.displayMetrics.density
        // Example: with a layout width of 0 on R and above, window bounds of 1080 px and density
        // 3.0, the width is 1080 / 3.0 = 360 dp.
        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    /**
     * Creates, sizes and requests the banner at once, with no wait for layout. A successful load
     * shows the ConstraintLayout wrapper, not the FrameLayout that holds the AdView.
     */
    fun showBannerAd(
        activity: Activity,
        adContainerView: FrameLayout,
        shimmerLayout: ShimmerFrameLayout,
        mainShimmerCV: LinearLayout,
        adaptiveBannerAdCL: ConstraintLayout,
        adId: String,
        from: String
    ) {
        mainShimmerCV.visibility = View.VISIBLE
        val mAdView = AdView(activity)
        // The size comes from getBannerAdSize, and it is set along with the unit id before loadAd.
        mAdView.setAdSize(getBannerAdSize(activity, adContainerView))
        mAdView.adUnitId = adId

        adContainerView.addView(mAdView)

        val adRequest = AdRequest.Builder().build()

        mAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                Log.d(TAG, "onAdLoaded: ")
                CommonUtils.setFireBaseEvents(activity, "$from Banner Ad Loaded")
                shimmerLayout.visibility = View.GONE
                // Only the shimmer is hidden here; mainShimmerCV stays visible around the loaded
                // banner.
                adaptiveBannerAdCL.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(TAG, "onAdFailedToLoad: ${adError.message} -> $adId")
                CommonUtils.setFireBaseEvents(activity, "$from Banner Ad Failed To Load")
                shimmerLayout.visibility = View.GONE
                // On failure the shimmer and the banner's ConstraintLayout are hidden, so the
                // outer placeholder card is left with nothing showing.
                adaptiveBannerAdCL.visibility = View.GONE
            }

            override fun onAdOpened() {
                CommonUtils.setFireBaseEvents(activity, "$from Banner Ad Opened")
            }

            override fun onAdClicked() {
                CommonUtils.setFireBaseEvents(activity, "$from Banner Ad Clicked")
            }

            override fun onAdClosed() {
                CommonUtils.setFireBaseEvents(activity, "$from Banner Ad Closed")
            }
        }

        // Unlike callAdaptiveBannerAd, an unavailable ad hides the outer card instead of leaving
        // the placeholder as it was.
        if (AdConstantsClass.isAdAvailable(activity)) {
            mAdView.loadAd(adRequest)
        } else {
            mainShimmerCV.visibility = View.GONE
        }

        // Runs after loadAd. When the flag is true, the shimmer and wrapper are hidden, while
        // mainShimmerCV keeps whatever visibility it has.
        if (SharedPref.getInAppPurchaseValue(activity)) {
            shimmerLayout.visibility = View.GONE
            adaptiveBannerAdCL.visibility = View.GONE
        }
    }

    // The measured width is not used; this always returns a medium rectangle.
    private fun getBannerAdSize(context: Context, adContainer: ViewGroup): AdSize {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = adContainer.width.toFloat()
        // The fallback to the display width only changes a local value. The method returns the
        // same constant size either way.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        return AdSize.MEDIUM_RECTANGLE
    }

}
