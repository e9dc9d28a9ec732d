/*
 * Lets the user pick a monthly or yearly premium plan and hands the purchase to PremiumPresenter,
 * which answers through the PremiumView methods. The current choice lives in the two items'
 * isSelected flags. updateUpgradeButton sets the purchase button from those flags and from each
 * item's enabled state. A purchase result stores KEY_PREMIUM, swaps which item is active and sets
 * the plan code.
 */
package app.ui.premium

import android.view.View
import app.vpn.masters.core.base.BaseFragment
import app.vpn.masters.core.base.BaseView
import vpn.client.core.di.application.component.AppComponent
import app.rx.firebase.putBoolean
import app.rx.firebase.setStatusBarColor
import app.ui.ads.StatusBarHost
import app.vpn.masters.AdsManager.BannerAds
import app.vpn.masters.common.base.BasePresenter
import app.vpn.masters.presentation.main.MainActivity
import app.vpn.masters.presentation.premium.PremiumPresenter
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_premium.*
import vpn.master.app.R

class PremiumFragment : BaseFragment(), PremiumView, StatusBarHost.Listener {
    @Inject lateinit var presenter: PremiumPresenter

    // Plan code sent with a purchase: 0 until a purchase result arrives, then 1 or 2
    private var selectedPlan = 0

    override val baseView: BaseView? get() = asPremiumView()

    override fun getLayoutId(): Int = R.layout.fragment_premium

    override fun injectDependencies(appComponent: AppComponent) {
        appComponent.injectPremiumViewOverride(this)
    }

    override fun createPresenter(): BasePresenter<PremiumView>? {
        return presenter
    }

    override fun setupListeners() {
        // Starts with the monthly item selected, so the button has a valid state before any click.
        setPlanSelection(false)
        monthlyPlanItem.setOnClickListener { onFirstPlanClicked(it) }
        yearlyPlanItem.setOnClickListener { onSecondPlanClicked(it) }
        purchaseButton.setOnClickListener { onUpgradeClicked(it) }
        updateUpgradeButton()
    }

    override fun onResume() {
        super.onResume()
        BannerAds(requireContext()).showBannerIfFree(requireContext(), adsContainer)
    }

    override fun applyStatusBarColor(statusBarColorId: Int) {
        // Reacts only to id 1; any other id leaves the status bar colour as it is.
        if (statusBarColorId != 1) return
        lifecycleActivity?.setStatusBarColor(R.color.colorBackgroundPremium, true)
    }

    fun asPremiumView(): PremiumView? = this

    // Listeners

    fun onFirstPlanClicked(v: View) {
        setPlanSelection(false)
    }

    fun onSecondPlanClicked(v: View) {
        setPlanSelection(true)
    }

    fun onUpgradeClicked(v: View) {
        // The presenter gets the plan choice as monthlyPlanItem.isSelected, which is true for
        // monthly, together with selectedPlan.
        presenter.purchase(lifecycleActivity, monthlyPlanItem.isSelected, selectedPlan)
    }

    // Sub functions

    fun setPlanSelection(isSelected: Boolean) {
        // Passing true selects yearly and false selects monthly, so exactly one item stays
        // selected.
        monthlyPlanItem.isSelected = !isSelected
        yearlyPlanItem.isSelected = isSelected
        updateUpgradeButton()
    }

    fun updateUpgradeButton() {
        // The button is on only if the selected item is also enabled; for example, yearly selected
        // but disabled gives false, so the button ends up both deactivated and disabled.
        val isUpgrade = (monthlyPlanItem.isSelected && monthlyPlanItem.isEnabled) or (yearlyPlanItem.isSelected && yearlyPlanItem.isEnabled)
        purchaseButton.isActivated = isUpgrade
        purchaseButton.isEnabled = purchaseButton.isActivated
    }

    // Implement PremiumView interface

    override fun setPremiumActive(status: Boolean) {
        (lifecycleActivity as? MainActivity)?.updateConsent(status)
    }

    override fun showPrices(item1: String?, item2: String?, percentage: Int) {
        monthlyPlanItem.setPrice(item1)
        yearlyPlanItem.setPrice(item2)
        // With percentage 20, the text reads "save $20% - 2 month free".
        yearlyPlanItem.setDescription("save $"+percentage+"% - 2 month free")
    }

    override fun showPurchaseResult(productIndex: Int, isSuccess: Boolean) {
        // The flag is written before the index checks, whatever isSuccess is, and
        // EditProfileFragment reads it back to choose its premium layout.
        putBoolean(this,"KEY_PREMIUM", true)
        // Index 0 turns on the yearly item and sets code 1; index 1 turns on the monthly item and
        // sets code 2; any other index changes only the flag and the message.
        if (productIndex == 0) {
            monthlyPlanItem.deactivate()
            yearlyPlanItem.activate(getString(R.string.gold_yearly))
            purchaseButton.setText(getString(R.string.upgrade))
            selectedPlan = 1
        }
        if (productIndex == 1) {
            monthlyPlanItem.activate(getString(R.string.gold_monthly))
            yearlyPlanItem.deactivate()
            purchaseButton.setText(getString(R.string.downgrade))
            selectedPlan = 2
        }
        if (isSuccess) {
            // Index 0 gets the first-purchase message; every other index, 1 included, gets the
            // upgrade message.
            showMessage(if(productIndex == 0)
                getString(R.string.message_get_premium_success)
            else
                getString(R.string.message_upgrade_premium_success))
        }
        updateUpgradeButton()
    }
}
