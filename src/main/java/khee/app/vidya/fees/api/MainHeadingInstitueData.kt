/*
 * Serializable heading carrying a nullable title and regulation, plus required institute
 * subheadings.
 */
package khee.app.vidya.fees.api

import java.io.Serializable

data class MainHeadingInstitueData(
    var mainHeading:String? = "",
    var regulation:String? = "",
    var subData:ArrayList<SubHeadingInstituteData>
):Serializable
