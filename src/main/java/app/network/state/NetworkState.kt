/*
 * Reports connected only for a ConnectedState whose connected flag is true.
 */
package app.network.state

import app.network.state.NetworkMonitor.NetworkState
import app.network.state.NetworkMonitor.NetworkState.ConnectedState

val NetworkState.isConnected: Boolean
    get() = (this as? ConnectedState)?.connected == true
