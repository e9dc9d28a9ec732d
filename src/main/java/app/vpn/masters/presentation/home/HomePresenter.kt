/*
 * Presenter of the home tab. HomeView calls showState on each resume, and showState gives the view
 * the draft server and OpenVPNService's status. HomeInjector fills context and sessionData.
 */
package app.vpn.masters.presentation.home

import android.content.Context
import app.vpn.masters.common.base.BasePresenter
import app.vpn.masters.domain.model.Server
import de.blinkt.openvpn.core.OpenVPNService
import vpn.client.core.data.repository.SessionData
import vpn.client.core.ui.home.HomeView

class HomePresenter : BasePresenter<HomeView>() {
    lateinit var context: Context
    lateinit var sessionData: SessionData

    /**
     * Shows the chosen server and the state of the VPN.
     */
    fun showState() {
        view?.showState(Server.draft, OpenVPNService.getStatus())
    }
}
