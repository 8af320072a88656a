// Stand-in for Cloud Firestore's Query and CollectionReference (com.google.firebase:firebase-firestore,
// not served here): filters and orders the documents of one collection of the in-memory store (not the
// real library; only the members this app calls).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

open class Query internal constructor(
    internal val db: FirebaseFirestore,
    internal val collectionPath: String,
    private val filters: List<(Map<String, Any?>) -> Boolean>,
    private val orders: List<Pair<String, Direction>>
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun whereEqualTo(field: String, value: Any?): Query {
        val wanted = DocumentMapper.toValue(value)
        return filtered { it.containsKey(field) && it[field] == wanted }
    }

    fun whereIn(field: String, values: List<Any?>): Query {
        require(values.isNotEmpty()) { "Invalid Query. A non-empty array is required for 'in' filters." }
        val wanted = values.map { DocumentMapper.toValue(it) }
        return filtered { it.containsKey(field) && it[field] in wanted }
    }

    /** Documents whose array field holds at least one of the values. */
    fun whereArrayContainsAny(field: String, values: List<Any?>): Query {
        require(values.isNotEmpty()) { "Invalid Query. A non-empty array is required for 'array-contains-any' filters." }
        val wanted = values.map { DocumentMapper.toValue(it) }
        return filtered { (it[field] as? List<*>)?.any { element -> element in wanted } == true }
    }

    /** Documents without the field are left out, as ordering needs a value. */
    fun orderBy(field: String): Query = orderBy(field, Direction.ASCENDING)

    fun orderBy(field: String, direction: Direction): Query =
        Query(db, collectionPath, filters + { fields: Map<String, Any?> -> fields.containsKey(field) }, orders + (field to direction))

    fun get(): Task<QuerySnapshot> = Tasks.forResult(QuerySnapshot(results()))

    /** Called with the results now and after every change to them. */
    fun addSnapshotListener(listener: (QuerySnapshot?, FirebaseFirestoreException?) -> Unit): ListenerRegistration {
        var last: List<Pair<String, Map<String, Any?>>>? = null
        return db.listen {
            val results = results()
            if (results != last) {
                last = results
                listener(QuerySnapshot(results), null)
            }
        }
    }

    private fun filtered(filter: (Map<String, Any?>) -> Boolean) = Query(db, collectionPath, filters + filter, orders)

    private fun results(): List<Pair<String, Map<String, Any?>>> {
        var comparator: Comparator<Pair<String, Map<String, Any?>>> = Comparator { _, _ -> 0 }
        orders.forEach { (field, direction) ->
            comparator = comparator.then(Comparator { a, b ->
                compareValues(a.second[field], b.second[field]).let { if (direction == Direction.DESCENDING) -it else it }
            })
        }
        return db.readCollection(collectionPath)
            .filter { (_, fields) -> filters.all { it(fields) } }
            .sortedWith(comparator.thenBy { it.first })
    }

    /** Values of different kinds sort null < Boolean < number < String < List < Map. */
    private fun compareValues(a: Any?, b: Any?): Int {
        fun rank(v: Any?) = when (v) { null -> 0; is Boolean -> 1; is Number -> 2; is String -> 3; is List<*> -> 4; else -> 5 }
        if (rank(a) != rank(b)) return rank(a) - rank(b)
        return when (a) {
            is Boolean -> a.compareTo(b as Boolean)
            is Number -> a.toDouble().compareTo((b as Number).toDouble())
            is String -> a.compareTo(b as String)
            else -> 0
        }
    }
}

class CollectionReference internal constructor(db: FirebaseFirestore, path: String) :
    Query(db, path, emptyList(), emptyList()) {

    fun document(documentPath: String): DocumentReference = DocumentReference(db, "$collectionPath/$documentPath")

    /** Stores the data under a new generated id. */
    fun add(data: Any): Task<DocumentReference> {
        val reference = document(UUID.randomUUID().toString().replace("-", "").take(20))
        return reference.set(data).continueWith { reference }
    }
}
