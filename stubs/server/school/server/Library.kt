// Part of the school server replacement (see SchoolServer.kt): the library. It searches the seed's books
// (stubs/server/seed/library.json) page by page, stores new books with their uploaded covers and new copies,
// issues a free copy to a student or staff member (verify first, then commit), takes it back with the days
// past its due date, and lists what a borrower holds. (The borrower pickers' staff list and classes are
// answered by Leave.kt and SchoolServer.kt.)
package school.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class Library(server: SchoolServer) : Area(server) {

    private val pageSize = 10

    override fun handle(path: String, key: Int, request: JsonObject, upload: File?): JsonObject? = when (path) {
        "/api/libraryAPI" -> when (key) {
            1 -> search(request)
            3 -> addCopy(request)
            4 -> copies(request.int("BookId"))
            5 -> subjects(request)
            6 -> issue(request)
            7 -> takeBack(request)
            9 -> settings(request.int("InstituteId"))
            10 -> issuedTo(request)
            else -> null
        }
        "/api/fileUploadAPI" -> if (key == 2) addBook(request, upload) else null
        else -> null
    }

    /** Books of the institute whose names hold the text; PageSize is the number of books the app holds already. */
    private fun search(request: JsonObject): JsonObject {
        val text = request.str("SearchText").trim()
        val page = server.rows("books").filter { book ->
            inInstitute(book, request) && (book.str("FullName").contains(text, true) || book.str("SortName").contains(text, true))
        }.drop(request.int("PageSize")).take(pageSize)
        if (page.isEmpty()) return server.failure(2, "No books found")
        return server.success("").apply { add("BookList", JsonArray().apply { page.forEach { add(bookItem(it)) } }) }
    }

    private fun inInstitute(row: JsonObject, request: JsonObject) =
        request.int("InstituteId") == 0 || row.int("InstituteId") == request.int("InstituteId")

    private fun bookItem(book: JsonObject) = book.deepCopy().apply {
        val copies = copiesOf(book.int("BookId"))
        addProperty("SubjectName", subject(book.int("SubjectId"))?.str("SubjectFullName") ?: "")
        addProperty("TotatCopiesCount", copies.size)
        addProperty("AvailableCopiesCount", copies.count { openIssue(it) == null })
    }

    private fun copiesOf(bookId: Int) = server.rows("bookCopies").filter { it.int("BookId") == bookId }

    private fun copies(bookId: Int): JsonObject {
        val copies = copiesOf(bookId)
        if (copies.isEmpty()) return server.failure(2, "This book has no copies yet")
        return server.success("").apply { add("BookCopiesList", JsonArray().apply { copies.forEach { add(it) } }) }
    }

    private fun subject(id: Int) = server.rows("subjects").firstOrNull { it.int("SubjectId") == id }

    private fun subjectInstitute(subject: JsonObject): Int {
        val section = server.section(subject.int("SemSecID")) ?: return 0
        val branch = server.rows("branches").first { it.int("BranchId") == section.int("BranchId") }
        return server.rows("courses").first { it.int("CourseId") == branch.int("CourseId") }.int("InstituteId")
    }

    /** The institute's subjects whose names hold the search text, each name once. */
    private fun subjects(request: JsonObject): JsonObject {
        val found = server.rows("subjects").filter {
            (request.int("InstituteId") == 0 || subjectInstitute(it) == request.int("InstituteId"))
                && it.str("SubjectFullName").contains(request.str("SearchString").trim(), true)
        }.distinctBy { it.str("SubjectFullName") }
        if (found.isEmpty()) return server.failure(2, "No subjects found")
        return server.success("").apply {
            add("SubjectList", JsonArray().apply {
                found.forEach { add(JsonObject().apply {
                    addProperty("SubjectId", it.int("SubjectId"))
                    addProperty("SubjectName", it.str("SubjectFullName"))
                }) }
            })
        }
    }

    /** A new book of the institute with the uploaded cover. */
    private fun addBook(request: JsonObject, upload: File?): JsonObject {
        if (request.str("FullName").isBlank() || subject(request.int("SubjectId")) == null) {
            return server.failure(2, "A book needs a name and a subject")
        }
        val books = server.data.getAsJsonArray("books")
        val book = JsonObject().apply {
            addProperty("BookId", (books.maxOfOrNull { it.asJsonObject.int("BookId") } ?: 0) + 1)
            addProperty("InstituteId", request.int("InstituteId"))
            listOf("FullName", "SortName", "Remarks").forEach { addProperty(it, request.str(it)) }
            addProperty("SubjectId", request.int("SubjectId"))
            addProperty("CoverImage", upload?.let { "${server.baseUrl}/files/${it.name}" } ?: "")
            addProperty("CreateOn", LocalDateTime.now().format(dateTime))
        }
        books.add(book)
        return server.success("Book created").apply { addProperty("FileUrl", book.str("CoverImage")) }
    }

    /** A new copy of a book; its number is the library's own and is used once in the institute. */
    private fun addCopy(request: JsonObject): JsonObject {
        val book = server.rows("books").firstOrNull { it.int("BookId") == request.int("BookId") }
            ?: return server.failure(2, "Book not found")
        val number = request.int("InstituteBookId")
        if (copy(book.int("InstituteId"), number.toString()) != null) return server.failure(2, "Book number $number is already used")
        server.data.getAsJsonArray("bookCopies").add(JsonObject().apply {
            addProperty("BookId", book.int("BookId"))
            addProperty("InstituteBookId", number)
            listOf("Author", "Edition", "Publisher", "ShelfNo", "BookPosition", "OtherDetails").forEach { addProperty(it, request.str(it)) }
        })
        return server.success("Copy saved")
    }

    private fun copy(instituteId: Int, number: String): JsonObject? = server.rows("bookCopies").firstOrNull { copy ->
        copy.str("InstituteBookId").toDoubleOrNull()?.toInt()?.toString() == number.trim()
            && server.rows("books").any { it.int("BookId") == copy.int("BookId") && it.int("InstituteId") == instituteId }
    }

    private fun openIssue(copy: JsonObject): JsonObject? {
        val book = server.rows("books").first { it.int("BookId") == copy.int("BookId") }
        return server.rows("bookIssues").firstOrNull {
            it.int("InstituteId") == book.int("InstituteId") && it.int("InstituteBookId") == copy.int("InstituteBookId")
                && it.str("ReturnedDate").isEmpty()
        }
    }

    private fun borrower(type: Int, accountNo: String): JsonObject? =
        if (type == 1 || type == 2) server.rows(server.table(type)).firstOrNull { it.str("AccountNo") == accountNo } else null

    private fun name(account: JsonObject) = account.str("FirstName") + " " + account.str("LastName")

    /** Issues (isVerified 1) or only checks (2) a copy for a borrower; renewing keeps the copy with its borrower. */
    private fun issue(request: JsonObject): JsonObject {
        val instituteId = request.int("InstituteId")
        val type = request.int("AsigneeType")
        val account = borrower(type, request.str("AsigneeId")) ?: return server.failure(2, "Please select a student or a staff member")
        val copy = copy(instituteId, request.str("BookNumber")) ?: return server.failure(2, "No book has the number ${request.str("BookNumber")}")
        val held = openIssue(copy)
        val renewal = request.int("isRenual") == 1
        if (held != null && !(renewal && held.int("AsigneeType") == type && held.str("AsigneeId") == account.str("AccountNo"))) {
            val holder = borrower(held.int("AsigneeType"), held.str("AsigneeId"))
            return server.failure(2, "Book ${request.str("BookNumber")} is already issued to ${holder?.let { name(it) } ?: "someone"}")
        }
        if (held == null) {
            val limit = settings(instituteId).getAsJsonObject("LibraryConfigDetails")
                ?.int(if (type == 1) "MaxLimitForStudent" else "MaxLimitForStaff") ?: 0
            val holds = server.rows("bookIssues").count {
                it.int("AsigneeType") == type && it.str("AsigneeId") == account.str("AccountNo") && it.str("ReturnedDate").isEmpty()
            }
            if (holds >= limit) return server.failure(2, "${name(account)} already has $holds books, the most allowed")
        }
        val due = request.str("DueDate").takeIf { it.isNotBlank() }?.let { LocalDate.parse(it, DateTimeFormatter.ofPattern("y-M-d")) }
            ?: LocalDate.now().plusDays(renewalDays(instituteId))
        if (due.isBefore(LocalDate.now())) return server.failure(2, "The due date has passed")
        if (request.int("isVerified") != 1) {
            return server.success("").apply {
                add("AssigneeDetails", assignee(account, type))
                add("BookDetails", bookDetails(copy))
            }
        }
        if (held != null) {
            held.addProperty("DueDate", due.toString())
            held.addProperty("isRenual", 1)
            return server.success("Book ${request.str("BookNumber")} renewed for ${name(account)} till $due")
        }
        server.data.getAsJsonArray("bookIssues").add(JsonObject().apply {
            addProperty("InstituteId", instituteId)
            addProperty("InstituteBookId", copy.int("InstituteBookId"))
            addProperty("AsigneeType", type)
            addProperty("AsigneeId", account.str("AccountNo"))
            addProperty("IssuedDate", LocalDateTime.now().format(dateTime))
            addProperty("DueDate", due.toString())
            addProperty("isRenual", request.int("isRenual"))
            addProperty("ReturnedDate", "")
            addProperty("ExceededDays", 0)
        })
        return server.success("Book ${request.str("BookNumber")} issued to ${name(account)} till $due")
    }

    /** Takes an issued copy back (isVerified 1) or only shows it with the days past its due date (2). */
    private fun takeBack(request: JsonObject): JsonObject {
        val copy = copy(request.int("InstituteId"), request.str("BookNumber"))
            ?: return server.failure(2, "No book has the number ${request.str("BookNumber")}")
        val held = openIssue(copy) ?: return server.failure(2, "Book ${request.str("BookNumber")} is not issued")
        val account = borrower(held.int("AsigneeType"), held.str("AsigneeId"))!!
        if (held.int("AsigneeType") != request.int("AsigneeType")) {
            return server.failure(2, "Book ${request.str("BookNumber")} is issued to a ${if (held.int("AsigneeType") == 1) "student" else "staff member"}")
        }
        val exceeded = maxOf(0L, ChronoUnit.DAYS.between(LocalDate.parse(held.str("DueDate")), LocalDate.now()))
        if (request.int("isVerified") != 1) {
            return server.success("").apply {
                add("AssigneeDetails", assignee(account, held.int("AsigneeType")))
                add("BookDetails", bookDetails(copy))
                addProperty("ExceededDays", exceeded)
            }
        }
        held.addProperty("ReturnedDate", LocalDateTime.now().format(dateTime))
        held.addProperty("ExceededDays", exceeded)
        return server.success("Book ${request.str("BookNumber")} returned by ${name(account)}" + if (exceeded > 0) ", $exceeded days late" else "")
    }

    private fun assignee(account: JsonObject, type: Int) = JsonObject().apply {
        addProperty("Name", name(account))
        addProperty("Image", server.publicAccount(account).str("ProfilePic"))
        addProperty("AssigneeType", type.toString())
    }

    private fun bookDetails(copy: JsonObject): JsonObject {
        val book = server.rows("books").first { it.int("BookId") == copy.int("BookId") }
        return JsonObject().apply {
            addProperty("Name", book.str("FullName"))
            addProperty("Image", book.str("CoverImage"))
            addProperty("Subject", subject(book.int("SubjectId"))?.str("SubjectFullName") ?: "")
        }
    }

    private fun renewalDays(instituteId: Int) =
        settings(instituteId).getAsJsonObject("LibraryConfigDetails")?.int("RenewalDays")?.toLong() ?: 0L

    private fun settings(instituteId: Int): JsonObject {
        val config = server.rows("libraryConfig").firstOrNull { it.int("InstituteId") == instituteId }
            ?: return server.failure(2, "The library is not set up")
        return server.success("").apply { add("LibraryConfigDetails", config.deepCopy().apply { remove("InstituteId") }) }
    }

    /** The copies a student (AsigneeType 1) or staff member (2), by id, holds now. */
    private fun issuedTo(request: JsonObject): JsonObject {
        val type = request.int("AsigneeType")
        val account = (if (type == 1 || type == 2) server.account(type, request.int("AsigneeId")) else null)
            ?: return server.failure(2, "Account not found")
        val held = server.rows("bookIssues").filter {
            it.int("AsigneeType") == type && it.str("AsigneeId") == account.str("AccountNo") && it.str("ReturnedDate").isEmpty()
        }
        if (held.isEmpty()) return server.failure(2, "No books are issued to you")
        return server.success("").apply {
            add("IssuedBooks", JsonArray().apply {
                held.forEach { issue ->
                    val copy = copy(issue.int("InstituteId"), issue.int("InstituteBookId").toString())!!
                    add(bookDetails(copy).apply {
                        addProperty("InstituteBookId", issue.int("InstituteBookId").toString())
                        addProperty("IssuedDate", issue.str("IssuedDate"))
                        addProperty("DueDate", issue.str("DueDate"))
                    })
                }
            })
        }
    }

    private val dateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
}
