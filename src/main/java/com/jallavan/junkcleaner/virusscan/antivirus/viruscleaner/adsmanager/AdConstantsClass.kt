/*
 * Exposes test ad unit IDs through read-only getters, plus connectivity checks.
 * isAdInterstitialAvailable and isAdAvailable apply the same test. Each needs isNetworkAvailable
 * to return true, the SharedPref purchase flag to be false, and the stored
 * "IS_INTERNET_DATA_AVAILABLE" flag to be true.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref

public object AdConstantsClass {

    private const val interstitialAdTestId = "ca-app-pub-3940256099942544/1033173712"
    private const val interstitialAdTestId1 = "ca-app-pub-3940256099942544/1033173710"
    private const val appOpenTestAdId1 = "ca-app-pub-3940256099942544/9257395923"
    private const val homeAdapterAdTestId = "ca-app-pub-3940256099942544/9214589741"
    private const val appOpenTestAdId = "ca-app-pub-3940256099942544/9257395921"
    private const val nativeTestAdId ="ca-app-pub-3940256099942544/2247696110"

    /**
     * The getter names do not match the constants one to one. interstitialTestAdId2 reads
     * interstitialAdTestId1, adaptiveBannerTestAdId reads homeAdapterAdTestId, and appOpenTestId
     * reads the constant without the 1 suffix.
     */
    val interstitialTestAdId: String
        get() = interstitialAdTestId
    val interstitialTestAdId2: String
        get() = interstitialAdTestId1


    val adaptiveBannerTestAdId: String
        get() = homeAdapterAdTestId

    val nativeTestId: String
        get() = nativeTestAdId

    val appOpenTestId: String
        get() = appOpenTestAdId

    val appOpenTestId1: String
        get() = appOpenTestAdId1

    /**
     * On API 29 and above, this returns true only when the active network reports Wi-Fi, cellular
     * or Ethernet transport, so a network with none of these gives false. Older versions use
     * NetworkInfo's connected-or-connecting state.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val network = cm.activeNetwork ?: return false
            val capabilities = cm.getNetworkCapabilities(network)

            return (capabilities != null) &&
                    (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } else {
            return cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnectedOrConnecting
        }
    }


    /**
     * Runs a one-packet ping and blocks the caller until the process exits. Exit code 0 gives
     * true; any other code, or any exception while starting or waiting, gives false.
     */
    fun isInternetIsConnected(): Boolean {
        return try {
            val command = "ping -c 1 google.com"
            Runtime.getRuntime().exec(command).waitFor() == 0
        } catch (e: Exception) {
            false
        }
    }

    /**
     * All three conditions must hold. For example, a true purchase flag returns false even when
     * the device is online.
     */
    fun isAdInterstitialAvailable(context: Context): Boolean {
        val isIAPPaid = SharedPref.getInAppPurchaseValue(context)
        val isInternetAvailable = SharedPref.getBoolean(context, "IS_INTERNET_DATA_AVAILABLE")
        return AdConstantsClass.isNetworkAvailable(context) && !isIAPPaid && isInternetAvailable
    }

    fun isAdAvailable(context: Context): Boolean {
        val isIAPPaid = SharedPref.getInAppPurchaseValue(context)
        val isInternetAvailable = SharedPref.getBoolean(context, "IS_INTERNET_DATA_AVAILABLE")

        return AdConstantsClass.isNetworkAvailable(context) && !isIAPPaid && isInternetAvailable
    }
}
