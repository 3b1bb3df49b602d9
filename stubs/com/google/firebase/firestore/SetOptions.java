/*
 * Stand-in for Firestore's SetOptions (see FirebaseFirestore): merge keeps the fields a write does
 * not give.
 */
package com.google.firebase.firestore;

public final class SetOptions {
    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    /**
     * Only merge exists here; Firestore's SetOptions also offers mergeFields.
     */
    public static SetOptions merge() {
        return new SetOptions(true);
    }
}
