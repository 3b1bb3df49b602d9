/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here). Nobody
 * is signed in until signInWithCredential gets the credential of a Google account that the
 * Google Sign-In stand-in handed back; the account's id token then names the user.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private String uid;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user's id, or null while signed out. */
    public synchronized String getUid() {
        return uid;
    }

    public synchronized Task<Void> signInWithCredential(AuthCredential credential) {
        if (credential == null || credential.idToken == null || credential.idToken.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("The supplied auth credential is malformed."));
        }
        uid = credential.idToken;
        // Already complete here; Firebase Authentication completes it after a network call.
        return Tasks.forResult(null);
    }

    public synchronized void signOut() {
        uid = null;
    }
}
