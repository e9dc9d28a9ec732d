/*
 * Drives the main screen through MainActivity, its only fragment AdsFragment, and the server list
 * that AdsFragment hosts under the tag SERVER_LIST. Each test starts the screen with launchMain
 * and then acts through posted events, clicks and back presses. It reads the effects back from
 * views, from Server.draft and from OpenVPNService's status and server.
 */
package vpn.master.app

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.rx.firebase.postEvent
import app.servers.list.ServerListFragment
import app.vpn.masters.domain.model.Server
import app.vpn.masters.domain.model.ServerData
import app.vpn.masters.events.ChangeTabEvent
import app.vpn.masters.events.ServerEvent
import app.vpn.masters.events.screens.MainScreens
import app.vpn.masters.presentation.ads.AdsFragment
import app.vpn.masters.presentation.main.MainActivity
import androidx.core.content.ContextCompat
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MainScreenTest : AppTest() {
    private val germany = ServerData.DataBean("Germany", "de", "Frankfurt", "0", "1")
    private val japan = ServerData.DataBean("Japan", "jp", "Tokyo", "1", "0")

    /**
     * The consent flag goes to launchWithConsent before launchStarted returns the activity, and
     * theConsentOfTheSplashReachesTheMainScreen reads it back from the AdsFragment arguments.
     */
    private fun launchMain(consent: Boolean): MainActivity {
        MainActivity.launchWithConsent(app, consent)
        return launchStarted(MainActivity::class.java)
    }

    /**
     * single() throws unless exactly one fragment is attached, so every use also checks that
     * AdsFragment stands alone.
     */
    private fun MainActivity.main() = supportFragmentManager.fragments.single() as AdsFragment

    /**
     * findFragmentByTag yields null once the list is closed, which the null checks below rely on.
     */
    private fun MainActivity.serverList() = main().childFragmentManager.findFragmentByTag("SERVER_LIST")

    @Test
    fun tabsServerListAndServerChoiceWorkTogether() {
        val main = launchMain(true)
        val pager = main.findViewById<ViewPager>(R.id.mainPager)

        postEvent(this, ChangeTabEvent.DEFAULT)
        assertEquals(1, pager.currentItem)
        assertEquals(ContextCompat.getColor(main, R.color.colorBackgroundPremium), main.window.statusBarColor)

        pager.currentItem = 0
        idle()
        main.findViewById<View>(R.id.chooseServerButton).performClick()
        assertNotNull(main.serverList())
        postEvent(this, MainScreens.main())
        assertNull(main.serverList())

        // This time the list is opened directly. A chosen server must close the list and connect,
        // and serverText is built as country, comma, city, giving Germany, Frankfurt.
        main.main().openServerList()
        postEvent(this, ServerEvent.create(germany, false))
        assertNull(main.serverList())
        assertEquals(germany, Server.draft)
        assertEquals(OpenVPNService.CONNECTED, OpenVPNService.getStatus())
        assertEquals("Germany, Frankfurt", main.findViewById<TextView>(R.id.serverText).text)
    }

    @Test
    fun theConsentOfTheSplashReachesTheMainScreen() {
        // Each launchMain starts a new activity, so the two reads see false and then true.
        assertFalse(launchMain(false).main().requireArguments().getBoolean("consent"))
        assertTrue(launchMain(true).main().requireArguments().getBoolean("consent"))
    }

    @Test
    fun aChangedServerReconnectsToTheNewOne() {
        launchMain(true)
        // A second choice while connected must switch both the draft and the VPN to Japan, Tokyo
        // and leave the status CONNECTED.
        postEvent(this, ServerEvent.create(germany, false))
        postEvent(this, ServerEvent.create(japan, true))
        assertEquals(japan, Server.draft)
        assertEquals("Japan, Tokyo", OpenVPNService.getServer())
        assertEquals(OpenVPNService.CONNECTED, OpenVPNService.getStatus())
    }

    @Test
    fun backClosesTheServerListFirst() {
        val main = launchMain(true)
        main.main().openServerList()
        assertTrue(main.serverList() is ServerListFragment)
        // The first back press only closes the list, and only the second finishes the activity.
        main.onBackPressed()
        assertNull(main.serverList())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun messagesShowOnTheMainSnackBar() {
        val main = launchMain(true)
        main.showMessage("Hello")
        val snackBar = main.findViewById<View>(R.id.mainSnackBar)
        assertEquals(View.VISIBLE, snackBar.visibility)
        assertEquals("Hello", snackBar.findViewById<TextView>(R.id.messageText).text)
        main.hideConsent()
        assertEquals(View.GONE, main.findViewById<View>(R.id.mainAdsContainer).visibility)
    }
}
