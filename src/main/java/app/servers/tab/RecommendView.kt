/*
 * Marker contract for the recommended servers fragment; adds nothing to BaseView.
 */
package app.servers.tab

import app.vpn.masters.core.base.BaseView

interface RecommendView : BaseView
