/*
 * A static privacy policy screen with no view setup. It only supplies its layout, asks the app
 * component to inject its presenter, and exposes itself as the MVP view.
 */
package app.vpn.masters.presentation.policy

import app.vpn.masters.common.base.BasePresenter
import app.vpn.masters.presentation.other.policy.PrivatePolicyPresenter
import app.vpn.masters.core.base.BaseFragment
import app.vpn.masters.core.base.BaseView
import vpn.client.core.di.application.component.AppComponent
import vpn.master.app.R

class PrivatePolicyFragment : BaseFragment(), PrivatePolicyView {
    lateinit var presenter: PrivatePolicyPresenter

    override fun initViews() {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_private_policy
    }

    override fun injectDependencies(appComponent: AppComponent) {
        appComponent.injectPrivacyPolicyViewOverride(this)
    }

    /**
     * Returns the injected lateinit presenter, which is set only by injectDependencies.
     */
    override fun createPresenter(): BasePresenter<PrivatePolicyView>? = presenter

    override fun asMvpView(): BaseView {
        asPolicyView()
        return this
    }

    fun asPolicyView(): PrivatePolicyView? = this
}
