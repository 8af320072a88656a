/*
 * Pairs a request that names one recommended item by RecommendedId with a reply that lists its
 * paragraphs as ParagraphList.
 */
package khee.app.vidya.publicmodule.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetRecomendedDetails(
        @SerializedName("ParagraphList")
        var paragraphList: List<Paragraph> = listOf()
) : BaseResponse() {

    data class Request(
            @SerializedName("RecommendedId")
            var recommendedId: Int = 0
    ) : BaseRequest()
}
