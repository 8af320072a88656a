/*
 * Gson-mapped response that holds a flat list of sections, each carrying its regulation id and
 * names. The regulationList getter rebuilds, on every read, one Regulation per distinct regulation
 * id and hands it the matching sections in input order. Request carries the course and branch ids
 * sent with the call.
 */
package khee.app.vidya.user.staff.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetRegulationAndSemesters(
    @SerializedName("SectionList")
    var sectionList: List<Section> = emptyList()
) : BaseResponse() {

    data class Section(
        @SerializedName("SemSecID")
        var semSecID: Int = 0,
        @SerializedName("SectionID")
        var sectionID: Int = 0,
        @SerializedName("SectionName")
        var sectionName: String = "",
        @SerializedName("SemistersID")
        var semestersID: Int = 0,
        @SerializedName("RegulationsID")
        var regulationsID: Int = 0,
        @SerializedName("Regulation")
        var regulationName: String = "",
        @SerializedName("AliasName")
        var regulationAlias: String = ""
    ) : Serializable

    // Groups the sections by regulation id; the alias is shown when present
    val regulationList: ArrayList<Regulation> get() {
        // Keyed by regulation id, so sections sharing an id join the Regulation created for the
        // first of them.
        val map = hashMapOf<Int, Regulation>()
        sectionList.forEach {
            if (map.containsKey(it.regulationsID)) {
                val regulation = map[it.regulationsID]
                regulation?.addSection(it)
            } else {
                val regulation = Regulation()
                // For example, alias "R-A" with name "Regulation A" gives the label "R-A", while
                // an empty alias falls back to "Regulation A".
                regulation.regulationName = if (it.regulationAlias.isEmpty()) it.regulationName else it.regulationAlias
                regulation.regulation = it.regulationName
                regulation.addSection(it)
                map[it.regulationsID] = regulation
            }
        }
        // Order follows HashMap iteration, not the order of sectionList.
        return ArrayList(map.values)
    }

    ///MODELS
    inner class Regulation {
        var regulationName = ""
        var regulation = ""
        var sectionList = arrayListOf<Section>()

        fun addSection(sec: Section) {
            sectionList.add(sec)
        }
    }

    //API MODELS
    inner class Request(
        @SerializedName("CourseId")
        var courseId: Int = 0,
        @SerializedName("BranchId")
        var branchId: Int = 0
    ) : BaseRequest(), Serializable
}
