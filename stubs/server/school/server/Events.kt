// Events and notifications area of the school server replacement (eventsAndNotificationsAPI keys 1-4 and the
// event image upload, key 8): the institutes' events with their media (seed table "events") and each user's
// notifications with a read flag ("notifications": UserType and UserId of the one notified; for a parent the
// child it is about in StudentId).
package school.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class Events(server: SchoolServer) : Area(server) {

    override fun handle(path: String, key: Int, request: JsonObject, upload: File?): JsonObject? = when (path) {
        "/api/eventsAndNotificationsAPI" -> when (key) {
            1 -> events(request)
            2 -> notifications(request)
            3 -> markRead(request)
            4 -> unread(request).let { count -> if (count == 0) server.failure(2, "No unread notifications")
                else server.success("").apply { addProperty("UnreadNotificationsCount", count) } }
            else -> null
        }
        "/api/fileUploadAPI" -> if (key == 8 && upload != null) addImage(request.int("EventId"), upload) else null
        else -> null
    }

    /** The events of the user's institute that overlap the dates, by start; PageLimit of them from PageSize on. */
    private fun events(request: JsonObject): JsonObject {
        val from = date(request.str("StartDate"))
        val to = date(request.str("EndDate"))
        val instituteId = if (request.int("InstituteId") > 0) request.int("InstituteId")
            else server.account(1, if (request.int("StudentId") > 0) request.int("StudentId") else request.int("UserId"))?.int("InstituteId") ?: 0
        val events = server.rows("events").filter {
            it.int("InstituteId") == instituteId && !date(it.str("StartDate")).isAfter(to) && !date(it.str("EndDate")).isBefore(from)
        }.sortedBy { it.str("StartDate") }.drop(request.int("PageSize")).take(request.int("PageLimit"))
        if (events.isEmpty()) return server.failure(2, "No events found")
        return server.success("").apply {
            add("EventList", JsonArray().apply {
                events.forEach { event ->
                    add(event.deepCopy().apply {
                        remove("InstituteId")
                        add("media", JsonArray().apply { event.getAsJsonArray("media").forEach { add(media(it.asJsonObject)) } })
                    })
                }
            })
        }
    }

    /** Staff add a picture to an event; it shows among the event's media. */
    private fun addImage(eventId: Int, upload: File): JsonObject {
        val event = server.rows("events").firstOrNull { it.int("Id") == eventId } ?: return server.failure(2, "Event not found")
        val media = event.getAsJsonArray("media")
        val image = JsonObject().apply {
            addProperty("MediaId", (server.rows("events").flatMap { it.getAsJsonArray("media") }.maxOfOrNull { it.asJsonObject.int("MediaId") } ?: 0) + 1)
            addProperty("MediaType", "Image")
            addProperty("ImageURL", upload.name)
            addProperty("VideoURL", "")
            addProperty("CreatedOn", LocalDateTime.now().format(DATE_TIME))
        }
        media.add(image)
        return server.success("Image uploaded").apply {
            addProperty("FileUrl", fileUrl(upload.name))
            addProperty("ImageId", image.int("MediaId"))
        }
    }

    /** The user's notifications, newest first: PageSize of them from PageLimit on, with the unread count. */
    private fun notifications(request: JsonObject): JsonObject {
        val page = mine(request).sortedByDescending { it.str("CreatedOn") }.drop(request.int("PageLimit")).take(request.int("PageSize"))
        if (page.isEmpty()) return server.failure(2, "No notifications")
        return server.success("").apply {
            addProperty("UnreadNotificationsCount", unread(request))
            add("NotificationsList", JsonArray().apply {
                page.forEach { notification ->
                    add(notification.deepCopy().apply {
                        remove("UserType")
                        remove("UserId")
                        val student = server.account(1, notification.int("StudentId"))
                        addProperty("StudentName", student?.let { it.str("FirstName") + " " + it.str("LastName") } ?: "")
                        addProperty("ProfilePic", student?.let { server.publicAccount(it).str("ProfilePic") } ?: "")
                    })
                }
            })
        }
    }

    /** Marks one of the user's notifications read (AllNotificationAsRead 2), or all of them (1). */
    private fun markRead(request: JsonObject): JsonObject {
        val notifications = mine(request).filter { request.int("AllNotificationAsRead") == 1 || it.int("NotificationId") == request.int("NotificationId") }
        if (notifications.isEmpty()) return server.failure(2, "Notification not found")
        notifications.forEach { it.addProperty("IsRead", READ) }
        return server.success("Marked as read")
    }

    private fun unread(request: JsonObject) = mine(request).count { it.int("IsRead") != READ }

    /** The notifications of the logged-in account: a parent's stay the parent's while a child is chosen. */
    private fun mine(request: JsonObject): List<JsonObject> {
        val type = request.int("LoginType")
        var id = request.int("UserId")
        val session = server.sessions[request.int("DeviceId")]
        if (type == 3 && session != null && session.startsWith("3:")) id = session.substringAfter(":").toInt()
        return server.rows("notifications").filter { it.int("UserType") == type && it.int("UserId") == id }
    }

    private fun media(item: JsonObject) = item.deepCopy().apply {
        if (item.str("ImageURL").isNotEmpty()) addProperty("ImageURL", fileUrl(item.str("ImageURL")))
        if (item.str("MediaType") == "Video") addProperty("VideoURL", fileUrl(item.str("VideoURL")))
    }

    private fun fileUrl(name: String) = if (name.startsWith("http")) name else "${server.baseUrl}/files/$name"

    companion object {
        const val READ = 1
        val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        /** A date sent as yyyy-M-d (the pickers leave the day unpadded) or the date of a date-time. */
        fun date(text: String): LocalDate = LocalDate.parse(text.take(10).trim(), DateTimeFormatter.ofPattern("yyyy-M-d"))
    }
}
