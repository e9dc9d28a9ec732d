/*
 * Account model plus one process-wide draft user held in the companion: saveDraft replaces it,
 * getDraft reads it and clearDraft empties it. The draft lives only in memory, so a new process
 * starts with null.
 */
package app.vpn.masters.domain.model

/**
 * The signed-in account; purchaseTime and productId describe its subscription, if any.
 */
class User(val email: String?, val password: String?) {
    var purchaseTime: Long? = null
    var productId: String? = null

    /**
     * Keeps this user as the one the screens show.
     */
    fun saveDraft() {
        draft = this
    }

    companion object {
        private var draft: User? = null

        fun getDraft(): User? = draft

        fun clearDraft() {
            draft = null
        }
    }
}
