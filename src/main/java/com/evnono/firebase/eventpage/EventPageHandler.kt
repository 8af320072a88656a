/*
 * Fetches event pages from the Firestore "EventPages" collection, opens EventPageActivity with
 * them, and caches them as JSON in the default shared preferences. show() runs the query only when
 * the stored shown date differs from the value of getCurrentDate. A successful non-empty result
 * goes to showEventPage, which starts the screen, stores that date as the shown date and saves the
 * list under a key equal to the date. openEventPages() and getTodayEventPages() later read that
 * cache without a network call.
 */
package com.evnono.firebase.eventpage

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.lorsavan.utlis.getCurrentDate
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.evnono.firebase.FirebaseProvider

/**
 * Shows today's event pages from Firestore at most once a day and caches them in the preferences.
 * */
class EventPageHandler (val context: Context){

    /**
     * Returns this at once, before the asynchronous query finishes. An empty result or a failed
     * query records nothing, so the next call queries again.
     */
    fun show(): EventPageHandler  {
        if (getCurrentDate(this) !=  getShowedDate() ) {
            getEventPageCollection().whereEqualTo("date", getCurrentDate(this)).orderBy("orderBy").get()
                .addOnSuccessListener { queryDocumentSnapshots: QuerySnapshot ->
                    if (queryDocumentSnapshots.documents.isNotEmpty()) {
                        showEventPage(queryDocumentSnapshots.documents)
                    }
                }
        }
        return  this
    }

    private fun showEventPage(documentSnapshot: List<DocumentSnapshot>) {
        // toObject can yield null, so the list has nullable elements, matching the parameter of
        // saveTodayEventPages.
        val data = ArrayList(documentSnapshot.map { snapshot: DocumentSnapshot ->
            snapshot.toObject(EventPage::class.java)
        })

        context?.startActivity(Intent(context,EventPageActivity::class.java).putExtra("data",data))

        // Once this has run for a date, later show() calls with the same date skip the query;
        // openEventPages is the way to reopen the pages.
        eventShowed()
        saveTodayEventPages(getCurrentDate(this), data)
    }

    fun openEventPages() {
        val data = getTodayEventPages()
        if (data.isNotEmpty()) {
            context?.startActivity(Intent(context,EventPageActivity::class.java).putExtra("data",data))
        }
    }

    private fun eventShowed() {
        val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        pref.edit().putString(TODAY_EVENT_SHOWED, getCurrentDate(this)).commit()
    }

    private fun getEventPageCollection(): CollectionReference {
        return FirebaseProvider.getInstance().collection(EVENT_PAGE)
    }

    fun addEventPage(eventPage: EventPage): Task<DocumentReference> {
        return getEventPageCollection().add(eventPage)
    }

    private fun getShowedDate(): String? {
        val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return pref.getString(TODAY_EVENT_SHOWED, "0000" )
    }

    /**
     * The date string itself is the key, so each day's list is stored in its own entry.
     */
    private fun saveTodayEventPages(key: String, data: ArrayList<EventPage?>) {
        val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val json: String = Gson().toJson(data)
        pref.edit().putString(key, json).commit()
    }

    fun getTodayEventPages(): ArrayList<EventPage> {
        val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // A missing entry, such as before show() has succeeded for this date, gives an empty list,
        // and openEventPages then starts nothing.
        val json: String? = pref.getString(getCurrentDate(this), null)
        return if (json != null) {
            val objects = Gson().fromJson(json, Array<EventPage>::class.java)
            ArrayList(objects.asList())
        } else {
            ArrayList()
        }
    }

    companion object {
        const val TODAY_EVENT_SHOWED = "TodayEventShowed"
        const val EVENT_PAGE = "EventPages"
    }
}
