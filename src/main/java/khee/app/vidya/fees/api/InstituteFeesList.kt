/*
 * Pairs an institute name with a mutable list of fee records; both default to empty.
 */
package khee.app.vidya.fees.api

data class InstituteFeesList(
    var instituteName:String = "",
    var feesList:ArrayList<Fees> = arrayListOf()
)
