/*
 * Lives in the Firestore package to reach its package-visible collections, so tests can wipe every
 * collection between runs or read one collection's documents.
 */
package com.google.firebase.firestore;

import java.util.Map;

/** Reads and clears the in-process Firestore stand-in between tests. */
public final class FirestoreTestAccess {
    private FirestoreTestAccess() {
    }

    public static void clear() {
        synchronized (FirebaseFirestore.getInstance()) {
            FirebaseFirestore.getInstance().collections.clear();
        }
    }

    public static Map<String, Map<String, Object>> documents(String collection) {
        return FirebaseFirestore.getInstance().documents(collection);
    }
}
