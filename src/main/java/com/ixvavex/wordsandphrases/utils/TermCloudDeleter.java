/*
 * Deletes a term's Firestore document at terms/<id> when a user is signed in; without a user id it
 * returns without contacting Firestore.
 */
package com.ixvavex.wordsandphrases.utils;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

public class TermCloudDeleter {
    public static void deleteTerm(String termId) {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        if (firebaseAuth.getUid() == null) return;

        FirebaseFirestore database = FirebaseFirestore.getInstance();
        // The returned delete task is not observed, so the caller never learns whether the delete
        // succeeded.
        database.collection("terms").document(termId).delete();
    }
}
