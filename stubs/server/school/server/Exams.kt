// Part of the school server replacement (see SchoolServer.kt): exams (examsAPI 1-13) from seed/exams.json:
// exam types, exams of a section with subject, marks and times, results, the students' past semesters, and
// online exams with their questions. Exams staff create, results they save and online-exam attempts are
// stored; submitted answers are scored here against the right answers. Times are the school's wall clock
// (Asia/Kolkata, "yyyy-MM-dd HH:mm:ss"); a seed time "D+14 10:00:00" is that many days from today.
package school.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class Exams(server: SchoolServer) : Area(server) {

    private val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private val zone = ZoneId.of("Asia/Kolkata")

    init {
        (server.rows("exams") + server.rows("examAttempts")).forEach { row ->
            listOf("StartTime", "EndTime", "SubmittedTime").filter { row.has(it) }.forEach { row.addProperty(it, seedTime(row.str(it))) }
        }
    }

    override fun handle(path: String, key: Int, request: JsonObject, upload: File?): JsonObject? =
        if (path != "/api/examsAPI") null else when (key) {
            1 -> semesters(request.int("StudentId"))
            2 -> results(request.int("SemisterSectionId"), request.int("StudentId"))
            3 -> upcoming(request.int("StudentId"))
            5 -> detailsToCreate(request)
            6 -> create(request)
            7 -> staffExams(request)
            8 -> studentsToAddResults(request)
            9 -> saveResults(request)
            10 -> onlineExams(request.int("StudentId"))
            11 -> startOnlineExam(request.int("StudentId"), request.int("ExamId"))
            12 -> submitOnlineExam(request)
            13 -> onlineExamResult(request.int("StudentId"), request.int("ExamId"))
            else -> null
        }

    private fun now(): LocalDateTime = LocalDateTime.now(zone)

    private fun time(text: String): LocalDateTime = LocalDateTime.parse(text, format)

    private fun seedTime(text: String): String = if (!text.startsWith("D")) text else
        LocalDate.now(zone).plusDays(text.substring(1).substringBefore(" ").toLong()).toString() + " " + text.substringAfter(" ")

    /** A section of the main seed, or one of the students' past sections. */
    private fun section(id: Int): JsonObject? = server.section(id) ?: server.rows("pastSections").firstOrNull { it.int("SemSecID") == id }

    private fun instituteOf(section: JsonObject): Int {
        val branch = server.rows("branches").first { it.int("BranchId") == section.int("BranchId") }
        return server.rows("courses").first { it.int("CourseId") == branch.int("CourseId") }.int("InstituteId")
    }

    private fun exam(id: Int): JsonObject? = server.rows("exams").firstOrNull { it.int("ExamId") == id }

    private fun subject(id: Int): JsonObject = server.rows("subjects").first { it.int("SubjectId") == id }

    private fun mark(examId: Int, studentId: Int): JsonObject? =
        server.rows("examResults").firstOrNull { it.int("ExamId") == examId && it.int("StudentId") == studentId }

    private fun attempt(examId: Int, studentId: Int): JsonObject? =
        server.rows("examAttempts").firstOrNull { it.int("ExamId") == examId && it.int("StudentId") == studentId }

    private fun list(items: List<JsonObject>) = JsonArray().apply { items.forEach { add(it) } }

    /** An exam as the lists show it (Exam on the wire), with the student's mark when there is one. */
    private fun item(exam: JsonObject, studentId: Int = 0): JsonObject = JsonObject().apply {
        val subject = subject(exam.int("SubjectId"))
        val type = server.rows("examTypes").first { it.int("ExamTypeId") == exam.int("ExamTypeId") }
        addProperty("ExamId", exam.int("ExamId"))
        listOf("SubjectId", "SubjectFullName", "SubjectShortName").forEach { add(it, subject.get(it)) }
        listOf("ExamTypeId", "ExamTypeName").forEach { add(it, type.get(it)) }
        listOf("StartTime", "EndTime", "MaxMarks", "PassMarks").forEach { add(it, exam.get(it)) }
        addProperty("SemSecId", exam.int("SemSecID"))
        addProperty("SemesterSectionName", section(exam.int("SemSecID"))?.str("AliasName") ?: "")
        mark(exam.int("ExamId"), studentId)?.let { add("MarksObtained", it.get("MarksObtained")) }
    }

    /** The institutes a student studied in, each with its semesters (key 1). */
    private fun semesters(studentId: Int): JsonObject {
        val history = server.rows("studentSemesters").filter { it.int("StudentId") == studentId }
        if (history.isEmpty()) return server.failure(2, "No semesters found")
        val groups = history.groupBy { section(it.int("SemSecID"))!!.let { s -> listOf(instituteOf(s), s.int("BranchId"), s.int("RegulationsID")) } }
        return server.success("").apply {
            add("InstitutionList", list(groups.map { (ids, semesters) ->
                val institute = server.institute(ids[0])
                val branch = server.rows("branches").first { it.int("BranchId") == ids[1] }
                val course = server.rows("courses").first { it.int("CourseId") == branch.int("CourseId") }
                val first = section(semesters[0].int("SemSecID"))!!
                JsonObject().apply {
                    addProperty("InstituteId", ids[0])
                    addProperty("InstitutionName", institute.str("FullName"))
                    addProperty("LogoImage", institute.str("LogoUrl"))
                    addProperty("BannerImage", institute.str("BannerUrl"))
                    addProperty("CourseName", course.str("CourseShortName"))
                    addProperty("CourseId", course.int("CourseId"))
                    listOf("BranchFullName", "BranchShortName", "BranchId").forEach { add(it, branch.get(it)) }
                    addProperty("RegulationName", first.str("Regulation"))
                    addProperty("RegulationId", first.int("RegulationsID"))
                    add("SemisterSectionList", list(semesters.sortedByDescending { it.str("StartDate") }.map { semester ->
                        val section = section(semester.int("SemSecID"))!!
                        JsonObject().apply {
                            addProperty("SemisterSectionId", section.int("SemSecID"))
                            addProperty("SemisterStartDate", semester.str("StartDate"))
                            addProperty("SemisterEndDate", semester.str("EndDate"))
                            addProperty("SemisterName", section.str("SemistersName") + " " + section.str("SectionName"))
                            addProperty("SemisterId", section.int("SemistersID"))
                            addProperty("Section", section.str("SectionName"))
                            addProperty("SectionId", section.int("SectionID"))
                        }
                    }))
                }
            }))
        }
    }

    /** The exams held in a semester section with the student's marks (key 2). */
    private fun results(semSecId: Int, studentId: Int): JsonObject {
        val exams = server.rows("exams").filter { it.int("SemSecID") == semSecId && time(it.str("StartTime")) <= now() }
        if (exams.isEmpty()) return server.failure(2, "No result found")
        return server.success("").apply { add("ExamList", list(exams.sortedBy { it.str("StartTime") }.map { item(it, studentId) })) }
    }

    /** The exams of the student's current section that are not over yet (key 3). */
    private fun upcoming(studentId: Int): JsonObject {
        val semSecId = server.account(1, studentId)?.int("SemSecID") ?: return server.failure(2, "Student not found")
        val exams = server.rows("exams").filter { it.int("SemSecID") == semSecId && time(it.str("EndTime")) > now() }
        if (exams.isEmpty()) return server.failure(2, "No upcoming exams")
        return server.success("").apply { add("UpComingExamList", list(exams.sortedBy { it.str("StartTime") }.map { item(it) })) }
    }

    /** The staff member's subjects in a section. */
    private fun ownSubjects(request: JsonObject, semSecId: Int) = server.rows("subjects")
        .filter { request.int("LoginType") == 2 && it.int("SemSecID") == semSecId && it.int("StaffId") == request.int("UserId") }

    /** The institute's active exam types and the staff member's subjects of the section (key 5). */
    private fun detailsToCreate(request: JsonObject): JsonObject {
        val section = server.section(request.int("SemSecID")) ?: return server.failure(2, "Class not found")
        val subjects = ownSubjects(request, section.int("SemSecID"))
        if (subjects.isEmpty()) return server.failure(2, "You teach no subject in this class")
        val types = server.rows("examTypes").filter { it.int("InstituteId") == instituteOf(section) && it.int("Active") == 1 }
        return server.success("").apply {
            add("ActiveExamTypes", list(types.map { type ->
                JsonObject().apply { listOf("ExamTypeId", "ExamTypeName", "MaxMarks", "ExamDuration").forEach { add(it, type.get(it)) } }
            }))
            add("Subjects", list(subjects.map { subject ->
                JsonObject().apply { listOf("SubjectId", "SubjectFullName", "SubjectShortName").forEach { add(it, subject.get(it)) } }
            }))
        }
    }

    /** A new exam for a section: a subject the staff member teaches there, an active type, marks and times (key 6). */
    private fun create(request: JsonObject): JsonObject {
        val semSecId = request.int("SemSecID")
        val section = server.section(semSecId) ?: return server.failure(2, "Class not found")
        if (ownSubjects(request, semSecId).none { it.int("SubjectId") == request.int("SubjectID") }) {
            return server.failure(2, "You teach no such subject in this class")
        }
        server.rows("examTypes").firstOrNull {
            it.int("ExamTypeId") == request.int("ExamTypeId") && it.int("InstituteId") == instituteOf(section) && it.int("Active") == 1
        } ?: return server.failure(2, "Please choose an exam type")
        val maxMarks = request.int("MaxMarks")
        val passMarks = request.int("PassMarks")
        if (maxMarks <= 0 || passMarks < 0 || passMarks > maxMarks) return server.failure(2, "Pass marks must be between 0 and the max marks")
        val start = runCatching { time(request.str("StartTime")) }.getOrNull()
        val end = runCatching { time(request.str("EndTime")) }.getOrNull()
        if (start == null || end == null || !start.isBefore(end)) return server.failure(2, "The exam must end after it starts")
        server.data.getAsJsonArray("exams").add(JsonObject().apply {
            addProperty("ExamId", (server.rows("exams").maxOfOrNull { it.int("ExamId") } ?: 0) + 1)
            addProperty("SemSecID", semSecId)
            addProperty("SubjectId", request.int("SubjectID"))
            addProperty("ExamTypeId", request.int("ExamTypeId"))
            addProperty("MaxMarks", maxMarks)
            addProperty("PassMarks", passMarks)
            addProperty("StartTime", start.format(format))
            addProperty("EndTime", end.format(format))
            addProperty("Online", 2)
            addProperty("CreatedBy", request.int("UserId"))
        })
        return server.success("The exam is created")
    }

    /** Exams of the staff member's subjects, or that the member created. */
    private fun isStaffExam(request: JsonObject, exam: JsonObject) = request.int("LoginType") == 2 &&
        (exam.int("CreatedBy") == request.int("UserId") || subject(exam.int("SubjectId")).int("StaffId") == request.int("UserId"))

    /** AddResults 2: the staff member's exams in the institute that are not over; 1: those over and awaiting results (key 7). */
    private fun staffExams(request: JsonObject): JsonObject {
        val exams = server.rows("exams").filter { exam ->
            val section = server.section(exam.int("SemSecID"))
            section != null && instituteOf(section) == request.int("InstituteId") && isStaffExam(request, exam) &&
                if (request.int("AddResults") == 1) awaitsResults(exam) else time(exam.str("EndTime")) > now()
        }
        if (exams.isEmpty()) return server.failure(2, if (request.int("AddResults") == 1) "No exams await results" else "No upcoming exams")
        return server.success("").apply { add("UpComingExamList", list(exams.sortedBy { it.str("StartTime") }.map { item(it) })) }
    }

    /** A written exam that is over and has no results yet (online exams are scored when submitted). */
    private fun awaitsResults(exam: JsonObject) = exam.int("Online") != 1 && time(exam.str("EndTime")) <= now() &&
        server.rows("examResults").none { it.int("ExamId") == exam.int("ExamId") }

    /** Why the staff member can't add results for the exam, or null. */
    private fun resultsRefused(request: JsonObject, exam: JsonObject?): String? = when {
        exam == null || !isStaffExam(request, exam) -> "You can't add results for this exam"
        !awaitsResults(exam) -> "Results can be added once, after the exam is over"
        else -> null
    }

    private fun sectionStudents(exam: JsonObject) = server.rows("students").filter { it.int("SemSecID") == exam.int("SemSecID") }

    /** The students of the exam's section, by roll number (key 8). */
    private fun studentsToAddResults(request: JsonObject): JsonObject {
        val exam = exam(request.str("ExamId").toDoubleOrNull()?.toInt() ?: 0)
        resultsRefused(request, exam)?.let { return server.failure(2, it) }
        return server.success("").apply {
            add("StudentsList", list(sectionStudents(exam!!).sortedBy { it.int("RollNo") }.map { student ->
                JsonObject().apply {
                    addProperty("StudentId", student.int("Id"))
                    listOf("RollNo", "FirstName", "LastName", "Surname", "Gender").forEach { add(it, student.get(it)) }
                    addProperty("ProfilePic", server.publicAccount(student).str("ProfilePic"))
                }
            }))
        }
    }

    /** Every student's mark, -1 for absent, none above the max marks (key 9). */
    private fun saveResults(request: JsonObject): JsonObject {
        val exam = exam(request.int("ExamId"))
        resultsRefused(request, exam)?.let { return server.failure(2, it) }
        val marks = request.getAsJsonArray("StudentList").associate { it.asJsonObject.int("StudentId") to it.asJsonObject.int("MarksObtained") }
        if (marks.keys != sectionStudents(exam!!).map { it.int("Id") }.toSet()) return server.failure(2, "Please add the result of every student")
        if (marks.values.any { it < -1 || it > exam.int("MaxMarks") }) return server.failure(2, "Marks must be between 0 and ${exam.int("MaxMarks")}")
        marks.forEach { (studentId, mark) ->
            server.data.getAsJsonArray("examResults").add(JsonObject().apply {
                addProperty("ExamId", exam.int("ExamId"))
                addProperty("StudentId", studentId)
                addProperty("MarksObtained", mark)
            })
        }
        return server.success("The results are saved")
    }

    /** The online exams of the student's section with the student's status, and the server's time (key 10). */
    private fun onlineExams(studentId: Int): JsonObject {
        val semSecId = server.account(1, studentId)?.int("SemSecID") ?: return server.failure(2, "Student not found")
        val exams = server.rows("exams").filter { it.int("SemSecID") == semSecId && it.int("Online") == 1 }
        return server.success("").apply {
            addProperty("Servertime", now().format(format))
            add("OnlineExamList", list(exams.sortedByDescending { it.str("StartTime") }.map { exam ->
                item(exam, studentId).apply {
                    addProperty("Status", when {
                        attempt(exam.int("ExamId"), studentId)?.has("SubmittedTime") == true -> "conducted"
                        now() < time(exam.str("StartTime")) -> "upcoming"
                        now() < time(exam.str("EndTime")) -> "in_progress"
                        else -> "not_attempted"
                    })
                }
            }))
        }
    }

    private fun questions(examId: Int) = server.rows("examQuestions").filter { it.int("ExamId") == examId }

    /** A question as the exam screens show it; the right option as the app checks it (md5 of the letter) or plain. */
    private fun question(question: JsonObject, hashed: Boolean) = JsonObject().apply {
        addProperty("questionId", question.int("QuestionId"))
        add("marks", question.get("Marks"))
        addProperty("question", question.str("Question"))
        addProperty("questionImage", "")
        listOf("A", "B", "C", "D", "E", "F").forEach { addProperty("option$it", question.str("Option$it")) }
        addProperty("correctAnswer", if (hashed) md5(question.str("Answer")) else question.str("Answer"))
    }

    /** Starts (or resumes) the student's attempt, only within the exam's time (key 11). */
    private fun startOnlineExam(studentId: Int, examId: Int): JsonObject {
        val exam = exam(examId)?.takeIf { it.int("Online") == 1 && it.int("SemSecID") == server.account(1, studentId)?.int("SemSecID") }
            ?: return server.failure(2, "Exam not found")
        val attempt = attempt(examId, studentId)
        when {
            attempt?.has("SubmittedTime") == true -> return server.failure(2, "You have submitted this exam already")
            now() < time(exam.str("StartTime")) -> return server.failure(2, "The exam has not started yet")
            now() >= time(exam.str("EndTime")) -> return server.failure(2, "The exam is over")
        }
        val started = attempt ?: JsonObject().apply {
            addProperty("ExamId", examId)
            addProperty("StudentId", studentId)
            addProperty("StartTime", now().format(format))
            server.data.getAsJsonArray("examAttempts").add(this)
        }
        return server.success("").apply {
            add("examStartTime", started.get("StartTime"))
            add("questions", list(questions(examId).map { question(it, hashed = true) }))
        }
    }

    /** Scores the started attempt's answers against the right ones and stores the result (key 12). */
    private fun submitOnlineExam(request: JsonObject): JsonObject {
        val examId = request.int("ExamId")
        val attempt = attempt(examId, request.int("StudentId")) ?: return server.failure(2, "The exam was not started")
        if (attempt.has("SubmittedTime")) return server.failure(2, "You have submitted this exam already")
        val answers = request.getAsJsonArray("questions").map { it.asJsonObject }
            .filter { it.str("so").isNotEmpty() }.associate { it.int("qId") to it.str("so") }
        val score = questions(examId).filter { answers[it.int("QuestionId")] == it.str("Answer") }.sumOf { it.get("Marks").asDouble }
        attempt.add("Answers", JsonObject().apply { answers.forEach { (id, option) -> addProperty(id.toString(), option) } })
        attempt.addProperty("SubmittedTime", now().format(format))
        server.data.getAsJsonArray("examResults").add(JsonObject().apply {
            addProperty("ExamId", examId)
            addProperty("StudentId", request.int("StudentId"))
            addProperty("MarksObtained", score.toInt())
        })
        return server.success("Your answers are submitted")
    }

    /** The submitted attempt, question by question, with the chosen and the right option (key 13). */
    private fun onlineExamResult(studentId: Int, examId: Int): JsonObject {
        val attempt = attempt(examId, studentId)?.takeIf { it.has("SubmittedTime") } ?: return server.failure(2, "You have not taken this exam")
        val answers = attempt.getAsJsonObject("Answers")
        return server.success("").apply {
            add("examStartTime", attempt.get("StartTime"))
            add("examEndTime", attempt.get("SubmittedTime"))
            add("result", list(questions(examId).map { q ->
                question(q, hashed = false).apply { answers.get(q.int("QuestionId").toString())?.let { add("selectedAnswer", it) } }
            }))
        }
    }

    /** The app's md5 text: lowercase hex, 32 digits. */
    private fun md5(text: String) = BigInteger(1, MessageDigest.getInstance("MD5").digest(text.toByteArray())).toString(16).padStart(32, '0')
}
