/*
 * Base class for the app tests: it resets the app's static state before each test, records every
 * activity it launches and tears them down afterwards. launch, launchStarted, idle and waitUntil
 * are the loop the subclasses drive screens with. launch builds and sets up an activity,
 * launchStarted follows the intent the app queued last, and waitUntil keeps idling the main looper
 * until work from background threads shows.
 */
package vpn.master.app

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.EditText
import androidx.work.impl.WorkManagerImpl
import app.rx.firebase.getBoolean
import app.startup.AppInitializer
import app.vpn.masters.AdsManager.IntrestrialAdsManager
import app.vpn.masters.common.MyApp
import app.vpn.masters.common.widget.InputView
import app.vpn.masters.domain.model.Server
import app.vpn.masters.domain.model.User
import com.google.firebase.auth.FirebaseAuth
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Runs each test on a fresh app: the process-wide state of the app and its stand-ins is reset and
 * the activities a test started are destroyed after it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Holds every controller launch made, in launch order, so teardown can destroy them newest
     * first.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    val app: MyApp
        get() = MyApp.getInstance()

    @Before
    fun resetState() {
        Server.draft = null
        User.clearDraft()
        // Each of these steps clears state that lives outside any activity: the draft server and
        // user, the VPN service, the signed-in user and the interstitial counter, which the ad
        // tests expect to start at 2.
        OpenVPNService.stopVPN(false)
        FirebaseAuth.getInstance().signOut()
        IntrestrialAdsManager.showCounter = 2
        setNetwork(true)
        // The ads worker that the app schedules at start has run, so its event comes at no other time.
        waitUntil { getBoolean(this, "KEY_SHOULD_SHOW_BANNER") }
    }

    /**
     * Robolectric's default network lacks the internet capability that a device's network has.
     */
    fun setNetwork(connected: Boolean) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Passing null removes the internet capability from the active network, which the
        // connectivity tests use as the offline state.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, if (connected) capabilities else null)
    }

    @After
    fun destroyActivities() {
        // Takes only the activities the test did not already destroy through pause, stop and
        // destroy, newest first.
        controllers.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        // Clearing the initializer singleton and the WorkManager delegate keeps the next test from
        // reusing this test's instances.
        AppInitializer.instance = null
        WorkManagerImpl.setDelegate(null)
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        // Drains posted main-looper work so the returned activity has handled its start-up
        // messages.
        idle()
        return controller.get()
    }

    /**
     * Launches the activity that the app asked to start last.
     */
    fun <T : Activity> launchStarted(type: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        // nextStartedActivity removes the intent, so each queued start is launched only once; a
        // type mismatch fails with the intent in the message.
        require(intent?.component?.className == type.name) { "Started: $intent" }
        return launch(type, intent)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper until the condition holds, for work done on other threads.
     */
    fun waitUntil(condition: () -> Boolean) {
        // Polls for 20 seconds of wall time, idling before every check and sleeping 10 ms between
        // checks; a condition that throws ends the wait at once.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("Timed out")
    }

    /**
     * Sets the text of the EditText with id editText inside an InputView, which runs any text
     * watchers on it.
     */
    fun InputView.type(text: String) = findViewById<EditText>(R.id.editText).setText(text)
}
