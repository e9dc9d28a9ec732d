/*
 * View callbacks for a loaded user and an updated, possibly null, user.
 */
package app.auth.ui

import app.vpn.masters.core.base.BaseView
import app.vpn.masters.domain.model.User

interface UserView : BaseView {

    fun onUserUpdated(user : User?)

    fun onUserLoaded(user: User)
}
