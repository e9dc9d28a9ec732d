/*
 * Tests how the app notices a lost network: the error screen and its retry, the callback monitor's
 * listener handling, and the legacy broadcast monitor's choice between the active network info and
 * the broadcast one. loseNetwork clears the internet capability through AppTest.setNetwork. It
 * then calls onLost on every registered callback itself, so the monitors hear of the loss as they
 * would from the system.
 */
package vpn.master.app

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import app.network.state.LegacyNetworkMonitor
import app.network.state.NetworkCallbackMonitor
import app.network.state.NetworkMonitor
import app.network.state.NetworkMonitor.NetworkState
import app.network.state.isConnected
import app.vpn.masters.presentation.main.MainActivity
import app.vpn.masters.presentation.other.NetworkErrorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

class ConnectivityTest : AppTest() {
    private val connectivity: ConnectivityManager
        get() = app.getSystemService(ConnectivityManager::class.java)

    private fun loseNetwork() {
        setNetwork(false)
        // activeNetwork!! relies on the shadow keeping an active network while its capabilities
        // are cleared.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork!!) }
        idle()
    }

    @Test
    fun losingTheNetworkShowsTheErrorScreenAndRetryReturnsOnceConnected() {
        MainActivity.launchWithConsent(app, true)
        launchStarted(MainActivity::class.java)
        loseNetwork()
        val error = launchStarted(NetworkErrorActivity::class.java)
        error.findViewById<View>(R.id.btn_retry).performClick()
        // A retry while still offline starts nothing.
        assertNull(shadowOf(app).peekNextStartedActivity())
        setNetwork(true)
        error.findViewById<View>(R.id.btn_retry).performClick()
        // Once the network is back, a retry starts MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    /**
     * Keeps every state a monitor reports, in order.
     */
    private class Recorder : NetworkMonitor.StateListener {
        val states = mutableListOf<NetworkState>()
        override fun onStateChanged(state: NetworkState) {
            states += state
        }
    }

    @Test
    fun theMonitorGivesTheStateAtOnceAndListensOnlyWhileListenedTo() {
        val monitor = NetworkMonitor.createMonitor(app)
        // The test expects the callback-based monitor to be chosen here.
        assertTrue(monitor is NetworkCallbackMonitor)
        val first = Recorder()
        val second = Recorder()
        monitor.addListener(first)
        // A new listener is told the current state at once, so first holds exactly one connected
        // state before any change.
        assertTrue(first.states.single().isConnected)
        monitor.addListener(second)
        // Two listeners share one registered network callback.
        assertEquals(1, shadowOf(connectivity).networkCallbacks.size)
        loseNetwork()
        assertEquals(NetworkState.Disconnected, first.states.last())
        assertEquals(NetworkState.Disconnected, second.states.last())
        // The callback stays while any listener remains and is unregistered when the last one
        // goes.
        monitor.removeListener(first)
        assertEquals(1, shadowOf(connectivity).networkCallbacks.size)
        monitor.removeListener(second)
        assertEquals(0, shadowOf(connectivity).networkCallbacks.size)
    }

    /**
     * Builds an available Wi-Fi NetworkInfo with the given state; the detailed state is CONNECTED
     * for CONNECTED and DISCONNECTED for anything else.
     */
    private fun info(state: NetworkInfo.State) = ShadowNetworkInfo.newInstance(
        if (state == NetworkInfo.State.CONNECTED) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, state
    )

    @Test
    fun theLegacyMonitorPrefersAConnectedActiveNetworkElseTheBroadcastOne() {
        val monitor = LegacyNetworkMonitor(app, connectivity)
        val recorder = Recorder()
        monitor.addListener(recorder)
        // Sets the active info, sends a connectivity broadcast carrying sent, idles so the
        // receiver runs, and returns the last state reported.
        fun broadcast(active: NetworkInfo?, sent: NetworkInfo?): NetworkState {
            shadowOf(connectivity).setActiveNetworkInfo(active)
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, sent))
            idle()
            return recorder.states.last()
        }
        val connected = info(NetworkInfo.State.CONNECTED)
        val disconnected = info(NetworkInfo.State.DISCONNECTED)
        // A connected active network wins; when the active one is disconnected or null, the
        // broadcast info decides, so disconnected with connected gives connected and null with
        // null gives Disconnected.
        assertTrue(broadcast(connected, disconnected).isConnected)
        assertTrue(broadcast(disconnected, connected).isConnected)
        assertFalse(broadcast(disconnected, disconnected).isConnected)
        assertTrue(broadcast(null, connected).isConnected)
        assertEquals(NetworkState.Disconnected, broadcast(null, null))
        monitor.removeListener(recorder)
        // Removing the only listener also unregisters the broadcast receiver.
        assertFalse(shadowOf(app).registeredReceivers.any { it.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION) })
    }
}
