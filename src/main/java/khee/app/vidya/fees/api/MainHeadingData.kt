/*
 * Serializable heading with a nullable title; subData has no default, so callers must supply it.
 */
package khee.app.vidya.fees.api

import java.io.Serializable

data class MainHeadingData(
    var mainHeading:String? = "",
    var subData:ArrayList<SubHeadingData>
):Serializable
