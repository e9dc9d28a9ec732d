/*
 * Main screen fragment. setupViews reads the ad-consent argument, starts the ad SDK, builds a
 * three-page pager with tabs, registers for EventBus events, and asks MainPresenter for the ad
 * config and a user sync. The presenter answers through onAdsConfigLoaded, which shows the banner
 * only when consent was given and the config allows it. Events close the server list overlay,
 * switch tabs, or store the chosen server and start the VPN, and the back press is consumed while
 * the list is open. EventBus registration spans setupViews to onDestroyView.
 */
package app.vpn.masters.presentation.ads

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.rx.firebase.registerEventBus
import app.rx.firebase.unregisterEventBus
import app.servers.list.ServerListFragment
import app.ui.ads.StatusBarHost
import app.ui.premium.PremiumFragment
import app.ui.profile.EditProfileFragment
import app.vpn.masters.AdsManager.BannerAds
import app.vpn.masters.common.base.BasePresenter
import app.vpn.masters.common.widget.NonSwipeAbleViewPager
import app.vpn.masters.common.widget.SnackBarView
import app.vpn.masters.core.base.BaseFragment
import app.vpn.masters.domain.model.AdsConfig
import app.vpn.masters.domain.model.Server
import app.vpn.masters.events.ChangeTabEvent
import app.vpn.masters.events.ServerEvent
import app.vpn.masters.events.screens.MainScreens
import app.vpn.masters.presentation.main.MainPresenter
import com.appodeal.ads.Appodeal
import com.google.android.material.tabs.TabLayout
import de.blinkt.openvpn.core.OpenVPNService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vpn.client.core.di.application.component.AppComponent
import vpn.client.core.ui.home.HomeView
import vpn.master.app.R

/**
 * The main screen: tabs home (0), premium (1) and profile (2), the server list over them, the
 * banner and the snack bar. The "consent" argument says whether the user allowed ads.
 */
class AdsFragment : BaseFragment(), AdsView {
    lateinit var presenter: MainPresenter
    /**
     * Set from the argument in setupViews and later by updateConsent; every onAdsConfigLoaded
     * reads it again.
     */
    private var consent = false

    override fun getLayoutId() = R.layout.fragment_main

    override fun injectDependencies(appComponent: AppComponent) = appComponent.injectMainViewOverride(this)

    /**
     * presenter is already injected when BaseFragment.onCreate calls this, since injection happens
     * in onAttach.
     */
    override fun createPresenter(): BasePresenter<AdsView> = presenter

    override fun setupViews() {
        // A missing bundle or missing key counts as no consent.
        consent = arguments?.getBoolean("consent") ?: false
        // Consent is passed to the SDK only here; updateConsent changes banner display but does
        // not initialize again.
        Appodeal.initialize(requireActivity(), getString(R.string.appodeal_app_key), Appodeal.BANNER_VIEW or Appodeal.INTERSTITIAL, consent)
        val pager = requireView().findViewById<NonSwipeAbleViewPager>(R.id.mainPager)
        // A limit of 2 on each side keeps all three pages created; e.g. from page 0, pages 1 and 2
        // stay alive, so tab switches do not destroy tabs.
        pager.offscreenPageLimit = 2
        pager.adapter = TabsAdapter(childFragmentManager)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Every child fragment that implements the listener gets the index; each decides
                // for itself whether to recolour.
                childFragmentManager.fragments.filterIsInstance<StatusBarHost.Listener>()
                    .forEach { it.applyStatusBarColor(position) }
            }
        })
        // Tab titles come from TabsAdapter.getPageTitle.
        requireView().findViewById<TabLayout>(R.id.mainTabs).setupWithViewPager(pager)
        // Registered only after the pager and adapter exist, so an early ChangeTabEvent already
        // finds a pager to move.
        registerEventBus()
        presenter.loadConfig()
        presenter.syncUser()
    }

    override fun onDestroyView() {
        // Pairs with registerEventBus in setupViews, so events arrive only while the view exists.
        unregisterEventBus()
        super.onDestroyView()
    }

    override fun onAdsConfigLoaded(adsConfig: AdsConfig?) {
        // A config arriving after the view is gone is dropped.
        val container = view?.findViewById<LinearLayout>(R.id.mainAdsContainer) ?: return
        // E.g. consent true with showBanner false, or a null config, hides the container.
        if (consent && adsConfig?.showBanner == true) {
            container.visibility = View.VISIBLE
            // Old banner views are cleared first so repeated loads do not stack banners.
            container.removeAllViews()
            BannerAds(requireActivity()).showBannerIfFree(requireActivity(), container)
        } else {
            hideConsent()
        }
    }

    fun hideConsent() {
        view?.findViewById<LinearLayout>(R.id.mainAdsContainer)?.visibility = View.GONE
    }

    /**
     * Reloads the config so the banner decision uses the new flag.
     */
    fun updateConsent(consent: Boolean) {
        this.consent = consent
        presenter.loadConfig()
    }

    /**
     * Overrides BaseFragment's routing: messages always go to this screen's snack bar and are
     * dropped once the view is gone.
     */
    override fun showMessage(message: String) {
        val snackBar = view?.findViewById<SnackBarView>(R.id.mainSnackBar) ?: return
        snackBar.setMessage(message)
        snackBar.playAnimation()
    }

    fun openServerList() {
        view?.findViewById<View>(R.id.serverListContainer)?.visibility = View.VISIBLE
        // replace with a fixed tag keeps at most one list, which closeServerList finds by that
        // tag; commitNow makes it present before this returns.
        childFragmentManager.beginTransaction()
            .replace(R.id.serverListContainer, ServerListFragment(), SERVER_LIST)
            .commitNow()
    }

    private fun closeServerList(): Boolean {
        // Returns false when no list is open, which leaves the back press unhandled here.
        val serverList = childFragmentManager.findFragmentByTag(SERVER_LIST) ?: return false
        childFragmentManager.beginTransaction().remove(serverList).commitNow()
        view?.findViewById<View>(R.id.serverListContainer)?.visibility = View.GONE
        return true
    }

    override fun consumesBackPress() = closeServerList()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeTab(event: ChangeTabEvent) {
        // An open server list closes before the tab changes; ViewPager clamps an index outside 0
        // to 2 to the nearest page.
        closeServerList()
        view?.findViewById<NonSwipeAbleViewPager>(R.id.mainPager)?.currentItem = event.tabIndex
    }

    /**
     * Back to the tabs; the config is read again, since the ads worker posts this too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainScreen(event: MainScreens) {
        closeServerList()
        presenter.loadConfig()
    }

    /**
     * Keeps the chosen server and connects to it; a change of server disconnects first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onServerChosen(event: ServerEvent) {
        Server.draft = event.value
        // With change set the current connection is stopped first; a null value then stops without
        // starting another.
        if (event.change) OpenVPNService.stopVPN(true)
        // The name is built as "country, state", e.g. country A and state B give "A, B"; a null
        // field prints as "null".
        event.value?.let { OpenVPNService.startVPN("${it.country}, ${it.state}") }
        closeServerList()
        // Home tabs refresh their shown connection state after the switch.
        childFragmentManager.fragments.filterIsInstance<HomeView>().forEach { it.presenter.showState() }
    }

    private inner class TabsAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount() = 3

        /**
         * Called only when a page fragment is first made; any position other than 0 or 1 gives the
         * profile page, and getCount keeps positions in 0 to 2.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            0 -> HomeView()
            1 -> PremiumFragment()
            else -> EditProfileFragment()
        }

        override fun getPageTitle(position: Int): CharSequence =
            getString(arrayOf(R.string.tab_home, R.string.tab_premium, R.string.tab_profile)[position])
    }

    companion object {
        /**
         * The one tag by which openServerList adds the list and closeServerList finds it.
         */
        private const val SERVER_LIST = "SERVER_LIST"
    }
}
