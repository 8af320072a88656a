/*
 * Pairs an institute name with fee history records; both default to empty.
 */
package khee.app.vidya.fees.api

data class InstituteHistoryFeesList(
    var instituteName:String = "",
    var feesList:ArrayList<FeesHistory> = arrayListOf()
)
