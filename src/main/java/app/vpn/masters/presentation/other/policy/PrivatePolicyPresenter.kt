/*
 * Presenter for PrivatePolicyView that adds nothing to BasePresenter.
 */
package app.vpn.masters.presentation.other.policy

import app.vpn.masters.common.base.BasePresenter
import app.vpn.masters.presentation.policy.PrivatePolicyView

class PrivatePolicyPresenter : BasePresenter<PrivatePolicyView>() {
}
