/*
 * Defines the monitor contract, a sealed set of network states and the listener callback, and
 * picks an implementation by platform version. From API 24 (N) onward the factory returns
 * NetworkCallbackMonitor, since registerDefaultNetworkCallback needs that level; below it, it
 * returns LegacyNetworkMonitor, driven by connectivity broadcasts.
 */
package app.network.state

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build

interface NetworkMonitor {

    fun currentState(): NetworkState
    fun addListener(listener: StateListener)
    fun removeListener(listener: StateListener)

    sealed class NetworkState {
        object Disconnected: NetworkState()
        // Each subtype derives connected from its own data: Connected requires
        // NET_CAPABILITY_INTERNET, and ConnectedLegacy requires isConnectedOrConnecting. A
        // ConnectedState can therefore still mean offline.
        sealed class ConnectedState(val connected: Boolean) : NetworkState() {

            data class Connected(val capabilities: NetworkCapabilities) :
                    ConnectedState(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))

            data class ConnectedLegacy(val networkInfo: NetworkInfo) :
                    ConnectedState(networkInfo.isConnectedOrConnecting)
        }
    }

    interface StateListener {

        fun onStateChanged(state: NetworkState)
    }

    companion object NetworkMonitorFactory {

        fun createMonitor(context: Context): NetworkMonitor {
            val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkMonitor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                NetworkCallbackMonitor(connectivityManager)
            } else {
                LegacyNetworkMonitor(context, connectivityManager)
            }
            return networkMonitor
        }
    }
}
