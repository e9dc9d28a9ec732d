// Stand-in for Cloud Firestore (not served here): collections of documents kept in memory for the
// life of the process.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();
    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    /**
     * Accepts any path, whereas the real store rejects a path that names a document.
     */
    public synchronized CollectionReference collection(String path) {
        Map<String, Map<String, Object>> documents = collections.get(path);
        if (documents == null) {
            documents = new HashMap<>();
            collections.put(path, documents);
        }
        return new CollectionReference(documents);
    }
}
