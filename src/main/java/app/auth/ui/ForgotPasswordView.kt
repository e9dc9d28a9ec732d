package app.auth.ui

import app.vpn.core.common.base.BaseView

interface ForgotPasswordView : BaseView {
    /**
     * The fragment below skips this when detached from a context.
     */
    fun showDialog()
}
