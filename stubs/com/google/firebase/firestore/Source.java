/*
 * Stand-in for Firestore's Source (see FirebaseFirestore); the in-process store has no cache, so
 * every source reads the same documents.
 */
package com.google.firebase.firestore;

public enum Source { DEFAULT, SERVER, CACHE }
