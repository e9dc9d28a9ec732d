/*
 * Marker view type for the server list screen, adding nothing to BaseView.
 */
package app.servers.list

import app.vpn.masters.core.base.BaseView

interface ServerListView : BaseView {
}
