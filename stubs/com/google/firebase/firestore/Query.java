/*
 * Stand-in for Firestore's Query (see FirebaseFirestore): equality filters and one ordering over
 * the documents of a collection.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final List<Object[]> filters = new ArrayList<>();
    private String orderField;
    private Direction direction;

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    private Query copy() {
        Query query = new Query(firestore, path);
        query.filters.addAll(filters);
        query.orderField = orderField;
        query.direction = direction;
        return query;
    }

    public Query whereEqualTo(String field, Object value) {
        Query query = copy();
        query.filters.add(new Object[]{field, FirebaseFirestore.normalize(value)});
        return query;
    }

    public Query orderBy(String field, Direction direction) {
        Query query = copy();
        query.orderField = field;
        query.direction = direction;
        return query;
    }

    /**
     * source is ignored; every read comes from this process's map.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Task<QuerySnapshot> get(Source source) {
        List<DocumentSnapshot> found = new ArrayList<>();
        synchronized (firestore) {
            for (Map.Entry<String, Map<String, Object>> document : firestore.documents(path).entrySet()) {
                Map<String, Object> data = document.getValue();
                // A null value drops the document here; Firestore keeps it and orders it first.
                boolean matches = orderField == null || data.get(orderField) != null;
                for (Object[] filter : filters) {
                    // Here 1L and 1.0 differ; Firestore matches numbers by value.
                    matches &= data.containsKey((String) filter[0]) && Objects.equals(data.get((String) filter[0]), filter[1]);
                }
                if (matches) {
                    found.add(new DocumentSnapshot(document.getKey(), data));
                }
            }
        }
        if (orderField != null) {
            found.sort((a, b) -> ((Comparable) a.getData().get(orderField)).compareTo(b.getData().get(orderField)));
            if (direction == Direction.DESCENDING) {
                Collections.reverse(found);
            }
        }
        return FirebaseFirestore.answer(new QuerySnapshot(found));
    }
}
