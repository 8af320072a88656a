/*
 * Serializable heading grouping history subheadings; subData has no default and must be passed.
 */
package khee.app.vidya.fees.api

import java.io.Serializable

data class MainHistoryHeadingData(
    var mainHeading:String? = "",
    var subData:ArrayList<SubHistoryHeadingData>
):Serializable
