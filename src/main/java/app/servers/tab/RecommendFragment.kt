/*
 * Fetches the server list through VpnClient, keeps only entries flagged recommended, and shows
 * them in a RecyclerView. loadServers starts the request with the current draft server.
 * ServerFetchCallback parses the reply, refills the shared servers list and builds a fresh adapter
 * around it. The adapter's click handler then either switches tab, asks to disconnect first, or
 * posts a server event.
 */
package app.servers.tab

import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.ui.styles.ViewIds
import app.vpn.masters.core.base.BaseFragment
import vpn.client.core.di.application.component.AppComponent
import app.ui.dialogs.DialogHelper
import app.vpn.masters.events.ChangeTabEvent
import app.vpn.masters.events.ServerEvent
import app.rx.firebase.getBoolean
import app.rx.firebase.postEvent
import app.network.ResultCallback
import app.network.VpnClient
import app.servers.list.ServerListView
import app.vpn.masters.AdsManager.IntrestrialAdsManager
import app.vpn.masters.common.base.BasePresenter
import app.vpn.masters.domain.model.Server
import app.vpn.masters.domain.model.ServerData
import app.vpn.masters.presentation.servers.tab.RecommendPresenter
import com.google.gson.Gson
import de.blinkt.openvpn.core.OpenVPNService
import javax.inject.Inject
import vpn.master.app.R

class RecommendFragment : BaseFragment(),
    RecommendView, ServerListView {

    /**
     * Read from the fragment arguments on first access only; with no EXTRA_SCREEN entry it falls
     * back to ALL_LOCATION.
     */
    val screenType: String by lazy { arguments?.getString("EXTRA_SCREEN") ?: "ALL_LOCATION" }
    /**
     * Set by injectDependencies; createPresenter returns it, so injection must run first or the
     * lateinit access throws.
     */
    @Inject
    internal lateinit var presenter: RecommendPresenter

    override fun getLayoutId(): Int {
        return R.layout.fragment_recommend_server
    }

    private var adapter: ServerListAdapter? = null
    /**
     * Each adapter is given this same list instance, so a later successful fetch clears and
     * refills the list the previous adapter holds.
     */
    internal var servers = mutableListOf<ServerData.DataBean>()

    /**
     * Holds the draft server captured when the request started, so clicks are compared against
     * that value rather than a later one.
     */
    inner class ServerFetchCallback(private val draft: ServerData.DataBean?) :
        ResultCallback {
        override fun onSuccess(result: Any) {
            val serverData = Gson().fromJson(result.toString(), ServerData::class.java)
            val data = serverData.data
            servers.clear()
            if (data != null) {
                for (server in data) {
                    // The equals extension on a nullable receiver yields false for a null entry,
                    // so null entries are dropped with those not flagged 1.
                    if (server?.recommend.equals("1") && server != null) {
                        servers.add(server)
                    }
                }
            }
            adapter = ServerListAdapter(servers, draft
            ) { server ->

                val callback = this@ServerFetchCallback
                val activity = lifecycleActivity
                if (activity != null) {
                    // the interstitial result needs no handling here
                    val adsListener = IntrestrialAdsManager.AdsLoadListener {}
                    IntrestrialAdsManager.getInstance()?.loadAdMobInterstitial(activity, adsListener)


                }


                // A premium server clicked without the KEY_PREMIUM flag posts the tab change. A
                // different server while the VPN reports CONNECTED goes through the disconnect
                // dialog. Anything else is posted directly with the flag false.
                if (!getBoolean(callback, "KEY_PREMIUM") && server?.premium.equals("1")) {
                    postEvent<Any>(callback, ChangeTabEvent.DEFAULT)
                } else if (server != draft && OpenVPNService.getStatus() == "CONNECTED") {
                    context?.let {

                        // The event with the flag true is posted only from the dialog callback,
                        // and nothing happens without a context.
                        DialogHelper.showDisconnectDialog(it, childFragmentManager) {
                            postEvent<Any>(callback, ServerEvent.create(server, true))
                        }
                    }
                } else {
                    postEvent<Any>(callback, ServerEvent.create(server, false))
                }
            }

            view?.findViewById<RecyclerView>(ViewIds.recyclerView)?.adapter = adapter
            // Hidden once the adapter is in place; a failure hides it too.
            showProgress(false)
        }

        override fun onFailure(error: Any?) {
            Log.e("onFailed", "")
            showProgress(false)
            // A null error is shown as the text null, since toString on a null Any? returns that.
            showMessage(error.toString())
        }
    }

    override fun showProgress(show: Boolean) {
        val progress = view?.findViewById<ProgressBar>(ViewIds.progressBar)
        progress?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun initViews() {
        loadServers()
    }

    private fun loadServers() {
        val draft = Server.draft

        val params = HashMap<String, String>()

        // Only exceptions thrown while starting the request are caught here; later failures arrive
        // through onFailure.
        try {
            val client = VpnClient()
            client.requestWithParams(
                lifecycleActivity,
                params, ServerFetchCallback(draft), true
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("Error", e.message + e.localizedMessage)
        }


    }

    override fun injectDependencies(appComponent: AppComponent) {
        appComponent.injectRecommendViewOverride(this)
    }

    override fun createPresenter(): BasePresenter<RecommendView>? {
        return presenter
    }

    override fun getMvpView(): RecommendView? {
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
