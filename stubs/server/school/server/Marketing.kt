// Part of the school server replacement (stand-in, see SchoolServer.kt): telecalling of enquiry leads
// (marketingAPI 1-3). The institute's leads (missed calls) and their call history come from
// seed/marketing.json; call details a staff member submits are stored and move the lead to the attempted list.
package school.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class Marketing(server: SchoolServer) : Area(server) {

    /** The call outcomes in the order of the app's status list, which sends the index. */
    private val outcomes = listOf("Interested", "Not Interested", "Busy", "Wrong Number", "Unavailable", "CallBack")

    override fun handle(path: String, key: Int, request: JsonObject, upload: File?): JsonObject? {
        if (path != "/api/marketingAPI" || key !in 1..3) return null
        if (request.int("LoginType") != 2) return server.failure(2, "Only staff make marketing calls")
        return when (key) {
            1 -> missedCalls(request)
            2 -> saveCall(request)
            else -> callHistory(request)
        }
    }

    /** The institute's leads still to be admitted: "1" new (never called), "2" attempted. */
    private fun leads(request: JsonObject): List<JsonObject> = server.rows("missedCalls")
        .filter { it.int("InstituteId") == request.int("InstituteId") && it.str("isFormSubmitted") == "2" }

    /** Oldest missed call first; PageSize is the offset and PageLimit the count. */
    private fun missedCalls(request: JsonObject): JsonObject {
        val page = leads(request).filter { it.str("callStatus") == request.str("callStatus").ifEmpty { "1" } }
            .sortedBy { it.str("CreatedOn") }.drop(request.int("PageSize")).take(request.int("PageLimit"))
        if (page.isEmpty()) return server.failure(2, "No calls in this list")
        return server.success("").apply { add("MissedCallList", JsonArray().apply { page.forEach { add(lead(it)) } }) }
    }

    /** The details are filed under the institute's lead with the number the request carries (fromNumber). */
    private fun saveCall(request: JsonObject): JsonObject {
        val status = request.str("CallStatus").toIntOrNull()
        if (status == null || status !in outcomes.indices) return server.failure(2, "Please choose the call status")
        if (request.str("Comments").isBlank() && request.str("CallDuration").isBlank()) {
            return server.failure(2, "Please fill in the call details")
        }
        val lead = leads(request).firstOrNull { it.str("fromNumber") == request.str("fromNumber") }
            ?: return server.failure(2, "No such call")
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        val call = JsonObject().apply {
            addProperty("CallId", (server.rows("callHistory").maxOfOrNull { it.int("CallId") } ?: 0) + 1)
            addProperty("LeadId", lead.int("LeadId"))
            addProperty("CallerId", request.int("UserId"))
            listOf("Comments", "Course", "Branch", "ScheduleDate", "CallDuration").forEach { addProperty(it, request.str(it)) }
            addProperty("CallStatus", status.toString())
            addProperty("CreatedOn", now)
            addProperty("UpdatedOn", now)
        }
        server.data.getAsJsonArray("callHistory").add(call)
        lead.addProperty("callStatus", "2")
        return server.success("Call details saved").apply { addProperty("callId", call.int("CallId")) }
    }

    /** A lead's calls, newest first, each with the caller's name and the outcome's name. */
    private fun callHistory(request: JsonObject): JsonObject {
        val lead = server.rows("missedCalls").firstOrNull {
            it.int("InstituteId") == request.int("InstituteId") && it.str("fromNumber") == request.str("fromNumber")
        } ?: return server.failure(2, "No such call")
        val calls = server.rows("callHistory").filter { it.int("LeadId") == lead.int("LeadId") }.sortedByDescending { it.int("CallId") }
        return server.success("").apply {
            add("HistoryList", JsonArray().apply {
                calls.forEach { call ->
                    add(lead(lead).apply {
                        call.entrySet().forEach { (name, value) -> add(name, value) }
                        addProperty("CallStatus", outcomes[call.int("CallStatus")])
                        addProperty("CallerName", server.account(2, call.int("CallerId"))?.let { it.str("FirstName") + " " + it.str("LastName") } ?: "")
                    })
                }
            })
            add("MissedCallList", JsonArray().apply { add(lead(lead)) })
        }
    }

    /** A lead as the app reads it. */
    private fun lead(lead: JsonObject) = JsonObject().apply {
        listOf("fromNumber", "toNumber", "student_name", "father_name", "email", "address", "source_of_reference").forEach { add(it, lead.get(it)) }
    }
}
