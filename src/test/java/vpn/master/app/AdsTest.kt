/*
 * Checks the ad helpers on a launched MainActivity: the banner for free and premium users, the
 * interstitial load and show paths with their shared counter, and the ads worker's effect on the
 * stored banner flag. A user counts as premium once KEY_PREMIUM is set with putBoolean.
 * IntrestrialAdsManager.showCounter starts each test at 2 because AppTest sets it so.
 */
package vpn.master.app

import android.widget.LinearLayout
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.rx.firebase.ProgressOverlay
import app.rx.firebase.putBoolean
import app.rx.firebase.registerEventBus
import app.rx.firebase.unregisterEventBus
import app.vpn.masters.AdsManager.BannerAds
import app.vpn.masters.AdsManager.IntrestrialAdsManager
import app.vpn.masters.common.utils.AdsWorker
import app.vpn.masters.events.screens.MainScreens
import app.vpn.masters.presentation.main.MainActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class AdsTest : AppTest() {
    private fun activity() = launch(MainActivity::class.java)

    @Test
    fun freeUsersGetTheBannerWhichHidesWhenItFailsAndPremiumUsersGetNone() {
        val activity = activity()
        val free = LinearLayout(activity)
        BannerAds(activity).showBannerIfFree(activity, free)
        // For a free user the banner view is added, but its container ends up GONE because the ad
        // load fails.
        assertEquals(1, free.childCount)
        assertEquals(LinearLayout.GONE, free.visibility)
        putBoolean(this, "KEY_PREMIUM", true)
        val premium = LinearLayout(activity)
        BannerAds(activity).showBannerIfFree(activity, premium)
        assertEquals(0, premium.childCount)
        assertEquals(LinearLayout.VISIBLE, premium.visibility)
    }

    @Test
    fun everySecondLoadRequestsAnAdAndFallsBackWhenItFails() {
        val activity = activity()
        var ready = 0
        val loads = InterstitialAd.getLoads()
        IntrestrialAdsManager.loadAdMobInterstitial(activity) { ready++ }
        // With the counter at 2, the first call makes no load request and the second makes one,
        // and after the pair the counter reads 2 again.
        assertEquals(loads, InterstitialAd.getLoads())
        IntrestrialAdsManager.loadAdMobInterstitial(activity) { ready++ }
        assertEquals(loads + 1, InterstitialAd.getLoads())
        assertEquals(2, IntrestrialAdsManager.showCounter)
        // After a second of looper time, exactly one of the two callbacks has run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, ready)
    }

    @Test
    fun theInterstitialShowsTheOverlayUntilItEndsAndPremiumUsersSkipIt() {
        val activity = activity()
        var ready = 0
        IntrestrialAdsManager.showInterstitial(activity) { ready++ }
        // The overlay stays while the ad attempt is pending and is gone within one second of
        // looper time, when the callback runs once.
        assertTrue(ProgressOverlay.hasOverlay(activity))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(ProgressOverlay.hasOverlay(activity))
        assertEquals(1, ready)
        putBoolean(this, "KEY_PREMIUM", true)
        // For a premium user the callback runs at once with no overlay, and a load request leaves
        // the counter at 2.
        IntrestrialAdsManager.showInterstitial(activity) { ready++ }
        assertFalse(ProgressOverlay.hasOverlay(activity))
        assertEquals(2, ready)
        IntrestrialAdsManager.loadAdMobInterstitial(activity) { ready++ }
        assertEquals(2, IntrestrialAdsManager.showCounter)
    }

    class MainScreensRecorder {
        var received = 0

        @Subscribe
        fun onMainScreens(event: MainScreens) {
            received++
        }
    }

    @Test
    fun theWorkerAllowsTheBannerAndCallsTheMainScreen() {
        val workManager = WorkManager.getInstance(app)
        // Waits for the worker the app scheduled at start under the unique name AdsWorker, so its
        // event cannot be counted by the recorder below.
        waitUntil { workManager.getWorkInfosForUniqueWork("AdsWorker").get().single().state == WorkInfo.State.SUCCEEDED }
        val recorder = MainScreensRecorder()
        recorder.registerEventBus()
        // The flag is set false first, so reading true from the myPref file afterwards shows that
        // this run of the worker set it.
        putBoolean(this, "KEY_SHOULD_SHOW_BANNER", false)
        val request = OneTimeWorkRequest.Builder(AdsWorker::class.java).build()
        workManager.enqueue(request)
        waitUntil { recorder.received == 1 }
        recorder.unregisterEventBus()
        assertTrue(app.getSharedPreferences("myPref", 0).getBoolean("KEY_SHOULD_SHOW_BANNER", false))
    }
}
