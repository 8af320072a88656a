// Homework area of the school server replacement (homeworkAPI keys 1, 2, 4-13, homework file uploads keys 3
// and 9): staff give homework to a class for a subject (a batch, seed table "homework") with one row per chosen
// student ("homeworkStudents": due date, status, remarks, the student's uploads); lists, details and reports
// are computed from those rows.
package school.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.time.LocalDate

class Homework(server: SchoolServer) : Area(server) {

    override fun handle(path: String, key: Int, request: JsonObject, upload: File?): JsonObject? = when (path) {
        "/api/homeworkAPI" -> when (key) {
            1 -> studentList(request)
            2 -> details(request)
            4 -> classesWithSubjects(request)
            5 -> classStudents(request)
            6 -> create(request)
            7 -> classList(request)
            8 -> staffRow(request)?.let { server.success("").apply { addProperty("Remarks", it.str("Remarks")) } } ?: notFound()
            9 -> saveRemarks(request)
            10 -> markCompleted(request)
            11 -> cancel(request)
            12 -> report(request)
            13 -> reportByClass(request)
            else -> null
        }
        "/api/fileUploadAPI" -> when {
            upload == null -> null
            key == 3 -> staffFile(request, upload)
            key == 9 -> studentFile(request, upload)
            else -> null
        }
        else -> null
    }

    /** A student's (or a parent's child's) pending (HomeWorkType 1) or completed (2) homework, a page from PageSize on. */
    private fun studentList(request: JsonObject): JsonObject {
        if (request.int("StudentId") != request.int("UserId")) return server.failure(2, "Homework of another student")
        val completed = request.int("HomeWorkType") == COMPLETED
        val rows = rows().filter { it.int("StudentId") == request.int("StudentId") && it.int("Status") == (if (completed) COMPLETED else PENDING) }
        return page(if (completed) rows.sortedByDescending { it.str("StudentSubmittedDate") } else rows.sortedBy { it.str("DueDate") },
            request, if (completed) "No completed homework" else "No pending homework") { item(it) }
    }

    /** One row's details: students and parents only their own, staff any. */
    private fun details(request: JsonObject): JsonObject {
        val row = row(request) ?: return notFound()
        if (request.int("LoginType") != 2 && row.int("StudentId") != request.int("UserId")) return notFound()
        return server.success("").apply { add("HomeWorkList", JsonArray().apply { add(item(row)) }) }
    }

    /** Staff: the subjects they teach in the institute, by class; students: the subjects of their class. */
    private fun classesWithSubjects(request: JsonObject): JsonObject {
        val staff = request.int("LoginType") == 2
        val subjects = server.rows("subjects").filter {
            if (staff) it.int("StaffId") == request.int("StaffId") && (request.int("InstituteId") == 0 || instituteOf(it.int("SemSecID")) == request.int("InstituteId"))
            else it.int("SemSecID") == request.int("ClassId")
        }
        if (subjects.isEmpty()) return server.failure(2, "No classes found")
        return server.success("").apply {
            add("MyActiveClassesWithSubjects", JsonArray().apply {
                subjects.sortedWith(compareBy({ it.int("SemSecID") }, { it.int("SubjectId") })).forEach { subject ->
                    add(classFields(subject.int("SemSecID")).apply {
                        addProperty("SubjectId", subject.int("SubjectId"))
                        addProperty("SubjectName", subject.str("SubjectFullName"))
                        addProperty("IsElective", subject.int("IsElective"))
                        addProperty("ElectiveTypeName", subject.str("ElectiveTypeName"))
                        add("Chapters", server.chapters(subject.int("SubjectId")))
                    })
                }
            })
        }
    }

    /** The students of a class, by roll number, to give homework to. */
    private fun classStudents(request: JsonObject): JsonObject {
        val students = server.rows("students").filter { it.int("SemSecID") == request.str("ClassId").toIntOrNull() }
        if (students.isEmpty()) return server.failure(2, "No students in this class")
        return server.success("").apply {
            add("StudentsList", JsonArray().apply {
                students.sortedBy { it.str("RollNo").toIntOrNull() ?: 0 }.forEach { student ->
                    add(JsonObject().apply {
                        addProperty("StudentId", student.int("Id"))
                        addProperty("StudentFullName", name(student))
                        addProperty("StudentProfilePic", server.publicAccount(student).str("ProfilePic"))
                    })
                }
            })
        }
    }

    /** The subject's teacher gives homework to the chosen students of the class, each "<StudentId>|<due date>". */
    private fun create(request: JsonObject): JsonObject {
        val semSecId = request.str("ClassId").toIntOrNull()
        val subject = server.rows("subjects").firstOrNull { it.int("SemSecID") == semSecId && it.int("SubjectId") == request.str("SubjectId").toIntOrNull() }
            ?: return server.failure(2, "Class or subject not found")
        if (request.int("LoginType") != 2 || subject.int("StaffId") != request.int("UserId")) {
            return server.failure(2, "Only the subject's teacher can give homework")
        }
        if (request.str("HomeWorkHeading").isBlank() || request.str("HomeWorkDescription").isBlank()) {
            return server.failure(2, "Heading and description are required")
        }
        val students = (request.getAsJsonArray("StudentsList") ?: JsonArray()).map { it.asJsonObject.str("StudentId").split("|") }
        if (students.isEmpty()) return server.failure(2, "Please select students.")
        val dueDates = students.map { entry ->
            val student = server.account(1, entry[0].toIntOrNull() ?: 0)
            if (student == null || student.int("SemSecID") != semSecId) return server.failure(2, "A student is not in this class")
            val due = entry.getOrNull(1)?.let(::date) ?: return server.failure(2, "Wrong due date for ${name(student)}")
            student.int("Id") to due.toString()
        }
        val batchId = (server.rows("homework").maxOfOrNull { it.int("BatchId") } ?: 0) + 1
        server.data.getAsJsonArray("homework").add(JsonObject().apply {
            addProperty("BatchId", batchId)
            addProperty("SemSecID", semSecId)
            addProperty("SubjectId", subject.int("SubjectId"))
            addProperty("StaffId", request.int("UserId"))
            addProperty("Heading", request.str("HomeWorkHeading").trim())
            addProperty("Description", request.str("HomeWorkDescription").trim())
            addProperty("Attachment", "")
            addProperty("CreatedDate", LocalDate.now().toString())
        })
        var id = rows().maxOfOrNull { it.int("HomeWorkId") } ?: 0
        dueDates.forEach { (studentId, due) ->
            server.data.getAsJsonArray("homeworkStudents").add(JsonObject().apply {
                addProperty("HomeWorkId", ++id)
                addProperty("BatchId", batchId)
                addProperty("StudentId", studentId)
                addProperty("DueDate", due)
                addProperty("Status", PENDING)
                add("Uploads", JsonArray())
            })
        }
        return server.success("Homework created").apply { addProperty("BatchId", batchId.toString()) }
    }

    /** The class's pending (HomeWorkType 1) or completed (2) rows for the subject, a page from PageSize on. */
    private fun classList(request: JsonObject): JsonObject {
        val completed = request.int("HomeWorkType") == COMPLETED
        val batches = server.rows("homework").filter {
            it.int("SemSecID") == request.str("ClassId").toIntOrNull() && it.int("SubjectId") == request.str("SubjectId").toIntOrNull()
        }.map { it.int("BatchId") }
        val rows = rows().filter { it.int("BatchId") in batches && it.int("Status") == (if (completed) COMPLETED else PENDING) }
        val sorted = if (completed) rows.sortedByDescending { it.str("StudentSubmittedDate") }
            else rows.sortedWith(compareBy({ it.str("DueDate") }, { it.int("StudentId") }))
        // the staff list shows StaffName as "Completed : <name>": who marked the row completed
        return page(sorted, request, if (completed) "No completed homework" else "No pending homework") { row ->
            item(row).apply { addProperty("StaffName", server.account(2, row.int("CompletedBy"))?.let(::name) ?: "") }
        }
    }

    private fun saveRemarks(request: JsonObject): JsonObject {
        val row = staffRow(request) ?: return notFound()
        row.addProperty("Remarks", request.str("Remarks").trim())
        return server.success("Remarks saved")
    }

    /** Staff mark a pending row completed, with remarks and the date the student submitted it. */
    private fun markCompleted(request: JsonObject): JsonObject {
        val row = staffRow(request) ?: return notFound()
        if (row.int("Status") != PENDING) return server.failure(2, "This homework is no longer pending")
        val submitted = date(request.str("StudentSubmittedDate")) ?: return server.failure(2, "Wrong submitted date")
        row.addProperty("Status", COMPLETED)
        row.addProperty("Remarks", request.str("Remarks").trim())
        row.addProperty("StudentSubmittedDate", submitted.toString())
        row.addProperty("CompletedBy", request.int("UserId"))
        return server.success("Marked as completed")
    }

    /** Staff cancel a pending row with a reason; it leaves the student's lists. */
    private fun cancel(request: JsonObject): JsonObject {
        val row = staffRow(request) ?: return notFound()
        if (row.int("Status") != PENDING) return server.failure(2, "This homework is no longer pending")
        row.addProperty("Status", CANCELLED)
        row.addProperty("RemoveReason", request.str("RemoveReason").trim())
        return server.success("Homework cancelled")
    }

    /** Counts of the institute's homework (or, without ShowInstituteHomeWorkReport 1, the staff member's) given in the Duration. */
    private fun report(request: JsonObject): JsonObject {
        val from = fromDate(request.int("Duration"))
        val batches = server.rows("homework").filter {
            it.str("CreatedDate") >= from.toString() && instituteOf(it.int("SemSecID")) == request.int("InstituteId")
                && (request.int("ShowInstituteHomeWorkReport") == 1 || it.int("StaffId") == request.int("UserId"))
        }.map { it.int("BatchId") }
        val rows = rows().filter { it.int("BatchId") in batches }
        if (rows.isEmpty()) return server.failure(2, "No homework was given since $from")
        return counts(rows, "Incompleted").apply { addProperty("FromDate", from.toString()) }
    }

    /** Counts per subject of the class's homework given in the Duration. */
    private fun reportByClass(request: JsonObject): JsonObject {
        val semSecId = request.str("ClassId").toIntOrNull() ?: return server.failure(2, "Choose a class")
        val from = fromDate(request.int("Duration"))
        val batches = server.rows("homework").filter { it.int("SemSecID") == semSecId && it.str("CreatedDate") >= from.toString() }
        if (batches.isEmpty()) return server.failure(2, "No homework was given to this class since $from")
        return server.success("").apply {
            add("ClassHomeWorkReport", JsonArray().apply {
                batches.groupBy { it.int("SubjectId") }.toSortedMap().forEach { (subjectId, subjectBatches) ->
                    val ids = subjectBatches.map { it.int("BatchId") }
                    val subject = server.rows("subjects").first { it.int("SubjectId") == subjectId }
                    val staff = server.account(2, subject.int("StaffId"))
                    add(counts(rows().filter { it.int("BatchId") in ids }, "InCompleted").apply {
                        remove("Response")
                        remove("Message")
                        addProperty("SubjectId", subjectId)
                        addProperty("SubjectsFullName", subject.str("SubjectFullName"))
                        addProperty("SubjectShortName", subject.str("SubjectShortName"))
                        addProperty("StaffName", staff?.let(::name) ?: "")
                        addProperty("StaffProfilePic", staff?.let { server.publicAccount(it).str("ProfilePic") } ?: "")
                    })
                }
            })
        }
    }

    /** The homework file of a batch, uploaded by its staff member after creating it. */
    private fun staffFile(request: JsonObject, upload: File): JsonObject {
        val batch = server.rows("homework").firstOrNull { it.int("BatchId") == request.str("BatchId").toIntOrNull() }
        if (batch == null || batch.int("StaffId") != request.int("UserId") || request.int("LoginType") != 2) return notFound()
        batch.addProperty("Attachment", upload.name)
        return server.success("Uploaded").apply { addProperty("FileUrl", fileUrl(upload.name)) }
    }

    /** A student's file for their own homework, one per request. */
    private fun studentFile(request: JsonObject, upload: File): JsonObject {
        val row = rows().firstOrNull { it.int("HomeWorkId") == request.int("HomeworkId") }
        if (row == null || request.int("LoginType") != 1 || row.int("StudentId") != request.int("UserId")) return notFound()
        if (row.int("Status") == CANCELLED) return server.failure(2, "This homework was cancelled")
        val fileId = (rows().flatMap { it.getAsJsonArray("Uploads").map { file -> file.asJsonObject.int("FileId") } }.maxOrNull() ?: 0) + 1
        row.getAsJsonArray("Uploads").add(JsonObject().apply {
            addProperty("FileId", fileId)
            addProperty("File", upload.name)
        })
        return server.success("Uploaded").apply { addProperty("FileUrl", fileUrl(upload.name)) }
    }

    /** One student's homework as the app reads it (HomeWorkList). */
    private fun item(row: JsonObject): JsonObject {
        val batch = server.rows("homework").first { it.int("BatchId") == row.int("BatchId") }
        val subject = server.rows("subjects").firstOrNull { it.int("SubjectId") == batch.int("SubjectId") }
        val staff = server.account(2, batch.int("StaffId"))
        val student = server.account(1, row.int("StudentId"))
        return classFields(batch.int("SemSecID")).apply {
            addProperty("HomeWorkId", row.int("HomeWorkId"))
            addProperty("Heading", batch.str("Heading"))
            addProperty("Description", batch.str("Description"))
            addProperty("AttachmentURL", batch.str("Attachment").takeIf { it.isNotEmpty() }?.let(::fileUrl) ?: "")
            addProperty("CreatedDate", batch.str("CreatedDate"))
            addProperty("SubjectId", batch.int("SubjectId"))
            addProperty("SubjectName", subject?.str("SubjectFullName") ?: "")
            addProperty("SubjectsFullName", subject?.str("SubjectFullName") ?: "")
            addProperty("SubjectShortName", subject?.str("SubjectShortName") ?: "")
            addProperty("StaffId", batch.int("StaffId"))
            addProperty("StaffName", staff?.let(::name) ?: "")
            addProperty("StaffProfilePic", staff?.let { server.publicAccount(it).str("ProfilePic") } ?: "")
            addProperty("StudentId", row.int("StudentId"))
            addProperty("StudentFullName", student?.let(::name) ?: "")
            addProperty("StudentProfilePic", student?.let { server.publicAccount(it).str("ProfilePic") } ?: "")
            addProperty("DueDate", row.str("DueDate"))
            addProperty("StudentSubmittedDate", row.str("StudentSubmittedDate"))
            addProperty("Remarks", row.str("Remarks"))
            add("StudentUploads", JsonArray().apply {
                row.getAsJsonArray("Uploads").forEach { file ->
                    add(JsonObject().apply {
                        addProperty("FileId", file.asJsonObject.int("FileId"))
                        addProperty("FileUrl", fileUrl(file.asJsonObject.str("File")))
                    })
                }
            })
        }
    }

    /** ClassId, ClassName and the branch of a section. */
    private fun classFields(semSecId: Int): JsonObject {
        val section = server.section(semSecId)
        val branch = server.rows("branches").firstOrNull { it.int("BranchId") == section?.int("BranchId") }
        return JsonObject().apply {
            addProperty("ClassId", semSecId)
            addProperty("ClassName", section?.str("AliasName") ?: "")
            addProperty("BranchFullName", branch?.str("BranchFullName") ?: "")
            addProperty("BranchShortName", branch?.str("BranchShortName") ?: "")
        }
    }

    private fun counts(rows: List<JsonObject>, pendingName: String) = server.success("").apply {
        addProperty("Total", rows.size)
        addProperty("Completed", rows.count { it.int("Status") == COMPLETED })
        addProperty(pendingName, rows.count { it.int("Status") == PENDING })
        addProperty("Cancelled", rows.count { it.int("Status") == CANCELLED })
    }

    private fun page(rows: List<JsonObject>, request: JsonObject, empty: String, item: (JsonObject) -> JsonObject): JsonObject {
        val page = rows.drop(request.int("PageSize")).take(PAGE)
        if (page.isEmpty()) return server.failure(2, empty)
        return server.success("").apply { add("HomeWorkList", JsonArray().apply { page.forEach { add(item(it)) } }) }
    }

    private fun rows(): List<JsonObject> = server.rows("homeworkStudents")

    private fun row(request: JsonObject): JsonObject? = rows().firstOrNull { it.int("HomeWorkId") == request.str("HomeWorkId").toIntOrNull() }

    /** A row that a staff member of the homework's institute acts on. */
    private fun staffRow(request: JsonObject): JsonObject? {
        val row = row(request) ?: return null
        val batch = server.rows("homework").first { it.int("BatchId") == row.int("BatchId") }
        return row.takeIf { request.int("LoginType") == 2 && instituteOf(batch.int("SemSecID")) == request.int("InstituteId") }
    }

    private fun instituteOf(semSecId: Int): Int {
        val section = server.section(semSecId) ?: return 0
        val branch = server.rows("branches").first { it.int("BranchId") == section.int("BranchId") }
        return server.rows("courses").first { it.int("CourseId") == branch.int("CourseId") }.int("InstituteId")
    }

    /** Duration 1 one week, 2 one month, 3 three months, 5 one year, else six months back from today. */
    private fun fromDate(duration: Int): LocalDate = LocalDate.now().let {
        when (duration) { 1 -> it.minusWeeks(1); 2 -> it.minusMonths(1); 3 -> it.minusMonths(3); 5 -> it.minusYears(1); else -> it.minusMonths(6) }
    }

    /** "yyyy-MM-dd", also unpadded "yyyy-M-d" as the date pickers send. */
    private fun date(text: String): LocalDate? = text.trim().split("-").mapNotNull { it.toIntOrNull() }.takeIf { it.size == 3 }
        ?.let { runCatching { LocalDate.of(it[0], it[1], it[2]) }.getOrNull() }

    private fun fileUrl(name: String) = "${server.baseUrl}/files/$name"

    private fun name(account: JsonObject) = account.str("FirstName") + " " + account.str("LastName")

    private fun notFound() = server.failure(2, "Homework not found")

    companion object {
        const val PAGE = 10
        const val PENDING = 1
        const val COMPLETED = 2
        const val CANCELLED = 3
    }
}
