/*
 * Covers the small shared helpers one at a time: preferences, EventBus registration, the store
 * link, screen helpers, the Rx transformers, the stores and map extensions, and VpnClient's result
 * delivery. Each test runs on the fresh app from AppTest and checks a helper through its visible
 * effect. It polls with waitUntil where the work leaves the main thread.
 */
package vpn.master.app

import android.content.Intent
import android.view.View
import app.extensions.addTo
import app.extensions.completableTransformer
import app.extensions.formatDate
import app.extensions.nullIfDisposed
import app.firestore.core.FirestoreRef
import app.firestore.ktx.firestore
import app.network.ResultCallback
import app.network.VpnClient
import app.rx.firebase.clearPrefs
import app.rx.firebase.dpToPx
import app.rx.firebase.getBoolean
import app.rx.firebase.getString
import app.rx.firebase.loadingTransformer
import app.rx.firebase.openAppStore
import app.rx.firebase.postEvent
import app.rx.firebase.putBoolean
import app.rx.firebase.putString
import app.rx.firebase.registerEventBus
import app.rx.firebase.setStatusBarColor
import app.rx.firebase.showToast
import app.rx.firebase.unregisterEventBus
import app.vpn.masters.core.base.BaseView
import app.vpn.masters.presentation.main.MainActivity
import com.criteo.publisher.storage.ConsentStorage
import com.criteo.publisher.util.filterNotNullValues
import com.criteo.publisher.util.getOrCompute
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap

class HelpersTest : AppTest() {

    @Test
    fun prefsKeepValuesUntilCleared() {
        // An unset boolean reads false before anything is stored.
        assertFalse(getBoolean(this, "KEY"))
        putBoolean(this, "KEY", true)
        putString(this, "NAME", "value")
        assertTrue(getBoolean(this, "KEY"))
        assertEquals("value", getString(this, "NAME"))
        // clearPrefs removes both keys, so the boolean is false again and getString falls back to
        // the default it is given.
        clearPrefs(this)
        assertFalse(getBoolean(this, "KEY"))
        assertEquals("none", getString(this, "NAME", "none"))
    }

    class Recorder {
        val events = mutableListOf<String>()

        @Subscribe
        fun onEvent(event: String) {
            events += event
        }
    }

    @Test
    fun eventsReachRegisteredSubscribersOnce() {
        val recorder = Recorder()
        // A second registration does no harm: "one" is recorded once, not twice.
        recorder.registerEventBus()
        recorder.registerEventBus()
        postEvent(this, "one")
        // After unregistering, "two" is not delivered.
        recorder.unregisterEventBus()
        postEvent(this, "two")
        assertEquals(listOf("one"), recorder.events)
    }

    @Test
    fun theStoreLinkFallsBackToTheWebPage() {
        // Adds a browser activity for http VIEW intents and turns on activity checks, so a start
        // that nothing can handle throws. With no store app present, openAppStore has to fall back
        // to the web page.
        shadowOf(app.packageManager).addActivityIfNotPresent(android.content.ComponentName("browser", "Browser"))
        shadowOf(app.packageManager).addIntentFilterForActivity(
            android.content.ComponentName("browser", "Browser"),
            android.content.IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("http"); addCategory(Intent.CATEGORY_DEFAULT) }
        )
        val activity = launch(MainActivity::class.java)
        shadowOf(app).checkActivities(true)
        openAppStore(activity)
        assertEquals("http://play.google.com/store/apps/details?id=vpn.master.app", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun screenHelpersActOnTheScreen() {
        val activity = launch(MainActivity::class.java)
        // Passing true asks for dark status-bar icons by setting SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // without it the flag is cleared.
        activity.setStatusBarColor(R.color.colorBackgroundPremium, true)
        assertTrue(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        activity.setStatusBarColor(R.color.colorPrimary)
        assertEquals(0, activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        activity.showToast("Hi")
        assertEquals("Hi", ShadowToast.getTextOfLatestToast())
        // dpToPx truncates the product: 8 dp at density 1.5 gives 12, and at 1.0 gives 8.
        assertEquals((8 * app.resources.displayMetrics.density).toInt(), app.dpToPx(8f))
        // The format is hour:minute followed by day/month/year, zero-padded, so the seconds that
        // set leaves from the current time never show.
        val date = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 14, 30) }
        assertEquals("14:30 05/03/2024", date.formatDate())
    }

    /**
     * Records every setLoading call so the order true then false can be checked.
     */
    private class LoadingView : BaseView {
        val loading = mutableListOf<Boolean>()
        override fun setLoading(loading: Boolean) {
            this.loading += loading
        }
        override fun showError(throwable: Throwable) {}
        override fun showProgress(show: Boolean) {}
    }

    @Test
    fun rxHelpersMoveWorkOffTheMainThreadAndShowLoading() {
        val disposables = CompositeDisposable()
        var thread: Thread? = null
        // addTo puts the subscription into disposables. The action runs on a thread other than the
        // test's, so the test waits for it before comparing threads.
        Completable.fromAction { thread = Thread.currentThread() }.compose(completableTransformer()).subscribe().addTo(disposables)
        assertEquals(1, disposables.size())
        waitUntil { thread != null }
        assertTrue(thread != Thread.currentThread())

        val view = LoadingView()
        var result: Int? = null
        // loadingTransformer extends a nullable BaseView, hence the cast; it calls
        // setLoading(true) before the value and setLoading(false) after it.
        Maybe.just(1).compose((view as BaseView?).loadingTransformer()).subscribe { result = it }
        waitUntil { result == 1 && view.loading == listOf(true, false) }

        // nullIfDisposed returns the emitter while it is live and null once onComplete has
        // disposed it.
        Maybe.create<Int> { emitter ->
            assertSame(emitter, emitter.nullIfDisposed())
            emitter.onComplete()
            assertNull(emitter.nullIfDisposed())
        }.subscribe()
    }

    @Test
    fun storesAndMapsKeepTheirValues() {
        // FirestoreRef.firestore hands out one shared instance.
        assertSame(FirestoreRef.firestore(), FirestoreRef.firestore())
        val consent = ConsentStorage(app.getSharedPreferences("consent", 0))
        // The consent flag is written to the given preferences, so a second ConsentStorage on the
        // same file sees it.
        assertFalse(consent.isConsentGiven)
        consent.isConsentGiven = true
        assertTrue(ConsentStorage(app.getSharedPreferences("consent", 0)).isConsentGiven)
        val map = ConcurrentHashMap<String, String>()
        // getOrCompute keeps the first computed value and returns it again, ignoring the second
        // lambda's value.
        assertEquals("first", map.getOrCompute("key") { "first" })
        assertEquals("first", map.getOrCompute("key") { "second" })
        // filterNotNullValues drops the entries whose value is null and keeps the rest.
        assertEquals(mapOf("a" to 1), mapOf("a" to 1, "b" to null).filterNotNullValues())
    }

    @Test
    fun aFailingListenerHearsOfItsOwnFailure() {
        val calls = mutableListOf<String>()
        // When onSuccess throws, deliverResult catches the exception and calls onFailure on the
        // same callback with "Error : " plus the exception's message, after the success call.
        VpnClient().deliverResult("body", object : ResultCallback {
            override fun onSuccess(data: Any) {
                calls += "success $data"
                throw IllegalStateException("broken")
            }
            override fun onFailure(error: Any?) {
                calls += "failure $error"
            }
        })
        assertEquals(listOf("success body", "failure Error : broken"), calls)
    }
}
