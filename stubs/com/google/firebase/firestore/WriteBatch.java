/*
 * Stand-in for Firestore's WriteBatch (see FirebaseFirestore): writes queued and applied together
 * on commit, or none of them when one cannot be applied.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<Object[]> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference document, Object data) {
        writes.add(new Object[]{document, FirebaseFirestore.toMap(data), false});
        return this;
    }

    /** Changes one field of an existing document; the commit fails when the document is missing. */
    public WriteBatch update(DocumentReference document, String field, Object value) {
        Map<String, Object> data = new HashMap<>();
        data.put(field, FirebaseFirestore.normalize(value));
        writes.add(new Object[]{document, data, true});
        return this;
    }

    /**
     * Writes are applied at once and an already finished task is returned, unlike Firestore, whose
     * task completes when the server accepts them; this batch can also be committed again, where
     * Firestore throws.
     */
    @SuppressWarnings("unchecked")
    public Task<Void> commit() {
        Exception denied = FirebaseFirestore.denied();
        if (denied != null) {
            return Tasks.forException(denied);
        }
        synchronized (firestore) {
            for (Object[] write : writes) {
                DocumentReference document = (DocumentReference) write[0];
                if ((Boolean) write[2] && !document.exists()) {
                    return Tasks.forException(new IllegalStateException("NOT_FOUND: No document to update: " + document.getId()));
                }
            }
            for (Object[] write : writes) {
                ((DocumentReference) write[0]).write((Map<String, Object>) write[1], (Boolean) write[2]);
            }
        }
        return Tasks.forResult(null);
    }
}
