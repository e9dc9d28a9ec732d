/*
 * Drives the premium screen. onCreate registers the presenter with UserProfile, which connects to
 * billing, loads SKU details and checks owned subscriptions. The prices and the yearly saving then
 * reach the view. purchase starts a billing flow for the chosen plan and upgrades from the plan
 * already owned. Verified purchases come back through onPurchaseResult and switch premium on in
 * the view, and onDestroy closes the billing connection.
 */
package app.vpn.masters.presentation.premium

import android.app.Activity
import android.content.Context
import app.rx.firebase.SubscriptionIds
import app.ui.premium.PremiumView
import app.vpn.contracts.PurchaseListener
import app.vpn.masters.common.base.BasePresenter
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import vpn.client.core.data.repository.UserProfile

/**
 * Plans are indexed as in SubscriptionIds: 0 monthly, 1 yearly. The plan code of purchase is 0 when
 * nothing is owned, 1 when the monthly plan is owned and 2 when the yearly plan is owned.
 */
class PremiumPresenter : BasePresenter<PremiumView>(), PurchaseListener {
    lateinit var context: Context
    lateinit var userProfile: UserProfile
    /**
     * Stays empty until UserProfile reports details, so before then findSku returns null and
     * purchase does nothing.
     */
    private var skuDetails: List<SkuDetails> = emptyList()

    override fun onCreate() {
        super.onCreate()
        // Registering the listener is what builds and connects the billing client, so
        // onSkuDetailsLoaded and onPurchaseResult can only arrive after onCreate.
        userProfile.setPurchaseListener(this)
    }

    override fun onDestroy() {
        // Closes the billing client and cancels pending purchase verifications before the base
        // teardown runs.
        userProfile.endConnection()
        super.onDestroy()
    }

    fun purchase(activity: Activity?, isMonthly: Boolean, plan: Int) {
        // Returns without a flow when details have not loaded or lack the chosen plan.
        val sku = findSku(if (isMonthly) 0 else 1) ?: return
        // Subtracting one turns the plan code into a SubscriptionIds index: code 2 (yearly owned)
        // gives index 1. UserProfile uses the old sku only if it holds a verified purchase for it.
        val oldSku = if (plan == 0) null else findSku(plan - 1)
        userProfile.launchBillingFlow(activity, sku, oldSku)
    }

    override fun onSkuDetailsLoaded(details: List<SkuDetails>) {
        skuDetails = details
        val monthly = findSku(0)
        val yearly = findSku(1)
        // The yearly saving against twelve monthly payments, in percent.
        val saving = if (monthly != null && yearly != null && monthly.priceAmountMicros > 0)
            (100 - yearly.priceAmountMicros * 100 / (monthly.priceAmountMicros * 12)).toInt() else 0
        // With monthly at 5,000,000 micros and yearly at 30,000,000, the Long arithmetic gives
        // 3,000,000,000 / 60,000,000 = 50, so the saving is 50; the division truncates toward
        // zero.
        view?.showPrices(monthly?.price, yearly?.price, saving)
    }

    /**
     * Only verified purchases arrive here: success is true for one just made and false for one
     * the user already owned.
     */
    override fun onPurchaseResult(purchase: Purchase?, success: Boolean) {
        // indexOf returns -1 for a null purchase, an empty skus list or an unlisted sku, so such
        // results are ignored.
        val index = SubscriptionIds.subscriptionIds.indexOf(purchase?.skus?.firstOrNull())
        if (index < 0) return
        view?.showPurchaseResult(index, success)
        view?.setPremiumActive(true)
    }

    /**
     * Matches details by sku id and returns null when the loaded details lack the id at that
     * index.
     */
    private fun findSku(index: Int) = skuDetails.firstOrNull { it.sku == SubscriptionIds.subscriptionIds[index] }
}
