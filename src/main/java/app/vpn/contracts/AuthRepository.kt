package app.vpn.contracts

import app.vpn.masters.domain.model.User
import com.android.billingclient.api.Purchase
import j.d.r_2

interface AuthRepository  {
    /**
     * The emitted User may be null.
     */
    fun signIn(email: String, password: String): r_2<User?>
    fun signOut(): j.d.b
    fun get(): r_2<User?>
    fun requestPasswordReset(email: String): j.d.b
    fun resetPassword(password: String): j.d.b
    fun changePassword(oldPassword: String, newPassword: String): j.d.b
    /**
     * Items, and the returned list itself, may be null.
     */
    fun verifyPurchases(purchases: List<Purchase?>): r_2<List<Purchase?>?>
    fun refreshUser(): r_2<User?>
    /**
     * Nothing here enforces that startAt precedes endAt.
     */
    fun setTimeRange(startAt: Long, endAt: Long): j.d.b
    fun restorePurchases(): j.d.b
}
