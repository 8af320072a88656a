// Part of the school server replacement (see SchoolServer.kt): timetables, attendance and the attendance
// kiosk. The weekly timetable (WeekId 1 Monday .. 6 Saturday; an elective period names its ElectiveTypeName
// and the section's electives of that type stand in it), the electives the students chose, the students'
// period attendance, the staff's daily attendance and the kiosk's scans come from seed/attendance.json; a
// seed record's "DaysAgo" becomes its date when the server starts. Attendance that staff save is stored and
// shows in the later answers (studentAPI 1-3, staffAPI 1, 2, 6-8, 12, scannerAPI 1).
package school.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Answers the attendance keys of studentAPI, staffAPI and scannerAPI from the server's tables, and
 * writes back into them for a save or a scan; handle gives null for any path and key pair it does
 * not route.
 */
class Attendance(server: SchoolServer) : Area(server) {

    /**
     * Turns each seed row's DaysAgo into a Date of today minus that many days, so DaysAgo 3
     * started on the 10th becomes the 7th; the lookups compare Date strings, and removing DaysAgo
     * keeps a row from being shifted twice.
     */
    init {
        listOf("studentAttendance", "staffAttendance").forEach { table ->
            server.rows(table).filter { it.has("DaysAgo") }.forEach {
                // LocalDate.toString gives yyyy-MM-dd, the form records, studentDay and within
                // compare against.
                it.addProperty("Date", LocalDate.now().minusDays(it.int("DaysAgo").toLong()).toString())
                it.remove("DaysAgo")
            }
        }
    }

    /**
     * A path and key pick one answer; for example staffAPI key 6 gives periods and scannerAPI key
     * 1 gives scan.
     */
    override fun handle(path: String, key: Int, request: JsonObject, upload: File?): JsonObject? = when (path) {
        "/api/studentAPI" -> when (key) {
            1 -> studentTimetable(request.int("StudentId"))
            // A blank StartDate or EndDate gives a null date, which within treats as no bound on
            // that side.
            2 -> studentMonth(request.int("UserId"), date(request.str("StartDate")), date(request.str("EndDate")))
            3 -> studentDay(request.int("UserId"), date(request.str("Date")))
            else -> null
        }
        "/api/staffAPI" -> when (key) {
            1 -> staffTimetable(request.int("UserId"), request.int("InstituteId"))
            2 -> staffMonth(request.int("UserId"), date(request.str("StartDate")), date(request.str("EndDate")))
            // Day % 7 maps 7 (Sunday) to 0 and keeps 1..6, so the day lines up with a timetable
            // WeekId and the weekNames index.
            6 -> periods(request.int("SemSecID"), date(request.str("Date")), request.int("Day") % 7)
            7 -> studentList(request)
            8 -> save(request)
            12 -> taken(request)
            else -> null
        }
        "/api/scannerAPI" -> if (key == 1) scan(request) else null
        else -> null
    }

    /** Dates come as yyyy-MM-dd or unpadded yyyy-M-d; null when empty. */
    private fun date(text: String): LocalDate? =
        if (text.isBlank()) null else LocalDate.parse(text.trim().substringBefore(" "), DateTimeFormatter.ofPattern("yyyy-M-d"))

    /**
     * Indexed by WeekId, 0 Sunday to 6 Saturday; a WeekId outside 0..6 would throw where this list
     * is read.
     */
    private val weekNames = listOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")

    /**
     * The first periods row with that PeriodIndex, or null when there is none.
     */
    private fun period(index: Int): JsonObject? = server.rows("periods").firstOrNull { it.int("PeriodIndex") == index }

    /** A subject by id, the section's electives included. */
    private fun subject(id: Int): JsonObject? = (server.rows("subjects") + server.rows("electives")).firstOrNull { it.int("SubjectId") == id }

    /**
     * The section's electives that share the row's ElectiveTypeName: the subjects that can stand
     * in that elective period.
     */
    private fun electivesOf(row: JsonObject): List<JsonObject> = server.rows("electives")
        .filter { it.int("SemSecID") == row.int("SemSecID") && it.str("ElectiveTypeName") == row.str("ElectiveTypeName") }

    /**
     * Staff are account type 2 here, as in scan; an unknown id gives an empty name.
     */
    private fun staffName(id: Int): String = server.account(2, id)?.let { it.str("FirstName") + " " + it.str("LastName") } ?: ""

    /**
     * The picture comes from the public form of the staff account; an unknown id gives an empty
     * string.
     */
    private fun staffImage(id: Int): String = server.account(2, id)?.let { server.publicAccount(it).str("ProfilePic") } ?: ""

    /** The subject that the staff member teaches in a timetable row: its own, or their elective in an elective period. */
    private fun subjectOf(row: JsonObject, staffId: Int): JsonObject? =
        if (row.str("ElectiveTypeName").isNotEmpty()) electivesOf(row).firstOrNull { it.int("StaffId") == staffId }
        else subject(row.int("SubjectId"))?.takeIf { it.int("StaffId") == staffId }

    /**
     * A subject is elective when any electives row has its id; this decides the IsElective flag (1
     * elective, 2 not) and whether records filters by subject.
     */
    private fun isElective(subjectId: Int) = server.rows("electives").any { it.int("SubjectId") == subjectId }

    /** The stored records of a period taken on a day; an elective's by its subject. */
    private fun records(semSecId: Int, date: LocalDate?, periodIndex: Int, subjectId: Int): List<JsonObject> =
        server.rows("studentAttendance").filter {
            // A null date compares as the text "null", which no stored Date equals, so a blank
            // date finds no records. For a subject that is not an elective (such as the 0 that
            // periods passes), every record of the period matches. For an elective, only that
            // subject's records match.
            it.int("SemSecID") == semSecId && it.str("Date") == date.toString() && it.int("PeriodIndex") == periodIndex &&
                (!isElective(subjectId) || it.int("SubjectId") == subjectId)
        }

    /**
     * With no items the answer is a failure with code 2 and the given message; otherwise it is a
     * success with the items as an array under the given name.
     */
    private fun list(name: String, items: List<JsonObject>, empty: String): JsonObject =
        if (items.isEmpty()) server.failure(2, empty)
        else server.success("").apply { add(name, JsonArray().apply { items.forEach { add(it) } }) }

    /**
     * Builds one entry for each timetable row the staff member teaches (per subjectOf), limited to
     * sections whose course belongs to the asked institute.
     */
    private fun staffTimetable(staffId: Int, instituteId: Int): JsonObject {
        val week = server.rows("timetable").mapNotNull { row ->
            val subject = subjectOf(row, staffId) ?: return@mapNotNull null
            val section = server.section(row.int("SemSecID")) ?: return@mapNotNull null
            // first throws if the section's branch, or the branch's course, has no row; a missing
            // section or period only skips the row.
            val branch = server.rows("branches").first { it.int("BranchId") == section.int("BranchId") }
            val course = server.rows("courses").first { it.int("CourseId") == branch.int("CourseId") }
            // Rows of another institute's courses are dropped.
            if (course.int("InstituteId") != instituteId) return@mapNotNull null
            val period = period(row.int("PeriodIndex")) ?: return@mapNotNull null
            JsonObject().apply {
                addProperty("Id", row.int("Id"))
                addProperty("WeekId", row.int("WeekId"))
                addProperty("PeriodId", row.int("PeriodIndex"))
                addProperty("Subject", subject.str("SubjectFullName"))
                addProperty("SubjectId", subject.int("SubjectId"))
                addProperty("ClassID", section.int("SemSecID"))
                addProperty("ClassName", section.str("AliasName"))
                addProperty("branch_full_name", branch.str("BranchFullName"))
                addProperty("branch_short_name", branch.str("BranchShortName"))
                addProperty("WeekName", weekNames[row.int("WeekId")])
                addProperty("StartTime", period.str("StartTime"))
                addProperty("EndTime", period.str("EndTime"))
                addProperty("OnlineClassURL", row.str("OnlineClassURL"))
                addProperty("OnlineClassSource", row.str("OnlineClassSource"))
                // In an elective period the subject is the staff member's elective, so this gives
                // 1 there.
                addProperty("IsElective", if (isElective(subject.int("SubjectId"))) 1 else 2)
                addProperty("TakeAttendance", 1)
            }
        }
        // Rows go out in timetable order, not sorted by day or period.
        return list("WeekList", week, "No timetable is assigned to you")
    }

    /** The student's week: their section's periods (their own elective in an elective period) and the breaks. */
    private fun studentTimetable(studentId: Int): JsonObject {
        // Students are account type 1.
        val student = server.account(1, studentId) ?: return server.failure(2, "Student not found")
        // The subject ids of the electives this student chose.
        val chosen = server.rows("studentElectives").filter { it.int("StudentId") == studentId }.map { it.int("SubjectId") }
        val rows = server.rows("timetable").filter { it.int("SemSecID") == student.int("SemSecID") }
        // In an elective period, the first elective of that type the student chose is used; a
        // student who chose none gets no entry for that period.
        val lessons = rows.mapNotNull { row ->
            val subject = (if (row.str("ElectiveTypeName").isNotEmpty()) electivesOf(row).firstOrNull { it.int("SubjectId") in chosen }
                else subject(row.int("SubjectId"))) ?: return@mapNotNull null
            // entry fills the shared fields; here SubjectId and StaffId go out as strings, while
            // staffTimetable sends numbers.
            entry(row.int("Id"), row.int("WeekId"), row.int("PeriodIndex"), row).apply {
                addProperty("SubjectId", subject.int("SubjectId").toString())
                addProperty("Subject", subject.str("SubjectFullName"))
                addProperty("StaffId", subject.int("StaffId").toString())
                addProperty("StaffName", staffName(subject.int("StaffId")))
                addProperty("StaffImage", staffImage(subject.int("StaffId")))
                addProperty("IsElective", if (isElective(subject.int("SubjectId"))) 1 else 2)
            }
        }
        // For each weekday the section has lessons, every periods row with PeriodIndex above 10 is
        // added as a break with empty online class fields. Its Id is 10000 + WeekId·100 + index,
        // so WeekId 3 and index 12 give 10312.
        val breaks = rows.map { it.int("WeekId") }.distinct().flatMap { weekId ->
            server.rows("periods").filter { it.int("PeriodIndex") > 10 }
                .map { entry(10000 + weekId * 100 + it.int("PeriodIndex"), weekId, it.int("PeriodIndex"), JsonObject()) }
        }
        // Lessons come first, then breaks, with no sorting.
        return list("TimetableList", lessons + breaks, "No timetable for your class yet")
    }

    /**
     * A PeriodIndex with no periods row gives empty start and end times.
     */
    private fun entry(id: Int, weekId: Int, periodIndex: Int, row: JsonObject) = JsonObject().apply {
        addProperty("Id", id)
        addProperty("WeekId", weekId)
        addProperty("PeriodId", periodIndex)
        addProperty("WeekName", weekNames[weekId])
        addProperty("StartTime", period(periodIndex)?.str("StartTime") ?: "")
        addProperty("EndTime", period(periodIndex)?.str("EndTime") ?: "")
        addProperty("OnlineClassURL", row.str("OnlineClassURL"))
        addProperty("OnlineClassSource", row.str("OnlineClassSource"))
    }

    /** One entry a day on which the student's attendance was taken: absent (2) if absent in any period. */
    private fun studentMonth(studentId: Int, start: LocalDate?, end: LocalDate?): JsonObject {
        // The student's records in range are grouped by Date string; toSortedMap puts the ISO
        // dates in calendar order.
        val days = server.rows("studentAttendance")
            .filter { it.int("StudentId") == studentId && within(it.str("Date"), start, end) }.groupBy { it.str("Date") }
        return list("AttendanceList", days.toSortedMap().map { (day, records) ->
            val absent = records.firstOrNull { it.int("AttendanceStatus") == 2 }
            JsonObject().apply {
                addProperty("AttendanceDate", day)
                addProperty("isAbsent", if (absent != null) 2 else 1)
                addProperty("IsLeaveApplied", absent?.int("IsLeaveApplied") ?: 0)
                addProperty("LeaveStatus", absent?.int("LeaveStatus") ?: 0)
            }
        }, "No attendance found for this month")
    }

    /**
     * Both bounds are inclusive. The stored Date must be ISO text, or parse throws.
     */
    private fun within(day: String, start: LocalDate?, end: LocalDate?): Boolean {
        val date = LocalDate.parse(day)
        return (start == null || !date.isBefore(start)) && (end == null || !date.isAfter(end))
    }

    /** The student's periods of a day, each present (1) or absent (2). */
    private fun studentDay(studentId: Int, day: LocalDate?): JsonObject {
        // A null day matches no Date, so the answer is the "No attendance found" failure.
        val records = server.rows("studentAttendance").filter { it.int("StudentId") == studentId && it.str("Date") == day.toString() }
        return list("AttendanceList", records.sortedBy { it.int("PeriodIndex") }.map { record ->
            JsonObject().apply {
                /**
                 * The id is the record's 1-based position in the whole table. indexOf compares by
                 * content, and save removes and appends rows, so ids can change after a save.
                 */
                addProperty("AttendanceId", server.rows("studentAttendance").indexOf(record) + 1)
                addProperty("isAbsent", record.int("AttendanceStatus"))
                addProperty("AttendanceDate", record.str("Date"))
                addProperty("IsLeaveApplied", record.int("IsLeaveApplied"))
                addProperty("LeaveStatus", record.int("LeaveStatus"))
                addProperty("PeriodId", record.int("PeriodIndex"))
                addProperty("SubjectId", record.int("SubjectId"))
                addProperty("StaffId", record.int("StaffId"))
                addProperty("StaffName", staffName(record.int("StaffId")))
                addProperty("Subject", subject(record.int("SubjectId"))?.str("SubjectFullName") ?: "")
            }
        }, "No attendance found")
    }

    /**
     * Staff days in range are sorted by Date string, which for yyyy-MM-dd is calendar order.
     */
    private fun staffMonth(staffId: Int, start: LocalDate?, end: LocalDate?): JsonObject {
        val days = server.rows("staffAttendance").filter { it.int("StaffId") == staffId && within(it.str("Date"), start, end) }
        return list("AttendanceList", days.sortedBy { it.str("Date") }.map { day ->
            JsonObject().apply {
                // Same position-based id as in studentDay, over the staffAttendance table.
                addProperty("AttendanceId", server.rows("staffAttendance").indexOf(day) + 1)
                addProperty("isAbsent", day.int("isAbsent"))
                addProperty("AttendanceDate", day.str("Date"))
                addProperty("IsLeaveApplied", day.int("IsLeaveApplied"))
                addProperty("LeaveStatus", day.int("LeaveStatus"))
            }
        }, "No attendance found for this month")
    }

    /** Whether each of the staff member's periods (timetable ids, in the asked order) was taken on the day. */
    private fun taken(request: JsonObject): JsonObject {
        val day = date(request.str("DateToCheck"))
        // Pieces that are not numbers are dropped, so "4, x,7" asks for 4 and 7.
        val ids = request.str("PeriodIds").split(",").mapNotNull { it.trim().toIntOrNull() }
        return server.success("").apply {
            add("PeriodList", JsonArray().apply {
                ids.forEach { id ->
                    val row = server.rows("timetable").firstOrNull { it.int("Id") == id }
                    // SubjectId is 0 when the timetable id is unknown or the staff member teaches
                    // nothing in that row.
                    val subjectId = row?.let { subjectOf(it, request.int("UserId")) }?.int("SubjectId") ?: 0
                    // Each asked id gets one entry, in the asked order; an unknown id is reported
                    // as not taken (2).
                    val taken = row != null && records(row.int("SemSecID"), day, row.int("PeriodIndex"), subjectId).isNotEmpty()
                    add(JsonObject().apply {
                        addProperty("PeriodId", id)
                        addProperty("isAttendanceTaken", if (taken) 1 else 2)
                    })
                }
            })
        }
    }

    /**
     * A section's periods on a day (Day 1 Monday .. 7 Sunday), with who took each; an elective lists its subjects and
     * counts as taken once any of them is.
     */
    private fun periods(semSecId: Int, day: LocalDate?, weekId: Int): JsonObject {
        // The section's rows for that weekday, sent in PeriodIndex order.
        val rows = server.rows("timetable").filter { it.int("SemSecID") == semSecId && it.int("WeekId") == weekId }
        return list("PeriodList", rows.sortedBy { it.int("PeriodIndex") }.map { row ->
            val elective = row.str("ElectiveTypeName").isNotEmpty()
            // An elective row has no subject of its own, so its name falls back to the type name
            // and its subject and staff ids are 0.
            val subject = if (elective) null else subject(row.int("SubjectId"))
            JsonObject().apply {
                addProperty("period_id", row.int("Id"))
                addProperty("PeriodIndex", row.int("PeriodIndex"))
                addProperty("SubjectFullName", subject?.str("SubjectFullName") ?: row.str("ElectiveTypeName"))
                addProperty("SubjectShortName", subject?.str("SubjectShortName") ?: "")
                addProperty("SubjectId", subject?.int("SubjectId") ?: 0)
                addProperty("SubStaffId", subject?.int("StaffId") ?: 0)
                addProperty("SubStaffName", subject?.let { staffName(it.int("StaffId")) } ?: "")
                addProperty("IsElective", if (elective) 1 else 2)
                addProperty("TakeAttendance", 1)
                // Passing 0 takes the whole period's records, so an elective period counts as
                // taken as soon as any of its subjects is.
                takenBy(this, records(semSecId, day, row.int("PeriodIndex"), 0))
                add("ElectiveSubjectArray", JsonArray().apply {
                    if (elective) electivesOf(row).forEach { choice ->
                        add(JsonObject().apply {
                            listOf("SubjectId", "SubjectFullName", "SubjectShortName").forEach { add(it, choice.get(it)) }
                            addProperty("SubStaffId", choice.int("StaffId"))
                            addProperty("SubStaffName", staffName(choice.int("StaffId")))
                            // Each choice is marked from its own subject's records only.
                            takenBy(this, records(semSecId, day, row.int("PeriodIndex"), choice.int("SubjectId")))
                        })
                    }
                })
            }
        }, "No periods on this day")
    }

    private fun takenBy(period: JsonObject, records: List<JsonObject>) {
        // Only the first record is used: its StaffId names the taker, and its TakenAt gives the
        // time, with its Date shown when TakenAt is empty.
        val first = records.firstOrNull()
        period.addProperty("isAttendanceTaken", if (first != null) 1 else 2)
        period.addProperty("AttendanceTakenById", first?.int("StaffId") ?: 0)
        period.addProperty("AttendanceTakenBy", first?.let { staffName(it.int("StaffId")) } ?: "")
        period.addProperty("AttendanceTakenAt", first?.str("TakenAt")?.ifEmpty { first.str("Date") } ?: "")
    }

    /** The students of a period (of an elective, those who chose it), as taken or all present when not yet taken. */
    private fun studentList(request: JsonObject): JsonObject {
        val semSecId = request.int("SemSecID")
        val subjectId = request.int("SubjectId")
        // The students who chose this subject; this is only consulted when the subject is an
        // elective.
        val chosen = server.rows("studentElectives").filter { it.int("SubjectId") == subjectId }.map { it.int("StudentId") }
        val students = server.rows("students").filter { it.int("SemSecID") == semSecId && (!isElective(subjectId) || it.int("Id") in chosen) }
        // This fails before any attendance is looked up.
        if (students.isEmpty()) return server.failure(2, "No students in this class")
        val records = records(semSecId, date(request.str("Date")), request.int("PeriodIndex"), subjectId)
        return server.success("").apply {
            // If nothing was taken yet, the flag is 2 and every student shows status 1 (present).
            addProperty("IsAttendanceTaken", if (records.isEmpty()) 2 else 1)
            addProperty("AttendanceTakenById", records.firstOrNull()?.int("StaffId") ?: 0)
            add("StudentList", JsonArray().apply {
                students.sortedBy { it.int("RollNo") }.forEach { student ->
                    add(JsonObject().apply {
                        listOf("RollNo", "FirstName", "LastName", "Surname", "Gender").forEach { add(it, student.get(it)) }
                        addProperty("StudentId", student.int("Id"))
                        addProperty("ProfilePic", server.publicAccount(student).str("ProfilePic"))
                        // A student with no record in a taken period also shows 1.
                        addProperty("AttendanceStatus", records.firstOrNull { it.int("StudentId") == student.int("Id") }?.int("AttendanceStatus") ?: 1)
                    })
                }
            })
        }
    }

    /** Stores a period's attendance, replacing what was taken before for it. */
    private fun save(request: JsonObject): JsonObject {
        // A blank date fails before anything is removed.
        val day = date(request.str("Date")) ?: return server.failure(2, "Choose the date of the attendance")
        // The stored table is edited in place, so later answers that read it see the change.
        val table = server.data.getAsJsonArray("studentAttendance")
        // The period's earlier records are dropped first: only this subject's for an elective, and
        // the whole period's otherwise. Saving the same period twice therefore replaces the
        // records instead of duplicating them.
        records(request.int("SemSecID"), day, request.int("PeriodIndex"), request.int("SubjectId")).forEach { table.remove(it) }
        // This gives the form yyyy-MM-dd HH:mm:ss. When the seconds are 0, LocalDateTime.toString
        // leaves them out, giving HH:mm.
        val takenAt = LocalDateTime.now().withNano(0).toString().replace("T", " ")
        request.getAsJsonArray("StudentAttendance").map { it.asJsonObject }.forEach { entry ->
            table.add(JsonObject().apply {
                addProperty("StudentId", entry.int("StudentId"))
                addProperty("SemSecID", request.int("SemSecID"))
                addProperty("Date", day.toString())
                addProperty("PeriodIndex", request.int("PeriodIndex"))
                addProperty("SubjectId", request.int("SubjectId"))
                // The taker is recorded from SubjectStaffId, not from the requesting UserId.
                addProperty("StaffId", request.int("SubjectStaffId"))
                addProperty("AttendanceStatus", entry.int("AttendanceStatus"))
                addProperty("TakenAt", takenAt)
            })
        }
        return server.success("Attendance saved")
    }

    /** The kiosk: a scanned account number records that person's arrival; staff are marked present for the day. */
    private fun scan(request: JsonObject): JsonObject {
        // The code is trimmed before it is matched against AccountNo.
        val code = request.str("ScanData").trim()
        // Account types 1 to 3 are tried in order and the first match wins, so a number present in
        // two tables resolves to the lower type.
        val (type, account) = (1..3).firstNotNullOfOrNull { type ->
            server.rows(server.table(type)).firstOrNull { it.str("AccountNo") == code }?.let { type to it }
        } ?: return server.failure(2, "No account found for the code $code")
        val now = LocalDateTime.now().withNano(0).toString().replace("T", " ")
        // Every successful scan is logged with the scanning user's id, whatever the account type.
        server.data.getAsJsonArray("scans").add(JsonObject().apply {
            addProperty("UserId", account.int("Id"))
            addProperty("UserType", type)
            addProperty("ScannedBy", request.int("UserId"))
            addProperty("CreatedOn", now)
        })
        // Only staff scans change attendance; other scans are only logged.
        if (type == 2) {
            val today = LocalDate.now().toString()
            // Today's row for the staff member is reused, or a new one is appended. It is then
            // marked present (isAbsent 1), even over an absent day.
            val day = server.rows("staffAttendance").firstOrNull { it.int("StaffId") == account.int("Id") && it.str("Date") == today }
                ?: JsonObject().apply {
                    addProperty("StaffId", account.int("Id"))
                    addProperty("Date", today)
                    server.data.getAsJsonArray("staffAttendance").add(this)
                }
            day.addProperty("isAbsent", 1)
        }
        // The answer repeats the logged time and type with the person's name and picture.
        return server.success("").apply {
            addProperty("UserId", account.int("Id"))
            addProperty("UserName", account.str("FirstName") + " " + account.str("LastName"))
            addProperty("UserImageUrl", server.publicAccount(account).str("ProfilePic"))
            addProperty("UserType", type)
            addProperty("CreatedOn", now)
        }
    }
}
