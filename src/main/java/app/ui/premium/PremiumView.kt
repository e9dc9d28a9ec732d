/*
 * Callbacks a presenter uses to push premium status, purchase results and plan prices to the
 * screen.
 */
package app.ui.premium

import app.vpn.masters.core.base.BaseView

interface PremiumView : BaseView {
    fun setPremiumActive(status: Boolean)
    fun showPurchaseResult(productIndex: Int, isSuccess: Boolean)
    fun showPrices(item1: String?, item2: String?, percentage: Int)
}
