/*
 * setPurchaseListener must run first: it builds and connects the billing client, then loads SKU
 * details for the listener and checks owned subscriptions. Purchases from onPurchasesUpdated and
 * from that check both go through verify, which remembers them in owned before reporting them.
 * launchBillingFlow reads owned to upgrade a plan, and endConnection closes the client and cancels
 * pending verifications.
 */
package vpn.client.core.data.repository

import android.app.Activity
import android.content.Context
import app.extensions.addTo
import app.rx.firebase.SubscriptionIds
import app.vpn.contracts.BillingFlow
import app.vpn.contracts.PurchaseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Google Play Billing for the subscriptions of SubscriptionIds. Purchases reach the listener only
 * after SessionData verified them.
 */
class UserProfile : BillingFlow, PurchasesUpdatedListener {
    lateinit var context: Context
    lateinit var sessionData: SessionData
    private var listener: PurchaseListener? = null
    private var client: BillingClient? = null
    /**
     * Maps each sku id to its verified purchase, storing a purchase under every sku it holds. An
     * upgrade can replace the old plan only once that plan's purchase has been verified here.
     */
    private val owned = HashMap<String, Purchase>()
    /**
     * Holds the verification subscriptions so endConnection can cancel them.
     */
    private val disposables = CompositeDisposable()

    override fun setPurchaseListener(listener: PurchaseListener) {
        this.listener = listener
        // A new client is built each time a listener is set. setListener routes purchase updates
        // to onPurchasesUpdated, and the billing library requires enablePendingPurchases before
        // build.
        val billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
        client = billingClient
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // If setup fails nothing is queried, so the listener gets neither prices nor owned
                // purchases.
                if (result.responseCode != BillingClient.BillingResponseCode.OK) return
                val params = SkuDetailsParams.newBuilder()
                    .setSkusList(SubscriptionIds.subscriptionIds).setType(BillingClient.SkuType.SUBS).build()
                // On an error code or a null list, onSkuDetailsLoaded is never called.
                billingClient.querySkuDetailsAsync(params) { details, skus ->
                    if (details.responseCode == BillingClient.BillingResponseCode.OK && skus != null) {
                        this@UserProfile.listener?.onSkuDetailsLoaded(skus)
                    }
                }
                // Owned subscriptions are verified with isNew false, so they are reported as
                // already owned; this also fills owned for later upgrades.
                billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { purchases, list ->
                    if (purchases.responseCode == BillingClient.BillingResponseCode.OK) verify(list, false)
                }
            }

            override fun onBillingServiceDisconnected() {
                Timber.w("Billing service disconnected")
            }
        })
    }

    /**
     * Switching plans replaces the purchase of oldSku.
     */
    override fun launchBillingFlow(activity: Activity?, sku: SkuDetails, oldSku: SkuDetails?) {
        val params = BillingFlowParams.newBuilder().setSkuDetails(sku)
        // A null oldSku, or one with no verified purchase, finds nothing here and starts a plain
        // purchase; otherwise the old token is added so Play replaces that subscription.
        owned[oldSku?.sku]?.let {
            params.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldSkuPurchaseToken(it.purchaseToken).build()
            )
        }
        // No flow starts, and no error is raised, without an activity or before
        // setPurchaseListener has built the client.
        if (activity != null) client?.launchBillingFlow(activity, params.build())
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // Cancelled or failed flows stop here; only OK results carrying purchases are verified, as
        // new ones.
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) verify(purchases, true)
    }

    private fun verify(purchases: List<Purchase>, isNew: Boolean) {
        // Each verified purchase is stored in owned before the listener hears of it, so a plan
        // switch started from the callback already finds its token; verification errors are only
        // logged.
        sessionData.verifyPurchases(purchases).subscribe({ verified ->
            verified?.filterNotNull()?.forEach { purchase ->
                purchase.skus.forEach { owned[it] = purchase }
                listener?.onPurchaseResult(purchase, isNew)
            }
        }, Timber::e).addTo(disposables)
    }

    override fun endConnection() {
        // Does nothing to a client that was never built. clear, unlike dispose, cancels running
        // verifications but leaves the composite usable for a later setPurchaseListener.
        client?.endConnection()
        disposables.clear()
    }
}
