/*
 * Tracks whether the device's default network is up as a StateFlow fed by a callback registered at
 * construction; observeInternetConnection exposes it and simulateNetworkChange toggles it.
 */
package common.library.core.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NetworkMonitor(private val context: Context) {
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Starts as true, so collectors see connectivity as available until the first onLost arrives.
     */
    private val _networkAvailable = MutableStateFlow(true)
    val networkAvailable: StateFlow<Boolean> = _networkAvailable.asStateFlow()


    init {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                _networkAvailable.value = true
            }

            override fun onLost(network: Network) {
                _networkAvailable.value = false
            }
        })
    }

    fun observeInternetConnection(): Flow<Boolean> {
        return networkAvailable
    }

    /**
     * Emits false, then true after five seconds; a callback update during the delay is overwritten
     * by the final write.
     */
    suspend fun simulateNetworkChange() {
        _networkAvailable.value = false
        delay(5000)
        _networkAvailable.value = true
    }
}
