/*
 * Hands out Firestore document references for attribute data and the single user profile, and
 * seeds that profile once. Every access goes through getInstance, which applies offline
 * persistence settings to the shared client before returning it.
 */
package khee.app.vidya.firebase

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings

object FBFirestoreProvider {
    private fun getInstance(): FirebaseFirestore {
        return FirebaseFirestore.getInstance().apply {
            val settings = FirebaseFirestoreSettings.Builder()
                .setPersistenceEnabled(true)
                .build()
            firestoreSettings = settings
        }
    }

    /**
     * Builds a reference to the document keyed by attr in the single_choice_attributes collection;
     * nothing is read until the caller uses the reference.
     */
    fun getAttributeData(attr: String): DocumentReference {
        val userDocument = getInstance().collection("single_choice_attributes").document(attr)
        return userDocument
    }

    fun getProfileDocument(): DocumentReference {
        val userDocument = getInstance().collection("profile").document("userProfile")
        return userDocument
    }

    fun createProfileDocumentIfNotExist() {

        val userValues = HashMap<String, Any>().apply {
            put("profileImage1", "")
        }
        // The document is written only when it is missing, so an existing profile is left untouched.
        val profileDocument = getInstance().collection("profile").document("userProfile")
        // Only a successful read is acted on, and the seed map holds just an empty profileImage1.
        profileDocument.get().addOnSuccessListener { snapshot ->
            if (!snapshot.exists()) {
                profileDocument.set(userValues)
            }
        }
    }
}
