// Part of the school server replacement (see SchoolServer.kt): the class pickers' lists from the main seed's
// courses, branches, sections and subjects: the institute's courses and branches, a branch's sections
// and a section's subjects with their chapters (staffAPI 4, 5, 14).
package school.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File

class ClassLists(server: SchoolServer) : Area(server) {

    override fun handle(path: String, key: Int, request: JsonObject, upload: File?): JsonObject? =
        if (path != "/api/staffAPI") null else when (key) {
            4 -> coursesAndBranches(request.int("InstituteId"))
            5 -> sections(request.int("BranchId"))
            14 -> subjects(request.int("SemSecId"))
            else -> null
        }

    private fun coursesAndBranches(instituteId: Int): JsonObject {
        val courses = server.rows("courses").filter { it.int("InstituteId") == instituteId }
        val list = server.rows("branches").mapNotNull { branch ->
            val course = courses.firstOrNull { it.int("CourseId") == branch.int("CourseId") } ?: return@mapNotNull null
            branch.deepCopy().apply { listOf("CourseFullName", "CourseShortName", "CourseDurationYears").forEach { add(it, course.get(it)) } }
        }
        if (list.isEmpty()) return server.failure(2, "No courses found")
        return server.success("").apply { add("CourseList", JsonArray().apply { list.forEach { add(it) } }) }
    }

    private fun sections(branchId: Int): JsonObject {
        val list = server.rows("sections").filter { it.int("BranchId") == branchId }
        if (list.isEmpty()) return server.failure(2, "No classes found")
        return server.success("").apply { add("SectionList", JsonArray().apply { list.forEach { add(it.deepCopy()) } }) }
    }

    private fun subjects(semSecId: Int): JsonObject {
        val list = server.rows("subjects").filter { it.int("SemSecID") == semSecId }
        if (list.isEmpty()) return server.failure(2, "No subjects found")
        return server.success("").apply {
            add("Subjects", JsonArray().apply {
                list.forEach { subject ->
                    add(JsonObject().apply {
                        listOf("SubjectFullName", "SubjectShortName", "SubjectId", "IsElective").forEach { add(it, subject.get(it)) }
                        addProperty("ElectiveTypeName", "")
                        add("Chapters", server.chapters(subject.int("SubjectId")))
                    })
                }
            })
        }
    }
}
