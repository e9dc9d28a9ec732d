/*
 * Runs the server list against a local HTTP server. A JDK HttpServer on a free loopback port
 * answers /api/get_vpn_list.php with the bytes in body, and servers.api.url is set to its address
 * before each test. Helpers open the list through the choose-server button, reach the
 * AllServersFragment and RecommendFragment tabs inside the SERVER_LIST fragment and read their
 * recycler rows by title. The tests cover picks, loading failures and how VpnClient reports empty
 * or unreachable answers.
 */
package vpn.master.app

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.network.ResultCallback
import app.network.VpnClient
import app.servers.tab.AllServersFragment
import app.servers.tab.RecommendFragment
import app.vpn.masters.AdsManager.IntrestrialAdsManager
import app.vpn.masters.domain.model.Server
import app.vpn.masters.domain.model.ServerData
import app.vpn.masters.presentation.ads.AdsFragment
import app.vpn.masters.presentation.main.MainActivity
import com.sun.net.httpserver.HttpServer
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.io.File
import java.net.InetSocketAddress

class ServerListTest : AppTest() {
    private lateinit var server: HttpServer
    /**
     * JUnit makes a new instance per test, so each test starts with the JSON file's bytes, and
     * anEmptyAnswerOrNoServerIsAFailure swaps in an empty array.
     */
    private var body = File("stubs/server/vpn_list.json").readBytes()

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, which is read back from server.address for
        // the URL.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Answers every request with status 200 and body. A length of -1 tells HttpServer there is
        // no body, while 0 would announce a chunked one.
        server.createContext("/api/get_vpn_list.php") { exchange ->
            exchange.sendResponseHeaders(200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("servers.api.url", "http://127.0.0.1:${server.address.port}/api/")
    }

    /**
     * stop(0) closes the server at once without waiting for open exchanges.
     */
    @After
    fun stopServer() = server.stop(0)

    private lateinit var main: MainActivity

    /**
     * Opens the list without waiting for rows, so aFailedLoadHidesTheProgressAndSaysWhy can watch
     * the progress views.
     */
    private fun chooseServer() {
        MainActivity.launchWithConsent(app, true)
        main = launchStarted(MainActivity::class.java)
        main.findViewById<View>(R.id.chooseServerButton).performClick()
        idle()
    }

    private fun openServerList() {
        chooseServer()
        // Rows appear only after the answer is loaded, so both tabs are polled until each shows at
        // least one.
        waitUntil { rows(AllServersFragment::class.java).isNotEmpty() && rows(RecommendFragment::class.java).isNotEmpty() }
    }

    /**
     * Walks from AdsFragment to the SERVER_LIST fragment and then to its one child of the given
     * type, and the !! throws if the list is not open.
     */
    private fun tab(type: Class<out Fragment>): Fragment =
        (main.supportFragmentManager.fragments.single() as AdsFragment).childFragmentManager
            .findFragmentByTag("SERVER_LIST")!!.childFragmentManager.fragments.single { type.isInstance(it) }

    private fun rows(type: Class<out Fragment>): List<View> {
        val id = if (type == AllServersFragment::class.java) R.id.rvAllServers else R.id.recyclerView
        // Before the tab has a view this gives an empty list, which keeps waitUntil polling rather
        // than failing.
        val list = tab(type).view?.findViewById<RecyclerView>(id) ?: return emptyList()
        // Only rows the RecyclerView currently holds as children are seen, and those without a
        // titleText are skipped.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.titleText) != null }
    }

    private fun titles(type: Class<out Fragment>) = rows(type).map { it.findViewById<TextView>(R.id.titleText).text.toString() }

    private fun message() = main.findViewById<View>(R.id.mainSnackBar).findViewById<TextView>(R.id.messageText).text.toString()

    private fun click(type: Class<out Fragment>, title: String) =
        rows(type).single { it.findViewById<TextView>(R.id.titleText).text == title }.performClick()

    @Test
    fun bothTabsShowTheirServersAndAPickSelectsOne() {
        openServerList()
        assertEquals(listOf("Netherlands", "Japan", "Canada"), titles(AllServersFragment::class.java))
        assertEquals(listOf("Germany", "United States", "Singapore"), titles(RecommendFragment::class.java))
        click(AllServersFragment::class.java, "Netherlands")
        idle()
        assertEquals("Amsterdam", Server.draft?.state)
        assertEquals(OpenVPNService.CONNECTED, OpenVPNService.getStatus())
        assertEquals(1, IntrestrialAdsManager.showCounter)
    }

    @Test
    fun aFreeUserPickingAPremiumServerGoesToThePremiumTab() {
        openServerList()
        click(RecommendFragment::class.java, "United States")
        idle()
        assertNull(Server.draft)
        assertEquals(1, main.findViewById<ViewPager>(R.id.mainPager).currentItem)
    }

    @Test
    fun anotherServerWhileConnectedIsAskedFirst() {
        // Germany is drafted and connected before the list opens, so picking Canada must first
        // raise the disconnect dialog and keep Germany until the choice is confirmed.
        Server.draft = ServerData.DataBean("Germany", "de", "Frankfurt", "0", "1")
        OpenVPNService.startVPN("Germany, Frankfurt")
        openServerList()
        click(AllServersFragment::class.java, "Canada")
        idle()
        val dialog = tab(AllServersFragment::class.java).childFragmentManager.findFragmentByTag("disconnect") as DialogFragment
        assertEquals("Germany", Server.draft?.country)
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("Canada", Server.draft?.country)
        // Once confirmed, the VPN server is named country, city from the new draft.
        assertEquals("Canada, Toronto", OpenVPNService.getServer())
    }

    @Test
    fun aTabWhoseViewIsMadeAgainListsEachServerOnce() {
        openServerList()
        val tabs = listOf(tab(AllServersFragment::class.java), tab(RecommendFragment::class.java))
        val manager = tabs[0].parentFragmentManager
        // Detaching and attaching again destroys and recreates the tabs' views while the fragments
        // survive. The titles must then match the first load without repeats.
        tabs.forEach { manager.beginTransaction().detach(it).commitNow() }
        tabs.forEach { manager.beginTransaction().attach(it).commitNow() }
        waitUntil { rows(AllServersFragment::class.java).isNotEmpty() && rows(RecommendFragment::class.java).isNotEmpty() }
        assertEquals(listOf("Netherlands", "Japan", "Canada"), titles(AllServersFragment::class.java))
        assertEquals(listOf("Germany", "United States", "Singapore"), titles(RecommendFragment::class.java))
    }

    @Test
    fun aFailedLoadHidesTheProgressAndSaysWhy() {
        // With nothing listening, the request cannot connect.
        server.stop(0)
        chooseServer()
        val progress = listOf(
            tab(AllServersFragment::class.java).requireView().findViewById<View>(R.id.loadingProgressBar),
            tab(RecommendFragment::class.java).requireView().findViewById<View>(R.id.progressBar)
        )
        waitUntil { progress.all { it.visibility == View.GONE } }
        assertTrue(message().startsWith("Failed to connect"))
    }

    @Test
    fun anEmptyAnswerOrNoServerIsAFailure() {
        val failures = mutableListOf<Any?>()
        val callback = object : ResultCallback {
            override fun onSuccess(data: Any) = throw AssertionError("No success expected")
            override fun onFailure(error: Any?) {
                failures += error
            }
        }
        body = ByteArray(0)
        VpnClient().requestWithParams(null, mapOf("a" to "1"), callback, true)
        waitUntil { failures.size == 1 }
        // An empty body must reach onFailure with the string Error.
        assertEquals("Error", failures[0])
        server.stop(0)
        // Null parameters with no server must fail too, and the error itself is not checked.
        VpnClient().requestWithParams(null, null, callback, true)
        waitUntil { failures.size == 2 }
    }
}
