// Part of the school server replacement (stand-in, see SchoolServer.kt): leave applications (leaveAPI 1, 2, 4,
// 5, 6) and the staff a leave is sent to (staffAPI 3). Leaves and leave types come from seed/leave.json; a
// leave applied is stored in the "leaves" table and its status changes as the rules below allow.
package school.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class Leave(server: SchoolServer) : Area(server) {

    override fun handle(path: String, key: Int, request: JsonObject, upload: File?): JsonObject? = when (path) {
        "/api/leaveAPI" -> when (key) {
            1 -> apply(request)
            2 -> history(request)
            4 -> applications(request)
            5 -> changeStatus(request)
            6 -> server.success("").apply { add("LeaveTypesList", server.data.get("leaveTypes")) }
            else -> null
        }
        "/api/staffAPI" -> if (key == 3) staffList(request) else null
        else -> null
    }

    private fun leaves(): JsonArray = server.data.getAsJsonArray("leaves")

    /** A student's leave is applied by the student or by a parent for the selected child; staff apply for themselves. */
    private fun apply(request: JsonObject): JsonObject {
        val type = server.rows("leaveTypes").firstOrNull { it.int("LeaveType") == request.int("LeaveType") }
            ?: return server.failure(2, "Please choose a leave type")
        if (request.str("Subject").isBlank()) return server.failure(2, "Subject cannot be empty")
        val dates = SimpleDateFormat("yyyy-MM-dd").apply { isLenient = false }
        val start = runCatching { dates.parse(request.str("StartDate")) }.getOrNull()
        val end = runCatching { dates.parse(request.str("EndDate")) }.getOrNull()
        if (start == null || end == null || end.before(start)) return server.failure(2, "Please choose the leave dates")
        val staff = server.account(2, request.int("StaffId")) ?: return server.failure(2, "Please select staff")
        val loginType = request.int("LoginType")
        val applicant = server.account(if (loginType == 2) 2 else 1, request.int("UserId"))
            ?: return server.failure(2, "Account not found")
        val leave = JsonObject().apply {
            addProperty("LeaveId", (server.rows("leaves").maxOfOrNull { it.int("LeaveId") } ?: 0) + 1)
            addProperty("LeaveType", type.int("LeaveType"))
            addProperty("Subject", request.str("Subject"))
            addProperty("Description", request.str("Description"))
            addProperty("StartDate", request.str("StartDate"))
            addProperty("EndDate", request.str("EndDate"))
            addProperty("IsHalfday", if (request.int("IsHalfday") == 2) 2 else 1)
            addProperty("MorningOrAfternoon", if (request.int("IsHalfday") == 2) request.str("MorningOrAfternoon") else "")
            addProperty("StaffId", staff.int("Id"))
            addProperty("InstituteId", if (loginType == 2) request.int("InstituteId") else applicant.int("InstituteId"))
            addProperty("ApplicantType", if (loginType == 2) 2 else 1)
            addProperty("ApplicantId", applicant.int("Id"))
            // a parent's request carries the child as UserId; the parent is the one logged in on the device
            addProperty("ParentId", if (loginType == 3) server.sessions[request.int("DeviceId")]!!.substringAfter(":").toInt() else 0)
            addProperty("CreatedAt", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()))
            addProperty("Status", 1)
            addProperty("RejectedReason", "")
        }
        leaves().add(leave)
        return server.success("Leave applied").apply { addProperty("LeaveId", leave.int("LeaveId")) }
    }

    /** Whether the leave is the requester's own: a staff member's, or the student's (applied by them or a parent). */
    private fun isOwn(leave: JsonObject, request: JsonObject): Boolean =
        leave.int("ApplicantType") == (if (request.int("LoginType") == 2) 2 else 1) && leave.int("ApplicantId") == request.int("UserId")

    private fun history(request: JsonObject): JsonObject {
        val own = server.rows("leaves").filter { isOwn(it, request) }
        val page = page(own, request)
        if (page.isEmpty()) return server.failure(2, "No leaves applied")
        return server.success("").apply { add("LeaveList", JsonArray().apply { page.forEach { add(wire(it)) } }) }
    }

    /** The leaves sent to the staff member in the institute they work in now, students' and staff's apart, with no StaffName. */
    private fun applications(request: JsonObject): JsonObject {
        if (request.int("LoginType") != 2) return server.failure(2, "Only staff see leave applications")
        val sent = server.rows("leaves").filter {
            it.int("StaffId") == request.int("UserId") && (request.int("InstituteId") == 0 || it.int("InstituteId") == request.int("InstituteId"))
        }
        val students = page(sent.filter { it.int("ApplicantType") != 2 }, request)
        val staff = page(sent.filter { it.int("ApplicantType") == 2 }, request)
        if (students.isEmpty() && staff.isEmpty()) return server.failure(2, "No leave applications")
        return server.success("").apply {
            add("StudentLeaveList", JsonArray().apply { students.forEach { add(wire(it).apply { remove("StaffName") }) } })
            add("StaffLeaveList", JsonArray().apply { staff.forEach { add(wire(it).apply { remove("StaffName") }) } })
        }
    }

    /** Newest first. The first page sends PageSize 0 and PageLimit 16; later ones PageSize 16 and the offset as PageLimit. */
    private fun page(leaves: List<JsonObject>, request: JsonObject): List<JsonObject> {
        val newest = leaves.sortedByDescending { it.int("LeaveId") }
        val (offset, count) = if (request.int("PageSize") == 0) 0 to request.int("PageLimit") else request.int("PageLimit") to request.int("PageSize")
        return newest.drop(offset).take(count)
    }

    /** An applicant cancels their own pending leave; the staff member it was sent to approves or rejects it while pending. */
    private fun changeStatus(request: JsonObject): JsonObject {
        val leave = server.rows("leaves").firstOrNull { it.int("LeaveId") == request.int("LeaveId") }
            ?: return server.failure(2, "Leave not found")
        if (leave.int("Status") != 1) return server.failure(2, "This leave is no longer pending")
        val status = request.int("Status")
        val allowed = when (status) {
            4 -> isOwn(leave, request)
            2, 3 -> request.int("LoginType") == 2 && leave.int("StaffId") == request.int("UserId")
            else -> false
        }
        if (!allowed) return server.failure(2, "You cannot change the status of this leave")
        leave.addProperty("Status", status)
        if (status == 3) leave.addProperty("RejectedReason", request.str("RejectedReason"))
        val message = when (status) { 2 -> "Leave approved"; 3 -> "Leave rejected"; else -> "Leave cancelled" }
        return server.success(message).apply { addProperty("LeaveId", leave.int("LeaveId")) }
    }

    /** A stored leave as the app reads it: names and pictures of the type, approver, applicant and parent. */
    private fun wire(leave: JsonObject): JsonObject = leave.deepCopy().apply {
        val type = server.rows("leaveTypes").first { it.int("LeaveType") == leave.int("LeaveType") }
        addProperty("LeaveTypeName", type.str("LeaveRequestType"))
        addProperty("LeaveRequestType", type.str("LeaveRequestType"))
        addProperty("Leaveapplydate", leave.str("CreatedAt"))
        addProperty("StaffId", leave.int("StaffId").toString())
        server.account(2, leave.int("StaffId"))?.let { server.publicAccount(it) }?.let { staff ->
            addProperty("StaffName", staff.str("FirstName") + " " + staff.str("LastName"))
            addProperty("StaffImage", staff.str("ProfilePic"))
        }
        server.account(leave.int("ApplicantType"), leave.int("ApplicantId"))?.let { server.publicAccount(it) }?.let { applicant ->
            addProperty("ApplicantName", applicant.str("FirstName") + " " + applicant.str("LastName"))
            addProperty("ApplicantImage", applicant.str("ProfilePic"))
        }
        server.account(3, leave.int("ParentId"))?.let { parent ->
            addProperty("ParentName", parent.str("FirstName") + " " + parent.str("LastName"))
            addProperty("ParentPic", server.publicAccount(parent).str("ProfilePic"))
            addProperty("Relation", parent.getAsJsonArray("Kids").map { it.asJsonObject }
                .firstOrNull { it.int("StudentId") == leave.int("ApplicantId") }?.str("Relation") ?: "")
        }
    }

    /** The staff of the student's institute (a student's id is read for student and parent logins only) or of the staff member's present one. */
    private fun staffList(request: JsonObject): JsonObject {
        val institute = if (request.int("LoginType") != 2 && request.int("StudentId") > 0) server.account(1, request.int("StudentId"))?.int("InstituteId") ?: 0
            else request.int("InstituteId")
        val self = if (request.int("LoginType") == 2) request.int("UserId") else 0
        val staff = server.rows("staff").filter { it.int("Id") != self }.mapNotNull { account ->
            val role = account.getAsJsonArray("Roles").map { it.asJsonObject }.firstOrNull { it.int("InstituteId") == institute }
                ?: return@mapNotNull null
            server.publicAccount(account).apply { addProperty("Role", role.str("StaffRoleName")) }
        }
        if (staff.isEmpty()) return server.failure(2, "No staff found")
        return server.success("").apply { add("StaffList", JsonArray().apply { staff.forEach { add(it) } }) }
    }
}
