package app.servers.tab

import app.ui.base.BaseView

/**
 * Marker type for the all-servers tab; adds nothing to BaseView.
 */
interface AllServersView : BaseView {
}
