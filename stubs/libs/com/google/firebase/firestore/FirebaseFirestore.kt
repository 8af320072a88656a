// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served here): an in-memory
// document database with collections, documents, queries and snapshot listeners (not the real library;
// only the members this app calls).
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.firebase.FirebaseException
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement

/**
 * One database per process. Documents live in memory for as long as the process runs, keyed by
 * their full path ("collection/doc/subcollection/doc"). Writes apply at once and their Tasks are
 * already complete; Task listeners and snapshot listeners run on the main looper.
 */
class FirebaseFirestore private constructor() {

    /** Kept as given; persistence has no meaning for an in-memory store. */
    var firestoreSettings: FirebaseFirestoreSettings = FirebaseFirestoreSettings.Builder().build()

    private val documents = LinkedHashMap<String, Map<String, Any?>>()
    private val listeners = ArrayList<() -> Unit>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    internal fun read(path: String): Map<String, Any?>? = synchronized(documents) { documents[path] }

    /** The documents directly inside a collection, in the order they were first written. */
    internal fun readCollection(collectionPath: String): List<Pair<String, Map<String, Any?>>> =
        synchronized(documents) {
            documents.filterKeys { it.substringBeforeLast('/', "") == collectionPath }
                .map { (path, fields) -> path.substringAfterLast('/') to fields }
        }

    /** Stores (or with null removes) a document, then lets every listener check for a change. */
    internal fun write(path: String, fields: Map<String, Any?>?) {
        val toCheck = synchronized(documents) {
            if (fields == null) documents.remove(path) else documents[path] = fields
            ArrayList(listeners)
        }
        toCheck.forEach { check -> mainHandler.post { check() } }
    }

    /** [check] runs now (posted) and after every later write, on the main looper. */
    internal fun listen(check: () -> Unit): ListenerRegistration {
        synchronized(documents) { listeners.add(check) }
        mainHandler.post { check() }
        return object : ListenerRegistration {
            override fun remove() {
                synchronized(documents) { listeners.remove(check) }
            }
        }
    }

    /** Empties the store and drops its listeners, as a fresh install's empty database (tests start from it). */
    fun clearPersistence(): com.google.android.gms.tasks.Task<Void> {
        synchronized(documents) {
            documents.clear()
            listeners.clear()
        }
        return com.google.android.gms.tasks.Tasks.forResult(null)
    }

    companion object {
        private val db by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = db
    }
}

class FirebaseFirestoreSettings private constructor(private val persistenceEnabled: Boolean) {
    class Builder {
        private var persistenceEnabled = true

        fun setPersistenceEnabled(enabled: Boolean): Builder = apply { persistenceEnabled = enabled }

        fun build(): FirebaseFirestoreSettings = FirebaseFirestoreSettings(persistenceEnabled)
    }
}

class FirebaseFirestoreException(message: String) : FirebaseException(message)

interface ListenerRegistration {
    fun remove()
}

/** Only merge() is offered: set then keeps the fields it is not given. */
class SetOptions private constructor() {
    companion object {
        @JvmStatic
        fun merge(): SetOptions = SetOptions()
    }
}

/** Names the document field a Java field is stored under. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class PropertyName(val value: String)

/**
 * Turns model objects and maps into plain document values (String, Long, Double, Boolean, null,
 * List, Map) and back, field by field (a field's @PropertyName, else its name).
 */
internal object DocumentMapper {
    private val gson = GsonBuilder()
        .serializeNulls()
        // a Kotlin field renamed for a clash (x$1) still stores its property x, as the real mapper reads properties
        .setFieldNamingStrategy { field -> field.getAnnotation(PropertyName::class.java)?.value ?: field.name.substringBefore('$') }
        .create()

    fun toFields(data: Any): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        return plain(gson.toJsonTree(data)) as? Map<String, Any?>
            ?: throw IllegalArgumentException("A document must be an object or a map: $data")
    }

    fun toValue(value: Any?): Any? = plain(gson.toJsonTree(value))

    fun <T> toObject(fields: Map<String, Any?>, valueType: Class<T>): T = gson.fromJson(gson.toJsonTree(fields), valueType)

    private fun plain(e: JsonElement): Any? = when {
        e.isJsonNull -> null
        e.isJsonObject -> LinkedHashMap<String, Any?>().apply { e.asJsonObject.entrySet().forEach { put(it.key, plain(it.value)) } }
        e.isJsonArray -> e.asJsonArray.map { plain(it) }
        e.asJsonPrimitive.isBoolean -> e.asBoolean
        e.asJsonPrimitive.isNumber -> e.asDouble.let { if (it % 1.0 == 0.0 && Math.abs(it) < 9.0E15) it.toLong() else it }
        else -> e.asString
    }
}
