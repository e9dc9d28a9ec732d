/*
 * Contract for starting a purchase, which may replace oldSku, setting the listener, and ending the
 * connection.
 */
package app.vpn.contracts

import android.app.Activity
import com.android.billingclient.api.SkuDetails

interface BillingFlow  {
    fun launchBillingFlow(activity: Activity?, sku: SkuDetails, oldSku: SkuDetails?)
    fun setPurchaseListener(listener: PurchaseListener)
    fun endConnection()
}
