// Circulars area of the school server replacement (circularsAPI keys 1 and 2): circulars of an institute, for
// one section (SemSecID) or for all (0), with their media (seed table "circulars"); who has read each one is
// kept in its "ReadBy" ("<login type>:<user id>").
package school.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File

class Circulars(server: SchoolServer) : Area(server) {

    override fun handle(path: String, key: Int, request: JsonObject, upload: File?): JsonObject? =
        if (path != "/api/circularsAPI") null else when (key) {
            1 -> list(request)
            2 -> details(request)
            else -> null
        }

    /** Staff see all their institute's circulars; a student (a parent: the child) those for all and for the class; newest first. */
    private fun list(request: JsonObject): JsonObject {
        val circulars = visible(request).sortedByDescending { it.str("CreatedOn") }
        if (circulars.isEmpty()) return server.failure(2, "No circulars")
        return server.success("").apply { add("CircularsList", JsonArray().apply { circulars.forEach { add(item(it, request)) } }) }
    }

    /** One circular with its media; opening it records the read. */
    private fun details(request: JsonObject): JsonObject {
        val circular = visible(request).firstOrNull { it.int("CicularId") == request.int("CircularId") }
            ?: return server.failure(2, "Circular not found")
        val reader = reader(request)
        if (circular.getAsJsonArray("ReadBy").none { it.asString == reader }) circular.getAsJsonArray("ReadBy").add(reader)
        return server.success("").apply { add("CircularsList", JsonArray().apply { add(item(circular, request)) }) }
    }

    private fun visible(request: JsonObject): List<JsonObject> {
        val circulars = server.rows("circulars")
        if (request.int("LoginType") == 2) return circulars.filter { it.int("InstituteId") == request.int("InstituteId") }
        val student = server.requestedStudent(request) ?: return emptyList()
        return circulars.filter {
            it.int("InstituteId") == student.int("InstituteId") && (it.int("SemSecID") == 0 || it.int("SemSecID") == student.int("SemSecID"))
        }
    }

    private fun item(circular: JsonObject, request: JsonObject): JsonObject = circular.deepCopy().apply {
        listOf("InstituteId", "SemSecID", "ReadBy", "StaffId").forEach { remove(it) }
        val staff = server.account(2, circular.int("StaffId"))
        addProperty("CreatedBy", staff?.let { it.str("FirstName") + " " + it.str("LastName") } ?: "")
        addProperty("ProfilePic", staff?.let { server.publicAccount(it).str("ProfilePic") } ?: "")
        addProperty("AttachmentsCount", circular.getAsJsonArray("media").size())
        addProperty("IsUserRead", if (circular.getAsJsonArray("ReadBy").any { it.asString == reader(request) }) 1 else 2)
        add("media", JsonArray().apply {
            circular.getAsJsonArray("media").forEach { item ->
                add(item.asJsonObject.deepCopy().apply { addProperty("ImageURL", "${server.baseUrl}/files/${item.asJsonObject.str("ImageURL")}") })
            }
        })
    }

    private fun reader(request: JsonObject) = "${request.int("LoginType")}:${request.int("UserId")}"
}
