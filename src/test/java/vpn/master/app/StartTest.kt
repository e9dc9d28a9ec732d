/*
 * Launches the splash and expects no activity to start at once. After three seconds of main-looper
 * time, the main activity shows AdsFragment with consent true, Appodeal holds consent with banners
 * initialised, and the pager starts on page 0.
 */
package vpn.master.app

import android.os.Looper
import app.ui.splash.SplashActivity
import app.vpn.masters.presentation.ads.AdsFragment
import app.vpn.masters.presentation.main.MainActivity
import com.appodeal.ads.Appodeal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class StartTest : AppTest() {

    @Test
    fun launcherShowsTheSplashThenTheMainScreenWithTheConsent() {
        launch(SplashActivity::class.java)
        // peekNextStartedActivity gives null while no activity has been started yet.
        assertNull(shadowOf(app).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val main = launchStarted(MainActivity::class.java)
        val fragment = main.supportFragmentManager.fragments.single() as AdsFragment
        assertTrue(fragment.requireArguments().getBoolean("consent"))
        assertTrue(Appodeal.hasConsent() && Appodeal.isInitialized(Appodeal.BANNER_VIEW))
        assertEquals(0, fragment.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.mainPager).currentItem)
    }
}
