package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

/**
 * True while at least one network with internet capability is connected, false when the last one
 * is lost. It listens only while observed; each time it becomes active it starts from
 * AdConstantsClass.isNetworkAvailable.
 */
class ConnectionLiveData(private val context: Context) : LiveData<Boolean>() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networks = HashSet<Network>()

    /**
     * Called on the connectivity thread, so values are posted to the main thread.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            synchronized(networks) {
                networks.add(network)
                postValue(true)
            }
        }

        override fun onLost(network: Network) {
            synchronized(networks) {
                networks.remove(network)
                postValue(networks.isNotEmpty())
            }
        }
    }

    override fun onActive() {
        value = AdConstantsClass.isNetworkAvailable(context)
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
        synchronized(networks) { networks.clear() }
    }
}
