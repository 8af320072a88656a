/*
 * Describes the reply listing an institute's exam types: Gson fills examTypeList from the
 * ExamTypeList key with ExamType entries, and Request adds no fields beyond those of BaseRequest.
 */
package khee.app.vidya.exams.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetInstituteExamTypes(
        @SerializedName("ExamTypeList") var examTypeList: ArrayList<ExamType> = ArrayList()
): BaseResponse(), Serializable {

    data class ExamType(
            @SerializedName("ExamTypeId") var examTypeId: Int = 0,
            @SerializedName("ExamTypeName") var examTypeName: String = ""
    ) : Serializable

    class Request : BaseRequest()
}
