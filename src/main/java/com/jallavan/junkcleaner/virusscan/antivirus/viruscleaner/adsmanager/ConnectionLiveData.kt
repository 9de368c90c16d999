package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/**
 * Network availability as LiveData: true while a network is present, false when it is lost. The
 * current state is posted as soon as an observer becomes active.
 */
class ConnectionLiveData(private val context: Context) : LiveData<Boolean>() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Network callbacks arrive off the main thread, so values are posted rather than set.
            postValue(true)
        }

        override fun onLost(network: Network) {
            // Losing one network can leave another available, so the state is read again instead
            // of posting false.
            postValue(AdConstantsClass.isNetworkAvailable(context))
        }
    }

    override fun onActive() {
        super.onActive()
        postValue(AdConstantsClass.isNetworkAvailable(context))
        // The value is posted before registering, so an observer gets one even if no callback
        // follows.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
