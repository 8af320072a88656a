// Class notes area of the school server replacement (classNotesAPI keys 1, 2, 4 and the class-note file
// upload, key 11): staff write notes for a class, subject and chapter (seed tables "subjectChapters", which the
// class and subject picker of homeworkAPI 4 also offers, and "classNotes", each note with its "Files"); lists
// and details are computed from those rows.
package school.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class ClassNotes(server: SchoolServer) : Area(server) {

    override fun handle(path: String, key: Int, request: JsonObject, upload: File?): JsonObject? = when (path) {
        "/api/classNotesAPI" -> when (key) {
            1 -> list(request)
            2 -> details(request.int("ClassNoteId"))
            4 -> create(request)
            else -> null
        }
        "/api/fileUploadAPI" -> if (key == 11 && upload != null) addFile(request.int("ClassNoteId"), upload) else null
        else -> null
    }

    /** The notes of a class and subject (of one chapter when one is chosen), newest first, a page from PageSize on. */
    private fun list(request: JsonObject): JsonObject {
        if (request.int("LoginType") != 2) {
            val student = server.account(1, request.int("UserId"))
            if (student == null || student.int("SemSecID") != request.int("ClassId")) return server.failure(2, "Class notes of another class")
        }
        val notes = notes().filter {
            it.int("ClassId") == request.int("ClassId") && it.int("SubjectId") == request.int("SubjectId") &&
                (request.int("ChapterId") == 0 || it.int("ChapterId") == request.int("ChapterId"))
        }.sortedByDescending { it.int("ClassNoteId") }.drop(request.int("PageSize")).take(PAGE)
        if (notes.isEmpty()) return server.failure(2, "No class notes found")
        return server.success("").apply { add("ClassNoteList", JsonArray().apply { notes.forEach { add(item(it)) } }) }
    }

    private fun details(id: Int): JsonObject {
        val note = notes().firstOrNull { it.int("ClassNoteId") == id } ?: return server.failure(2, "Class note not found")
        return server.success("").apply { add("ClassNoteDetails", JsonArray().apply { add(item(note)) }) }
    }

    /** Staff create a note for one of their subjects; its files follow one upload each. */
    private fun create(request: JsonObject): JsonObject {
        val subject = server.rows("subjects").firstOrNull { it.int("SubjectId") == request.int("SubjectId") && it.int("SemSecID") == request.int("ClassId") }
        if (request.int("LoginType") != 2 || subject?.int("StaffId") != request.int("UserId")) {
            return server.failure(2, "Only the subject's teacher can add class notes")
        }
        if (request.str("FileName").isBlank()) return server.failure(2, "A heading is required")
        val note = JsonObject().apply {
            addProperty("ClassNoteId", (notes().maxOfOrNull { it.int("ClassNoteId") } ?: 0) + 1)
            addProperty("ClassId", request.int("ClassId"))
            addProperty("SubjectId", request.int("SubjectId"))
            addProperty("ChapterId", request.int("ChapterId"))
            addProperty("NotesName", request.str("FileName"))
            addProperty("ChapterDetails", request.str("ClassNoteDescription"))
            addProperty("Remarks", request.str("Remarks"))
            addProperty("IsPublic", request.int("IsPublic"))
            addProperty("StaffId", request.int("UserId"))
            addProperty("CreatedDate", LocalDateTime.now().format(DATE_TIME))
            add("Files", JsonArray())
        }
        server.data.getAsJsonArray("classNotes").add(note)
        return server.success("Class notes created").apply { addProperty("ClassNoteId", note.int("ClassNoteId")) }
    }

    private fun addFile(id: Int, upload: File): JsonObject {
        val note = notes().firstOrNull { it.int("ClassNoteId") == id } ?: return server.failure(2, "Class note not found")
        val files = note.getAsJsonArray("Files")
        files.add(JsonObject().apply {
            addProperty("FileId", (files.maxOfOrNull { it.asJsonObject.int("FileId") } ?: 0) + 1)
            addProperty("FileUrl", upload.name)
        })
        return server.success("Uploaded").apply { addProperty("FileUrl", fileUrl(upload.name)) }
    }

    /** A note as the app reads it (ClassNote): names of class, subject, chapter and staff, files as URLs. */
    private fun item(note: JsonObject): JsonObject = note.deepCopy().apply {
        remove("Files")
        val staff = server.account(2, note.int("StaffId"))
        addProperty("ClassName", server.section(note.int("ClassId"))?.str("AliasName") ?: "")
        addProperty("SubjectName", server.rows("subjects").firstOrNull { it.int("SubjectId") == note.int("SubjectId") }?.str("SubjectFullName") ?: "")
        addProperty("ChapterName", server.rows("subjectChapters").firstOrNull { it.int("ChapterId") == note.int("ChapterId") }?.str("ChapterName") ?: "")
        addProperty("StaffName", staff?.let { it.str("FirstName") + " " + it.str("LastName") } ?: "")
        addProperty("StaffProfilePic", staff?.let { server.publicAccount(it).str("ProfilePic") } ?: "")
        val files = note.getAsJsonArray("Files").map { it.asJsonObject }
        addProperty("AttachmentCount", files.size)
        add("FileUrls", JsonArray().apply {
            files.forEach { file -> add(file.deepCopy().apply { addProperty("FileUrl", fileUrl(file.str("FileUrl"))) }) }
        })
    }

    private fun notes(): List<JsonObject> = server.rows("classNotes")

    private fun fileUrl(name: String) = if (name.startsWith("http")) name else "${server.baseUrl}/files/$name"

    companion object {
        const val PAGE = 10
        val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    }
}
