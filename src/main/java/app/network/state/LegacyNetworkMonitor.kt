package app.network.state

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * Legacy network monitor which relies on CONNECTIVITY_CHANGE intent from OS.
 */
class LegacyNetworkMonitor(private val context: Context, private val cm: ConnectivityManager) :
        BaseNetworkMonitor() {

    private val receiver = LegacyConnectivityReceiver()

    override fun currentState(): NetworkMonitor.NetworkState {
        // Any non-null info yields ConnectedLegacy, even a disconnected one; its connected flag
        // carries the real status.
        return cm.activeNetworkInfo
                ?.let { NetworkMonitor.NetworkState.ConnectedState.ConnectedLegacy(it) }
                ?: NetworkMonitor.NetworkState.Disconnected
    }

    override fun startMonitoring() {
        // BaseNetworkMonitor's registered flag ensures this runs once before each stopMonitoring.
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun stopMonitoring() {
        // unregisterReceiver throws if the receiver is not registered, so this must follow
        // startMonitoring.
        context.unregisterReceiver(receiver)
    }

    private inner class LegacyConnectivityReceiver : BroadcastReceiver() {

        override fun onReceive(c: Context, intent: Intent) {
            val activeNetworkInfo = cm.activeNetworkInfo
            // The extra may be absent, so networkInfo can be null.
            val networkInfo = intent.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)

            // Example: active network disconnected while the intent reports connecting, so the
            // second branch reports the intent's info.
            val state = if (activeNetworkInfo?.isConnectedOrConnecting == true) {
                // in case the active network is connected or connecting, always use this one.
                NetworkMonitor.NetworkState.ConnectedState.ConnectedLegacy(activeNetworkInfo)
            } else if (activeNetworkInfo != null && networkInfo != null && activeNetworkInfo.isConnectedOrConnecting != networkInfo.isConnectedOrConnecting) {
                // the active network is not connected, so use the network from the intent when its state differs.
                NetworkMonitor.NetworkState.ConnectedState.ConnectedLegacy(networkInfo)
            } else {
                // otherwise prefer the active network, then the network from the intent, else disconnected.
                activeNetworkInfo?.let { NetworkMonitor.NetworkState.ConnectedState.ConnectedLegacy(it) }
                        ?: networkInfo?.let { NetworkMonitor.NetworkState.ConnectedState.ConnectedLegacy(it) }
                        ?: NetworkMonitor.NetworkState.Disconnected
            }
            dispatchState(state)
        }
    }
}
