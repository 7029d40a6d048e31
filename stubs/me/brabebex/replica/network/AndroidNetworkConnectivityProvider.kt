// Replacement written for this project from its callers: tells the ReplicaClient whether the device is online.
package me.brabebex.replica.network

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

interface NetworkConnectivityProvider {
    val connected: StateFlow<Boolean>
}

class AndroidNetworkConnectivityProvider(application: Application) : NetworkConnectivityProvider {
    private val connectivityManager = application.getSystemService(ConnectivityManager::class.java)

    @Suppress("DEPRECATION")
    private val mutableConnected = MutableStateFlow(connectivityManager?.activeNetworkInfo?.isConnected == true)

    override val connected: StateFlow<Boolean> = mutableConnected.asStateFlow()

    init {
        connectivityManager?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                mutableConnected.value = true
            }

            override fun onLost(network: Network) {
                mutableConnected.value = false
            }
        })
    }
}
