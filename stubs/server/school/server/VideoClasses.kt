// Part of the school server replacement (see SchoolServer.kt): video classes. It keeps the video classes of
// seed/video.json and those staff upload (thumbnail, then video file, stored under /files/), their edits,
// shares and deletes; a student sees the classes of their section and subject within the publish window.
package school.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class VideoClasses(server: SchoolServer) : Area(server) {

    override fun handle(path: String, key: Int, request: JsonObject, upload: File?): JsonObject? = when (path) {
        "/api/videoClassesAPI" -> when (key) {
            1 -> studentSubjects(request.int("SemSecId"))
            2 -> videoClasses(request)
            3 -> update(request)
            else -> null
        }
        "/api/fileUploadAPI" -> when {
            key == 4 && upload != null -> createVideoClass(request, upload)
            key == 5 && upload != null -> addVideo(request, upload)
            else -> null
        }
        else -> null
    }

    private val classes get() = server.data.getAsJsonArray("videoClasses")

    private fun find(id: Int): JsonObject? = server.rows("videoClasses").firstOrNull { it.int("VideoClassId") == id }

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    private fun studentSubjects(semSecId: Int): JsonObject {
        val subjects = server.rows("subjects").filter { it.int("SemSecID") == semSecId }
        if (subjects.isEmpty()) return server.failure(2, "No subjects found for your class")
        return server.success("").apply {
            add("Subjects", JsonArray().apply {
                subjects.forEach { subject ->
                    add(JsonObject().apply {
                        addProperty("Subject", subject.str("SubjectFullName"))
                        addProperty("SubjectShortName", subject.str("SubjectShortName"))
                        addProperty("SubjectId", subject.int("SubjectId"))
                        addProperty("IsElective", subject.int("IsElective"))
                        addProperty("ElectiveTypeName", "")
                        add("Chapters", JsonArray())
                    })
                }
            })
        }
    }

    /**
     * A staff member's own uploads (UploadedBy), whatever their window; otherwise the published classes
     * (a video or YouTube link, started, not ended) of the section and subject. Newest first, 16 from
     * the offset PageSize.
     */
    private fun videoClasses(request: JsonObject): JsonObject {
        val now = now()
        val search = request.str("SearchString").lowercase()
        val list = server.rows("videoClasses").filter {
            if (request.int("UploadedBy") > 0) it.int("StaffId") == request.int("UploadedBy")
            else it.int("ClassID") == request.int("SemSecId") && it.int("SubjectId") == request.int("SubjectId")
                && (request.int("ChapterId") == 0 || it.int("ChapterId") == request.int("ChapterId"))
                && (it.str("CompressedVideoUrl").isNotEmpty() || it.str("YouTubeVideoUrl").isNotEmpty())
                && it.str("PublishStartTime") <= now && (it.str("PublishEndTime").isEmpty() || it.str("PublishEndTime") >= now)
        }.filter { search.isEmpty() || it.str("VideoTitle").lowercase().contains(search) }
            .sortedByDescending { it.str("UploadedDate") }.drop(request.int("PageSize")).take(16)
        return server.success("").apply { add("VideoClasses", JsonArray().apply { list.forEach { add(answer(it)) } }) }
    }

    /** The stored class as the app reads it: names of class, subject and staff, files as URLs. */
    private fun answer(video: JsonObject): JsonObject = video.deepCopy().apply {
        val subject = server.rows("subjects").firstOrNull { it.int("SubjectId") == video.int("SubjectId") }
        val staff = server.account(2, video.int("StaffId"))
        addProperty("ClassName", server.section(video.int("ClassID"))?.str("AliasName") ?: "")
        addProperty("Subject", subject?.str("SubjectFullName") ?: "")
        addProperty("SubjectShortName", subject?.str("SubjectShortName") ?: "")
        addProperty("StaffName", staff?.let { it.str("FirstName") + " " + it.str("LastName") } ?: "")
        addProperty("StaffProfilePic", staff?.let { server.publicAccount(it).str("ProfilePic") } ?: "")
        listOf("CompressedVideoUrl", "VideoThumbnailUrl").filter { video.str(it).isNotEmpty() }
            .forEach { addProperty(it, "${server.baseUrl}/files/${video.str(it)}") }
    }

    /** Edit, share (a copy in another class or subject) or delete one of the staff member's own classes. */
    private fun update(request: JsonObject): JsonObject {
        val sent = request.getAsJsonObject("VideoClasses") ?: return server.failure(2, "No video class sent")
        val video = find(sent.int("VideoClassId")) ?: return server.failure(2, "Video class not found")
        if (request.int("LoginType") != 2 || video.int("StaffId") != request.int("UserId")) {
            return server.failure(2, "Only the staff member who uploaded the video can change it")
        }
        return when (request.str("UpdateType")) {
            "delete" -> {
                classes.remove(video)
                server.success("Video deleted")
            }
            "edit" -> {
                copyFields(sent, video)
                server.success("Video updated")
            }
            "share" -> {
                if (sent.int("ClassID") == video.int("ClassID") && sent.int("SubjectId") == video.int("SubjectId")) {
                    return server.failure(2, "The video is already in this class")
                }
                val copy = video.deepCopy()
                copyFields(sent, copy)
                copy.addProperty("VideoClassId", nextId())
                copy.addProperty("UploadedDate", now())
                classes.add(copy)
                server.success("Video shared")
            }
            else -> server.failure(2, "Unknown update ${request.str("UpdateType")}")
        }
    }

    private fun copyFields(from: JsonObject, to: JsonObject) {
        listOf("VideoTitle", "VideoDescription", "ClassID", "SubjectId", "PublishStartTime").forEach { field ->
            from.get(field)?.let { to.add(field, it) }
        }
        to.addProperty("PublishEndTime", from.str("PublishEndTime"))
        to.addProperty("ChapterId", from.int("ChapterId"))
    }

    private fun nextId() = (server.rows("videoClasses").maxOfOrNull { it.int("VideoClassId") } ?: 0) + 1

    /** The thumbnail with the class's details: creates the class, without a video yet. */
    private fun createVideoClass(request: JsonObject, thumbnail: File): JsonObject {
        if (request.int("LoginType") != 2) return server.failure(2, "Only staff can upload video classes")
        if (server.section(request.int("ClassID")) == null) return server.failure(2, "Class not found")
        val id = nextId()
        classes.add(JsonObject().apply {
            addProperty("VideoClassId", id)
            addProperty("ClassID", request.int("ClassID"))
            addProperty("SubjectId", request.int("SubjectId"))
            addProperty("ChapterId", request.int("ChapterId"))
            addProperty("VideoTitle", request.str("VideoTitle"))
            addProperty("VideoDescription", request.str("VideoDescription"))
            addProperty("CompressedVideoUrl", "")
            addProperty("YouTubeVideoUrl", "")
            addProperty("VideoThumbnailUrl", thumbnail.name)
            addProperty("UploadedDate", now())
            addProperty("StaffId", request.int("UserId"))
            addProperty("VideoDuration", 0)
            addProperty("PublishStartTime", request.str("PublishStartTime").ifEmpty { now() })
            addProperty("PublishEndTime", request.str("PublishEndTime"))
        })
        return server.success("Thumbnail uploaded").apply {
            addProperty("VideoClassId", id)
            addProperty("FileUrl", "${server.baseUrl}/files/${thumbnail.name}")
        }
    }

    private fun addVideo(request: JsonObject, file: File): JsonObject {
        val video = find(request.int("VideoClassId")) ?: return server.failure(2, "Video class not found")
        if (video.int("StaffId") != request.int("UserId")) return server.failure(2, "Not your video class")
        video.addProperty("CompressedVideoUrl", file.name)
        video.addProperty("VideoDuration", request.str("VideoDuration").toLongOrNull() ?: 0L)
        return server.success("Video uploaded").apply { addProperty("FileUrl", "${server.baseUrl}/files/${file.name}") }
    }
}
