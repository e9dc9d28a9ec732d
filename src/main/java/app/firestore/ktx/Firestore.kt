/*
 * Adds an extension on FirestoreRef returning the default FirebaseFirestore instance.
 */
package app.firestore.ktx

import app.firestore.core.FirestoreRef
import com.google.firebase.firestore.FirebaseFirestore

fun FirestoreRef.firestore(): FirebaseFirestore {
    return FirebaseFirestore.getInstance()
}
