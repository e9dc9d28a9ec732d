/*
 * Presenter of the all-servers tab; it adds nothing to BasePresenter's view handling.
 */
package app.vpn.masters.presentation.servers.tab

import app.servers.tab.AllServersView
import app.vpn.masters.common.base.BasePresenter

class AllServerPresenter : BasePresenter<AllServersView>()
