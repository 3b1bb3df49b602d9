/*
 * Stand-in for Firestore's DocumentReference (see FirebaseFirestore).
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Task<Void> set(Object data) {
        return set(data, null);
    }

    public Task<Void> set(Object data, SetOptions options) {
        if (FirebaseFirestore.denied() == null) {
            write(FirebaseFirestore.toMap(data), options != null && options.merge);
        }
        // Already complete here; Firestore's task completes once the write is acknowledged.
        return FirebaseFirestore.answer(null);
    }

    public Task<Void> delete() {
        if (FirebaseFirestore.denied() == null) {
            synchronized (firestore) {
                firestore.documents(collection).remove(id);
            }
        }
        return FirebaseFirestore.answer(null);
    }

    public Task<DocumentSnapshot> get() {
        Map<String, Object> data;
        synchronized (firestore) {
            data = firestore.documents(collection).get(id);
        }
        return FirebaseFirestore.answer(new DocumentSnapshot(id, data));
    }

    void write(Map<String, Object> data, boolean merge) {
        synchronized (firestore) {
            Map<String, Object> stored = firestore.documents(collection).get(id);
            if (merge && stored != null) {
                // Top-level fields only: a nested map replaces the stored one, where Firestore
                // merges nested fields too.
                stored.putAll(data);
            } else {
                firestore.documents(collection).put(id, new HashMap<>(data));
            }
        }
    }

    boolean exists() {
        synchronized (firestore) {
            return firestore.documents(collection).containsKey(id);
        }
    }
}
