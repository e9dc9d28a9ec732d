// Stand-in for Cloud Firestore (not served here): a document of the in-memory store. Data is a
// Map of fields; a set replaces the document, a merging set keeps the fields it does not name.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final CollectionReference collection;
    private final String id;

    DocumentReference(CollectionReference collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    public Task<Void> set(Object data) {
        return write(data, false);
    }

    public Task<Void> set(Object data, SetOptions options) {
        return write(data, options.merge);
    }

    public Task<DocumentSnapshot> get() {
        synchronized (collection.documents) {
            Map<String, Object> fields = collection.documents.get(id);
            return Tasks.forResult(new DocumentSnapshot(id, fields == null ? null : new HashMap<>(fields)));
        }
    }

    public Task<Void> delete() {
        synchronized (collection.documents) {
            collection.documents.remove(id);
        }
        return Tasks.forResult(null);
    }

    @SuppressWarnings("unchecked")
    private Task<Void> write(Object data, boolean merge) {
        // Only maps are taken here, whereas the real set also turns plain objects into fields.
        if (!(data instanceof Map)) {
            return Tasks.forException(new IllegalArgumentException("Only maps of fields are stored here"));
        }
        synchronized (collection.documents) {
            // A merge here replaces nested maps whole, whereas the real merge combines them field
            // by field.
            Map<String, Object> fields = merge && collection.documents.containsKey(id)
                    ? collection.documents.get(id) : new HashMap<>();
            fields.putAll((Map<String, Object>) data);
            collection.documents.put(id, fields);
        }
        return Tasks.forResult(null);
    }
}
