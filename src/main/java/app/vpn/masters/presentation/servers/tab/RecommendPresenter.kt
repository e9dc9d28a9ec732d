/*
 * Presenter of the recommended-servers tab; it adds nothing to BasePresenter.
 */
package app.vpn.masters.presentation.servers.tab

import app.servers.tab.RecommendView
import app.vpn.masters.common.base.BasePresenter

class RecommendPresenter : BasePresenter<RecommendView>()
