/*
 * Pairs a request that names one news item by NewsId with a reply that lists that item's
 * paragraphs as ParagraphList.
 */
package khee.app.vidya.publicmodule.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetNewsDetails(
        @SerializedName("ParagraphList")
        var paragraphList: List<Paragraph> = listOf()
) : BaseResponse() {

   class Request : BaseRequest() {
       /**
        * Starts at 0 until the caller assigns the id of the item to fetch.
        */
       @SerializedName("NewsId") var newsId: Int = 0
   }

}
