/*
 * Presenter of the server list screen; it holds only the injected ServerListModule and adds
 * nothing to BasePresenter.
 */
package app.vpn.masters.presentation.servers

import app.servers.list.ServerListView
import app.vpn.masters.common.base.BasePresenter
import vpn.client.core.data.repository.ServerListModule

class ServerListPresenter : BasePresenter<ServerListView>() {
    lateinit var module: ServerListModule
}
