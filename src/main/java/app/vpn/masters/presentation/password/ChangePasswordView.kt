/*
 * View contract for the password screen, which the presenter uses to move on.
 */
package app.vpn.masters.presentation.password

import app.vpn.masters.core.base.BaseView

interface ChangePasswordView : BaseView {
    fun openNextScreen()
}
