// Stand-in for Firebase Auth (not served here): accounts live in memory for the life of the
// process, with the checks of the real service: a used e-mail, a weak password, an unknown user and
// a wrong password each fail with their error code.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private final List<String> resetRequests = new ArrayList<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Completes at once and skips the e-mail format check, whereas the real service rejects a
     * malformed address with ERROR_INVALID_EMAIL.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (users.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account."));
        }
        if (password.length() < 6) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WEAK_PASSWORD",
                    "The password must be 6 characters long or more."));
        }
        FirebaseUser user = new FirebaseUser(this, UUID.randomUUID().toString(), email);
        users.put(email, user);
        passwords.put(email, password);
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!users.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier."));
        }
        if (!passwords.get(email).equals(password)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WRONG_PASSWORD",
                    "The password is invalid."));
        }
        return signedIn(users.get(email));
    }

    /**
     * Sends no mail here and only records the address.
     */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!users.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier."));
        }
        resetRequests.add(email);
        return Tasks.forResult(null);
    }

    public synchronized List<String> getResetRequests() {
        return new ArrayList<>(resetRequests);
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /**
     * Never asks for a recent sign-in, whereas the real service can fail with
     * ERROR_REQUIRES_RECENT_LOGIN.
     */
    synchronized Task<Void> updatePassword(FirebaseUser user, String password) {
        if (password.length() < 6) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WEAK_PASSWORD",
                    "The password must be 6 characters long or more."));
        }
        passwords.put(user.getEmail(), password);
        return Tasks.forResult(null);
    }

    /**
     * The same holds here: the account is removed at once.
     */
    synchronized Task<Void> delete(FirebaseUser user) {
        users.remove(user.getEmail());
        passwords.remove(user.getEmail());
        if (currentUser == user) {
            currentUser = null;
        }
        return Tasks.forResult(null);
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(() -> user);
    }
}
