// Stand-in for Cloud Firestore's DocumentReference (com.google.firebase:firebase-firestore, not served
// here): reads and writes one document of the in-memory store (not the real library; only the members
// this app calls).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(private val db: FirebaseFirestore, private val path: String) {

    private val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String): CollectionReference = CollectionReference(db, "$path/$collectionPath")

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(id, db.read(path)))

    /** Replaces the whole document. */
    fun set(data: Any): Task<Void> {
        db.write(path, DocumentMapper.toFields(data))
        return Tasks.forResult(null)
    }

    /** With SetOptions.merge(), writes only the given fields and keeps the others. */
    fun set(data: Any, options: SetOptions): Task<Void> {
        db.write(path, LinkedHashMap(db.read(path) ?: emptyMap()).apply { putAll(DocumentMapper.toFields(data)) })
        return Tasks.forResult(null)
    }

    /** Changes only the given fields; fails when the document does not exist. */
    fun update(data: Map<String, Any?>): Task<Void> {
        val current = db.read(path)
            ?: return Tasks.forException(FirebaseFirestoreException("NOT_FOUND: No document to update: $path"))
        db.write(path, LinkedHashMap(current).apply { data.forEach { (field, value) -> put(field, DocumentMapper.toValue(value)) } })
        return Tasks.forResult(null)
    }

    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> {
        val data = linkedMapOf(field to value)
        for (i in moreFieldsAndValues.indices step 2) data[moreFieldsAndValues[i] as String] = moreFieldsAndValues[i + 1]
        return update(data)
    }

    fun delete(): Task<Void> {
        db.write(path, null)
        return Tasks.forResult(null)
    }

    /** Called with the document now and after every change to it. */
    fun addSnapshotListener(listener: (DocumentSnapshot?, FirebaseFirestoreException?) -> Unit): ListenerRegistration {
        var delivered = false
        var last: Map<String, Any?>? = null
        return db.listen {
            val fields = db.read(path)
            if (!delivered || fields != last) {
                delivered = true
                last = fields
                listener(DocumentSnapshot(id, fields), null)
            }
        }
    }
}
