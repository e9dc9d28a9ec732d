/*
 * Wraps Firebase Auth and Firestore Task calls as RxJava Completable or Maybe streams. Each rx
 * function passes a subscribe function to create, so the Firebase call starts only when something
 * subscribes, and again for each new subscriber. The subscribe function starts the Task and hands
 * it to one of three bind functions. Each bind function adds a completion listener that routes the
 * finished Task to a handler: emitTaskResult or onBooleanTask for Maybe, and onCompletableTask for
 * Completable. A failed task becomes an error, carrying the task's exception or a generic
 * Throwable when it has none.
 */
package app.rx.firebase

import app.extensions.nullIfDisposed
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter

fun rxChangePassword(auth : FirebaseAuth, password : String) : Completable {
    return Completable.create { subscribeChangePassword(auth,password,it) }
}

/**
 * Completes once updatePassword succeeds; its failure, or a null user, ends the stream with an error.
 */
fun subscribeChangePassword(auth : FirebaseAuth, password : String, it : CompletableEmitter) {
    // The elvis returns the result of onError, so no Task is started when nobody is signed in.
    val user = auth.currentUser ?: return it.onError(Throwable("Something error..."))
    bindTaskToCompletable(user.updatePassword(password), it)
}

fun rxSignOut(auth : FirebaseAuth) : Completable {
    return Completable.create { subscribeSignOut(auth,it) }
}

fun subscribeSignOut(auth : FirebaseAuth, it : CompletableEmitter) {
    // signOut returns nothing to wait for, so completion is signalled right after it.
    auth.signOut()
    it.onComplete()
}

fun rxCreateUserWithEmailAndPassword(auth : FirebaseAuth, email : String, password : String) : Maybe<AuthResult> {
    return Maybe.create { subscribeCreateUser(auth,email,password,it) }
}

fun subscribeCreateUser(
    auth: FirebaseAuth,
    email: String,
    password: String,
    emitter: MaybeEmitter<AuthResult>
) {
    // On success Firebase also signs the new user in, and the AuthResult carries that user.
    val task = auth.createUserWithEmailAndPassword(email, password)
    bindTaskToSingle(task,emitter)
}

fun rxSignInWithEmailAndPassword(auth : FirebaseAuth, email : String, password : String) : Maybe<AuthResult> {
    return Maybe.create { subscribeSignIn(auth,email,password,it) }
}

fun subscribeSignIn(
    auth: FirebaseAuth,
    email: String,
    password: String,
    emitter: MaybeEmitter<AuthResult>
) {
    val task = auth.signInWithEmailAndPassword(email, password)
    bindTaskToSingle(task,emitter)
}

/**
 * Feeds a MaybeEmitter despite the name. With no executor given, the listener runs on the main
 * thread once the task finishes.
 */
fun <T> bindTaskToSingle(task: Task<T>, emitter: MaybeEmitter<T>) {
    task.addOnCompleteListener {
        emitTaskResult(emitter, it)
    }
}

// Emits the result and completes only when the task produced a non-null result.
fun <T> emitTaskResult(emitter: MaybeEmitter<T>, it: Task<T>) {
    if (it.isSuccessful) {
        val result = it.result
        if (result != null) {
            // Each call goes through nullIfDisposed, and a null return skips that call. On a
            // Maybe, onComplete after onSuccess has no further effect because onSuccess already
            // ended the stream.
            emitter.nullIfDisposed()?.onSuccess(result)
            emitter.nullIfDisposed()?.onComplete()
        }
    } else {
        emitter.nullIfDisposed()?.onError(it.exception ?: Throwable("Something error..."))
    }
}

/**
 * Reports success as the value true, unlike rxSetWithMerge, which only completes. A failed write
 * ends in an error, so false is never emitted.
 */
fun rxSetWithMergeSingle(ref : DocumentReference, data : Any) : Maybe<Boolean> {
    return Maybe.create { subscribeSetWithMergeSingle(ref,data,it) }
}

fun rxSetWithMerge(ref : DocumentReference, data : Any) : Completable {
    return Completable.create { subscribeSetWithMerge(ref,data,it) }
}

fun rxSet(ref : DocumentReference, data : Any) : Completable {
    return Completable.create { subscribeSet(ref,data,it) }
}

fun subscribeSetWithMergeSingle(ref: DocumentReference, data: Any, emitter: MaybeEmitter<Boolean>) {
    // With SetOptions.merge(), only the given fields are written and the document's other fields
    // are kept. Without it, set replaces the whole document.
    val task = ref.set(data, SetOptions.merge())
    bindTaskToBooleanSingle(task, emitter)
}

fun subscribeSetWithMerge(ref: DocumentReference, data: Any, emitter: CompletableEmitter) {
    val task = ref.set(data, SetOptions.merge())
    bindTaskToCompletable(task, emitter)
}

/**
 * Uses set without SetOptions.merge(), unlike the two merge variants.
 */
fun subscribeSet(ref: DocumentReference, data: Any, emitter: CompletableEmitter) {
    val task = ref.set(data)
    bindTaskToCompletable(task, emitter)
}

fun <T> bindTaskToCompletable(task: Task<T>, emitter: CompletableEmitter) {
    task.addOnCompleteListener {
        onCompletableTask(emitter, it)
    }
}

/**
 * The task's result is discarded; only success or failure matters. Unlike the Single handlers, the
 * emitter is used without the nullIfDisposed check.
 */
fun <T> onCompletableTask(emitter: CompletableEmitter, it: Task<T>) {
    if (it.isSuccessful) {
        emitter.onComplete()
    } else {
        emitter.onError(it.exception ?: Throwable("Something error..."))
    }
}

fun <T> bindTaskToBooleanSingle(task: Task<T>, emitter: MaybeEmitter<Boolean>) {
    task.addOnCompleteListener {
        onBooleanTask(emitter, it)
    }
}

fun <T> onBooleanTask(emitter: MaybeEmitter<Boolean>, it: Task<T>) {
    if (it.isSuccessful) {
        // The task's own result is ignored, and true only marks that the write succeeded.
        emitter.nullIfDisposed()?.onSuccess(true)
        emitter.nullIfDisposed()?.onComplete()
    } else {
        emitter.nullIfDisposed()?.onError(it.exception ?: Throwable("Something error..."))
    }
}

fun rxSendPasswordResetEmail(auth : FirebaseAuth, email : String) : Completable {
    return Completable.create { subscribePasswordReset(auth,email,it) }
}

fun subscribePasswordReset(
    auth: FirebaseAuth,
    email: String,
    emitter: CompletableEmitter
) {
    val task = auth.sendPasswordResetEmail(email)
    bindTaskToCompletable(task,emitter)
}
/**
 * Emits one snapshot for the whole collection. An empty collection still succeeds with a snapshot
 * that holds no documents.
 */
fun rxGetCollection(source : CollectionReference) : Maybe<QuerySnapshot> {
    return Maybe.create { subscribeGetCollection(source,it) }
}

fun subscribeGetCollection(
    source: CollectionReference,
    emitter: MaybeEmitter<QuerySnapshot>
) {
    val task = source.get()
    bindTaskToSingle(task,emitter)
}

fun rxGetDocument(ref : DocumentReference) : Maybe<DocumentSnapshot> {
    return Maybe.create { subscribeGetDocument(ref,it) }
}


fun subscribeGetDocument(ref: DocumentReference, emitter: MaybeEmitter<DocumentSnapshot>) {
    // A missing document still succeeds, with a snapshot whose exists() is false, rather than
    // completing empty.
    val task = ref.get()
    bindTaskToSingle(task,emitter)
}
