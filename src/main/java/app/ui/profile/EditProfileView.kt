/*
 * Callbacks a presenter uses to deliver the user's profile or send the screen back to main.
 */
package app.ui.profile

import app.vpn.masters.core.base.BaseView
import app.vpn.masters.domain.model.User

interface EditProfileView : BaseView {
    fun showUser(data: User?)
    fun navigateToMain()
}
