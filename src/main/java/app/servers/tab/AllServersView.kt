/*
 * Marker view type for the All Locations tab, adding nothing to BaseView.
 */
package app.servers.tab

import app.vpn.masters.core.base.BaseView

interface AllServersView : BaseView {
}
