// Fees area of the school server replacement (feesAPI keys 1 and 2): each student's fee heads per financial
// year (seed tables "financialYears", "fees": total and discount) and the payments made on them
// ("feePayments"); totals, dues and balances are computed from those rows.
package school.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File

class Fees(server: SchoolServer) : Area(server) {

    override fun handle(path: String, key: Int, request: JsonObject, upload: File?): JsonObject? =
        if (path != "/api/feesAPI") null else when (key) {
            1 -> details(request)
            2 -> history(request)
            else -> null
        }

    /** The totals over all the student's fees, and the heads still to be paid by institute and year. */
    private fun details(request: JsonObject): JsonObject {
        val fees = feesOf(request) ?: return server.failure(2, "No fees details found")
        return server.success("").apply {
            addProperty("TotalAmount", fees.sumOf { it.get("TotalFee").asDouble })
            addProperty("DiscountAmount", fees.sumOf { it.get("Discount").asDouble })
            addProperty("DueAmount", fees.sumOf { balance(it) })
            add("FeesList", byInstituteAndYear(fees) { fee ->
                if (balance(fee) <= 0) emptyList() else listOf(JsonObject().apply {
                    listOf("FeesId", "FeesName", "FeeType", "TotalFee", "DueDate").forEach { add(it, fee.get(it)) }
                    addProperty("BalenceFee", balance(fee))
                })
            })
        }
    }

    /** Every payment on the student's fees, with the balance left after it, by institute and year. */
    private fun history(request: JsonObject): JsonObject {
        val fees = feesOf(request) ?: return server.failure(2, "No fees details found")
        return server.success("").apply {
            add("HistoryList", byInstituteAndYear(fees) { fee ->
                var left = fee.get("TotalFee").asDouble - fee.get("Discount").asDouble
                payments(fee).sortedBy { it.str("CollectedDate") }.map { payment ->
                    left -= payment.get("PaidAmount").asDouble
                    JsonObject().apply {
                        listOf("FeesId", "FeesName", "FeeType").forEach { add(it, fee.get(it)) }
                        listOf("PaidAmount", "TransactionId", "TransactionType", "CollectedDate").forEach { add(it, payment.get(it)) }
                        addProperty("BalenceAmount", left)
                        addProperty("CollectedBy", server.account(2, payment.int("CollectedBy"))?.let { it.str("FirstName") + " " + it.str("LastName") } ?: "")
                    }
                }
            })
        }
    }

    /** The fees of the asked student; null when there are none. */
    private fun feesOf(request: JsonObject): List<JsonObject>? {
        val student = server.requestedStudent(request) ?: return null
        return server.rows("fees").filter { it.int("StudentId") == student.int("Id") }.ifEmpty { null }
    }

    /** Institutes -> financial years -> the rows made of each fee; a year's list may be empty. */
    private fun byInstituteAndYear(fees: List<JsonObject>, rows: (JsonObject) -> List<JsonObject>): JsonArray {
        val years = server.rows("financialYears").filter { year -> fees.any { it.int("FinancialYearId") == year.int("FinancialYearId") } }
        return JsonArray().apply {
            years.groupBy { it.int("InstituteId") }.forEach { (instituteId, instituteYears) ->
                val institute = server.institute(instituteId)
                add(JsonObject().apply {
                    addProperty("InstituteId", instituteId)
                    addProperty("InstituteFullName", institute.str("FullName"))
                    addProperty("InstituteShortName", institute.str("ShortName"))
                    add("FinancialYearList", JsonArray().apply {
                        instituteYears.sortedBy { it.str("FinancialYearStartDate") }.forEach { year ->
                            add(year.deepCopy().apply {
                                remove("InstituteId")
                                add("FinancialYearFees", JsonArray().apply {
                                    fees.filter { it.int("FinancialYearId") == year.int("FinancialYearId") }.flatMap(rows).forEach { add(it) }
                                })
                            })
                        }
                    })
                })
            }
        }
    }

    private fun payments(fee: JsonObject) = server.rows("feePayments").filter { it.int("FeesId") == fee.int("FeesId") }

    private fun balance(fee: JsonObject) =
        fee.get("TotalFee").asDouble - fee.get("Discount").asDouble - payments(fee).sumOf { it.get("PaidAmount").asDouble }
}

/** The student a request's StudentId (or else UserId) names: a student only themself, a parent (by the session) only a child. */
internal fun SchoolServer.requestedStudent(request: JsonObject): JsonObject? {
    val studentId = request.int("StudentId").takeIf { it > 0 } ?: request.int("UserId")
    val session = sessions[request.int("DeviceId")] ?: ""
    val allowed = when (request.int("LoginType")) {
        1 -> studentId == request.int("UserId")
        3 -> session.startsWith("3:") && account(3, session.substringAfter(":").toInt())
            ?.getAsJsonArray("Kids")?.any { it.asJsonObject.int("StudentId") == studentId } == true
        else -> false
    }
    return if (allowed) account(1, studentId) else null
}
