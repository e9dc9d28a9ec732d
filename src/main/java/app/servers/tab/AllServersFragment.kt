/*
 * Tab that fetches the server list with VpnClient, parses the reply with Gson into ServerData, and
 * keeps only the entries whose recommend field equals "0". The kept entries go into servers and
 * are shown through a new ServerAdapter in rvAllServers. Server.draft, read once before the
 * request, marks the selected row and serves as the reference when a row is clicked. A click
 * starts loading an interstitial ad and then routes the choice: premium servers are gated for
 * non-premium users, and switching away from a connected server asks for confirmation first.
 */
package app.servers.tab

import android.util.Log
import android.view.View
import vpn.client.core.di.application.component.AppComponent
import app.network.ResultCallback
import app.network.VpnClient
import app.servers.list.ServerListView
import app.vpn.masters.core.base.BaseFragment
import app.vpn.masters.core.base.BaseView
import app.ui.dialogs.DialogHelper
import app.rx.firebase.getBoolean
import app.rx.firebase.postEvent
import app.vpn.masters.AdsManager.IntrestrialAdsManager
import app.vpn.masters.common.base.BasePresenter
import app.vpn.masters.domain.model.Server
import app.vpn.masters.domain.model.ServerData
import app.vpn.masters.events.ChangeTabEvent
import app.vpn.masters.events.ServerEvent
import app.vpn.masters.presentation.servers.tab.AllServerPresenter
import com.google.gson.Gson
import de.blinkt.openvpn.core.OpenVPNService
import kotlinx.android.synthetic.main.fragment_tab.*
import vpn.master.app.R

class AllServersFragment : BaseFragment(), AllServersView, ServerListView {

    lateinit var presenter: AllServerPresenter
    private var serverAdapter: ServerAdapter? = null
    val servers: MutableList<ServerData.DataBean> = arrayListOf()
    /**
     * Read once, on first access. It falls back to "ALL_LOCATION" when there are no arguments or
     * the key is absent.
     */
    val screenType: String by lazy {
        arguments?.getString("EXTRA_SCREEN") ?: "ALL_LOCATION"
    }

    override fun asView(): BaseView {
        return asAllServersView()!!;
    }

    override fun setLoading(loading: Boolean) {
        // Does nothing when the progress bar lookup returns null, such as when there is no view.
        loadingProgressBar?.let {
            it.visibility = if (loading) View.VISIBLE else View.GONE
        };
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab
    }

    override fun setupViews() {
        loadServers();
    }

    override fun injectDependencies(appComponent: AppComponent) {
        appComponent.injectAllServerViewOverride(this);
    }

    private fun onServerSelected(server: ServerData.DataBean?, selected: ServerData.DataBean?) {
        // A server whose premium field is "1", picked while KEY_PREMIUM is false, switches the tab
        // with ChangeTabEvent.DEFAULT and does not select it. A null server makes the equals check
        // false, so it goes to the else branch.
        if (!getBoolean(this, "KEY_PREMIUM") && server?.premium.equals("1")) {
            postEvent(this, ChangeTabEvent.DEFAULT)
        } else {
            // A different server while getStatus() returns "CONNECTED" asks first and posts with true;
            // otherwise it posts at once with false.
            if (server != selected && OpenVPNService.getStatus() == "CONNECTED") {
                    // With no context, no dialog is shown and no event is posted.
                    context?.let {
                        DialogHelper.showDisconnectDialog(
                            it, childFragmentManager, { postEvent(this, ServerEvent.create(server, true)); }
                        )
                    }
            } else postEvent(this, ServerEvent.create(server, false));
        }

    }

    override fun getBasePresenter(): BasePresenter<AllServersView>? {
        return presenter;
    }

    override fun onDestroyView() {
        super.onDestroyView();
    }

    fun asAllServersView(): AllServersView? {
        return this
    }

    /**
     * Loads the server list and shows the servers not marked as recommended
     */
    private fun loadServers() {
        // Captured before the request, so the adapter and the click checks compare against the
        // draft as it was when loading began.
        val selected = Server.draft;

        // Load server list
        var params = HashMap<String, String>()
        try {
            VpnClient().requestWithParams(lifecycleActivity, params, object : ResultCallback{
                override fun onSuccess(result: Any) {
                    val data: ServerData = Gson().fromJson(result.toString(), ServerData::class.java)
                    servers.clear()
                    if (data.data != null) {
                        var entries: MutableList<ServerData.DataBean> = data.data!!
                        for (i in entries.indices) {
                            // A null entry or a null recommend field is skipped. For example,
                            // entries with recommend "0", "1" and null leave only the first one in
                            // servers.
                            if (entries[i]?.recommend.equals("0")) {
                                // Appends to servers, emptied above so a reload lists each once.
                                entries[i]?.let { servers.add(it) }
                            }
                        }
                    }

                    // A new adapter is built on every successful load. Its click handler starts an
                    // interstitial load with a no-op listener, then runs the selection rules
                    // above.
                    serverAdapter = ServerAdapter(servers, selected) { server ->
                        lifecycleActivity?.let {
                            IntrestrialAdsManager.getInstance()?.loadAdMobInterstitial(
                                it, object :
                                    IntrestrialAdsManager.AdsLoadListener {
                                    override fun onAdsReady() {}
                                }
                            )
                        }
                        onServerSelected(server, selected) }

                    rvAllServers?.adapter = serverAdapter
                    setLoading(false)
                }

                // Failure is logged, the progress hidden and the reason shown.
                override fun onFailure(response: Any?) {
                    Log.e("onFailed", "")
                    setLoading(false)
                    showMessage(response.toString())
                }
            },true)

        } catch (ex: Exception) {
            // Only exceptions thrown while starting the request reach this block. They are logged,
            // and the progress indicator is left as it was.
            ex.printStackTrace()
            Log.d("Error", ex.message + ex.localizedMessage)
        }
    }
}
