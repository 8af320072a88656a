// Stand-in for the school server the app talks to (it can't be had here): a small working replacement
// written from the app's requests. It loads stubs/server/seed.json, keeps everything in memory while it
// runs, and answers in the app's wire format on 127.0.0.1 (see README).
package school.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID

class SchoolServer(seedFile: File = File("stubs/server/seed.json"), port: Int = 0) {

    val data: JsonObject = JsonParser.parseString(seedFile.readText()).asJsonObject.apply {
        // each area's seed tables sit in seed/<area>.json beside the main seed
        File(seedFile.absoluteFile.parentFile, "seed").listFiles { f -> f.name.endsWith(".json") }?.sorted()?.forEach { file ->
            JsonParser.parseString(file.readText()).asJsonObject.entrySet().forEach { (name, value) -> add(name, value) }
        }
    }
    /** The areas answering the requests beyond the account ones, each in its own file beside this one. */
    private val areas: List<Area> = listOf(Attendance(server = this), VideoClasses(server = this), ClassLists(server = this), Public(server = this), Leave(server = this), Marketing(server = this), Exams(server = this), Homework(server = this), Library(server = this), ClassNotes(server = this), Fees(server = this), Events(server = this), Circulars(server = this), Diary(server = this))
    /** Problem reports, OTPs sent (by account number, plain text as an SMS would carry it), devices. */
    val reports = ArrayList<JsonObject>()
    val otps = HashMap<String, String>()
    private val otpTokens = HashMap<String, String>()
    val devices = HashMap<Int, JsonObject>()
    /** device id -> "<loginType>:<userId>" of the account logged in on it */
    val sessions = HashMap<Int, String>()
    val filesDir: File = File(System.getProperty("java.io.tmpdir"), "school-server-files-" + UUID.randomUUID()).apply { mkdirs() }
    init {
        // the seed's stored files (pictures, signatures) sit in "files" beside it
        File(seedFile.absoluteFile.parentFile, "files").listFiles()?.forEach { it.copyTo(File(filesDir, it.name)) }
    }
    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}"

    fun start(): SchoolServer {
        http.createContext("/api/") { exchange -> answer(exchange) }
        http.createContext("/files/") { exchange -> serveFile(exchange) }
        http.start()
        return this
    }

    fun stop() = http.stop(0)

    fun account(loginType: Int, id: Int): JsonObject? =
        rows(table(loginType)).firstOrNull { it.int("Id") == id }

    fun table(loginType: Int): String = when (loginType) { 1 -> "students"; 2 -> "staff"; else -> "parents" }

    /** The records of one seed table. */
    fun rows(table: String): List<JsonObject> = data.getAsJsonArray(table).map { it.asJsonObject }

    private fun answer(exchange: HttpExchange) {
        val result = try {
            val path = exchange.requestURI.path
            val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
            val form: Map<String, String>
            var upload: File? = null
            if (type.startsWith("multipart/form-data")) {
                val parts = multipart(exchange.requestBody.readBytes(), type.substringAfter("boundary=").trim('"'))
                form = parts.mapValues { String(it.value.second) }
                parts["uploadFile"]?.let { (name, bytes) ->
                    upload = File(filesDir, UUID.randomUUID().toString() + "-" + name).apply { writeBytes(bytes) }
                }
            } else {
                form = exchange.requestBody.readBytes().toString(Charsets.UTF_8).split("&").filter { it.contains("=") }
                    .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            }
            val key = String(Base64.getMimeDecoder().decode(form["key"]!!.trim())).trim().toInt()
            val value = form["value"]!!.trim()
            val request = JsonParser.parseString(String(Base64.getUrlDecoder().decode(value))).asJsonObject
            val time = request.get("deviceTimeStamp")?.asLong ?: 0L
            if (exchange.requestHeaders.getFirst("Authentication") != sign(time, value)) {
                failure(5, "Request could not be verified, please log in again")
            } else if (request.int("UserId") > 0 && request.int("DeviceId") > 0 && path != "/api/configurationAPI"
                && sessions[request.int("DeviceId")] != "${request.int("LoginType")}:${request.int("UserId")}"
                && !isParentOfSelectedChild(request)) {
                failure(5, "Your session has expired, please log in again")
            } else {
                handle(path, key, request, upload) ?: areas.firstNotNullOfOrNull { it.handle(path, key, request, upload) }
                    ?: unknown(path, key)
            }
        } catch (e: Exception) {
            failure(2, "Bad request: ${e.message}")
        }
        val bytes = Gson().toJson(result).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** A parent's requests carry the selected child's id as UserId. */
    private fun isParentOfSelectedChild(request: JsonObject): Boolean {
        val session = sessions[request.int("DeviceId")] ?: return false
        if (!session.startsWith("3:")) return false
        val parent = account(3, session.substringAfter(":").toInt()) ?: return false
        return parent.getAsJsonArray("Kids").any { it.asJsonObject.int("StudentId") == request.int("UserId") }
    }

    private fun handle(path: String, key: Int, request: JsonObject, upload: File?): JsonObject? = when (path) {
        "/api/configurationAPI" -> when (key) {
            1 -> configuration(request)
            2 -> login(request)
            3 -> sendOtp(request)
            4 -> newPassword(request)
            5 -> changePassword(request)
            else -> null
        }
        "/api/reportproblemAPI" -> if (key == 1) {
            reports.add(request)
            success("Thank you, your problem is reported")
        } else null
        "/api/studentAPI" -> if (key == 4) studentDetails(request.int("StudentId")) else null
        "/api/staffAPI" -> when (key) {
            9 -> staffDetails(request.int("StaffId"))
            11 -> staffSections(request)
            13 -> sectionStudents(request.int("SemSecID"))
            else -> null
        }
        "/api/parentAPI" -> when (key) {
            1 -> parentDetails(request.int("ParentId"))
            3 -> editParent(request)
            else -> null
        }
        "/api/fileUploadAPI" -> if ((key == 1 || key == 10) && upload != null) uploadPicture(key, request, upload) else null
        else -> null
    }

    private fun configuration(request: JsonObject): JsonObject {
        // a forced update ends support for older app versions
        val current = data.getAsJsonObject("appVersion")
        if (current.str("IsFourceUpdate") == "1" && olderVersion(request.str("AppVersion"), current.str("Version"))) {
            return failure(2, "This version of the app is no longer supported, please update to version ${current.str("Version")}")
        }
        var deviceId = request.int("DeviceId")
        if (!devices.containsKey(deviceId)) deviceId = (devices.keys.maxOrNull() ?: 0) + 1
        devices[deviceId] = request
        val android = JsonObject().apply { add("Android", data.get("appVersion")) }
        return success("").apply {
            add("AppConfig", JsonArray().apply { add(android) })
            add("Features", data.get("features"))
            addProperty("ServerToken", UUID.randomUUID().toString())
            addProperty("DeviceId", deviceId)
        }
    }

    /** "2.0.9" is older than "2.0.30": versions compare part by part as numbers. */
    private fun olderVersion(version: String, than: String): Boolean {
        val a = version.split(".").map { it.toIntOrNull() ?: 0 }
        val b = than.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val d = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (d != 0) return d < 0
        }
        return false
    }

    private fun findAccount(loginType: Int, accountNo: String): JsonObject? = rows(table(loginType))
        .firstOrNull { it.str("AccountNo") == accountNo || it.str("Phone") == accountNo }

    private fun login(request: JsonObject): JsonObject {
        val loginType = request.int("LoginType")
        val account = findAccount(loginType, request.str("AccountNo"))
        if (account == null || account.str("Password") != request.str("Password")) {
            return failure(2, "Invalid account number or password")
        }
        sessions[request.int("DeviceId")] = "$loginType:${account.int("Id")}"
        val result = success("Login successful")
        result.addProperty("ServerToken", UUID.randomUUID().toString())
        val user = publicAccount(account).apply {
            addProperty("id", account.int("Id"))
            // the login record names phone and e-mail PhoneNo and EmailId (parents: Email)
            addProperty("PhoneNo", account.str("Phone"))
            addProperty("EmailId", account.str("Email"))
        }
        when (loginType) {
            1 -> {
                result.add("Student", JsonArray().apply { add(user) })
                result.add("Institute", JsonArray().apply { add(institute(account.int("InstituteId"))) })
                val section = section(account.int("SemSecID"))
                result.addProperty("StudentCurrentSemSecId", account.int("SemSecID"))
                result.addProperty("StudentSemSecName", section?.str("AliasName") ?: "")
            }
            2 -> {
                result.add("Staff", JsonArray().apply { add(user) })
                result.add("Institute", JsonArray().apply {
                    account.getAsJsonArray("Roles").forEach { role ->
                        val r = role.asJsonObject
                        add(institute(r.int("InstituteId")).apply {
                            addProperty("RoleId", r.int("RoleId"))
                            addProperty("StaffRoleName", r.str("StaffRoleName"))
                        })
                    }
                })
            }
            else -> {
                result.add("Parent", JsonArray().apply { add(user) })
                result.add("Kids", JsonArray().apply {
                    account.getAsJsonArray("Kids").forEach { kid ->
                        val student = account(1, kid.asJsonObject.int("StudentId")) ?: return@forEach
                        add(JsonObject().apply {
                            addProperty("StudentId", student.int("Id"))
                            addProperty("StudentName", student.str("FirstName") + " " + student.str("LastName"))
                            addProperty("ProfilePic", student.str("ProfilePic"))
                            addProperty("StudentSemSecId", student.int("SemSecID"))
                            addProperty("StudentSemSecName", section(student.int("SemSecID"))?.str("AliasName") ?: "")
                            addProperty("DOB", student.str("DOB"))
                            add("KidInstitute", institute(student.int("InstituteId")))
                        })
                    }
                })
            }
        }
        return result
    }

    private fun sendOtp(request: JsonObject): JsonObject {
        val accountNo = request.str("AccountNo")
        findAccount(request.int("LoginType"), accountNo) ?: return failure(2, "No account found with this number")
        val otp = (100000 + java.security.SecureRandom().nextInt(900000)).toString()
        val token = UUID.randomUUID().toString()
        otps[accountNo] = otp
        otpTokens[accountNo] = token
        println("school server: SMS to account $accountNo: your OTP is $otp")
        return success("OTP sent to your registered mobile number").apply {
            addProperty("OTP", sha1(otp))
            addProperty("OtpToken", token)
            addProperty("RetryCount", 1)
            addProperty("MaxRetryCount", 3)
        }
    }

    private fun newPassword(request: JsonObject): JsonObject {
        val accountNo = request.str("AccountNo")
        val account = findAccount(request.int("LoginType"), accountNo)
        if (account == null || otpTokens[accountNo] == null || otpTokens[accountNo] != request.str("OtpToken")) {
            return failure(2, "Verification expired, please request a new OTP")
        }
        otpTokens.remove(accountNo)
        otps.remove(accountNo)
        setPassword(request.int("LoginType"), account, request.str("Password"))
        return success("Password updated, please log in")
    }

    private fun changePassword(request: JsonObject): JsonObject {
        val account = account(request.int("LoginType"), request.int("UserId")) ?: return failure(2, "Account not found")
        if (account.str("Password") != request.str("OldPassword")) return failure(2, "Old password is wrong")
        setPassword(request.int("LoginType"), account, request.str("NewPassword"))
        return success("Password changed, please log in again")
    }

    /** A new password ends every session of the account. */
    private fun setPassword(loginType: Int, account: JsonObject, password: String) {
        account.addProperty("Password", password)
        sessions.values.removeAll { it == "$loginType:${account.int("Id")}" }
    }

    private fun studentDetails(studentId: Int): JsonObject {
        val student = account(1, studentId) ?: return failure(2, "Student not found")
        return success("").apply {
            add("StudentDetails", JsonArray().apply { add(publicAccount(student)) })
            add("ParentList", JsonArray().apply {
                rows("parents").forEach { parent ->
                    val kid = parent.getAsJsonArray("Kids").map { it.asJsonObject }.firstOrNull { it.int("StudentId") == studentId }
                        ?: return@forEach
                    add(JsonObject().apply {
                        addProperty("ParentId", parent.int("Id"))
                        addProperty("ParentName", parent.str("FirstName") + " " + parent.str("LastName"))
                        addProperty("Relation", kid.str("Relation"))
                        addProperty("ParentImage", parent.str("ProfilePic"))
                        addProperty("PhoneNumber", parent.str("Phone"))
                        addProperty("Email", parent.str("Email"))
                        addProperty("Address", parent.str("PresentAddress"))
                    })
                }
            })
        }
    }

    private fun staffDetails(staffId: Int): JsonObject {
        val staff = account(2, staffId) ?: return failure(2, "Staff not found")
        return success("").apply { add("StaffDetails", JsonArray().apply { add(publicAccount(staff)) }) }
    }

    /**
     * The sections (SemSecs) of the institute where the logged-in staff member teaches a subject; a staff member
     * who teaches none there (the librarian) serves every class of the institute and gets them all.
     */
    private fun staffSections(request: JsonObject): JsonObject {
        val ids = rows("subjects")
            .filter { request.int("LoginType") == 2 && it.int("StaffId") == request.int("UserId") }.map { it.int("SemSecID") }.toSet()
        val all = rows("sections").mapNotNull { section ->
            val branch = rows("branches").first { it.int("BranchId") == section.int("BranchId") }
            val course = rows("courses").first { it.int("CourseId") == branch.int("CourseId") }
            if (request.int("InstituteId") > 0 && course.int("InstituteId") != request.int("InstituteId")) return@mapNotNull null
            section.deepCopy().apply {
                listOf("BranchFullName", "BranchShortName").forEach { add(it, branch.get(it)) }
                listOf("CourseFullName", "CourseShortName").forEach { add(it, course.get(it)) }
            }
        }
        val sections = all.filter { it.int("SemSecID") in ids }.ifEmpty { if (request.int("LoginType") == 2) all else emptyList() }
        if (sections.isEmpty()) return failure(2, "No classes are assigned to you")
        return success("").apply { add("SectionList", JsonArray().apply { sections.forEach { add(it) } }) }
    }

    /** The students of a section, by roll number. */
    private fun sectionStudents(semSecId: Int): JsonObject {
        val students = rows("students").filter { it.int("SemSecID") == semSecId }
        if (students.isEmpty()) return failure(2, "No students in this class")
        return success("").apply {
            add("StudentList", JsonArray().apply {
                students.sortedBy { it.int("RollNo") }.forEach { student ->
                    add(publicAccount(student).apply {
                        addProperty("StudentId", student.int("Id"))
                        addProperty("AccountNumber", student.str("AccountNo"))
                    })
                }
            })
        }
    }

    private fun parentDetails(parentId: Int): JsonObject {
        val parent = account(3, parentId) ?: return failure(2, "Parent not found")
        return success("").apply {
            add("ParentDetails", publicAccount(parent))
            add("ChildrenDetails", JsonArray().apply {
                parent.getAsJsonArray("Kids").forEach { kid -> account(1, kid.asJsonObject.int("StudentId"))?.let { add(publicAccount(it)) } }
            })
        }
    }

    private fun editParent(request: JsonObject): JsonObject {
        val parent = account(3, request.int("ParentId")) ?: return failure(2, "Parent not found")
        listOf("FirstName", "Phone", "Email", "PresentAddress").forEach { field ->
            request.get(field)?.let { parent.add(field, it) }
        }
        return success("Details updated")
    }

    private fun uploadPicture(key: Int, request: JsonObject, upload: File): JsonObject {
        val account = account(request.int("AccountType"), request.int("AccountId")) ?: return failure(2, "Account not found")
        val url = "$baseUrl/files/${upload.name}"
        account.addProperty(if (key == 10) "Signature" else "ProfilePic", url)
        return success("Uploaded").apply {
            addProperty("FileUrl", url)
            addProperty("ProfilePic", url)
        }
    }

    private fun serveFile(exchange: HttpExchange) {
        val file = File(filesDir, exchange.requestURI.path.substringAfter("/files/"))
        if (file.parentFile == filesDir && file.isFile) {
            exchange.sendResponseHeaders(200, file.length())
            exchange.responseBody.use { it.write(file.readBytes()) }
        } else {
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
    }

    /** The account as other users see it (UserAccount on the wire): no password, no internal lists. */
    fun publicAccount(account: JsonObject): JsonObject {
        val result = account.deepCopy()
        listOf("Password", "Roles", "Kids").forEach { result.remove(it) }
        if (account.has("InstituteId")) result.addProperty("InstituteName", institute(account.int("InstituteId")).str("FullName"))
        if (account.has("PresentAddress")) result.addProperty("CurrentAddress", account.str("PresentAddress"))
        // a stored file's name is answered as its URL
        listOf("ProfilePic", "Signature").filter { account.str(it).isNotEmpty() && File(filesDir, account.str(it)).isFile }
            .forEach { result.addProperty(it, "$baseUrl/files/${account.str(it)}") }
        return result
    }

    fun institute(id: Int): JsonObject =
        rows("institutes").first { it.int("InstitueId") == id }.deepCopy()

    fun section(id: Int): JsonObject? = rows("sections").firstOrNull { it.int("SemSecID") == id }

    /** The subject's chapters (seed table "subjectChapters"), as the subject lists send them. */
    fun chapters(subjectId: Int): JsonArray =
        JsonArray().apply { rows("subjectChapters").filter { it.int("SubjectId") == subjectId }.forEach { add(it.deepCopy()) } }

    fun unknown(path: String, key: Int) = failure(2, "This request is not available ($path, key $key)")

    fun success(message: String) = JsonObject().apply { addProperty("Response", 1); addProperty("Message", message) }

    fun failure(code: Int, message: String) = JsonObject().apply { addProperty("Response", code); addProperty("Message", message) }

    /** Parts of a multipart body: name -> (file name or "", bytes). */
    private fun multipart(body: ByteArray, boundary: String): Map<String, Pair<String, ByteArray>> {
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").filter { it.contains("\r\n\r\n") }.associate { part ->
            val head = part.substringBefore("\r\n\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)!!.groupValues[1]
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: ""
            name to (fileName to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }

    companion object {
        /** The app's password and OTP hash: lowercase hex SHA-1. */
        fun sha1(text: String) = hex(MessageDigest.getInstance("SHA-1").digest(text.toByteArray()))

        /** The app's Authentication header: SHA-256 of "<time>|<encoded value>". */
        fun sign(time: Long, value: String) = hex(MessageDigest.getInstance("SHA-256").digest("$time|$value".toByteArray()))

        private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

        @JvmStatic
        fun main(args: Array<String>) {
            val port = System.getProperty("school.port", "0").toInt()
            val server = SchoolServer(File(System.getProperty("school.seed", "stubs/server/seed.json")), port).start()
            println("school server listening on ${server.baseUrl}")
        }
    }
}

internal fun JsonObject.int(name: String): Int = get(name)?.takeIf { !it.isJsonNull }?.asDouble?.toInt() ?: 0

internal fun JsonObject.str(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""

/** One area of the school's requests (attendance, leave, library, ...): answers its own, null for others. */
abstract class Area(val server: SchoolServer) {
    abstract fun handle(path: String, key: Int, request: JsonObject, upload: File?): JsonObject?
}
