/*
 * Serializable entry pairing a SemisterSectionList with a sub-institute integer id; neither has a
 * default.
 */
package khee.app.vidya.fees.api

import java.io.Serializable
import khee.app.vidya.exams.api.SemisterSectionList

data class SubHeadingInstituteData(
    var subHeading:SemisterSectionList,
    var subInstituteId:Int
):Serializable
