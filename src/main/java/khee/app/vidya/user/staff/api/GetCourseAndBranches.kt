/*
 * Models a server response holding a flat list of course-branch records and turns it into a
 * sectioned list for display. coursesGroup sorts the records into CourseBundle buckets keyed by
 * course short name, then flattens the buckets into one list in which a made-up header Course
 * starts each bucket. Request is an inner subclass of BaseRequest with no fields of its own, so
 * creating one needs an existing GetCourseAndBranches instance.
 */
package khee.app.vidya.user.staff.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetCourseAndBranches(
    @SerializedName("CourseList")
    var courseList: List<Course> = listOf()
) : BaseResponse() {

    /**
     * One branch of a course. isHeader is the only field with no serialized name, and within this
     * class only coursesGroup sets it to true.
     */
    data class Course(
            var isHeader: Boolean = false,
            @SerializedName("BranchId")
            var branchId: Int = 0,
            @SerializedName("BranchFullName")
            var branchFullName: String = "",
            @SerializedName("BranchShortName")
            var branchShortName: String = "",
            @SerializedName("NoOfSemesters")
            var noOfSemesters: Int = 0,
            @SerializedName("CourseId")
            var courseId: Int = 0,
            @SerializedName("CourseFullName")
            var courseFullName: String = "",
            @SerializedName("CourseShortName")
            var courseShortName: String = "",
            @SerializedName("CourseDurationYears")
            var courseDurationYears: Int = 0
    ):Serializable

    inner class Request : BaseRequest()

    // Groups courses by short name; each group is preceded by a header entry.
    val coursesGroup: ArrayList<Course> get() {
        /**
         * Courses keep their courseList order inside each bucket, but iterating HashMap keys below
         * gives no fixed order between buckets; the getter rebuilds everything on every access.
         */
        val courseListPaired = hashMapOf<String, CourseBundle>()
        for (course in courseList) {
            if(courseListPaired.containsKey(course.courseShortName)) {
                courseListPaired[course.courseShortName]?.addCourse(course)
            }
            else{
                val bundle = CourseBundle()
                bundle.courseName = course.courseShortName
                bundle.addCourse(course)
                courseListPaired[course.courseShortName] = bundle
            }
        }

        var courseListNew = arrayListOf<Course>()
        for(courseName in courseListPaired.keys){
            // Header rows carry only the short name; every other field keeps its default.
            val courseShortNameHeader = Course().apply {
                isHeader = true
                courseShortName = courseName
            }
            courseListNew.add(courseShortNameHeader)
            // The !! cannot fail because each key was stored together with a bundle. Example:
            // short names A, B, A give [header A, A1, A2, header B, B1], with A and B in either
            // order.
            courseListNew.addAll(courseListPaired[courseName]?.courseList!!)
        }
        return courseListNew
        }

    class CourseBundle{
        var courseList = arrayListOf<Course>()
        var courseName = ""
        fun addCourse(course: Course){
            courseList.add(course)
        }
    }
    }
