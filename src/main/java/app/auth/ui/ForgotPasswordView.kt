/*
 * View contract that adds showDialog to BaseView for this screen.
 */
package app.auth.ui

import app.vpn.masters.core.base.BaseView

interface ForgotPasswordView : BaseView {
    fun showDialog()
}
