// Stand-in for Cloud Firestore (not served here): a copy of a document's fields.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    /**
     * Drops the id, which the real snapshot keeps.
     */
    DocumentSnapshot(String id, Map<String, Object> data) {
        this.data = data;
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }
}
