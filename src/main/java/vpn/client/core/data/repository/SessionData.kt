/*
 * Account repository over Firebase Auth and Firestore. Sign-in, sign-up and password calls go to
 * FirebaseAuth through the rx wrappers, and per-user fields are merged into that user's document.
 * refreshUser builds a User from the signed-in account and its stored purchase; signIn returns it
 * and restorePurchases saves it as the draft. UserProfile passes Play purchases through
 * verifyPurchases, which records the newest one, and signOut and deleteAccount clear the draft
 * user.
 */
package vpn.client.core.data.repository

import android.content.Context
import app.firestore.core.FirestoreRef
import app.firestore.ktx.firestore
import app.rx.firebase.bindTaskToCompletable
import app.rx.firebase.getBoolean
import app.rx.firebase.rxChangePassword
import app.rx.firebase.rxCreateUserWithEmailAndPassword
import app.rx.firebase.rxGetDocument
import app.rx.firebase.rxSendPasswordResetEmail
import app.rx.firebase.rxSet
import app.rx.firebase.rxSetWithMerge
import app.rx.firebase.rxSignInWithEmailAndPassword
import app.rx.firebase.rxSignOut
import app.vpn.contracts.AuthRepository
import app.vpn.masters.domain.model.User
import com.android.billingclient.api.Purchase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * The account: Firebase Auth signs in, Firestore keeps a document per user ("users/<uid>") with its
 * e-mail, premium flag, subscription and time range.
 */
class SessionData : AuthRepository {
    lateinit var context: Context

    /**
     * Fetched on every access, so each call sees the current signed-in user rather than one
     * captured at construction.
     */
    private val auth: FirebaseAuth
        get() = FirebaseAuth.getInstance()

    private fun userDocument(uid: String): DocumentReference =
        FirestoreRef.firestore().collection("users").document(uid)

    /**
     * currentUser is checked when the Completable is built, not when it is subscribed. With nobody
     * signed in, the Completable fails with IllegalStateException.
     */
    private fun signedIn(action: (uid: String, email: String?) -> Completable): Completable =
        auth.currentUser?.let { action(it.uid, it.email) } ?: Completable.error(IllegalStateException("Nobody is signed in"))

    /**
     * refreshUser is called inside flatMap, after sign-in succeeds, so it reads the newly
     * signed-in user rather than the previous one.
     */
    override fun signIn(email: String, password: String): Maybe<User?> =
        rxSignInWithEmailAndPassword(auth, email, password).flatMap { refreshUser() }

    /**
     * The users/<uid> document is written only after account creation succeeds, and its first
     * field is the e-mail.
     */
    override fun signUp(email: String, password: String): Completable =
        rxCreateUserWithEmailAndPassword(auth, email, password)
            .flatMapCompletable { rxSet(userDocument(it.user.uid), mapOf("email" to email)) }

    /**
     * The draft user is cleared only after sign-out completes; a failed sign-out keeps it.
     */
    override fun signOut(): Completable = rxSignOut(auth).doOnComplete { User.clearDraft() }

    /**
     * Reads the cached draft at subscription time with no network call; the Maybe completes empty
     * when getDraft returns null.
     */
    override fun get(): Maybe<User?> = Maybe.fromCallable { User.getDraft() }

    override fun requestPasswordReset(email: String): Completable = rxSendPasswordResetEmail(auth, email)

    /**
     * Like the one-argument changePassword, this sets the signed-in user's password directly,
     * without the old one.
     */
    override fun resetPassword(password: String): Completable = rxChangePassword(auth, password)

    override fun changePassword(newPassword: String): Completable = rxChangePassword(auth, newPassword)

    /**
     * The old password must sign the current user in again before the new one is set.
     */
    override fun changePassword(oldPassword: String, newPassword: String): Completable = signedIn { _, email ->
        rxSignInWithEmailAndPassword(auth, email ?: "", oldPassword).flatMapCompletable { rxChangePassword(auth, newPassword) }
    }

    /**
     * A purchase counts once Play reports it PURCHASED; the signed-in user's document keeps it.
     */
    override fun verifyPurchases(purchases: List<Purchase?>): Maybe<List<Purchase?>?> {
        // Pending and other states are dropped. Null entries are dropped too, because their
        // purchaseState reads as null.
        val verified = purchases.filter { it?.purchaseState == Purchase.PurchaseState.PURCHASED }
        // The purchase with the highest purchaseTime is the one stored; with no verified purchase
        // the empty list is emitted and nothing is written. The !! holds because the filter
        // removed nulls.
        val latest = verified.maxByOrNull { it!!.purchaseTime } ?: return Maybe.just(verified)
        // Without a signed-in user the verified list is still emitted, just not recorded.
        val user = auth.currentUser ?: return Maybe.just(verified)
        // Merging keeps the document's other fields. The list is emitted only after the write
        // succeeds, so a failed write fails the Maybe. Of purchases at times 100 and 200, only the
        // one at 200 is written, with its first sku.
        return rxSetWithMerge(userDocument(user.uid), mapOf("productId" to latest.skus.first(), "purchaseTime" to latest.purchaseTime))
            .andThen(Maybe.just(verified))
    }

    override fun refreshUser(): Maybe<User?> {
        // Completes empty, not with an error, when nobody is signed in.
        val user = auth.currentUser ?: return Maybe.empty()
        return rxGetDocument(userDocument(user.uid)).map { document ->
            User(user.email, null).apply {
                // Safe casts turn an absent value, or a value of another type, into null instead
                // of throwing.
                productId = document.get("productId") as? String
                purchaseTime = document.get("purchaseTime") as? Long
            }
        }
    }

    /**
     * Merges the range into the user's document and keeps the other fields; fails when nobody is
     * signed in.
     */
    override fun setTimeRange(startAt: Long, endAt: Long): Completable = signedIn { uid, _ ->
        rxSetWithMerge(userDocument(uid), mapOf("startAt" to startAt, "endAt" to endAt))
    }

    /**
     * Saves the reloaded user as the draft when one is emitted, and completes without saving when
     * nobody is signed in.
     */
    override fun restorePurchases(): Completable = refreshUser().doOnSuccess { it?.saveDraft() }.ignoreElement()

    /**
     * Writes the e-mail and premium flag of the signed-in user; with nobody signed in there is
     * nothing to sync.
     */
    override fun syncUser(): Completable {
        val user = auth.currentUser ?: return Completable.complete()
        // Merging lets the productId and purchaseTime written by verifyPurchases survive. premium
        // comes from the locally stored KEY_PREMIUM flag.
        return rxSetWithMerge(userDocument(user.uid), mapOf("email" to user.email, "premium" to getBoolean(this, "KEY_PREMIUM")))
    }

    /**
     * Completable.create defers each deletion until subscription. The Firestore document goes
     * first and the Auth account only after that succeeds, so a failed document delete leaves the
     * account in place. The draft is cleared once both deletions succeed.
     */
    fun deleteAccount(): Completable = signedIn { uid, _ ->
        Completable.create { bindTaskToCompletable(userDocument(uid).delete(), it) }
            .andThen(Completable.create { bindTaskToCompletable(auth.currentUser!!.delete(), it) })
            .doOnComplete { User.clearDraft() }
    }
}
