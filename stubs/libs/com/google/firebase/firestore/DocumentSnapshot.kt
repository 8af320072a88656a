// Stand-in for Cloud Firestore's snapshots (com.google.firebase:firebase-firestore, not served here):
// the fields of a document, or of every document of a query, as read from the in-memory store (not the
// real library; only the members this app calls).
package com.google.firebase.firestore

open class DocumentSnapshot internal constructor(
    internal val id: String,
    internal val fields: Map<String, Any?>?
) {
    fun exists(): Boolean = fields != null

    /** Null when the document does not exist. */
    open fun <T> toObject(valueType: Class<T>): T? = fields?.let { DocumentMapper.toObject(it, valueType) }
}

/** A document of a query result: it always exists. */
class QueryDocumentSnapshot internal constructor(id: String, fields: Map<String, Any?>) : DocumentSnapshot(id, fields) {
    override fun <T> toObject(valueType: Class<T>): T = DocumentMapper.toObject(fields!!, valueType)
}

class QuerySnapshot internal constructor(results: List<Pair<String, Map<String, Any?>>>) : Iterable<QueryDocumentSnapshot> {
    private val snapshots = results.map { (id, fields) -> QueryDocumentSnapshot(id, fields) }

    val documents: List<DocumentSnapshot> get() = snapshots

    val isEmpty: Boolean get() = snapshots.isEmpty()

    override fun iterator(): Iterator<QueryDocumentSnapshot> = snapshots.iterator()
}
