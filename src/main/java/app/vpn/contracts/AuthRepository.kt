/*
 * Contract for account work: sign-in, sign-up, sign-out, password reset and change, user refresh
 * and sync, time range, and purchase verification and restore. Every method returns an Rx
 * Completable or Maybe, and a Maybe may complete empty or carry null.
 */
package app.vpn.contracts

import app.vpn.masters.domain.model.User
import com.android.billingclient.api.Purchase
import io.reactivex.Completable
import io.reactivex.Maybe

interface AuthRepository  {
    fun signIn(email: String, password: String): Maybe<User?>
    fun signUp(email: String, password: String): Completable
    fun signOut(): Completable
    fun get(): Maybe<User?>
    fun requestPasswordReset(email: String): Completable
    fun resetPassword(password: String): Completable
    fun changePassword(oldPassword: String, newPassword: String): Completable
    /**
     * Overload that takes no old password.
     */
    fun changePassword(newPassword: String): Completable
    /**
     * Both the input list and the result list may hold null elements.
     */
    fun verifyPurchases(purchases: List<Purchase?>): Maybe<List<Purchase?>?>
    fun refreshUser(): Maybe<User?>
    fun setTimeRange(startAt: Long, endAt: Long): Completable
    fun restorePurchases(): Completable
    /**
     * Writes the signed-in user's account data to the store.
     */
    fun syncUser(): Completable
}
