// Diary area of the school server replacement (diaryAPI keys 1, 2, 5, 6): each user's own dated notes (seed
// table "diaryNotes", Owner "<login type>:<user id>") with a status: 1 active, 2 in the trash, 3 archived,
// 4 pinned.
package school.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class Diary(server: SchoolServer) : Area(server) {

    override fun handle(path: String, key: Int, request: JsonObject, upload: File?): JsonObject? =
        if (path != "/api/diaryAPI") null else when (key) {
            1 -> create(request)
            2 -> update(request)
            5 -> setStatus(request)
            6 -> list(request)
            else -> null
        }

    private fun create(request: JsonObject): JsonObject {
        val note = JsonObject().apply {
            addProperty("NoteId", (server.rows("diaryNotes").maxOfOrNull { it.int("NoteId") } ?: 0) + 1)
            addProperty("Owner", owner(request))
            addProperty("Status", ACTIVE)
            addProperty("CreatedAt", now())
            addProperty("UpdatedAt", "")
        }
        fill(note, request) ?: return server.failure(2, "A note needs a date")
        server.data.getAsJsonArray("diaryNotes").add(note)
        return server.success("Note saved").apply { addProperty("NoteId", note.int("NoteId")) }
    }

    private fun update(request: JsonObject): JsonObject {
        val note = mine(request).firstOrNull { it.int("NoteId") == request.int("NoteId") } ?: return server.failure(2, "Note not found")
        fill(note, request) ?: return server.failure(2, "A note needs a date")
        note.addProperty("UpdatedAt", now())
        return server.success("Note saved").apply { addProperty("NoteId", note.int("NoteId")) }
    }

    private fun fill(note: JsonObject, request: JsonObject): JsonObject? {
        if (request.str("NoteDate").isBlank()) return null
        listOf("Title", "Description", "BgColor").forEach { note.addProperty(it, request.str(it)) }
        note.addProperty("NoteDate", Events.date(request.str("NoteDate")).toString())
        return note
    }

    private fun setStatus(request: JsonObject): JsonObject {
        val note = mine(request).firstOrNull { it.int("NoteId") == request.int("NoteId") } ?: return server.failure(2, "Note not found")
        val message = when (request.int("Status")) {
            ACTIVE -> if (note.int("Status") == PINNED) "Note unpinned" else "Note restored"
            TRASH -> "Note moved to trash"
            ARCHIVED -> "Note archived"
            PINNED -> "Note pinned"
            else -> return server.failure(2, "Unknown note status")
        }
        note.addProperty("Status", request.int("Status"))
        note.addProperty("UpdatedAt", now())
        return server.success(message).apply { addProperty("NoteId", note.int("NoteId")) }
    }

    /** Status 14 (and 1) lists active and pinned notes, 2 the trash, 4 the pins; within the dates when given; a page from PageSize on. */
    private fun list(request: JsonObject): JsonObject {
        val statuses = when (val status = request.int("Status")) { 14, ACTIVE -> listOf(ACTIVE, PINNED); else -> listOf(status) }
        val from = request.str("StartDate").takeIf { it.isNotBlank() }?.let { Events.date(it) }
        val to = request.str("EndDate").takeIf { it.isNotBlank() }?.let { Events.date(it) }
        val notes = mine(request).filter { note ->
            val date = Events.date(note.str("NoteDate"))
            note.int("Status") in statuses && (from == null || !date.isBefore(from)) && (to == null || !date.isAfter(to))
        }.sortedWith(compareBy({ it.str("NoteDate") }, { it.int("NoteId") })).drop(request.int("PageSize")).take(request.int("PageLimit"))
        if (notes.isEmpty()) return server.failure(2, "No notes found")
        return server.success("").apply {
            add("NoteList", JsonArray().apply { notes.forEach { add(it.deepCopy().apply { remove("Owner") }) } })
        }
    }

    private fun mine(request: JsonObject) = server.rows("diaryNotes").filter { it.str("Owner") == owner(request) }

    private fun owner(request: JsonObject) = "${request.int("LoginType")}:${request.int("UserId")}"

    private fun now() = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

    companion object {
        const val ACTIVE = 1
        const val TRASH = 2
        const val ARCHIVED = 3
        const val PINNED = 4
    }
}
