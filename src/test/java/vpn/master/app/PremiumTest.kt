/*
 * Covers the premium tab. premium() opens the main screen with consent, switches tabs with
 * ChangeTabEvent.DEFAULT and picks the one PremiumFragment among the AdsFragment's children,
 * keeping the activity in main for message(). Purchases are built as Play's purchase JSON and
 * handed to the presenter's userProfile as an update. The tests then check plan titles, selection,
 * the purchase button, the KEY_PREMIUM flag and the snack bar message.
 */
package vpn.master.app

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.rx.firebase.getBoolean
import app.rx.firebase.postEvent
import app.ui.premium.PremiumFragment
import app.vpn.masters.common.widget.SelectionItemView
import app.vpn.masters.events.ChangeTabEvent
import app.vpn.masters.presentation.ads.AdsFragment
import app.vpn.masters.presentation.main.MainActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PremiumTest : AppTest() {
    /**
     * Assigned in premium(), so message() works only after premium() has run.
     */
    private lateinit var main: MainActivity

    private fun premium(): PremiumFragment {
        MainActivity.launchWithConsent(app, true)
        main = launchStarted(MainActivity::class.java)
        postEvent(this, ChangeTabEvent.DEFAULT)
        return (main.supportFragmentManager.fragments.single() as AdsFragment).childFragmentManager.fragments
            .filterIsInstance<PremiumFragment>().single()
    }

    private fun PremiumFragment.item(id: Int) = requireView().findViewById<SelectionItemView>(id)

    private fun PremiumFragment.title(id: Int) = item(id).findViewById<TextView>(R.id.titleText).text.toString()

    private fun PremiumFragment.button() = requireView().findViewById<Button>(R.id.purchaseButton)

    private fun message() = main.findViewById<View>(R.id.mainSnackBar).findViewById<TextView>(R.id.messageText).text

    /**
     * What Play reports for a subscription of the plan; state 4 is a pending purchase.
     */
    private fun purchase(sku: String, state: Int = 0) =
        Purchase("""{"productId":"$sku","purchaseToken":"token-$sku","purchaseTime":1000,"purchaseState":$state}""", "signature")

    /**
     * Calls onPurchasesUpdated with an OK BillingResult and a one-item list, as Play's purchases
     * listener would be called, then idles so the view has updated before it is read.
     */
    private fun PremiumFragment.playReports(purchase: Purchase) {
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        presenter.userProfile.onPurchasesUpdated(ok, mutableListOf(purchase))
        idle()
    }

    @Test
    fun aFreeUserChoosesThePlanAndStaysUnpaid() {
        val premium = premium()
        assertEquals("Gold monthly", premium.title(R.id.monthlyPlanItem))
        assertEquals("Gold yearly", premium.title(R.id.yearlyPlanItem))
        assertTrue(premium.item(R.id.monthlyPlanItem).isSelected)
        // Selection is exclusive, so picking yearly clears monthly.
        premium.item(R.id.yearlyPlanItem).performClick()
        assertTrue(premium.item(R.id.yearlyPlanItem).isSelected)
        assertFalse(premium.item(R.id.monthlyPlanItem).isSelected)
        assertTrue(premium.button().isEnabled)
        // Without a reported purchase the click must leave KEY_PREMIUM false.
        premium.button().performClick()
        idle()
        assertFalse(getBoolean(this, "KEY_PREMIUM"))
        assertEquals(View.GONE, premium.requireView().findViewById<View>(R.id.adsContainer).visibility)
        assertEquals(1, premium.requireView().findViewById<android.widget.LinearLayout>(R.id.adsContainer).childCount)
    }

    @Test
    fun aMonthlyPurchaseMakesThePlanCurrentAndOffersTheUpgrade() {
        val premium = premium()
        premium.playReports(purchase("all__month_id"))
        assertTrue(getBoolean(this, "KEY_PREMIUM"))
        // all__month_id is matched to the monthly item, whose title gains the suffix (current).
        assertEquals("Gold monthly (current)", premium.title(R.id.monthlyPlanItem))
        assertFalse(premium.item(R.id.monthlyPlanItem).isEnabled)
        assertEquals("Upgrade", premium.button().text)
        assertEquals("You are premium now", message())
        premium.item(R.id.yearlyPlanItem).performClick()
        // The button is enabled only while a plan other than the current one is selected.
        assertTrue(premium.button().isEnabled)
        premium.item(R.id.monthlyPlanItem).performClick()
        assertFalse(premium.button().isEnabled)
    }

    @Test
    fun aYearlyPurchaseOffersTheDowngrade() {
        val premium = premium()
        premium.playReports(purchase("all__yearly_id"))
        assertEquals("Gold yearly (current)", premium.title(R.id.yearlyPlanItem))
        assertEquals("Gold monthly", premium.title(R.id.monthlyPlanItem))
        // With yearly current the button offers Downgrade, the mirror of Upgrade in the monthly
        // case.
        assertEquals("Downgrade", premium.button().text)
        assertEquals("Your plan is upgraded", message())
    }

    @Test
    fun aPendingPurchaseAndAnOwnedOneGiveNoMessage() {
        val premium = premium()
        // purchaseState 4 does not count as premium, so the free-user button text stays.
        premium.playReports(purchase("all__month_id", 4))
        assertFalse(getBoolean(this, "KEY_PREMIUM"))
        assertEquals("Get premium", premium.button().text)
        // Passing false still makes yearly the current plan, yet no message appears, so message()
        // stays empty.
        premium.presenter.onPurchaseResult(purchase("all__yearly_id"), false)
        assertEquals("Downgrade", premium.button().text)
        assertEquals("", message())
    }
}
