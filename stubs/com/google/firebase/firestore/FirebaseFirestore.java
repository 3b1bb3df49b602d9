/*
 * Stand-in for Firebase Cloud Firestore (com.google.firebase:firebase-firestore, not served here):
 * a small document store held in this process. Documents are maps of values, kept per collection;
 * every read and write answers with a completed play-services Task. As the app's security rules
 * would, it serves only a signed-in user (FirebaseAuth), and fails the call otherwise.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** collection name, then document id, then the document's fields */
    final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    synchronized Map<String, Map<String, Object>> documents(String collection) {
        Map<String, Map<String, Object>> documents = collections.get(collection);
        if (documents == null) {
            // Insertion order, so unordered queries follow the order of writes; Firestore orders
            // them by document id.
            documents = new LinkedHashMap<>();
            collections.put(collection, documents);
        }
        return documents;
    }

    /** The exception a call fails with while nobody is signed in, or null when access is allowed. */
    static Exception denied() {
        return FirebaseAuth.getInstance().getUid() == null
                ? new IllegalStateException("PERMISSION_DENIED: Missing or insufficient permissions.") : null;
    }

    static <T> Task<T> answer(T result) {
        Exception denied = denied();
        return denied == null ? Tasks.forResult(result) : Tasks.forException(denied);
    }

    /** Stores values as Firestore does: whole numbers as Long, other numbers as Double, copies of maps and lists. */
    static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Map) {
            Map<String, Object> copy = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Non-string keys become strings here; Firestore rejects them.
                copy.put(String.valueOf(entry.getKey()), normalize(entry.getValue()));
            }
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) value) {
                copy.add(normalize(item));
            }
            return copy;
        }
        // Other values are stored as given; Firestore maps nested beans to maps and enums to
        // names.
        return value;
    }

    /** A map as it is, or a bean's readable properties (public fields and getters) without the @Exclude ones. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(Object data) {
        if (data instanceof Map) {
            return (Map<String, Object>) normalize(data);
        }
        Map<String, Object> map = new HashMap<>();
        for (Field field : data.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isAnnotationPresent(Exclude.class)) {
                try {
                    map.put(field.getName(), normalize(field.get(data)));
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        for (Method method : data.getClass().getMethods()) {
            String name = method.getName();
            int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
            if (prefix == 0 || name.length() == prefix || method.getParameterCount() != 0
                    || Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class
                    || method.isAnnotationPresent(Exclude.class)) {
                continue;
            }
            // Lowers only the first letter (getURL gives uRL); Firestore lowers the leading
            // capital run, giving url.
            String property = Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1);
            try {
                map.put(property, normalize(method.invoke(data)));
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return map;
    }
}
