/*
 * Declares an empty singleton object used as a receiver for extension functions.
 */
package app.firestore.core

object FirestoreRef
