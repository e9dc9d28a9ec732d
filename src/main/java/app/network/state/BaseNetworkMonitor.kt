/*
 * Keeps a set of listeners and starts the subclass's monitoring when the first one arrives,
 * stopping it when the last is removed. Subclasses report changes through dispatchState, which
 * delivers them to every listener on the main looper.
 */
package app.network.state

import android.os.Handler
import android.os.Looper
import app.network.state.NetworkMonitor.NetworkState
import app.network.state.NetworkMonitor.StateListener

abstract class BaseNetworkMonitor : NetworkMonitor {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * LinkedHashSet keeps notification in insertion order and holds each listener once.
     */
    private val listeners: MutableSet<StateListener> = LinkedHashSet()
    private var registered = false

    abstract fun startMonitoring()

    abstract fun stopMonitoring()

    override fun addListener(listener: StateListener) {
        listeners.add(listener)
        // A new listener gets the current state at once, before monitoring may start.
        listener.onStateChanged(currentState())
        this.updateRegistration()
    }

    override fun removeListener(listener: StateListener) {
        listeners.remove(listener)
        this.updateRegistration()
    }

    fun dispatchState(state: NetworkState) {
        // listeners are notified on the main thread
        handler.post { listeners.forEach { listener -> listener.onStateChanged(state) } }
    }

    private fun updateRegistration() {
        // The registered flag keeps start and stop calls paired.
        if (!registered && listeners.isNotEmpty()) {
            startMonitoring()
            registered = true
        } else if (registered && listeners.isEmpty()) {
            stopMonitoring()
            registered = false
        }
    }
}
