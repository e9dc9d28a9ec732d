// Stand-in for Cloud Firestore (not served here): a collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionReference {
    final Map<String, Map<String, Object>> documents;

    CollectionReference(Map<String, Map<String, Object>> documents) {
        this.documents = documents;
    }

    public DocumentReference document(String id) {
        return new DocumentReference(this, id);
    }

    /**
     * Copies every document's fields at once, whereas the real get reads from the server
     * asynchronously.
     */
    public Task<QuerySnapshot> get() {
        synchronized (documents) {
            List<DocumentSnapshot> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
                list.add(new DocumentSnapshot(entry.getKey(), new HashMap<>(entry.getValue())));
            }
            return Tasks.forResult(new QuerySnapshot(list));
        }
    }
}
