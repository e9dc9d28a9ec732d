/*
 * Fragment of the home tab. On every resume it asks its presenter for the state, and showState
 * writes the server and the VPN status into two text views. Its button asks the parent AdsFragment
 * to open the server list, and it recolours the status bar only when the host reports colour id 0.
 */
package vpn.client.core.ui.home

import android.widget.Button
import android.widget.TextView
import app.rx.firebase.setStatusBarColor
import app.ui.ads.StatusBarHost
import app.vpn.masters.core.base.BaseFragment
import app.vpn.masters.domain.model.ServerData
import app.vpn.masters.presentation.ads.AdsFragment
import app.vpn.masters.presentation.home.HomePresenter
import vpn.client.core.di.application.component.AppComponent
import vpn.master.app.R

/**
 * The home tab: the chosen server, the VPN state and the way to the server list.
 */
class HomeView : BaseFragment(), StatusBarHost.Listener {
    lateinit var presenter: HomePresenter

    override fun getLayoutId() = R.layout.fragment_home

    override fun injectDependencies(appComponent: AppComponent) = appComponent.injectHomeViewOverride(this)

    override fun createPresenter() = presenter

    override fun setupListeners() {
        // Does nothing unless the parent fragment is an AdsFragment.
        requireView().findViewById<Button>(R.id.chooseServerButton).setOnClickListener {
            (parentFragment as? AdsFragment)?.openServerList()
        }
    }

    override fun onResume() {
        super.onResume()
        // Running on every resume refreshes the shown server and status whenever the tab becomes
        // visible again.
        presenter.showState()
    }

    override fun applyStatusBarColor(statusBarColorId: Int) {
        // Only id 0 applies the primary colour; any other id leaves the bar unchanged.
        if (statusBarColorId != 0) return
        lifecycleActivity.setStatusBarColor(R.color.colorPrimary)
    }

    fun showState(server: ServerData.DataBean?, status: String) {
        // Returns without writing once the fragment's view is gone.
        val view = view ?: return
        view.findViewById<TextView>(R.id.serverText).text =
            if (server == null) getString(R.string.no_server) else "${server.country}, ${server.state}"
        view.findViewById<TextView>(R.id.statusText).text = status
    }
}
