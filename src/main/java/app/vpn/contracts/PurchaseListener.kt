/*
 * Callbacks for a purchase outcome, where purchase may be null, and for loaded SKU details.
 */
package app.vpn.contracts

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

interface PurchaseListener  {
    fun onPurchaseResult(purchase: Purchase?, success: Boolean)
    fun onSkuDetailsLoaded(details: List<SkuDetails>)
}
