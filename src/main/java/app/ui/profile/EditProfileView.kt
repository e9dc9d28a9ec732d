package app.ui.profile

import app.common.base.BaseView
import app.vpn.masters.domain.model.User

interface EditProfileView : BaseView {
    fun showUser(data: User?)
    fun navigateToMain()
}
