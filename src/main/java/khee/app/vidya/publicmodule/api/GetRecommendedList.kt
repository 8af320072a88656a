/*
 * Gson-mapped shapes for requesting and reading a list of recommended items. The response type
 * extends BaseResponse and holds a list of Recommended entries, which are Serializable so a whole
 * entry can be passed on as one object. The nested Request extends BaseRequest and carries the
 * paging, filter, sort and date fields sent with the call.
 */
package khee.app.vidya.publicmodule.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetRecommendedList(
    @SerializedName("RecommendedList")
    val recommendedList: List<Recommended> = listOf()
) : BaseResponse() {

    /**
     * Every field except recommendedPosition has a JSON key, so recommendedPosition stays 0 unless
     * the payload has a key with that exact name or the caller sets it.
     */
    data class Recommended(
        @SerializedName("Id")
        var id: Int = 0,
        @SerializedName("Title")
        var title: String = "",
        @SerializedName("Image")
        var image: String = "",
        @SerializedName("Views")
        var views: Int = 0,
        @SerializedName("IsFavorite")
        var isFavorite: Int = 0,
        @SerializedName("Email")
        var email: String = "",
        @SerializedName("Phone")
        var phone: String = "",
        @SerializedName("Website")
        var website: String = "",
        @SerializedName("UpdatedAt")
        var updatedAt: String = "",
        @SerializedName("CreatedAt")
        var createdAt: String = "",
        var recommendedPosition: Int = 0,
        @SerializedName("ParagraphList")
        var paragraphList: List<Paragraph> = listOf(),
    ) : Serializable

    /**
     * favoriteList defaults to 2 and pageLimit to 16; sortOrder and pageSize are val, so Kotlin
     * code can set them only when constructing the request.
     */
    class Request(
        @SerializedName("isFavoriteList")
        var favoriteList: Int = 2,
        @SerializedName("CategoryId")
        var categoryId: Int = 0,
        @SerializedName("SortOrder")
        val sortOrder: Int = 0,
        @SerializedName("PageSize")
        val pageSize: Int = 0,
        @SerializedName("PageLimit")
        var pageLimit: Int = 16,
        @SerializedName("Date")
        var date: String = ""
    ) : BaseRequest()
}
