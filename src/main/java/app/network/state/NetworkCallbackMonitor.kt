/*
 * Tracks the system's default network through a ConnectivityManager callback that stays registered
 * only while BaseNetworkMonitor has listeners. currentState reads the capabilities of the active
 * network. The callback turns capability changes into Connected states and network loss into
 * Disconnected, passing each through dispatchState.
 */
package app.network.state

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Determine the network connection state using [ConnectivityManager.NetworkCallback].
 */
class NetworkCallbackMonitor(private val cm: ConnectivityManager) : BaseNetworkMonitor() {

    private val networkCallback = DefaultNetworkCallback()

    override fun currentState(): NetworkMonitor.NetworkState {
        val activeNetwork = cm.activeNetwork
        val capabilities = cm.getNetworkCapabilities(activeNetwork)
        // Null capabilities, as when there is no active network, count as Disconnected.
        return if (capabilities != null) NetworkMonitor.NetworkState.ConnectedState.Connected(capabilities) else NetworkMonitor.NetworkState.Disconnected
    }

    override fun startMonitoring() {
        cm.registerDefaultNetworkCallback(networkCallback)
    }

    override fun stopMonitoring() {
        cm.unregisterNetworkCallback(networkCallback)
    }


    private inner class DefaultNetworkCallback : ConnectivityManager.NetworkCallback() {

        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            // The resulting state reports connected false when the network lacks the internet
            // capability.
            dispatchState(NetworkMonitor.NetworkState.ConnectedState.Connected(capabilities))
        }

        override fun onLost(network: Network) {
            dispatchState(NetworkMonitor.NetworkState.Disconnected)
        }
    }
}
